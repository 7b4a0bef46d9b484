/*
 * Wraps one lazily created MediaPlayer in a singleton and tracks its state in a separate status
 * field. Every transition goes through changeStatus, so registered listeners hear each change.
 * play resets the player, sets the new path and prepares asynchronously, and the prepared callback
 * then starts playback, so callers need not call start after play. start and pause check the
 * tracked status rather than asking the player. An empty path or a failing setup ends in ERROR.
 */
package com.elravo.sdk.dg.view;

import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.text.TextUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 音频播放器：按路径播放、暂停、继续，并把播放状态通知给监听者
 */
public class wksrcnsfw7 {

    public enum MediaPlayStatus {
        IDLE, PREPARING, PREPARED, STARTED, PAUSED, PLAYBACK_COMPLETED, ERROR
    }

    public interface OnMediaStateListener {
        void onPlayStateChange(MediaPlayStatus playStatus);

        void onSeekUpdate(int seek);
    }

    /**
     * Created on the first getInstance call, which is synchronized, so only one player wrapper
     * exists.
     */
    private static wksrcnsfw7 instance;

    private final List<OnMediaStateListener> listeners = new ArrayList<>();
    private MediaPlayer mediaPlayer;
    private MediaPlayStatus status = MediaPlayStatus.IDLE;
    private String currentAudioPath;

    private wksrcnsfw7() {
    }

    public static synchronized wksrcnsfw7 getInstance() {
        if (instance == null) {
            instance = new wksrcnsfw7();
        }
        return instance;
    }

    /**
     * Returns at once when a player already exists, which lets play call this on every use.
     */
    public void init() {
        if (mediaPlayer != null) {
            return;
        }
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setAudioAttributes(new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_MEDIA)
                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                .build());
        mediaPlayer.setOnPreparedListener(mp -> {
            changeStatus(MediaPlayStatus.PREPARED);
            start();
        });
        mediaPlayer.setOnCompletionListener(mp -> changeStatus(MediaPlayStatus.PLAYBACK_COMPLETED));
        // Returning true marks the error as handled, so the player does not go on to call the
        // completion listener after an error.
        mediaPlayer.setOnErrorListener((mp, what, extra) -> {
            changeStatus(MediaPlayStatus.ERROR);
            return true;
        });
        // Listeners hear IDLE only when a player is first created.
        changeStatus(MediaPlayStatus.IDLE);
    }

    public void play(String audioPath) {
        init();
        // A null or empty path goes straight to ERROR without touching the player or
        // currentAudioPath.
        if (TextUtils.isEmpty(audioPath)) {
            changeStatus(MediaPlayStatus.ERROR);
            return;
        }
        try {
            // Resetting returns the player to its idle state from any prior state, which
            // setDataSource requires.
            mediaPlayer.reset();
            currentAudioPath = audioPath;
            mediaPlayer.setDataSource(audioPath);
            changeStatus(MediaPlayStatus.PREPARING);
            // Returns at once; the prepared listener later sets PREPARED and calls start.
            mediaPlayer.prepareAsync();
        } catch (IOException | IllegalStateException e) {
            changeStatus(MediaPlayStatus.ERROR);
        }
    }

    public void start() {
        // Needs a player and a path recorded by an earlier play call.
        if (mediaPlayer == null || TextUtils.isEmpty(currentAudioPath)) {
            return;
        }
        // Acts only from PREPARED, PAUSED or PLAYBACK_COMPLETED, so a finished track plays again
        // from the beginning. While PREPARING or already STARTED the call does nothing.
        if (status == MediaPlayStatus.PREPARED || status == MediaPlayStatus.PAUSED
                || status == MediaPlayStatus.PLAYBACK_COMPLETED) {
            mediaPlayer.start();
            changeStatus(MediaPlayStatus.STARTED);
        }
    }

    public void pause() {
        if (mediaPlayer != null && status == MediaPlayStatus.STARTED) {
            mediaPlayer.pause();
            changeStatus(MediaPlayStatus.PAUSED);
        }
    }

    public boolean isPlaying() {
        // Reflects the tracked status, not the player's own playing state.
        return status == MediaPlayStatus.STARTED;
    }

    public String getCurrentAudioPath() {
        return currentAudioPath;
    }

    public MediaPlayStatus getStatus() {
        return status;
    }

    public void addOnMediaStateListener(OnMediaStateListener listener) {
        // Ignores null and duplicate listeners, so each listener hears a change once.
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeMediaStateListener(OnMediaStateListener listener) {
        listeners.remove(listener);
    }

    private void changeStatus(MediaPlayStatus newStatus) {
        status = newStatus;
        // Iterates a copy so a listener may add or remove listeners during its callback.
        for (OnMediaStateListener listener : new ArrayList<>(listeners)) {
            listener.onPlayStateChange(newStatus);
        }
    }
}
