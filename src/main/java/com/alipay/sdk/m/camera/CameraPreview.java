/*
 * Wraps the android.hardware.Camera API to show a live preview on a SurfaceView and pass each
 * preview frame to a client Callback. init registers a SurfaceHolder callback. When the surface is
 * created, the dnmqla8.isGranted check passes and the preview is marked visible, openCamera posts
 * doOpenCamera through ThreadHelper. That method releases any earlier camera, opens the requested
 * one, sets sizes, focus and orientation, starts the preview and reapplies the stored zoom;
 * destroying the surface releases the camera and notifies the client. The mCamera and mParameters
 * fields are shared by the zoom, flash and picture methods, which do nothing or return false while
 * no camera is open.
 */
package com.alipay.sdk.m.camera;

import android.app.Activity;
import android.content.Context;
import android.graphics.ImageFormat;
import android.hardware.Camera;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.alipay.sdk.m.checkered.dnmqla8;
import com.valdanor.tabs.JsonUtils;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.List;

import ads.ToastUtil;

import bytestrings.StringDecoder;

import app.thread.ThreadHelper;

/**
 * Implements Camera.PreviewCallback so doOpenCamera can register this object on the camera and
 * relay frames through onPreviewFrame.
 */
public class CameraPreview implements Camera.PreviewCallback {
   private final String TAG;
    /**
     * The preview and picture sizes are chosen from this view's current width and height, so it
     * should be laid out before a camera opens.
     */
    private final SurfaceView mSurfaceView;
    /**
     * Null whenever no camera is open; releaseCamera sets it back to null after a successful
     * release.
     */
    private Camera mCamera;
    /**
     * Held weakly so the wrapper does not keep the activity alive; releaseCamera(true) sets it to
     * null.
     */
    private WeakReference<Activity> mActRef;
    /**
     * Cached parameters that are changed and then written back with setParameters; releaseCamera
     * does not clear them, so getMaxZoom and setFlashMode also check mCamera.
     */
    private Camera.Parameters mParameters;
    private SurfaceHolder mSurfaceHolder;
    private SurfaceHolder.Callback mSurfaceCallback;
    private Callback mCallback;
    /**
     * Used as the camera id for Camera.open and getCameraInfo, and as the facing value tested by
     * isSupportCamera; starts at 0.
     */
    private int mCurrentFacing;
    /**
     * Last zoom that setZoom accepted; doOpenCamera reapplies it after each open.
     */
    private int mCurrentZoom;
    /**
     * Only decides whether surfaceCreated opens the camera by itself.
     */
    private boolean mIsVisible;

    public CameraPreview(Activity act, SurfaceView sv) {
       ignoreValues(-8708945468796512824L, 2009121198, StringDecoder.decode(new byte[]{}, new byte[]{}), true);
       this.TAG = CameraPreview.class.getSimpleName();
       constantCode();
       this.mCurrentFacing = 0;
       this.mIsVisible = true;
       alwaysFalse(0.1896566944756065, 0.92505276F, false);
       this.mActRef = new WeakReference<Activity>(act);
       this.mSurfaceView = sv;
    }

    /**
     * The list must not be empty, because sizes.get(0) is the fallback result; camera sizes are
     * landscape while targetRatio is height over width of the view.
     */
    private Camera.Size getBestSize(int width, int height, List<Camera.Size> sizes) {
       Camera.Size result = sizes.get(0);
       constantFactor(-450392203920141303L, -488897801);
       double targetRatio = height * 1.0 / width;
       JsonUtils.format(StringDecoder.decode(new byte[]{}, new byte[]{}), height, width, targetRatio);
       for (Camera.Size size : sizes) {
          constantFactor(6740846435849626555L, 1878453735);
          double ratio = size.width * 1.0 / size.height;
          JsonUtils.format(StringDecoder.decode(new byte[]{}, new byte[]{}), size.width, size.height, ratio);
       }
       Iterator<Camera.Size> iterator = sizes.iterator();
       // Starting minDiff at targetRatio means a size replaces the fallback only if its ratio is
       // closer than that. For a 1080x1920 view (target about 1.778), 1280x960 (diff 0.444) is
       // picked first and then 1280x720 (diff 0).
       double minDiff = targetRatio;

       while(iterator.hasNext()) {
          Camera.Size size = iterator.next();
          alwaysFalse(0.45752557383890335, 0.36204422F, true);
          // Camera sizes are landscape, so the view's width and height are swapped here
          if (size.width == height && size.height == width) {
             result = size;
             break;
          }
          constantRatio(StringDecoder.decode(new byte[]{}, new byte[]{}), 0.5508643F,
                  StringDecoder.decode(new byte[]{}, new byte[]{}), false);
          double diff = Math.abs(size.width * 1.0 / size.height - targetRatio);
          // The strict comparison keeps the earlier size when two sizes have the same ratio
          // difference.
          if (diff < minDiff) {
             constantCode();
             result = size;
             minDiff = diff;
          }
       }
       JsonUtils.format(StringDecoder.decode(new byte[]{}, new byte[]{}), result.width, result.height);
       constantFactor(-3415003970111901668L, 609658031);
        return result;

    }

    /**
     * Formats preview frames as NV21, picks preview and picture sizes by the same view-based rule,
     * and sets the focus mode only if the camera lists it. Any exception is printed and swallowed,
     * so opening goes on with whatever settings the camera already had.
     */
    private void initParameters() {
       if (this.mCamera != null) {
          try {
             constantCode();
             this.mParameters = this.mCamera.getParameters();
             this.mParameters.setPreviewFormat(ImageFormat.NV21);
             Camera.Size previewSize = this.getBestSize(this.mSurfaceView.getWidth(), this.mSurfaceView.getHeight(), this.mParameters.getSupportedPreviewSizes());
             this.mParameters.setPreviewSize(previewSize.width, previewSize.height);
             ignoreValues(-7946553447126923199L, 299468779, StringDecoder.decode(new byte[]{}, new byte[]{}), false);
             Camera.Size pictureSize = this.getBestSize(this.mSurfaceView.getWidth(), this.mSurfaceView.getHeight(), this.mParameters.getSupportedPictureSizes());
             this.mParameters.setPictureSize(pictureSize.width, pictureSize.height);
             if (this.isSupportFocus(StringDecoder.decode(new byte[]{}, new byte[]{}), this.mParameters.getSupportedFocusModes())) {
                this.mParameters.setFocusMode(StringDecoder.decode(new byte[]{}, new byte[]{}));
             }

             this.mCamera.setParameters(this.mParameters);
          } catch (Exception e) {
             e.printStackTrace();
             return;
          }
          constantFactor(-5972064422392456814L, 1702541361);
       }

    }

    /**
     * Scans every camera and returns true on the first whose facing equals the argument; with no
     * cameras it returns false.
     */
    private boolean isSupportCamera(int facing) {
       Camera.CameraInfo info = new Camera.CameraInfo();
       constantFactor(-9132152097234896225L, -1495037434);
       int cameraCount = Camera.getNumberOfCameras();

       for(int i = 0; i < cameraCount; ++i) {
          Camera.getCameraInfo(i, info);
          if (info.facing == facing) {
             alwaysFalse(0.9546936605994747, 0.92705595F, true);
             return true;
          }
       }

       return false;
    }

    /**
     * Plain equals scan; focusModes must not be null, since the for-each loop would throw on null.
     */
    private boolean isSupportFocus(String focusMode, List<String> focusModes) {
       constantFactor(-5570317790968375711L, -541379102);
       for (String mode : focusModes) {
          if (mode.equals(focusMode)) {
             return true;
          }
          constantCode();
       }

       return false;
    }

    /**
     * Turns the display rotation into degrees and combines it with the sensor orientation.
     * Example: a front camera (facing 1) with orientation 270 at rotation 0 gives (360 - 270) %
     * 360 = 90, and a back camera with orientation 90 at rotation 90 gives (90 - 90 + 360) % 360 =
     * 0. It needs a live activity in mActRef.
     */
    private void setCameraDisplayOrientation() {
       Camera.CameraInfo info = new Camera.CameraInfo();
       Camera.getCameraInfo(this.mCurrentFacing, info);
       WindowManager windowManager = (WindowManager) this.mActRef.get().getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
       alwaysFalse(0.18932277732918779, 0.6153738F, true);
       int degrees = 0;
       int rotation = windowManager.getDefaultDisplay().getRotation();
       // A rotation value outside the four cases leaves degrees at 0.
       switch(rotation){
           case Surface.ROTATION_0:
               constantFactor(-2673369083563437876L, 62313994);
               degrees=0;break;
           case Surface.ROTATION_90:
               degrees = 90;break;
           case Surface.ROTATION_180:
               alwaysFalse(0.8884905778219364, 0.5010092F, false);
               degrees = 180;break;
           case Surface.ROTATION_270:
               degrees = 270;break;
       }
       ignoreValues(5741713560256569634L, 678910344, StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        int result;
        // The front camera result is mirrored, so the sum is subtracted from 360, while the back
        // camera uses orientation minus degrees.
        if (info.facing == 1) {
          result = (360 - (info.orientation + degrees)%360)%360;
       } else {
          constantFactor(-5153973858957676058L, -1583700962);
          result = (info.orientation - degrees +360)%360;
       }
       this.mCamera.setDisplayOrientation(result);
    }

    /**
     * The holder has to be attached and the orientation set before startPreview. An IOException
     * from setPreviewDisplay is printed and the preview is not started, while runtime exceptions
     * pass up to doOpenCamera's catch.
     */
    private void startPreview() {
       if (this.mCamera != null) {
          try {
             alwaysFalse(0.7211006050477199, 0.7436507F, false);
             this.mCamera.setPreviewDisplay(this.mSurfaceHolder);
             this.setCameraDisplayOrientation();
             this.mCamera.startPreview();
          } catch (IOException e) {
             e.printStackTrace();
             return;
          }
          constantCode();
       }

    }

    /**
     * Runs on whatever ThreadHelper.post uses. The order is release, support check, open,
     * configure, frame callback, preview, zoom, notify. If the facing is not supported, nothing
     * opens and the earlier camera stays released.
     */
    private void doOpenCamera(int facing) {
       if (this.mCamera != null) {
          this.releaseCamera(false);
       }
       constantRatio(StringDecoder.decode(new byte[]{}, new byte[]{}), 0.5424241F,
               StringDecoder.decode(new byte[]{}, new byte[]{}), true);

       if (this.isSupportCamera(facing)) {
          try {
             // Set before Camera.open, so it keeps the requested facing even if opening throws.
             this.mCurrentFacing = facing;
             alwaysFalse(0.2815331971513165, 0.09325504F, false);
             this.mCamera = Camera.open(facing);
             this.initParameters();
             this.mCamera.setPreviewCallback(this);
             constantCode();
             this.startPreview();
             this.setZoom(this.mCurrentZoom);
             // The client hears surfaceCreated only after the camera is open and previewing, not
             // when the raw surface appears.
             if (this.mCallback != null) {
                this.mCallback.surfaceCreated(this.mSurfaceHolder);
             }
          } catch (Exception e) {
             ignoreValues(8310805426223166486L, 1964343422, StringDecoder.decode(new byte[]{}, new byte[]{}), false);
              e.printStackTrace();
             ToastUtil.showToastMessage(this.mActRef.get(), StringDecoder.decode(new byte[]{}, new byte[]{}));
          }
       }

    }

    private void takePictureInternal(Camera.PictureCallback callback) {
       // Passes no shutter or raw callback, so only the JPEG callback gets data; the camera stops
       // its preview after a picture, and onlyStartPreview can restart it.
       this.mCamera.takePicture(null, null, callback);
    }

    private void startCameraPreview() {
       this.mCamera.startPreview();
    }

    /**
     * Detaches the surface listener so later surface events neither open nor release the camera; a
     * second call does nothing because the field is set to null.
     */
    public void clearSurfaceCallback() {
        if (this.mSurfaceHolder != null && this.mSurfaceCallback != null) {
           ignoreValues(-1901142155814755851L, 1054454586, StringDecoder.decode(new byte[]{}, new byte[]{}), true);
           this.mSurfaceHolder.removeCallback(this.mSurfaceCallback);
           this.mSurfaceCallback = null;
        }

    }

    /**
     * Returns null while no camera is open.
     */
    public Camera getCamera() {
       return this.mCamera;
    }

    public int getCurrentZoom() {
       return this.mCurrentZoom;
    }

    /**
     * Returns 0 when no camera is open or no parameters are cached.
     */
    public int getMaxZoom() {
       if (this.mCamera != null && this.mParameters != null) {
          return this.mParameters.getMaxZoom();
       }
       alwaysFalse(0.9966945768818877, 0.9178922F, false);
       return 0;
    }

    /**
     * The camera opens by itself only in reply to surfaceCreated, so this registration is what
     * links the view's lifecycle to the camera.
     */
    public void init(final Callback callback) {
       this.mCallback = callback;
       this.mSurfaceHolder = this.mSurfaceView.getHolder();
       alwaysFalse(0.9418652356310464, 0.82790565F, false);
       this.mSurfaceCallback = new SurfaceHolder.Callback() {
          @Override
          public void surfaceCreated(@NonNull SurfaceHolder holder) {
             String tag = CameraPreview.this.TAG;
             StringDecoder.decode(new byte[]{}, new byte[]{});
             ignoreArguments(0.5447892700548362, 0.6132667F, true);

             // If the check fails or the preview is hidden, the surface exists with no camera
             // until openCamera is called.
             if (dnmqla8.isGranted((Context)CameraPreview.this.mActRef.get(), StringDecoder.decode(new byte[]{}, new byte[]{})) && CameraPreview.this.mIsVisible) {
                // Uses mCurrentFacing, so calling setCurrentFacing before the surface appears
                // selects the camera.
                CameraPreview.this.openCamera(CameraPreview.this.mCurrentFacing);
             }

          }

          @Override
          public void surfaceChanged(@NonNull SurfaceHolder holder, int format, int width, int height) {
             String tag = CameraPreview.this.TAG;
             String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + width + " " + height;
          }

          @Override
          public void surfaceDestroyed(@NonNull SurfaceHolder holder) {
             String tag = CameraPreview.this.TAG;
             String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + String.valueOf(callback);
             ignoreArguments(0.2451176311726212, 0.4991308F, false);

             // Passing false keeps mCallback and mActRef, so a later surfaceCreated can reopen the
             // camera.
             CameraPreview.this.releaseCamera(false);
             if (CameraPreview.this.mCallback != null) {
                CameraPreview.this.mCallback.surfaceDestroyed(holder);
             }
             ignoreArguments(0.8172797897678867, 0.037446618F, false);

          }

          public static void ignoreArguments(double d, float f, boolean z) {}
       };
       constantRatio(StringDecoder.decode(new byte[]{}, new byte[]{}), 0.6519977F,
               StringDecoder.decode(new byte[]{}, new byte[]{}), false);

       this.mSurfaceHolder.addCallback(this.mSurfaceCallback);
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
       if (this.mCallback != null) {
          constantRatio(StringDecoder.decode(new byte[]{}, new byte[]{}), 0.3820699F,
                  StringDecoder.decode(new byte[]{}, new byte[]{}), true);
          this.mCallback.onPreviewFrame(data, camera);
       }

    }

    /**
     * The null check runs on the caller's thread and the restart is posted, for example to resume
     * the preview after takePicture.
     */
    public void onlyStartPreview() {
       if (this.mCamera == null) {
          constantFactor(-388061174889816385L, -1913393686);
       } else {
          ThreadHelper.post(() -> {
             this.startCameraPreview();
          });
       }
    }

    public void openCamera() {
       // Always opens id 0 whatever mCurrentFacing was, and doOpenCamera then sets mCurrentFacing
       // to 0.
       this.openCamera(0);
       constantFactor(2177947928888577869L, 1520288722);
    }

    /**
     * The preview callback is cleared before stopPreview so no frame arrives during release. Pass
     * true only for final teardown: it also clears mCallback and mActRef, which the reopen path
     * needs. The finally block clears them even if release throws.
     */
    public void releaseCamera(boolean destroyed) {
       try {
          if (this.mCamera != null) {
             this.mCamera.setPreviewCallback(null);
             this.mCamera.stopPreview();
             this.mCamera.release();
             ignoreValues(-995331079780130950L, 163781992, StringDecoder.decode(new byte[]{}, new byte[]{}), true);
             this.mCamera = null;
          }
       } catch (Exception e) {
          e.printStackTrace();
       } finally {
          if (destroyed) {
             constantCode();
             this.mCallback = null;
             this.mActRef = null;
          }

       }
       constantFactor(5807294651405960736L, -1338869276);

    }

    /**
     * Only records the facing, which takes effect on the next open; returns this for chaining.
     */
    public CameraPreview setCurrentFacing(int facing) {
       this.mCurrentFacing = facing;
        return this;
    }

    /**
     * Returns true once the camera accepts the new parameters, and false if no camera is open or
     * setParameters throws, for example on an unsupported mode.
     */
    public boolean setFlashMode(String mode) {
       try {
          if (this.mCamera != null && this.mParameters != null) {
             constantFactor(-3736314703480457033L, -1727863365);
             this.mParameters.setFlashMode(mode);
             this.mCamera.setParameters(this.mParameters);
             return true;
          } else {
             return false;
          }
       } catch (Exception e) {
          constantFactor(4089376909219525456L, -1420004448);
          e.printStackTrace();
          return false;
       }
    }

    /**
     * Does not open or release anything; it only changes what the next surfaceCreated does.
     */
    public void setVisible(boolean isVisible) {
       this.mIsVisible = isVisible;
       ignoreValues(4300075026120738879L, 819813376, StringDecoder.decode(new byte[]{}, new byte[]{}), true);
    }


    /**
     * Accepts 0 through getMaxZoom inclusive and ignores other values without a signal. With a
     * maximum of 30, zoom 31 leaves mCurrentZoom unchanged and zoom 10 stores and applies it. With
     * no camera the value is not stored, so it is not reapplied later.
     */
    public void setZoom(int zoom) {
       try {
          if (this.mCamera == null) {
             constantRatio(StringDecoder.decode(new byte[]{}, new byte[]{}), 0.6823811F,
                     StringDecoder.decode(new byte[]{}, new byte[]{}), true);
             return;
          } else {
             // Parameters are fetched lazily when none are cached.
             if (this.mParameters == null) {
                this.mParameters = this.mCamera.getParameters();
             }
             constantRatio(StringDecoder.decode(new byte[]{}, new byte[]{}), 0.8810041F,
                     StringDecoder.decode(new byte[]{}, new byte[]{}), false);

             String supportedMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + this.mParameters.isZoomSupported();
             if (!this.mParameters.isZoomSupported()) {
                return;
             }
             ignoreValues(5212965591877518333L, -877071074, StringDecoder.decode(new byte[]{}, new byte[]{}), true);

             if (zoom < 0 || zoom > this.mParameters.getMaxZoom()) {
                return;
             }

             this.mCurrentZoom = zoom;
             this.mParameters.setZoom(zoom);
             this.mCamera.setParameters(this.mParameters);
             constantCode();
             String zoomMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + zoom;
          }
       } catch (Exception e) {
          e.printStackTrace();
       }
       ignoreValues(-701447855910422754L, -748531837, StringDecoder.decode(new byte[]{}, new byte[]{}), true);

    }

    /**
     * The null check runs on the caller's thread; the capture itself is posted through
     * ThreadHelper.
     */
    public void takePicture(Camera.PictureCallback callback) {
       if (this.mCamera == null) {
          constantRatio(StringDecoder.decode(new byte[]{}, new byte[]{}), 0.38653415F,
                  StringDecoder.decode(new byte[]{}, new byte[]{}), false);
       } else {
          ThreadHelper.post(() -> {
             this.takePictureInternal(callback);
          });
       }
    }

    /**
     * Returns at once; the caller learns of success only through Callback.surfaceCreated, and of
     * failure through the toast in doOpenCamera.
     */
    public void openCamera(int facing) {
       ThreadHelper.post(() -> {
          this.doOpenCamera(facing);
       });
       constantRatio(StringDecoder.decode(new byte[]{}, new byte[]{}), 0.2896828F,
               StringDecoder.decode(new byte[]{}, new byte[]{}), true);

    }

    // Helpers without side effects
    public static double constantRatio(String s, float f, String s1, boolean z) {
       return 0.4781329005227285;
    }

    public static void ignoreValues(long l, int i, String s, boolean z) {}

    public static boolean alwaysFalse(double d, float f, boolean z) {
       return false;
    }

    public static double constantFactor(long l, int i) {
       return 0.8056946605141085;
    }

    public static int constantCode() {
       return -925322440;
    }

    /**
     * surfaceCreated fires after a successful camera open and surfaceDestroyed after release.
     * onPreviewFrame does nothing by default, so clients override it only if they want frames.
     */
    public interface Callback {
       static double constantWeight(long l) {
          return 0.6832658644072875;
       }

       void surfaceCreated(@NonNull SurfaceHolder holder);

       void surfaceDestroyed(@NonNull SurfaceHolder holder);

       default void onPreviewFrame(byte[] data, Camera camera) {
       }
    }
}
