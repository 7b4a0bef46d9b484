/*
 * Puts a TTFeedAd's content into a container by choosing a layout from the ad's image mode,
 * finding or inflating that layout, and wiring its tagged child views into a MediationViewBinder.
 * bindByImageMode is the entry point: it asks ensureAdLayout for the tag resource of the layout
 * root now in the container, then passes that tag to bindImageAd, bindVideoAd or bindGroupAd. Each
 * of these looks up child views by tag strings taken from cqwsyh4.instance resources, hides the
 * areas its mode does not use and builds the binder from the ids it found. All three then call
 * populateAdViews, which registers clicks through NativeAdBinder, fills the text, icon and button,
 * and wires the dislike button. The dislike path goes to onDislikeClicked, which hides the ad view
 * and notifies the callback.
 */
package app.eltatra;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alipay.sdk.m.g.hjcdqa9;
import com.alipay.sdk.web.ImageLoader;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationViewBinder;
import com.sensorsdata.analytics.android.sdk.jsbridge.xcsokndke7;
import com.valdanor.reward3.cqwsyh4;

import java.util.ArrayList;
import java.util.List;

import ads2.NativeAdBinder;
import ads4.StringDecryptor;
import display.DisplayUtils;

/**
 * 把广告数据,绑定到布局
 */
public class FeedAdBinder {

    private static final String TAG = StringDecryptor.decrypt(new byte[]{}, new byte[]{});


    /**
     * Holds the child views found by tag during one binding pass. A field stays null when the
     * layout has no view with that tag, so each bind method null-checks a field before giving its
     * id to the builder.
     */
    public static class ViewHolder {
        public ViewGroup logoLayout;
        public TextView title;
        public TextView description;
        public TextView source;
        public ImageView iconImage;
        public View callToAction;
        public View dislikeButton; // 广告不喜欢按钮
        /**
         * Set by bindImageAd and bindGroupAd before populateAdViews runs; bindVideoAd passes its
         * built binder directly and leaves this field null.
         */
        public MediationViewBinder binder;
    }

    /**
     * populateAdViews checks for this subclass with instanceof and then adds mainImage to the
     * clickable views when there is no call-to-action view.
     */
    public static class ImageViewHolder extends ViewHolder {
        public ImageView mainImage;
    }

    /**
     * When there is no call-to-action view, populateAdViews adds mediaView to the clickable views
     * for this subclass.
     */
    public static class VideoViewHolder extends ViewHolder {
        public FrameLayout mediaView;
    }

    /**
     * When there is no call-to-action view, populateAdViews adds all three group images to the
     * clickable views for this subclass.
     */
    public static class GroupViewHolder extends ViewHolder {
        public ImageView groupImage1;
        public ImageView groupImage2;
        public ImageView groupImage3;
    }

    /**
     * Returns at once on a null ad or container; an image mode not listed in the switch leaves the
     * container unchanged. Modes 5 and 15 share the video path, and mode 16 reuses bindImageAd
     * with the vertical layout. Mode 3, for example, goes to ensureAdLayout with the large-picture
     * tag and layout and then to bindImageAd.
     */
    public static void bindByImageMode(Activity mActivity, int nativeOptTypePattern, ViewGroup container,
                                       TTFeedAd infoAd, NativeAdBinder nativeAdBinder, hjcdqa9.QfqFeedCallback feedCb) {
        if (null == infoAd || container == null) return;

        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        int type = infoAd.getImageMode();
        String imageModeMessage = StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + type;
        switch (type) {
            case 2: // 小图片
                // The returned id must name the tag of the root view actually in the container,
                // because every bind method starts by looking that root up with it.
                int small = ensureAdLayout(mActivity, container,
                        xcsokndke7.string.qfq_tag_gm_native_type_small, xcsokndke7.layout.qfq_ad_small_pic);
                bindImageAd(mActivity, nativeOptTypePattern, container,
                        small, infoAd, nativeAdBinder, feedCb);
                break;
            case 3: // 大图片
                int realLayoutId = ensureAdLayout(mActivity, container,
                        xcsokndke7.string.qfq_tag_gm_native_type_large, xcsokndke7.layout.qfq_ad_large_pic);
                bindImageAd(mActivity, nativeOptTypePattern, container,
                        realLayoutId, infoAd, nativeAdBinder, feedCb);
                break;
            case 4: // 组图
                bindGroupAd(mActivity, nativeOptTypePattern, container, ensureAdLayout(mActivity, container,
                        xcsokndke7.string.qfq_tag_gm_native_type_group, xcsokndke7.layout.qfq_ad_group_pic),
                        infoAd, nativeAdBinder, feedCb);
                break;
            case 5: // 视频
            case 15:
                int videoLayoutId = ensureAdLayout(mActivity, container,
                        xcsokndke7.string.qfq_tag_gm_native_type_video, xcsokndke7.layout.qfq_ad_large_video);
                bindVideoAd(mActivity, nativeOptTypePattern, container, videoLayoutId,
                        infoAd, nativeAdBinder, feedCb);
                break;
            case 16: // 竖图
                bindImageAd(mActivity, nativeOptTypePattern, container, ensureAdLayout(mActivity, container,
                        xcsokndke7.string.qfq_tag_gm_native_type_vertical, xcsokndke7.layout.qfq_ad_vertical_pic),
                        infoAd, nativeAdBinder, feedCb);
                break;
            default:
                StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        }
    }

    /**
     * 自动创建或更新广告布局
     * 该方法首先尝试通过广告类型对应的资源ID标签找到现有视图，如果找不到，则创建并填充新布局
     *
     * @param mActivity          当前Activity实例
     * @param container          广告布局的容器ViewGroup
     * @param adtypeResourceIdInt 广告类型的资源ID，用于查找或创建特定类型的广告布局
     * @param inflaterLayout     广告类型对应的布局资源ID
     * @return 返回广告布局的资源ID，用于后续的视图操作
     */
    private static int ensureAdLayout(Activity mActivity, ViewGroup container, int adtypeResourceIdInt,
                                      int inflaterLayout) {
        // 首先尝试通过标签找到现有视图
        View redoStartBar = container.findViewWithTag(cqwsyh4.instance
                .getResources().getString(xcsokndke7.string.qfq_tag_gm_native_type_all));

        // Starts as the requested type's tag. It switches to the generic tag when a view carrying
        // the generic tag already exists, so a generic layout wins over any type-specific one.
        int realLayoutId = adtypeResourceIdInt;

        // 如果找到现有的广告布局视图，则使用该视图；否则，使用传入的资源ID查找视图
        if (redoStartBar != null) {
            // Example: a container that already holds a generic-tagged view and an ad in mode 3
            // returns qfq_tag_gm_native_type_all, so nothing is inflated and bindImageAd works on
            // the generic root.
            realLayoutId = xcsokndke7.string.qfq_tag_gm_native_type_all;
        } else {
            redoStartBar = container.findViewWithTag(cqwsyh4.instance
                    .getResources().getString(adtypeResourceIdInt));
        }

        // 如果当前容器没有找到指定类型的广告布局视图，则创建并填充新布局
        if (redoStartBar == null) {
            // Clears whatever layout the container held before, such as a small-picture layout
            // when the next ad is a video, so only one ad layout sits in the container and later
            // tag lookups find only that one.
            container.removeAllViews();
            // Inflates without attaching so that layout params come from the container, then adds
            // the view once. The context is cqwsyh4.instance, not the activity passed in.
            View view = LayoutInflater.from(cqwsyh4.instance).inflate(inflaterLayout, container,
                    false
            );
            container.addView(view);
        }
        // 返回创建或找到的广告布局资源ID
        return realLayoutId;
    }

    /**
     * Serves both picture modes and the vertical mode. It needs ensureAdLayout to have placed a
     * view carrying the realLayoutId tag, because every lookup below runs on that root.
     */
    private static void bindImageAd(Activity activity, int nativeOptTypePattern, @NonNull View nativeAdView,
                                    int realLayoutId, @NonNull TTFeedAd infoAd, NativeAdBinder nativeAdBinder,
                                    hjcdqa9.QfqFeedCallback feedCb) {
        ImageViewHolder viewHolder = new ImageViewHolder();
        View view = nativeAdView.findViewWithTag(cqwsyh4.instance.getResources().getString(
                realLayoutId));

        //绑定view
        viewHolder.title = view.findViewWithTag(cqwsyh4.instance
                .getResources().getString(xcsokndke7.string.qfq_tag_gm_native_title));
        viewHolder.source = view.findViewWithTag(cqwsyh4.instance
                .getResources().getString(xcsokndke7.string.qfq_tag_gm_native_source));
        viewHolder.description = view.findViewWithTag(cqwsyh4.instance
                .getResources().getString(xcsokndke7.string.qfq_tag_gm_native_descriptionText));
        // The cast throws if the view tagged as the main image is not an ImageView; the same holds
        // for the icon cast and the logo's ViewGroup cast.
        viewHolder.mainImage = (ImageView) view.findViewWithTag(cqwsyh4.instance
                .getResources().getString(xcsokndke7.string.qfq_tag_gm_native_mainImage));
        viewHolder.iconImage = (ImageView) view.findViewWithTag(cqwsyh4.instance
                .getResources().getString(xcsokndke7.string.qfq_tag_gm_native_iconImage));
        viewHolder.callToAction = view.findViewWithTag(cqwsyh4.instance
                .getResources().getString(xcsokndke7.string.qfq_tag_gm_native_callToAction));
        viewHolder.logoLayout = (ViewGroup) view.findViewWithTag(cqwsyh4.instance
                .getResources().getString(xcsokndke7.string.qfq_tag_gm_native_logo));
        // 绑定不喜欢按钮
        viewHolder.dislikeButton = view.findViewWithTag(cqwsyh4.instance
                .getResources().getString(xcsokndke7.string.qfq_tag_gm_native_dislike));

        // 隐藏不需要显示的View组件。
        View groupContent = view.findViewWithTag(
                cqwsyh4.instance.getResources().getString(xcsokndke7.string.qfq_tag_gm_native_group_content));
        // These areas exist mainly in the generic layout, which holds every kind of content, so
        // they are hidden here; type-specific layouts may lack the tags, hence the null checks.
        if (groupContent != null) {
            groupContent.setVisibility(View.GONE);
        }
        View xMediaView = view.findViewWithTag(
                cqwsyh4.instance.getResources().getString(xcsokndke7.string.qfq_tag_gm_native_video));
        if (xMediaView != null) {
            xMediaView.setVisibility(View.GONE);
        }

        // 绑定广告组件。
        MediationViewBinder.Builder builder = new MediationViewBinder.Builder(nativeOptTypePattern);
        if (viewHolder.title != null) {
            builder.titleId(viewHolder.title.getId());
        }
        if (viewHolder.source != null) {
            builder.sourceId(viewHolder.source.getId());
        }
        if (viewHolder.description != null) {
            builder.descriptionTextId(viewHolder.description.getId());
        }
        if (viewHolder.mainImage != null) {
            // Made visible again because the video and group binds set this same tagged view to
            // GONE when they reuse the generic layout.
            viewHolder.mainImage.setVisibility(View.VISIBLE);
            builder.mainImageId(viewHolder.mainImage.getId());
        }
        if (viewHolder.callToAction != null) {
            builder.callToActionId(viewHolder.callToAction.getId());
        }
        if (viewHolder.iconImage != null) {
            builder.iconImageId(viewHolder.iconImage.getId());
        }
        if (viewHolder.logoLayout != null) {
            // Clears children left in the logo slot from an earlier bind so that content does not
            // pile up, and raises the slot above the sibling views drawn over it.
            viewHolder.logoLayout.removeAllViews();
            viewHolder.logoLayout.bringToFront();
            builder.logoLayoutId(viewHolder.logoLayout.getId());
        }
        // Stored on the holder so populateAdViews receives it alongside the views it was built
        // from.
        viewHolder.binder = builder.build();

        // 绑定广告交互事件和广告视图。
        populateAdViews(activity, nativeAdView, realLayoutId, viewHolder, infoAd, viewHolder.binder, nativeAdBinder, feedCb);

        // 绑定画面信息流广告的自定义视图数据
        if (CollectionUtils.isNotEmpty(infoAd.getImageList())) {
            // Loads only the first image URL; a null or empty image list leaves the main image as
            // it was. The load runs after registration and text binding in populateAdViews.
            ImageLoader.load(viewHolder.mainImage, infoAd.getImageList().get(0).getImageUrl());
        }
    }

    /**
     * Mirrors bindImageAd but hides the main image and group areas, shows the media container, and
     * builds the binder inline instead of storing it on the holder.
     */
    private static void bindVideoAd(Activity mActivity, int nativeOptTypePattern, @NonNull View nativewAdView,
                                    int realLayoutId, @NonNull TTFeedAd infoAd, NativeAdBinder nativeAdBinder,
                                    hjcdqa9.QfqFeedCallback feedCb) {

        VideoViewHolder viewHolder = new VideoViewHolder();
        View view = nativewAdView.findViewWithTag(cqwsyh4.instance.getResources().getString(
                realLayoutId));

        // 隐藏主图和组图区域
        View mainImage = view.findViewWithTag(cqwsyh4.instance.getResources().getString(
                xcsokndke7.string.qfq_tag_gm_native_mainImage));
        if (mainImage != null) {
            mainImage.setVisibility(View.GONE);
        }

        View groupContent = view.findViewWithTag(
                cqwsyh4.instance.getResources().getString(xcsokndke7.string.qfq_tag_gm_native_group_content));
        if (groupContent != null) {
            groupContent.setVisibility(View.GONE);
        }
        // Only the generic layout can lack a video container; type-specific video layouts are
        // expected to carry the video tag already.
        if (xcsokndke7.string.qfq_tag_gm_native_type_all == realLayoutId) {
            View xMediaView = view.findViewWithTag(
                    cqwsyh4.instance.getResources().getString(xcsokndke7.string.qfq_tag_gm_native_video));
            // 通用布局中没有视频容器时，动态添加一个
            if (xMediaView == null) {
                // In this branch the generic layout must hold a view tagged as main content, since
                // the result is cast and used without a null check.
                ViewGroup contentViewGroup = (ViewGroup) view.findViewWithTag(
                        cqwsyh4.instance.getResources().getString(
                                xcsokndke7.string.qfq_tag_gm_native_main_content));
                FrameLayout videoHolder = (FrameLayout) LayoutInflater.from(cqwsyh4.instance)
                        .inflate(xcsokndke7.layout.qfq_ad_tt_video, contentViewGroup, false);
                // The height is half of the screen width minus 76dp. Example: a 1080px-wide screen
                // at density 3 gives about 228px for 76dp, so the height is (1080 - 228) / 2 =
                // 426px.
                int imgHeight = (DisplayUtils.getScreenWidth(
                        mActivity) - DisplayUtils.dp2px(mActivity, 76f)) / 2;
                ViewGroup.LayoutParams params = videoHolder.getLayoutParams();
                // Inflating with a parent but not attaching normally yields params from that
                // parent; the null check skips resizing if none were produced.
                if (params != null) {
                    params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    params.height = imgHeight;
                    videoHolder.setLayoutParams(params);
                }
                // Appended at the end of the content group. It carries the video tag, so the next
                // bind on the same generic layout finds it and does not add a second one.
                contentViewGroup.addView(videoHolder);
            }
        }

        //绑定view
        viewHolder.title = view.findViewWithTag(cqwsyh4.instance
                .getResources().getString(xcsokndke7.string.qfq_tag_gm_native_title));
        viewHolder.source = view.findViewWithTag(cqwsyh4.instance
                .getResources().getString(xcsokndke7.string.qfq_tag_gm_native_source));
        viewHolder.description = view.findViewWithTag(cqwsyh4.instance
                .getResources().getString(xcsokndke7.string.qfq_tag_gm_native_descriptionText));
        viewHolder.iconImage = (ImageView) view.findViewWithTag(cqwsyh4.instance
                .getResources().getString(xcsokndke7.string.qfq_tag_gm_native_iconImage));
        viewHolder.callToAction = view.findViewWithTag(cqwsyh4.instance
                .getResources().getString(xcsokndke7.string.qfq_tag_gm_native_callToAction));
        viewHolder.logoLayout = (ViewGroup) view.findViewWithTag(cqwsyh4.instance
                .getResources().getString(xcsokndke7.string.qfq_tag_gm_native_logo));
        // The view tagged as video must be a FrameLayout, either from the layout itself or the
        // holder added above.
        viewHolder.mediaView = (FrameLayout) view.findViewWithTag(cqwsyh4.instance
                .getResources().getString(xcsokndke7.string.qfq_tag_gm_native_video));
        // 绑定不喜欢按钮
        viewHolder.dislikeButton = view.findViewWithTag(cqwsyh4.instance
                .getResources().getString(xcsokndke7.string.qfq_tag_gm_native_dislike));


        //绑定广告组件数据
        MediationViewBinder.Builder builder = new MediationViewBinder.Builder(nativeOptTypePattern);
        if (viewHolder.title != null) {
            builder.titleId(viewHolder.title.getId());
        }
        if (viewHolder.source != null) {
            builder.sourceId(viewHolder.source.getId());
        }
        if (viewHolder.description != null) {
            builder.descriptionTextId(viewHolder.description.getId());
        }
        if (viewHolder.mediaView != null) {
            // Made visible because the image and group binds set this view to GONE in the generic
            // layout.
            viewHolder.mediaView.setVisibility(View.VISIBLE);
            builder.mediaViewIdId(viewHolder.mediaView.getId());
        }
        if (viewHolder.callToAction != null) {
            builder.callToActionId(viewHolder.callToAction.getId());
        }
        if (viewHolder.iconImage != null) {
            builder.iconImageId(viewHolder.iconImage.getId());
        }
        if (viewHolder.logoLayout != null) {
            // Clears leftover children and raises the logo slot, the same as in bindImageAd.
            viewHolder.logoLayout.removeAllViews();
            viewHolder.logoLayout.bringToFront();
            builder.logoLayoutId(viewHolder.logoLayout.getId());
        }


        // 绑定广告交互事件和广告视图。
        populateAdViews(mActivity, nativewAdView, realLayoutId, viewHolder, infoAd, builder.build(), nativeAdBinder, feedCb);
    }

    /**
     * Hides the main image and the video area, shows the group content in the generic layout, and
     * loads three images after registration.
     */
    private static void bindGroupAd(Activity nactivity, int nativeOptTypePattern, @NonNull View nativeAdView,
                                    int realLayoutId, @NonNull TTFeedAd infoAd, NativeAdBinder nativeAdBinder,
                                    hjcdqa9.QfqFeedCallback feedCb) {

        GroupViewHolder viewHolder = new GroupViewHolder();
        View view = nativeAdView.findViewWithTag(cqwsyh4.instance.getResources().getString(
                realLayoutId));

        // Group content is shown only in the generic layout, where the image and video binds hide
        // it. There is no null check, so that layout must carry the group-content tag.
        if (xcsokndke7.string.qfq_tag_gm_native_type_all == realLayoutId) {
            View groupContent = view.findViewWithTag(cqwsyh4.instance.getResources().getString(
                    xcsokndke7.string.qfq_tag_gm_native_group_content));
            groupContent.setVisibility(View.VISIBLE);
        }

        View mainImage = view.findViewWithTag(cqwsyh4.instance.getResources().getString(
                xcsokndke7.string.qfq_tag_gm_native_mainImage));
        if (mainImage != null) {
            mainImage.setVisibility(View.GONE);
        }
        View xMediaView = view.findViewWithTag(
                cqwsyh4.instance.getResources().getString(xcsokndke7.string.qfq_tag_gm_native_video));
        if (xMediaView != null) {
            xMediaView.setVisibility(View.GONE);
        }

        //绑定view
        viewHolder.title = view.findViewWithTag(cqwsyh4.instance
                .getResources().getString(xcsokndke7.string.qfq_tag_gm_native_title));
        viewHolder.source = view.findViewWithTag(cqwsyh4.instance
                .getResources().getString(xcsokndke7.string.qfq_tag_gm_native_source));
        viewHolder.description = view.findViewWithTag(cqwsyh4.instance
                .getResources().getString(xcsokndke7.string.qfq_tag_gm_native_descriptionText));
        viewHolder.iconImage = (ImageView) view.findViewWithTag(cqwsyh4.instance
                .getResources().getString(xcsokndke7.string.qfq_tag_gm_native_iconImage));
        viewHolder.callToAction = view.findViewWithTag(cqwsyh4.instance
                .getResources().getString(xcsokndke7.string.qfq_tag_gm_native_callToAction));
        viewHolder.logoLayout = (ViewGroup) view.findViewWithTag(cqwsyh4.instance
                .getResources().getString(xcsokndke7.string.qfq_tag_gm_native_logo));
        viewHolder.groupImage1 = (ImageView) view.findViewWithTag(cqwsyh4.instance
                .getResources().getString(xcsokndke7.string.qfq_tag_gm_native_group_image1));
        viewHolder.groupImage2 = (ImageView) view.findViewWithTag(cqwsyh4.instance
                .getResources().getString(xcsokndke7.string.qfq_tag_gm_native_group_image2));
        viewHolder.groupImage3 = (ImageView) view.findViewWithTag(cqwsyh4.instance
                .getResources().getString(xcsokndke7.string.qfq_tag_gm_native_group_image3));
        // 绑定不喜欢按钮
        viewHolder.dislikeButton = view.findViewWithTag(cqwsyh4.instance
                .getResources().getString(xcsokndke7.string.qfq_tag_gm_native_dislike));

        //绑定广告组件数据
        MediationViewBinder.Builder builder = new MediationViewBinder.Builder(nativeOptTypePattern);
        if (viewHolder.title != null) {
            builder.titleId(viewHolder.title.getId());
        }
        if (viewHolder.source != null) {
            builder.sourceId(viewHolder.source.getId());
        }
        if (viewHolder.description != null) {
            builder.descriptionTextId(viewHolder.description.getId());
        }
        // The first group image is also registered as the main image slot, so the binder has a
        // main image id even for group ads.
        if (viewHolder.groupImage1 != null) {
            builder.mainImageId(viewHolder.groupImage1.getId());
        }
        if (viewHolder.callToAction != null) {
            builder.callToActionId(viewHolder.callToAction.getId());
        }
        if (viewHolder.iconImage != null) {
            builder.iconImageId(viewHolder.iconImage.getId());
        }
        if (viewHolder.logoLayout != null) {
            viewHolder.logoLayout.removeAllViews();
            viewHolder.logoLayout.bringToFront();
            builder.logoLayoutId(viewHolder.logoLayout.getId());
        }
        if (viewHolder.groupImage1 != null) {
            builder.groupImage1Id(viewHolder.groupImage1.getId());
        }
        if (viewHolder.groupImage2 != null) {
            builder.groupImage2Id(viewHolder.groupImage2.getId());
        }
        if (viewHolder.groupImage3 != null) {
            builder.groupImage3Id(viewHolder.groupImage3.getId());
        }

        // Stored on the holder before populateAdViews, the same as in bindImageAd.
        viewHolder.binder = builder.build();

        // 绑定广告交互事件和广告视图。
        populateAdViews(nactivity, nativeAdView, realLayoutId, viewHolder, infoAd, viewHolder.binder, nativeAdBinder, feedCb);

        // Images load only when the ad has at least three; with two, for example, none of the
        // group images is loaded. Each URL is null-checked separately, so a missing third URL
        // still lets the first two load.
        if (infoAd.getImageList() != null && infoAd.getImageList().size() >= 3) {
            String url1 = infoAd.getImageList().get(0).getImageUrl();
            String url2 = infoAd.getImageList().get(1).getImageUrl();
            String url3 = infoAd.getImageList().get(2).getImageUrl();
            if (url1 != null) {
                ImageLoader.load(viewHolder.groupImage1, url1);
            }
            if (url2 != null) {
                ImageLoader.load(viewHolder.groupImage2, url2);

            }
            if (url3 != null) {
                ImageLoader.load(viewHolder.groupImage3, url3);
            }
        }
    }


    /**
     * Shared last step for all three modes: it wires dislike, builds the clickable lists,
     * registers the views with NativeAdBinder, and then fills title, description, source, icon and
     * button text.
     */
    private static void populateAdViews(Activity mActivity, View nativeAdView, int realLayoutId,
                                        ViewHolder viewHolder, TTFeedAd infoAd,
                                        MediationViewBinder mediationViewBinder,
                                        NativeAdBinder nativeAdBinder, hjcdqa9.QfqFeedCallback feedCb) {
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        String dislikeMessage = StringDecryptor.decrypt(new byte[]{}, new byte[]{})
                + infoAd.getMediationManager().hasDislike();
        String sourceMessage = StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + infoAd.getSource();

        // The button is shown whenever the layout has it; whether a dialog or the direct fallback
        // runs is decided on each click.
        if (viewHolder.dislikeButton != null) {
            viewHolder.dislikeButton.setVisibility(View.VISIBLE);
            viewHolder.dislikeButton.setOnClickListener(view -> {
                // The dialog is requested only when the mediation manager reports dislike support;
                // otherwise it stays null and the else branch runs.
                TTAdDislike dislikeDialog = infoAd.getMediationManager().hasDislike() ? infoAd.getDislikeDialog(mActivity) : null;

                if (dislikeDialog != null) {
                    dislikeDialog.showDislikeDialog();
                    dislikeDialog.setDislikeInteractionCallback(new TTAdDislike.DislikeInteractionCallback() {
                        @Override
                        public void onShow() {
                        }

                        // Only choosing a reason hides the ad through handleDislike; onShow and
                        // onCancel do nothing, so a cancelled dialog leaves the ad visible.
                        @Override
                        public void onSelected(int position, String value, boolean enforce) {
                            // 用户点击了不喜欢
                            handleDislike(nativeAdView, feedCb);
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
                } else {
                    // With no dialog available, the ad is hidden and the callback notified at
                    // once, without asking the user.
                    onDislikeClicked(nativeAdView, feedCb); // 如果没有配置dialog,需要自行处理
                }
            });
        }

        // 创建可点击的控件列表。
        List<View> clickableViews = new ArrayList<>();

        // Without a call-to-action view, the whole ad root, the text views and the mode's media
        // views become clickable. With one, only that view is clickable.
        if (viewHolder.callToAction == null) {
            clickableViews.add(nativeAdView);
            clickableViews.add(viewHolder.title);
            clickableViews.add(viewHolder.description);
            // 图片类型添加
            if (viewHolder instanceof ImageViewHolder) {
                clickableViews.add(((ImageViewHolder) viewHolder).mainImage);
            }
            // 视频类型添加
            if (viewHolder instanceof VideoViewHolder) {
                clickableViews.add(((VideoViewHolder) viewHolder).mediaView);
            }
            // 组图类型添加
            if (viewHolder instanceof GroupViewHolder) {
                clickableViews.add(((GroupViewHolder) viewHolder).groupImage1);
                clickableViews.add(((GroupViewHolder) viewHolder).groupImage2);
                clickableViews.add(((GroupViewHolder) viewHolder).groupImage3);
            }
        } else {
            // 仅包含行动按钮
            clickableViews.add(viewHolder.callToAction);
        }

        // The custom click list always holds the call-to-action view, the same view that alone
        // makes up the clickable list when it exists.
        List<View> customClickViews = new ArrayList<>();
        customClickViews.add(viewHolder.callToAction);

        // Registration happens only when the outer view is a FrameLayout. Otherwise a short toast
        // is shown and no views are registered, but the text and images below are still filled.
        if (nativeAdView instanceof FrameLayout) {
            if (nativeAdView.getVisibility() != View.VISIBLE) {
                nativeAdView.setVisibility(View.VISIBLE);
            }
            View container = nativeAdView.findViewWithTag(cqwsyh4.instance
                    .getResources().getString(realLayoutId));
            // The inner root is forced visible before registration. It becomes the registration
            // target when it is itself a FrameLayout; otherwise the outer view is used.
            if (container.getVisibility() != View.VISIBLE) {
                container.setVisibility(View.VISIBLE);
            }
            // 注册视图以进行交互。
            nativeAdBinder.registerViewForInteraction(mActivity, (ViewGroup) (container instanceof FrameLayout ? container : nativeAdView),
                    clickableViews, customClickViews, null, null, mediationViewBinder);
        } else {
            ToastUtils.showShort(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        }

        // 绑定广告组件数据
        if (viewHolder.title != null) {
            // Text is set after registration; the null checks let layouts without these views
            // still bind.
            viewHolder.title.setText(infoAd.getTitle());
        }
        if (viewHolder.description != null) {
            viewHolder.description.setText(infoAd.getDescription());
        }
        if (viewHolder.source != null) {
            // A null or empty source falls back to a fixed string rather than leaving the view
            // blank.
            viewHolder.source.setText(TextUtils.isEmpty(infoAd.getSource()) ? StringDecryptor.decrypt(new byte[]{},
                    new byte[]{}) : infoAd.getSource());
        }

        // 加载广告 ICON
        String iconUrl = null;
        // The icon loads only when the ad has an icon object with a non-null URL; otherwise the
        // icon view keeps what it showed before.
        if (infoAd.getIcon() != null) {
            iconUrl = infoAd.getIcon().getImageUrl();
        }
        if (iconUrl != null) {
            ImageLoader.load(viewHolder.iconImage, iconUrl);
        }

        //  设置行动按钮文本
        String buttonText = infoAd.getButtonText();
        if (viewHolder.callToAction != null) {
            // Types 4 and default behave the same: show the button and use the ad's text, or a
            // fixed fallback when it is empty. Type 5 always uses fixed text and ignores
            // buttonText. Button extends TextView, so both branches set text the same way; a
            // call-to-action that is not a TextView only becomes visible.
            switch (infoAd.getInteractionType()) {
                case 4:
                    viewHolder.callToAction.setVisibility(View.VISIBLE);

                    if (viewHolder.callToAction instanceof Button) {
                        ((Button) viewHolder.callToAction).setText(
                                TextUtils.isEmpty(buttonText) ? StringDecryptor.decrypt(new byte[]{},
                                new byte[]{}) : buttonText);
                    } else if (viewHolder.callToAction instanceof TextView) {
                        ((TextView) viewHolder.callToAction).setText(
                                TextUtils.isEmpty(buttonText) ? StringDecryptor.decrypt(new byte[]{},
                                        new byte[]{}) : buttonText);
                    }
                    break;
                // A switch matches by value, so placing default before case 5 does not stop type 5
                // from reaching its own branch.
                default:
                    viewHolder.callToAction.setVisibility(View.VISIBLE);
                    if (viewHolder.callToAction instanceof Button) {
                        ((Button) viewHolder.callToAction).setText(
                                TextUtils.isEmpty(buttonText) ? StringDecryptor.decrypt(new byte[]{},
                                new byte[]{}) : buttonText);
                    } else if (viewHolder.callToAction instanceof TextView) {
                        ((TextView) viewHolder.callToAction).setText(
                                TextUtils.isEmpty(buttonText) ? StringDecryptor.decrypt(new byte[]{},
                                        new byte[]{}) : buttonText);
                    }
                    break;
                case 5:
                    viewHolder.callToAction.setVisibility(View.VISIBLE);
                    if (viewHolder.callToAction instanceof Button) {
                        ((Button) viewHolder.callToAction).setText(StringDecryptor.decrypt(new byte[]{},
                                new byte[]{}));
                    } else if (viewHolder.callToAction instanceof TextView) {
                        ((TextView) viewHolder.callToAction).setText(StringDecryptor.decrypt(new byte[]{},
                                new byte[]{}));
                    }

                    break;
            }
        }
    }

    /**
     * 处理不喜欢操作
     *
     * @param nativeAdView 发生组件
     */
    public static void handleDislike(View nativeAdView, hjcdqa9.QfqFeedCallback feedCb) {
        // Public entry used by the dislike dialog's selection callback; it only delegates to
        // onDislikeClicked.
        onDislikeClicked(nativeAdView, feedCb);
    }

    /**
     * 处理不喜欢操作
     *
     * @param nativeAdView 发生组件
     */
    private static void onDislikeClicked(View nativeAdView, hjcdqa9.QfqFeedCallback feedCb) {
        // 隐藏广告视图
        if (nativeAdView != null) {
            // GONE rather than INVISIBLE, so the hidden ad also gives up its space in the parent
            // layout.
            nativeAdView.setVisibility(View.GONE);
        }

        // Only a QfqNativeFeedCallback is told about the dislike; any other callback type sees the
        // ad hidden with no notice.
        if (feedCb != null && feedCb instanceof hjcdqa9.QfqNativeFeedCallback) {
            ((hjcdqa9.QfqNativeFeedCallback) feedCb).onDislike();

        }
    }
}
