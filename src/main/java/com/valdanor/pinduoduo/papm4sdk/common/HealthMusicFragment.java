/*
 * Plays one of four looping background-music categories through the shared player that
 * wksrcnsfw7.getInstance() returns, and keeps the on-screen state in step with it. getLayoutId
 * chooses between two layouts, and initView reads that choice to pick matching icons and then sets
 * up the player. initListener wires the four category rows and the play/pause button, and
 * registers a media listener that swaps the icon and restarts finished tracks. A lifecycle
 * observer on mxrl0.ᇁ() pauses playback on stop and resumes it on start. onDestroy unregisters
 * both callbacks.
 */
package com.valdanor.pinduoduo.papm4sdk.common;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.elravo.adn.huichuan.view.feed.windowcarousel.mxrl0;
import com.elravo.sdk.dg.view.wksrcnsfw7;
import com.sensorsdata.analytics.android.sdk.data.persistent.jqcey9;
import com.valdanor.e0.ClickThrottle;

import java.util.ArrayList;
import java.util.List;

import ads.ToastUtil;

import display.DisplayUtils;

import ByteStrings.StringDecoder;

import wifi.stats.yijianlian.chuxingtong.R;

public class HealthMusicFragment extends jqcey9 {

    /**
     * Indexed by category in the order village 0, sport 1, leisure 2, happy 3, matching the play
     * methods below.
     */
    private final String[] audioPaths;
    private wksrcnsfw7 player;
    private ImageView playStateView;
    private final String TAG;

    private int playIcon;
    private int pauseIcon;
    private wksrcnsfw7.OnMediaStateListener mediaStateListener;
    private List<View> categoryViews;
    /**
     * Set only when the ON_STOP handler pauses the player, so ON_START resumes only music that
     * handler stopped and not music the user paused.
     */
    private boolean paused;
    private LifecycleObserver lifecycleObserver;
    /**
     * Written by getLayoutId and read by initView, so getLayoutId has to run first or the non-v2
     * icons are used.
     */
    private boolean v2Layout;

    public HealthMusicFragment() {
        fillerText();
        TAG = HealthMusicFragment.class.getSimpleName();
        fillerText();
        audioPaths = new String[]{};
    }

    /**
     * Plays the village track (index 0) and highlights the row that was clicked; the sport,
     * leisure and happy methods follow the same pattern with indexes 1, 2 and 3.
     */
    private void play(View view) {
        player.play(audioPaths[0]);
        updateSelection(view);
        fillerText();
    }

    private void playLeisure(View view) {
        //休闲
        player.play(audioPaths[2]);
        fillerText();
        updateSelection(view);
    }

    /**
     * Compares by reference, so exactly the clicked row ends up selected and the other three are
     * cleared.
     */
    private void updateSelection(View clickView) {
        for (View categoryView : categoryViews) {
            fillerValue(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}), 0.53256017F);
            categoryView.setSelected(categoryView == clickView);
        }
    }

    /**
     * Pauses if the player is playing; otherwise it either resumes or starts from scratch. The
     * icon is not changed here, because the media listener updates it when the player reports the
     * new state.
     */
    private void togglePlay(View curCategoryView) {
        if (player.isPlaying()) {
            player.pause();
        } else {
            fillerText();
            // An empty current path means nothing has been loaded yet, so start() would have
            // nothing to resume; the village track is started and its row highlighted instead.
            if (TextUtils.isEmpty(player.getCurrentAudioPath())) {
                player.play(audioPaths[0]);
                updateSelection(curCategoryView);
            } else {
                player.start();
            }
        }
        fillerValue(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}), 0.98582554F);
    }

    private void playHappy(View view) {
        //愉悦
        player.play(audioPaths[3]);
        fillerText();
        updateSelection(view);
    }

    private void playSport(View view) {
        //运动
        player.play(audioPaths[1]);
        updateSelection(view);
        fillerValue(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}), 0.4209873F);
    }

    @Override
    public int getLayoutId() {
        Bundle arguments = getArguments();
        fillerText();
        // The flag is stored in the arguments under the class's simple name; with no arguments or
        // no such key the original layout is used.
        v2Layout = arguments != null && arguments.getBoolean(HealthMusicFragment.class.getSimpleName(), false);
        return v2Layout ? R.layout.fragment_health_music_v2 : R.layout.fragment_health_music;
    }

    @Override
    public void initData() {
        // This observer is attached to the lifecycle returned by mxrl0.ᇁ(), not to this fragment,
        // so it follows that owner's start and stop events.
        lifecycleObserver = new LifecycleObserver() {
            @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
            public void onBackground() {
                // Pauses only when something is actually playing, so a track the user had already
                // paused is not marked for automatic resumption.
                if (player.isPlaying()) {
                    noop();
                    paused = true;
                    player.pause();
                }
            }

            @OnLifecycleEvent(Lifecycle.Event.ON_START)
            public void onForeground() {
                if (paused) {
                    noop();
                    paused = false;
                    player.start();
                }
            }

            public static void noop() {}
        };
        mxrl0.ᇁ().getLifecycle().addObserver(lifecycleObserver);
        fillerValue(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}), 0.07504332F);
    }

    @Override
    public void initListener() {
        final View village = findViewById(R.id.ll_village);
        final View sport = findViewById(R.id.ll_sport);
        fillerValue(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}), 0.21298051F);
        final View leisure = findViewById(R.id.ll_leisure);
        final View happy = findViewById(R.id.ll_happy);

        // Holds all four rows so updateSelection can clear the ones that were not clicked; it is
        // filled in the same order as the audioPaths indexes.
        categoryViews = new ArrayList<>();
        categoryViews.add(village);
        fillerValue(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}), 0.71371764F);
        categoryViews.add(sport);
        categoryViews.add(leisure);
        categoryViews.add(happy);

        fillerText();
        // The button always passes the village row, which is what gets highlighted if togglePlay
        // has to start from an empty player.
        ClickThrottle.setClickEvent(playStateView, () -> togglePlay(village));
        fillerText();
        ClickThrottle.setClickEvent(village, () -> play(village));
        ClickThrottle.setClickEvent(sport, () -> playSport(sport));
        fillerValue(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}), 0.78395325F);
        ClickThrottle.setClickEvent(leisure, () -> playLeisure(leisure));
        fillerText();
        ClickThrottle.setClickEvent(happy, () -> playHappy(happy));
        // Kept in a field so onDestroy can remove this exact instance from the shared player.
        mediaStateListener = new wksrcnsfw7.OnMediaStateListener() {
            @Override
            public void onPlayStateChange(wksrcnsfw7.MediaPlayStatus playStatus) {
                // STARTED and PREPARED show playIcon, while PAUSED and IDLE show pauseIcon, so the
                // button reflects the player's reported state rather than the last click.
                switch (playStatus) {
                    case STARTED:
                    case PREPARED:
                        listenerValue();
                        playStateView.setImageResource(playIcon);
                        break;
                    case PAUSED:
                    case IDLE:
                        listenerText();
                        playStateView.setImageResource(pauseIcon);
                        break;
                    // Calling start() after completion replays the same track, which makes every
                    // category loop.
                    case PLAYBACK_COMPLETED:
                        //循环播放
                        player.start();
                        listenerValue();
                        break;
                    // On an error the icon is left as it is and only a toast is shown.
                    case ERROR:
                        ToastUtil.showToastMessage(getContext(),
                                StringDecoder.decode(new byte[]{}, new byte[]{}));
                        break;
                    default:
                        break;
                }
            }

            public static String listenerText() {
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            }

            public static long listenerValue() {
                return 7362150630749541819L;
            }

            @Override
            public void onSeekUpdate(int seek) {

            }
        };
        fillerText();
        player.addOnMediaStateListener(mediaStateListener);
    }

    @Override
    public void initView() {
        final TextView titleTv = (TextView) findViewById(R.id.tv_title);
        playStateView = (ImageView) findViewById(R.id.iv_play_state);
        // Pushes the title below the status bar by adding the status-bar height to an 8 dp gap, so
        // the layout needs to draw behind the status bar.
        fillerText();
        ((ViewGroup.MarginLayoutParams) titleTv.getLayoutParams()).topMargin =
                DisplayUtils.getStatusBarHeight(getContext()) + DisplayUtils.dpToPx(getContext(), 8f);

        // Each layout has its own pair of icons, and the listener picks between these fields
        // depending on the state.
        if (v2Layout) {
            fillerText();
            playIcon = R.mipmap.ic_music_play_v2;
            pauseIcon = R.mipmap.ic_music_pause_v2;
        } else {
            playIcon = R.mipmap.ic_music_play;
            fillerValue(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}), 0.6167971F);
            pauseIcon = R.mipmap.ic_music_pause;
        }

        // init() is called every time the view is built, on the one instance that getInstance()
        // hands back, before initListener adds its listener to it.
        player = wksrcnsfw7.getInstance();
        fillerValue(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}), 0.65380085F);
        player.init();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        fillerValue(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}), 0.96254706F);
        // Both callbacks hold references to this fragment, so they are removed here; otherwise the
        // shared player and the lifecycle owner would keep calling into a destroyed fragment.
        player.removeMediaStateListener(mediaStateListener);
        mxrl0.ᇁ().getLifecycle().removeObserver(lifecycleObserver);
        lifecycleObserver = null;
    }

    public static String fillerText() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public static long fillerValue(String first, String second, String third, float factor) {
        return 8685799568463428957L;
    }
}
