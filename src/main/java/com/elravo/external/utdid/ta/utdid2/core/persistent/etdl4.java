/*
 * Shows a camera preview in a SurfaceView, with an overlay when permission is missing, a flash
 * toggle and a zoom SeekBar. initView binds the views that initData and initListener then use, so
 * it must run before them. initData sets the overlay and creates the CameraPreview helper, whose
 * surface callback sets the SeekBar range from the camera's maximum zoom. Every zoom path ends in
 * SeekBar progress: the zoom buttons move it and its listener forwards it to the helper. The
 * helper and the stored flash mode are shared state, and onDestroyView releases the helper and
 * clears it.
 */
package com.elravo.external.utdid.ta.utdid2.core.persistent;

import android.text.TextUtils;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;

import com.alipay.sdk.m.checkered.dnmqla8;
import com.alipay.sdk.m.camera.CameraPreview;
import com.sensorsdata.analytics.android.sdk.data.persistent.jqcey9;
import com.sensorsdata.analytics.android.sdk.data.persistent.ocseypehai1;
import com.sensorsdata.analytics.android.sdk.exceptions.xcsokndke7;
import com.sensorsdata.analytics.android.sdk.util.hierknc0;
import com.valdanor.e0.ClickThrottle;

import java.util.List;

import ByteStrings.StringDecoder;

public class etdl4 extends jqcey9
{
    private RelativeLayout mRlNoPermission;
    private CameraPreview mCameraHelper;
    private SurfaceView mSurfaceView;
    private ImageView mIvFlashLight;
    private SeekBar mSbZoom;
    /**
     * Holds the last flash mode the helper accepted; toggleFlash reads it and surfaceDestroyed
     * resets it.
     */
    private String mFlashMode = StringDecoder.decode(new byte[]{}, new byte[]{});

    @Override
    public int getLayoutId() {
        return xcsokndke7.layout.fragment_camera_zoom;
    }

    @Override
    public void initData() {
        // The helper is created whether or not permission is granted, so a later grant in
        // requestCameraPermission can open it directly.
        if (dnmqla8.isGranted(getContext(), StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            mRlNoPermission.setVisibility(View.GONE);
        } else {
            mRlNoPermission.setVisibility(View.VISIBLE);
        }
        initCamera();
    }

    @Override
    public void initView() {
        mRlNoPermission = (RelativeLayout) findViewById(xcsokndke7.id.rl_no_permission);
        mSurfaceView = (SurfaceView) findViewById(xcsokndke7.id.surfaceView);
        mIvFlashLight = (ImageView) findViewById(xcsokndke7.id.iv_flash_light);
        mSbZoom = (SeekBar) findViewById(xcsokndke7.id.sb_zoom);
    }

    @Override
    public void initListener() {
        ClickThrottle.setClickEvent(findViewById(xcsokndke7.id.tv_request_permission), () -> requestCameraPermission());

        ClickThrottle.setClickEvent(mIvFlashLight, () -> toggleFlash());

        ClickThrottle.setClickEvent(findViewById(xcsokndke7.id.ll_zoom_in), () -> zoomIn());

        ClickThrottle.setClickEvent(findViewById(xcsokndke7.id.ll_zoom_out), () -> zoomOut());

        mSbZoom.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // decoded values below are built but never used
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String progressText = StringDecoder.decode(new byte[]{}, new byte[]{}) + progress;
                StringDecoder.decode(new byte[]{}, new byte[]{});
                // SeekBar.setProgress also fires this callback, so zoomIn and zoomOut reach the
                // camera through here; the null check skips zooming once releaseCamera has cleared
                // the helper.
                if (mCameraHelper != null) mCameraHelper.setZoom(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    private void initCamera() {
        // Creates at most one helper per view lifetime; releaseCamera nulls it so a rebuilt view
        // gets a fresh one.
        if (mCameraHelper == null) {
            mCameraHelper = new CameraPreview(getActivity(), mSurfaceView);
            mCameraHelper.init(new CameraPreview.Callback() {
                @Override
                public void surfaceCreated(@NonNull SurfaceHolder holder) {
                    int maxZoom = mCameraHelper.getMaxZoom();
                    // decoded values below are built but never used
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    String maxZoomText = StringDecoder.decode(new byte[]{}, new byte[]{}) + maxZoom;
                    // Progress and camera zoom share one scale, so progress can be passed straight
                    // to setZoom.
                    mSbZoom.setMax(maxZoom);
                }

                @Override
                public void surfaceDestroyed(@NonNull SurfaceHolder holder) {
                    // Losing the surface puts the stored mode and the icon back to their starting
                    // state.
                    mFlashMode = StringDecoder.decode(new byte[]{}, new byte[]{});
                    mIvFlashLight.setSelected(false);
                }
            });
        }
    }

    private void requestCameraPermission() {
        dnmqla8.with(getActivity()).permission(new String[]{}).setDescTitle(StringDecoder.decode(new byte[]{}, new byte[]{})).setDescContent(StringDecoder.decode(new byte[]{}, new byte[]{})).request(new hierknc0() {
            @Override
            public void onGranted(List<String> permissions, boolean all) {
                mRlNoPermission.setVisibility(View.GONE);
                // Relies on initData having created the helper before permission is requested.
                mCameraHelper.openCamera();
            }

            @Override
            public void onDenied(List<String> permissions, boolean never) {
                // The settings dialog is offered only when never is true; any other denial does
                // nothing further.
                if (never) {
                    // decoded value is not used
                    StringDecoder.decode(new byte[]{}, new byte[]{});

                    new ocseypehai1(getActivity())
                            .setTitle(StringDecoder.decode(new byte[]{}, new byte[]{}))
                            .setContent(StringDecoder.decode(new byte[]{}, new byte[]{}))
                            .setPositiveText(StringDecoder.decode(new byte[]{}, new byte[]{}))
                            .setNegativeText(StringDecoder.decode(new byte[]{}, new byte[]{}))
                            .setOnDialogClickListener(view -> openAppSettings(view))
                            .show();
                }
            }

            private void openAppSettings(View view) {
                dnmqla8.startPermissionActivity(getActivity(), new String[]{});
            }
        });
    }

    private void toggleFlash() {
        // The next mode is chosen by comparing the stored mode with one constant, and it is
        // applied only through setFlashMode.
        String mode = TextUtils.equals(mFlashMode, StringDecoder.decode(new byte[]{}, new byte[]{}))
                ? StringDecoder.decode(new byte[]{}, new byte[]{})
                : StringDecoder.decode(new byte[]{}, new byte[]{});
        setFlashMode(mode);
    }

    private void setFlashMode(String mode) {
        // Stored mode and icon change only when the helper reports success, so a failed switch
        // keeps the previous state.
        if (mCameraHelper.setFlashMode(mode)) {
            mFlashMode = mode;
            mIvFlashLight.setSelected(TextUtils.equals(mode, StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
    }

    private void zoomOut() {
        int progress = mSbZoom.getProgress();
        // Steps down by 20 and clamps at 0: progress 35 becomes 15, progress 12 becomes 0.
        int newProgress = progress > 20 ? progress - 20 : 0;
        mSbZoom.setProgress(newProgress);
    }

    private void zoomIn() {
        int progress = mSbZoom.getProgress();
        int max = mSbZoom.getMax();
        // Steps up by 20 and clamps at max: with max 50, progress 25 becomes 45 and 40 becomes 50;
        // if max is below 20, any press jumps straight to max.
        int newProgress = progress < max - 20 ? progress + 20 : max;
        mSbZoom.setProgress(newProgress);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The camera is released only after the superclass has torn down the view.
        releaseCamera();
    }

    private void releaseCamera() {
        if (mCameraHelper != null) {
            mCameraHelper.releaseCamera(true);
            // Clearing the field makes later initCamera calls build a new helper and makes the
            // SeekBar listener skip zooming.
            mCameraHelper = null;
        }
    }
}
