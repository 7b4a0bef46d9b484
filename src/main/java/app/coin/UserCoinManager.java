/*
 * Holds app-wide user and menu state in one eagerly created singleton and exposes it as LiveData.
 * Network callbacks fill the shared xklk5 user holder: applyResponse sets its ext field and copies
 * coin and cash into BridgeFacade storage, while loadUserModel sets its model field. The menu list
 * is built by buildMenuItems, edited by the insert methods and republished through publishItems.
 * Navigation calls are passed on to one CheckinManager. checkAndRequest records per-box success in
 * the default MMKV store so that a later call can skip the network.
 */
package app.coin;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.text.TextUtils;

import androidx.activity.result.bshhuk3;
import androidx.constraintlayout.helper.widget.uhqtvn2;
import androidx.databinding.qyw9;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.viewpager2.widget.xklk5;

import com.alipay.sdk.http.weiak9;
import com.sensorsdata.analytics.android.sdk.jsbridge.xcsokndke7;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import app.ads2.ConfigHelper;
import app.ads2.ConfigManager;

import app.bridge.BridgeFacade;

import com.valdanor.api.ApiConfig;

import app.callback.ResultCallback;

import app.ads9.AdUtils;

import app.profile.UserProfile;

import app.util7.AppInfoUtils;

import ui.checkin.CheckinManager;

public class UserCoinManager {
    /**
     * Prefix for the MMKV key that checkAndRequest reads; the box id is appended to it.
     */
    public static final String keyPrefix=ByteStrings.StringDecoder.decode(new byte[]{},new byte[]{});
    /**
     * One holder object carries both the ext response and the model, so each writer fetches the
     * current holder and changes only its own field before republishing.
     */
    private final MutableLiveData<xklk5<qyw9>> userLiveData;
    private final MutableLiveData<List<ConfigManager>> itemsLiveData;
    private ItemFilter filter;
    public MutableLiveData<Boolean> loggedIn;
    private UserProfile profile;
    private final CheckinManager navigator;

    private UserCoinManager(){
        userLiveData=new MutableLiveData<>();
        itemsLiveData=new MutableLiveData<>();
        loggedIn=new MutableLiveData<>();
        navigator=new CheckinManager();
    }
    /**
     * Created when the class loads, so getInstance never returns null and all callers share the
     * same LiveData instances.
     */
    private static final UserCoinManager INSTANCE = new UserCoinManager();
    public static UserCoinManager getInstance() {
        return INSTANCE;
    }

    /**
     * A null or empty list is ignored, so this method can never clear the menu. setValue is only
     * legal on the main thread; from other threads postValue hands the value to the main thread,
     * where several quick posts may arrive as only the last.
     */
    public void publishItems(List<ConfigManager> list){
        if(list==null||list.isEmpty())
            return;
        if (Looper.myLooper() == Looper.getMainLooper()) {
            itemsLiveData.setValue(list);
        } else {
            itemsLiveData.postValue(list);
        }
    }
    /**
     * Changes the existing holder rather than replacing it, so a model set earlier by
     * loadUserModel is kept. The coin and cash are stored after publishing, through setLevel and
     * setVolume.
     */
    public void applyResponse(bshhuk3 r) {
        if(r==null)
            return;
        xklk5<qyw9> current = getOrCreateUserState();
        current.ext = r;
        if (Looper.myLooper() == Looper.getMainLooper()) {
            userLiveData.setValue(current);
        } else {
            userLiveData.postValue(current);
        }
        BridgeFacade.getStorage().setLevel(r.getCoin());
        BridgeFacade.getStorage().setVolume(r.getCash());
    }


    public void appendItem(ConfigManager configManager) {
        // A null target id matches no item, so insertItemAfter falls through to the end index and
        // the item is appended.
        insertItemAfter(null,configManager);
    }

    public void prependItem(ConfigManager newItem) {
        // Duplicate or empty ids are dropped silently, before the list is touched.
        if(containsItem(newItem.id))return;
        List<ConfigManager> cur = itemsLiveData.getValue();
        if (cur == null) cur = new ArrayList<>();
        // Adds to the list returned by getValue, or to a new list when none is set yet, and then
        // republishes that list.
        cur.add(0, newItem);
        publishItems(cur);
    }

    /**
     * Inserts just after the first item whose id equals id, or at the end if none does. With ids
     * [a, b, c] and id "b", the index becomes 2 and the result is [a, b, new, c].
     */
    public void insertItemAfter(String id, ConfigManager newItem) {
        if(containsItem(newItem.id))return;
        List<ConfigManager> cur = itemsLiveData.getValue();
        if (cur == null) cur = new ArrayList<>();
        int indexInsert = cur.size();
        for (int i = 0; i < cur.size(); i++) {
            if (cur.get(i).id.equals(id)) {
                indexInsert = i + 1;
                break;
            }
        }
        cur.add(indexInsert, newItem);
        this.publishItems(cur);
    }

    /**
     * Like insertItemAfter, but the found index itself is used. With ids [a, b, c] and target "b",
     * the index is 1 and the result is [a, new, b, c]; a missing target appends.
     */
    public void insertItemBefore(String targetId, ConfigManager newItem) {
        if (containsItem(newItem.id)) return;

        List<ConfigManager> all = itemsLiveData.getValue();
        if (all == null) all = new ArrayList<>();

        int insertIdx = all.size();
        for (int i = 0; i < all.size(); i++) {
            ConfigManager e = all.get(i);
            if (e.id.equals(targetId)) {
                insertIdx = i;
                break;
            }
        }

        all.add(insertIdx, newItem);
        publishItems(all);
    }
    /**
     * Passes the class to setEjectActivityClass; getActivityClass reads it back through
     * getEjectActivityClass.
     */
    public void setActivityClass(Class<? extends Activity> activityClass) {
        this.navigator.setEjectActivityClass(activityClass);
    }
    /**
     * Passes the class to setActivityClass; getTargetClass reads it back.
     */
    public void removeActivityClass(Class<? extends Activity> activityClass) {
        this.navigator.setActivityClass(activityClass);
    }

    public void observeUser(LifecycleOwner owner, Observer<? super xklk5<qyw9>> observer) {
        userLiveData.observe(owner, observer);
    }

    public LiveData<List<ConfigManager>> getItemsLiveData() {
        return itemsLiveData;
    }
    public LiveData<xklk5<qyw9>> getUserState(){
        return userLiveData;
    }

    /**
     * Gives raw, unparameterised access to the user LiveData; the loadUserModel callback uses it
     * to set the holder.
     */
    public static MutableLiveData getUserLiveData(UserCoinManager userCoinManager) {
        return userCoinManager.userLiveData;
    }

    public UserProfile getProfile() {
        return profile;
    }

    public void setProfile(UserProfile profile) {
        this.profile = profile;
    }

    public void launchLogin(Activity activity,int request){
        this.navigator.fetchCheckinStatus(activity,request);
    }
    /**
     * A new holder made here is not stored. A caller must publish it, as applyResponse and
     * loadUserModel do, or its changes are lost.
     */
    public xklk5<qyw9> getOrCreateUserState() {
        xklk5<qyw9> current = userLiveData.getValue();
        if (current == null) current = new xklk5<>();
        return current;
    }
    /**
     * A null value, meaning login was never set, counts as not logged in.
     */
    public boolean isLoggedIn() {
        return loggedIn.getValue() != null && loggedIn.getValue().booleanValue();
    }

    public Class<? extends Activity> getTargetClass() {
        return navigator.getActivityClass();
    }

    public Class<? extends Activity> getActivityClass() {
        return navigator.getEjectActivityClass();
    }

    public void openLogin(Activity activity) {
        this.navigator.refreshCheckin(activity);
    }

    public void startAuth(Activity activity){
        this.navigator.openCheckinActivity(activity);
    }

    public LiveData<uhqtvn2> getNavigatorLiveData(){
        return navigator.checkinLiveData;
    }

    public void clearNavigation() {
        navigator.disable();
    }

    /**
     * The first argument to the request factory is null here, while loadUserModel passes the
     * device token. The reply arrives in onExtResponse and goes to applyResponse.
     */
    public void requestUserInfo() {
        weiak9 request = weiak9.㞡(null,ByteStrings.StringDecoder.decode(new byte[]{},new byte[]{}));
        request.㾃(new weiak9.u3949<JSONObject>(JSONObject.class){
            @Override
            public void onExtResponse(bshhuk3 r) {
                applyResponse(r);
            }
        });
    }
    /**
     * The callback, when given, gets true at once for a box already marked in MMKV; otherwise it
     * gets the success flag once the request finishes.
     */
    public void checkAndRequest(final int type, final String boxId, final ResultCallback callback) {
        MMKV mmkv = MMKV.defaultMMKV();
        // Once the request has succeeded for this id, it is not sent again.
        boolean already = mmkv.decodeBool(keyPrefix + boxId, false);
        if (already) {
            if (callback != null) callback.onResult(true);
            return;
        }
        // Builds the request from ApiConfig.buildSuffix() and attaches type and boxId as two
        // parameters.
        weiak9 req =
                weiak9.㕬(ApiConfig.buildSuffix(), ByteStrings.StringDecoder.decode(new byte[]{},new byte[]{}))
                        .ೞ(ByteStrings.StringDecoder.decode(new byte[]{},new byte[]{}), type)
                        .ೞ(ByteStrings.StringDecoder.decode(new byte[]{},new byte[]{}), boxId);
        req.㾃(new weiak9.u3949<JSONObject>(JSONObject.class) {
            @Override
            public void onFinish(boolean success) {
                // The super call runs first. The success mark is then written before the callback,
                // so a call made from inside the callback already sees it.
                super.onFinish(success);
                if (success) {
                    MMKV.defaultMMKV().encode(ByteStrings.StringDecoder.decode(new byte[]{},new byte[]{}) + boxId, true);
                }
                if (callback != null) callback.onResult(success);
            }
        });
    }


    public void loadUserModel() {
        weiak9 request = weiak9.㞡(ApiConfig.getDeviceToken(),ByteStrings.StringDecoder.decode(new byte[]{},new byte[]{}));
        // The reply is typed as qyw9 and stored as the holder's model; a null reply leaves the
        // state unchanged.
        request.㾃(new weiak9.u3949<qyw9>(qyw9.class) {
            @Override
            public void onSuccess(qyw9 response) {
                super.onSuccess(response);
                if(response!=null){
                    xklk5<qyw9> current = getOrCreateUserState();
                    current.model=response;
                    // Uses setValue directly, with no check of the thread as publishItems makes.
                    UserCoinManager.getUserLiveData(UserCoinManager.this).setValue(current);
                }
            }
        });
    }

    /**
     * The filter is only stored here; callers read it back with getFilter.
     */
    public void setFilter(ItemFilter filter) {
        this.filter = filter;
    }
    public ItemFilter getFilter() {
        return filter;
    }
    /**
     * Replaces the whole menu list. With ConfigHelper.isRemoteFlagB() true it has nine items, two
     * more than the seven it has otherwise, and the first item's last argument is filled in
     * instead of being empty.
     */
    public void buildMenuItems(Context context) {
        List<ConfigManager> items = new ArrayList<>();
        items.add(new ConfigManager(ByteStrings.StringDecoder.decode(new byte[]{},new byte[]{}), ByteStrings.StringDecoder.decode(new byte[]{},new byte[]{}), xcsokndke7.drawable.user_coin_feedback,"", ConfigHelper.isRemoteFlagB() ? ByteStrings.StringDecoder.decode(new byte[]{},new byte[]{}) : ""));
        if(ConfigHelper.isRemoteFlagB()){
            items.add(new ConfigManager(ByteStrings.StringDecoder.decode(new byte[]{},new byte[]{}), ByteStrings.StringDecoder.decode(new byte[]{},new byte[]{}), xcsokndke7.drawable.user_coin_person,""));
            items.add(new ConfigManager(ByteStrings.StringDecoder.decode(new byte[]{},new byte[]{}), ByteStrings.StringDecoder.decode(new byte[]{},new byte[]{}), xcsokndke7.drawable.user_coin_withdraw,""));
        }

        items.add(new ConfigManager(ByteStrings.StringDecoder.decode(new byte[]{},new byte[]{}), ByteStrings.StringDecoder.decode(new byte[]{},new byte[]{}), xcsokndke7.drawable.user_permission,""));
        items.add(new ConfigManager(ByteStrings.StringDecoder.decode(new byte[]{},new byte[]{}), ByteStrings.StringDecoder.decode(new byte[]{},new byte[]{}), xcsokndke7.drawable.user_coin_privacy,""));
        items.add(new ConfigManager(ByteStrings.StringDecoder.decode(new byte[]{},new byte[]{}), ByteStrings.StringDecoder.decode(new byte[]{},new byte[]{}), xcsokndke7.drawable.user_coin_agreement,""));
        items.add(new ConfigManager(ByteStrings.StringDecoder.decode(new byte[]{},new byte[]{}), ByteStrings.StringDecoder.decode(new byte[]{},new byte[]{}), xcsokndke7.drawable.user_coin_person_info,""));
        items.add(new ConfigManager(ByteStrings.StringDecoder.decode(new byte[]{},new byte[]{}), ByteStrings.StringDecoder.decode(new byte[]{},new byte[]{}), xcsokndke7.drawable.user_coin_sdk,""));
        // The version item's last argument is a decoded string followed by the version name from
        // the application context.
        items.add(new ConfigManager(ByteStrings.StringDecoder.decode(new byte[]{},new byte[]{}), ByteStrings.StringDecoder.decode(new byte[]{},new byte[]{}), xcsokndke7.drawable.user_coin_version,ByteStrings.StringDecoder.decode(new byte[]{},new byte[]{})+AppInfoUtils.getVersionName(context.getApplicationContext())));
        publishItems(items);
    }
    /**
     * Reads from the ext response; when no response has been applied yet it returns 0, and getCash
     * below returns 0.0 the same way.
     */
    public int getCoin() {
        xklk5<qyw9> cur = getOrCreateUserState();
        return cur.ext != null ? cur.ext.getCoin() : 0;
    }
    public double getCash() {
        xklk5<qyw9> cur = getOrCreateUserState();
        return cur.ext != null ? cur.ext.getCash() : 0.0;
    }
    public String getAccountId() {
        return AdUtils.getCacheDir();
    }
    // An empty id counts as present, so such items are never added.
    private boolean containsItem(String id) {
        if (TextUtils.isEmpty(id)) return true;
        List<ConfigManager> cur = itemsLiveData.getValue();
        // With no list yet, any non-empty id counts as new.
        if (cur == null || cur.isEmpty()) return false;
        for (ConfigManager item : cur) {
            if (id.equals(item.id)) return true;
        }
        return false;
    }
    /**
     * Takes an item and its position in the list and tells whether the item matches.
     */
    public interface ItemFilter {
        boolean matches(int position, ConfigManager item);
    }
}
