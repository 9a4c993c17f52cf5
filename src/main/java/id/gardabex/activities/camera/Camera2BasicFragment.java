/*
 * Runs a back-camera preview and turns button presses into cropped stills for a list of scanner
 * plugins. onResume opens the camera at once when the TextureView has its surface, otherwise when
 * the surface arrives. openCamera checks the permission, picks the first camera not facing front,
 * sizes the preview and opens the camera. onOpened then builds the preview session, whose
 * onConfigured starts the repeating request, and onPause closes session and device. pluginIndex
 * and imagesTaken track progress through config.getScanList() across presses, and the info dialog
 * reads them.
 */
package id.gardabex.activities.camera;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Size;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import java.util.Collections;

import id.revoke.proxyclasses.RClass;
import id.gardabex.plugins.AtamRect;
import id.gardabex.plugins.AtamSize;
import id.gardabex.plugins.PluginInterface;
import id.gardabex.plugins.ScannerConfig;

/**
 * Shows the back camera's preview on the AutoFitTextureView. Each press of the picture button takes
 * the preview frame, cut to the current plugin's scan window, and hands it to the plugin, until
 * the plugin has its imagesRequired(); then the next plugin of the config's scanList follows, and
 * after the last one the activity finishes with it.
 */
public class Camera2BasicFragment extends Fragment implements View.OnClickListener {

  /**
   * The request code that onRequestPermissionsResult matches to tell the camera request from
   * others.
   */
  private static final int REQUEST_CAMERA_PERMISSION = 1;

  // The largest preview size that Camera2 guarantees.
  private static final int MAX_PREVIEW_WIDTH = 1920;
  private static final int MAX_PREVIEW_HEIGHT = 1080;

  /**
   * Read once in onCreate from the "config" argument. The scan list needs at least one plugin,
   * since takePicture and the info button read the entry at pluginIndex.
   */
  private ScannerConfig config;
  /**
   * pluginIndex is the position in the scan list and imagesTaken counts the shots for that plugin.
   * takePicture advances both and resets imagesTaken to 0 when a plugin is done.
   */
  private int pluginIndex = 0;
  private int imagesTaken = 0;

  private AutoFitTextureView mTextureView;
  private CameraDevice mCameraDevice;
  private CameraCaptureSession mCaptureSession;
  // The camera's callbacks come on the main thread.
  private final Handler mHandler = new Handler(Looper.getMainLooper());
  // The preview as the camera delivers it, and as the portrait screen shows it.
  private Size mPreviewSize;
  /**
   * mScreenSize is also the coordinate space of the plugin's scan window, so the window and the
   * grabbed frame line up in takePicture.
   */
  private AtamSize mScreenSize;

  public static Camera2BasicFragment newInstance() {
    return new Camera2BasicFragment();
  }

  /**
   * Used only when the TextureView had no surface at onResume; the camera then opens as soon as
   * the surface is ready.
   */
  private final TextureView.SurfaceTextureListener mSurfaceTextureListener = new TextureView.SurfaceTextureListener() {
    @Override
    public void onSurfaceTextureAvailable(@NonNull SurfaceTexture texture, int width, int height) {
      openCamera();
    }

    @Override
    public void onSurfaceTextureSizeChanged(@NonNull SurfaceTexture texture, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(@NonNull SurfaceTexture texture) {
      // Returning true lets the TextureView release the SurfaceTexture itself once it is
      // destroyed.
      return true;
    }

    @Override
    public void onSurfaceTextureUpdated(@NonNull SurfaceTexture texture) {
    }
  };

  /**
   * Runs on mHandler. Both failure callbacks close the device and clear mCameraDevice, so
   * closeCamera and onConfigured then see no camera.
   */
  private final CameraDevice.StateCallback mStateCallback = new CameraDevice.StateCallback() {
    @Override
    public void onOpened(@NonNull CameraDevice camera) {
      mCameraDevice = camera;
      createCameraPreviewSession();
    }

    @Override
    public void onDisconnected(@NonNull CameraDevice camera) {
      camera.close();
      mCameraDevice = null;
    }

    @Override
    public void onError(@NonNull CameraDevice camera, int error) {
      camera.close();
      mCameraDevice = null;
    }
  };

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // requireArguments throws if the fragment was created without arguments, and the "config"
    // entry must be a ScannerConfig.
    config = (ScannerConfig) requireArguments().getSerializable("config");
  }

  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(RClass.layout_fragment_camera2_basic, container, false);
  }

  @Override
  public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
    view.findViewById(RClass.id_picture).setOnClickListener(this);
    view.findViewById(RClass.id_info).setOnClickListener(this);
    mTextureView = view.findViewById(RClass.id_texture);
  }

  @Override
  public void onResume() {
    super.onResume();
    // With the surface ready the camera opens at once; otherwise the listener opens it when
    // onSurfaceTextureAvailable fires.
    if (mTextureView.isAvailable()) {
      openCamera();
    } else {
      mTextureView.setSurfaceTextureListener(mSurfaceTextureListener);
    }
  }

  @Override
  public void onPause() {
    // Releases the camera on every pause; onResume opens it again.
    closeCamera();
    super.onPause();
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
    // Granted, the camera opens when the fragment resumes; refused, there is nothing to scan with.
    if (requestCode == REQUEST_CAMERA_PERMISSION
        && (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED)) {
      requireActivity().finish();
    }
  }

  private void openCamera() {
    if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
      // The answer comes back through onRequestPermissionsResult, and this call opens nothing.
      requestPermissions(new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA_PERMISSION);
      return;
    }
    CameraManager manager = (CameraManager) requireContext().getSystemService(Context.CAMERA_SERVICE);
    try {
      for (String cameraId : manager.getCameraIdList()) {
        CameraCharacteristics characteristics = manager.getCameraCharacteristics(cameraId);
        Integer facing = characteristics.get(CameraCharacteristics.LENS_FACING);
        // A camera whose facing is unknown (null) counts as usable; if every camera faces front,
        // none opens and the preview stays empty.
        if (facing != null && facing == CameraCharacteristics.LENS_FACING_FRONT) continue;
        // Sizing must come before openCamera, since onOpened goes straight to a session built at
        // mPreviewSize.
        setUpPreviewSize(characteristics);
        manager.openCamera(cameraId, mStateCallback, mHandler);
        return;
      }
    } catch (CameraAccessException e) {
      e.printStackTrace();
    }
  }

  /**
   * Picks the largest preview size up to 1920x1080 and fits the view to it. The screen stays in
   * portrait, so a sensor turned by 90 or 270 degrees shows the preview with its sides swapped.
   */
  private void setUpPreviewSize(CameraCharacteristics characteristics) {
    StreamConfigurationMap map = characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
    mPreviewSize = null;
    // Example: from 3840x2160, 1920x1080 and 1280x720, the first exceeds the limit and 1920x1080
    // has the larger area, so it is chosen.
    for (Size option : map.getOutputSizes(SurfaceTexture.class)) {
      if (option.getWidth() <= MAX_PREVIEW_WIDTH && option.getHeight() <= MAX_PREVIEW_HEIGHT
          && (mPreviewSize == null || option.getWidth() * option.getHeight() > mPreviewSize.getWidth() * mPreviewSize.getHeight())) {
        mPreviewSize = option;
      }
    }
    Integer sensorOrientation = characteristics.get(CameraCharacteristics.SENSOR_ORIENTATION);
    // Example: 1920x1080 on a sensor at 90 degrees gives a 1080x1920 screen size and a tall view.
    if (sensorOrientation != null && sensorOrientation % 180 == 90) {
      mScreenSize = new AtamSize(mPreviewSize.getHeight(), mPreviewSize.getWidth());
    } else {
      mScreenSize = new AtamSize(mPreviewSize.getWidth(), mPreviewSize.getHeight());
    }
    mTextureView.setAspectRatio(mScreenSize.width(), mScreenSize.height());
  }

  private void createCameraPreviewSession() {
    try {
      SurfaceTexture texture = mTextureView.getSurfaceTexture();
      // The buffer uses the camera's own orientation, mPreviewSize, not the swapped screen size.
      texture.setDefaultBufferSize(mPreviewSize.getWidth(), mPreviewSize.getHeight());
      Surface surface = new Surface(texture);
      final CaptureRequest.Builder builder = mCameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW);
      builder.addTarget(surface);
      mCameraDevice.createCaptureSession(Collections.singletonList(surface), new CameraCaptureSession.StateCallback() {
        @Override
        public void onConfigured(@NonNull CameraCaptureSession session) {
          // The camera closed meanwhile.
          if (null == mCameraDevice) return;
          mCaptureSession = session;
          // Continuous autofocus is set just before build(), so the repeating request carries it.
          builder.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE);
          try {
            session.setRepeatingRequest(builder.build(), null, mHandler);
          } catch (CameraAccessException e) {
            e.printStackTrace();
          }
        }

        @Override
        public void onConfigureFailed(@NonNull CameraCaptureSession session) {
        }
      }, mHandler);
    } catch (CameraAccessException e) {
      e.printStackTrace();
    }
  }

  private void closeCamera() {
    // The session closes before the device it belongs to, and both fields become null so a later
    // takePicture does nothing.
    if (null != mCaptureSession) {
      mCaptureSession.close();
      mCaptureSession = null;
    }
    if (null != mCameraDevice) {
      mCameraDevice.close();
      mCameraDevice = null;
    }
  }

  /**
   * Takes the preview frame at the screen's preview size and keeps the current plugin's scan
   * window of it. Nothing is taken before the preview runs.
   */
  private void takePicture() {
    if (null == mCaptureSession) return;
    PluginInterface plugin = config.getScanList().get(pluginIndex);
    AtamRect window = plugin.getScanWindow(mScreenSize);
    // getBitmap scales the view's content to mScreenSize, the space the window was given in. The
    // window must lie inside that frame, or createBitmap throws.
    Bitmap frame = mTextureView.getBitmap(mScreenSize.width(), mScreenSize.height());
    plugin.setCardImage(Bitmap.createBitmap(frame, window.left(), window.top(), window.width(), window.height()), requireContext());
    // Example with two plugins needing two images each: presses one and three return here, and
    // press two moves on to the second plugin. Press four passes the end of the list and finishes
    // with the last plugin.
    if (++imagesTaken < plugin.imagesRequired()) return;
    imagesTaken = 0;
    if (++pluginIndex < config.getScanList().size()) return;
    ((CameraActivity) requireActivity()).finishProcess(plugin);
  }

  @Override
  public void onClick(View view) {
    // A switch on these ids needs the RClass ids to be compile-time constants.
    switch (view.getId()) {
      case RClass.id_picture:
        takePicture();
        break;
      case RClass.id_info:
        PluginInterface plugin = config.getScanList().get(pluginIndex);
        // The message gets the next shot's number, imagesTaken + 1, and the plugin's
        // imagesRequired(), so before any shot it receives 1 and the required count.
        new AlertDialog.Builder(requireContext())
            .setMessage(getString(RClass.string_camera_info, imagesTaken + 1, plugin.imagesRequired()))
            .setPositiveButton(RClass.string_ok, null)
            .show();
        break;
    }
  }
}
