/*
 * Backs a RecyclerView list of habit entries drawn from one static catalogue, DATA, filtered by
 * the adapter's type: every entry, selected ones plus a trailing entry with the add-habit icon,
 * ones with a positive count, or those stored as finished today. DATA is loaded from MMKV when the
 * class initialises and is shared by all instances, as are two static change flags. A click in a
 * selected or all list sets a flag, and the matching refresh method on a counted or selected
 * adapter rebuilds its rows, writes DATA back and clears the flag. Each instance needs initData
 * after construction before it shows any rows.
 */
package com.alipay.sdk.m.f0;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.elravo.adn.extend.strategy.ipuyt5;
import com.elravo.adn.huichuan.webview.view.anim.pus8;
import com.elravo.plugin.api.library.core.tasks.nccsur7;
import com.elravo.sdk.common.net.request.awvktqka1;
import com.sensorsdata.analytics.android.sdk.exceptions.xcsokndke7;
import com.tencent.mmkv.MMKV;
import com.valdanor.e0.ClickThrottle;
import com.valdanor.tabs.JsonUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import ByteStrings.StringDecoder;
import reflect.TypeHolder;

public class wcr0 extends RecyclerView.Adapter<ipuyt5> {

    /**
     * Set when a click in a TYPE_ALL list toggles selection; static so a TYPE_SELECTED adapter's
     * refreshSelectedData can see it and clear it after rebuilding.
     */
    private static boolean selectedChange;
    /**
     * Set by a check-in click in a TYPE_SELECTED list; only refreshCountedData on a TYPE_COUNTED
     * adapter consumes and clears it.
     */
    private static boolean countedChange = false;
    /**
     * Rows of every adapter are references into this list, so a flag or count changed through one
     * list is seen by the others.
     */
    public static final List<pus8> DATA;

    /**
     * The type chosen at construction decides the row layout, which entries are shown and what a
     * click does.
     */
    public static final int TYPE_ALL = 0;
    public static final int TYPE_SELECTED = 1;
    public static final int TYPE_COUNTED = 2;
    public static final int TYPE_FINISHED = 3;

    /**
     * In the finished list this may also hold blank pus8 entries used as padding.
     */
    private final List<pus8> data;
    /**
     * Names stored as finished for the current day, so saveHabitRecord can skip a name already
     * recorded.
     */
    private final List<String> finishedData;
    private final int type;

    private HabitFinishedCallback habitFinishedCallback;

    public wcr0(int itemType) {
        data = new ArrayList<>();
        finishedData = new ArrayList<>();
        type = itemType;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ipuyt5 holder, int position) {
        pus8 habit = data.get(position);
        holder.setData(type, habit, getItemCount());
        // The handler reads the holder's position at click time instead of capturing position, so
        // it stays correct after rows change.
        ClickThrottle.setClickEvent(holder.itemView, () -> 㥉(holder));
    }

    @NonNull
    @Override
    public ipuyt5 onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // 设置item样式
        int layoutId;
        // Any unknown type falls back to the all-habits layout.
        switch (type) {
            case TYPE_SELECTED:
                layoutId = xcsokndke7.layout.item_habit_selected;
                break;
            case TYPE_FINISHED:
                layoutId = xcsokndke7.layout.item_habit_finished;
                break;
            case TYPE_COUNTED:
                layoutId = xcsokndke7.layout.item_habit_counted;
                break;
            case TYPE_ALL:
            default:
                layoutId = xcsokndke7.layout.item_habit_all;
                break;
        }
        View itemView = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent,
                false);
        return new ipuyt5(itemView);
    }

    // 从sp中获取特定数据
    private boolean isHabitFinished(String name, String today) {
        // A null or empty name counts as not finished without reading storage.
        if (TextUtils.isEmpty(name)) {
            return false;
        }
        // Key is the decoded prefix plus the formatted date, the same expression saveHabitRecord
        // writes under.
        String json = MMKV.defaultMMKV().decodeString(StringDecoder.decode(new byte[]{}, new byte[]{}) + today);
        List<String> list = JsonUtils.fromJson(json, new TypeHolder<List<String>>() {
        }.getType());
        // Nothing stored for the day, or a null parse result, means not finished.
        return list != null && list.contains(name);
    }

    public void initData() {
        // Date string formatted with a decoded pattern; it becomes part of the per-day storage
        // key.
        String today = awvktqka1.getDate(new Date(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The finished list is built from the stored day list, not by filtering DATA.
        if (type == TYPE_FINISHED) {
            loadFinishedData(today);
            return;
        }
        // 习惯状态展示
        for (pus8 habit : wcr0.DATA) {
            switch (type) {
                case TYPE_SELECTED:
                    if (habit.isSelected()) {
                        // 完成状态由sp记录
                        habit.setFinished(isHabitFinished(habit.getName(), today));
                        data.add(habit);
                    }
                    break;
                case TYPE_COUNTED:
                    if (habit.getCount() > 0) {
                        data.add(habit);
                    }
                    break;
                case TYPE_ALL:
                default:
                    data.add(habit);
                    break;
            }
        }
        // 选中习惯流中添加更多
        if (type == TYPE_SELECTED) {
            // Extra trailing entry not present in DATA; it always ends the selected list.
            pus8 habit = new pus8(StringDecoder.decode(new byte[]{}, new byte[]{}), xcsokndke7.mipmap.ic_add_habit, "");
            data.add(habit);
        }
    }

    public void loadFinishedData(String today) {
        if (type != TYPE_FINISHED) {
            return;
        }
        // Both lists are cleared first so repeated calls do not duplicate rows.
        data.clear();
        finishedData.clear();
        String json = MMKV.defaultMMKV().decodeString(StringDecoder.decode(new byte[]{}, new byte[]{}) + today);
        List<String> finishedList = JsonUtils.fromJson(json, new TypeHolder<List<String>>() {
        }.getType());
        if (finishedList != null) {
            // Rows follow the stored order; each name takes the first catalogue match, and names
            // with no match are skipped.
            for (String finishedName : finishedList) {
                for (pus8 finishedHabit : wcr0.DATA) {
                    if (finishedName.equals(finishedHabit.getName())) {
                        data.add(finishedHabit);
                        break;
                    }
                }
            }
            // 没数据展示空view
            if (data.size() > 5 && data.size() <= 10) {
                List<pus8> firstHalf = new ArrayList<>(data.subList(0, 5));
                List<pus8> lastHalf = new ArrayList<>(data.subList(5, data.size()));
                Collections.reverse(lastHalf);
                int emptyViewNum = 10 - data.size();
                data.clear();
                data.addAll(firstHalf);
                for (int i = 0; i < emptyViewNum; i++) {
                    data.add(new pus8());
                }
                data.addAll(lastHalf);
            }
            // Takes the whole stored list, including names that matched no catalogue entry.
            finishedData.addAll(finishedList);
        }
        // Notified even when nothing is stored, so the list empties on a new day.
        notifyDataSetChanged();
    }

    public void refreshCountedData() {
        // Does nothing unless a check-in set the flag and this is the counted list; the flag is
        // cleared only here.
        if (countedChange && type == TYPE_COUNTED) {
            data.clear();
            for (pus8 habit : wcr0.DATA) {
                if (habit.getCount() > 0) {
                    data.add(habit);
                }
            }
            notifyDataSetChanged();
            // Persists DATA so counts raised by check-ins survive a restart.
            saveData();
            countedChange = false;
        }
    }

    public void refreshSelectedData() {
        if (selectedChange && type == TYPE_SELECTED) {
            data.clear();
            for (pus8 habit : wcr0.DATA) {
                if (habit.isSelected()) {
                    data.add(habit);
                }
            }
            // The trailing entry is re-added because clear removed it; finished flags are taken
            // from DATA as they are, not reread from storage.
            data.add(new pus8(StringDecoder.decode(new byte[]{}, new byte[]{}), xcsokndke7.mipmap.ic_add_habit, ""));
            notifyDataSetChanged();
            saveData();
            selectedChange = false;
        }
    }

    // 点击item 更新选中状态、打卡
    private void 㥉(ipuyt5 holder) {
        int position = holder.getAdapterPosition();
        pus8 habit = this.data.get(position);
        if (type == TYPE_SELECTED) {
            // 添加更多
            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(habit.getName())) {
                Intent intent = new Intent(holder.itemView.getContext(), nccsur7.class);
                holder.itemView.getContext().startActivity(intent);
                return;
            }
            // 打卡
            if (!habit.isFinished()) {
                habit.setFinished(true);
                habit.setCount(habit.getCount() + 1);
                notifyItemChanged(position);
                countedChange = true;
                // The callback receives the entry after its finished flag and count are updated.
                if (habitFinishedCallback != null) {
                    habitFinishedCallback.onFinished(habit);
                }
            }
        } else if (type == TYPE_ALL) {
            // The toggle is persisted later, when refreshSelectedData calls saveData.
            selectedChange = true;
            habit.setSelected(!habit.isSelected());
            notifyItemChanged(position);
        }
    }

    // 更新选中到sp
    private void saveData() {
        // Writes the whole catalogue as JSON, including selection, counts and finished flags,
        // which the static initializer reads back.
        MMKV.defaultMMKV().encode(StringDecoder.decode(new byte[]{}, new byte[]{}), JsonUtils.toJson(DATA));
    }

    // 记录打卡的习惯到sp
    public void saveHabitRecord(String currentDate, pus8 habit) {
        String today = awvktqka1.getDate(new Date(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // 如果今天发生改变，获取已完成的
        if (!today.equals(currentDate)) {
            finishedData.clear();
            String json = MMKV.defaultMMKV().decodeString(StringDecoder.decode(new byte[]{}, new byte[]{}) + today);
            List<String> list = JsonUtils.fromJson(json, new TypeHolder<List<String>>() {
            }.getType());
            if (list != null) {
                finishedData.addAll(list);
            }
        }
        // 添加到已完成的
        if (!finishedData.contains(habit.getName())) {
            finishedData.add(habit.getName());
            MMKV.defaultMMKV()
                    .encode(StringDecoder.decode(new byte[]{}, new byte[]{}) + today, JsonUtils.toJson(finishedData));
            loadFinishedData(currentDate);
        }
    }

    static {
        // Builds the ten catalogue entries, then overlays any stored state onto them.
        DATA = new ArrayList<>();
        DATA.add(new pus8(StringDecoder.decode(new byte[]{}, new byte[]{}), xcsokndke7.mipmap.ic_habit_01, StringDecoder.decode(new byte[]{}, new byte[]{})));
        DATA.add(new pus8(StringDecoder.decode(new byte[]{}, new byte[]{}), xcsokndke7.mipmap.ic_habit_02, StringDecoder.decode(new byte[]{}, new byte[]{})));
        DATA.add(new pus8(StringDecoder.decode(new byte[]{}, new byte[]{}), xcsokndke7.mipmap.ic_habit_03, StringDecoder.decode(new byte[]{}, new byte[]{})));
        DATA.add(new pus8(StringDecoder.decode(new byte[]{}, new byte[]{}), xcsokndke7.mipmap.ic_habit_04, StringDecoder.decode(new byte[]{}, new byte[]{})));
        DATA.add(new pus8(StringDecoder.decode(new byte[]{}, new byte[]{}), xcsokndke7.mipmap.ic_habit_05, StringDecoder.decode(new byte[]{}, new byte[]{})));
        DATA.add(new pus8(StringDecoder.decode(new byte[]{}, new byte[]{}), xcsokndke7.mipmap.ic_habit_06, StringDecoder.decode(new byte[]{}, new byte[]{})));
        DATA.add(new pus8(StringDecoder.decode(new byte[]{}, new byte[]{}), xcsokndke7.mipmap.ic_habit_07, StringDecoder.decode(new byte[]{}, new byte[]{})));
        DATA.add(new pus8(StringDecoder.decode(new byte[]{}, new byte[]{}), xcsokndke7.mipmap.ic_habit_08, StringDecoder.decode(new byte[]{}, new byte[]{})));
        DATA.add(new pus8(StringDecoder.decode(new byte[]{}, new byte[]{}), xcsokndke7.mipmap.ic_habit_09, StringDecoder.decode(new byte[]{}, new byte[]{})));
        DATA.add(new pus8(StringDecoder.decode(new byte[]{}, new byte[]{}), xcsokndke7.mipmap.ic_habit_10, StringDecoder.decode(new byte[]{}, new byte[]{})));

        String json = MMKV.defaultMMKV().decodeString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        List<pus8> selectedData = JsonUtils.fromJson(json, new TypeHolder<List<pus8>>() {
        }.getType());

        // 初次使用默认展示几条
        if (selectedData == null) {
            DATA.get(0).setSelected(true);
            DATA.get(1).setSelected(true);
        } else {
            // Stored state is matched by name; stored entries with no catalogue name are ignored,
            // and catalogue entries missing from storage keep their constructed values.
            for (pus8 habit : DATA) {
                for (pus8 selectedHabit : selectedData) {
                    if (TextUtils.equals(selectedHabit.getName(), habit.getName())) {
                        habit.setSelected(selectedHabit.isSelected());
                        habit.setCount(selectedHabit.getCount());
                        habit.setFinished(selectedHabit.isFinished());
                        break;
                    }
                }
            }
        }
    }

    public void setHabitFinishedCallback(HabitFinishedCallback habitFinishedCallback) {
        this.habitFinishedCallback = habitFinishedCallback;
    }

    /**
     * Lets the host react to a check-in made in the selected list.
     */
    public interface HabitFinishedCallback {
        void onFinished(pus8 habit);
    }
}
