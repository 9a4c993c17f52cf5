/*
 * Hosts a camera preview in a TextureView and sizes the view to the camera's aspect ratio.
 * attachCamera builds a CameraPreviewController from the display rotation and sizes the preview.
 * It then blocks until the surface texture exists, hands that texture to the camera and calls the
 * subclass's initialiseCameraFeature. The surface callbacks and waitForSurface share a latch, and
 * a destroyed surface replaces it so that a later attach waits again. Most ICameraPreview queries
 * delegate to the controller, so they need attachCamera to have run first.
 */
package com.renbelia.mobile.android.camera.ui;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.os.Looper;
import android.view.Display;
import android.view.TextureView;
import android.view.WindowManager;

import androidx.annotation.CallSuper;

import com.renbelia.mobile.android.camera.CameraDevice;

import java.io.IOException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public abstract class AbstractCameraView extends TextureView implements
        TextureView.SurfaceTextureListener, ICameraPreview {

    private static final String TAG = AbstractCameraView.class.getSimpleName();

    public static final boolean DEBUG_RECORD_METHODS = false;

    /**
     * Set by attachCamera; isCameraOpened reads it, so it decides whether onMeasure applies the
     * camera's aspect ratio.
     */
    protected CameraDevice camera;

    /**
     * Null until attachCamera creates it, and replaced on each attach; the delegating getters
     * throw NullPointerException before then.
     */
    protected CameraPreviewController transformer;

    /**
     * Counts down on the surface callback, and is made anew when the surface is destroyed, so that
     * a later attach waits for the next surface.
     */
    private volatile CountDownLatch surfaceAvailableLatch = new CountDownLatch(1);

    /**
     * Lets attachCamera request a layout on the main thread from whichever thread calls it.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Passed to the controller negated, as its fourth constructor argument.
     */
    protected final boolean lowResolution;

    protected AbstractCameraView(final Context context, final boolean lowResolution) {
        super(context);
        this.lowResolution = lowResolution;
        setSurfaceTextureListener(this);
    }

    /**
     * Ensure that the preview size conforms to the camera's aspect ratio
     **/
    private Point getAdjustedPreviewSize(int maxWidth, int maxHeight) {
        // Ensure preview width/height aren't 0 before dividing
        if (transformer.getPreviewWidth() > 0
                && transformer.getPreviewHeight() > 0) {
            // Height over width of the preview as shown; when the controller reports swapped
            // dimensions, width over height gives that ratio.
            final double aspectRatio;
            if (transformer.isDimensionSwapped()) {
                aspectRatio = transformer.getPreviewWidth() / ((double) transformer.getPreviewHeight());
            } else {
                aspectRatio = transformer.getPreviewHeight() / ((double) transformer.getPreviewWidth());
            }
            // The height that keeps the ratio at the full width. Example: preview 640x480 not
            // swapped gives ratio 0.75; with a 1000x600 area this is 750, which is not below 600,
            // so the result is 1000x750. The result always covers the whole area, spilling past
            // one side.
            int adjustedWidth = (int) (maxWidth * aspectRatio);
            if (adjustedWidth < maxHeight) {
                maxWidth = (int) (maxHeight / aspectRatio);
            } else {
                maxHeight = adjustedWidth;
            }
            return new Point(maxWidth, maxHeight);
        }

        // A 0x0 point tells onMeasure that no preview size is known yet.
        return new Point();
    }

    /**
     * Called from attachCamera and onMeasure to hand the view size to the controller.
     */
    protected abstract void setPreviewSize(int width, int height);

    /**
     * Attach the camera and set up the sizes
     */
    @CallSuper
    @Override
    public boolean attachCamera(final CameraDevice camera) {
        // The rotation is read once here; later changes arrive through onScreenRotation.
        final WindowManager windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        final Display display = windowManager.getDefaultDisplay();
        int rotation = display.getRotation();

        transformer = new CameraPreviewController(camera.getCamera(),
                camera.getCameraInfo(), rotation, !lowResolution);

        this.camera = camera;
        // Before the first layout the view size may still be 0x0.
        setPreviewSize(getWidth(), getHeight());
        // Uses the current bounds; onLayout refreshes the matrices when the bounds change.
        transformer.updateMatrices(getLeft(), getTop(), getRight(), getBottom());
        // Now that isCameraOpened can be true, a fresh measure pass resizes the view to the
        // camera's ratio.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // adjust the ratio of the view if needed
                requestLayout();
            }
        });

        // May block for up to 15 seconds; a timeout or an interrupt reports failure, and the
        // camera is then not given a texture.
        try {
            waitForSurface();
        } catch (InterruptedException e) {
            return false;
        }
        try {
            // The texture exists at this point; an IOException from the camera ends the attach
            // without starting the feature.
            camera.setPreviewTexture(getSurfaceTexture());
        } catch (IOException e) {
            return false;
        }

        return startCameraFeature();
    }

    protected final boolean startCameraFeature() {
        return initialiseCameraFeature();
    }

    /**
     * Returns at once when the surface already exists. Otherwise it waits on the latch, and a
     * timeout that ends without a surface is reported as InterruptedException, like a real
     * interrupt.
     */
    protected void waitForSurface() throws InterruptedException {
        if (!isAvailable()) {
            //wait for the surface to be created
            surfaceAvailableLatch.await(15, TimeUnit.SECONDS);
            if (!isAvailable()) {
                throw new InterruptedException("No surface became available.");
            }
        }
    }

    @Override
    public int getCameraOrientation() {
        return transformer.computeOutputOrientation();
    }

    @Override
    public float[] getPointsInScreenCoordinates(final float[] points) {
        return transformer.mapPointsToView(points);
    }

    @Override
    public int getPreviewHeight() {
        return transformer.getPreviewHeight();
    }

    @Override
    public int getPreviewWidth() {
        return transformer.getPreviewWidth();
    }

    @Override
    public Rect getRectInAdjustedCameraCoordinate(final RectF focusArea) {
        return transformer.getFocusArea(focusArea);
    }

    @Override
    public RectF getRectInPictureCoordinate(RectF rect) {
        return transformer.mapRectToPreview(rect);
    }

    /**
     * Initialise an aspect of the camera that requires the surface to be available.
     */
    @Override
    public abstract boolean initialiseCameraFeature();

    /**
     * False before any attach.
     */
    public final boolean isCameraOpened() {
        return null != camera && camera.isCameraOpened();
    }

    @CallSuper
    @Override
    protected void onLayout(final boolean changed, final int l, final int t, final int r,
                            final int b) {
        super.onLayout(changed, l, t, r, b);
        // Layout can run before attachCamera has created the controller.
        if (changed && null != transformer) {
            transformer.updateMatrices(l, t, r, b);
        }
    }

    /**
     * Set up the preview and determine the correct view size
     */
    @CallSuper
    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        // Without an open camera the view measures like a plain TextureView.
        if (!isCameraOpened()) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        // With an exact spec, as match_parent usually gives, this is the spec size.
        int width = resolveSize(getSuggestedMinimumWidth(),
                widthMeasureSpec);
        int height = resolveSize(getSuggestedMinimumHeight(),
                heightMeasureSpec);

        setPreviewSize(width, height);
        Point dim = getAdjustedPreviewSize(width, height);
        // A 0x0 result means the preview size is still unknown, so the view falls back to the
        // default measure.
        if (dim.x > 0 && dim.y > 0) {
            // Finally, we set the dimensions for the view
            setMeasuredDimension(dim.x, dim.y);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    public void onScreenRotation(final int displayRotation) {
        // Requires an earlier attachCamera, since the controller is dereferenced.
        transformer.setDisplayRotation(displayRotation);
    }

    @CallSuper
    @Override
    public void onSurfaceTextureAvailable(final SurfaceTexture surface, final int width,
                                          final int height) {
        // Releases any thread blocked in waitForSurface.
        surfaceAvailableLatch.countDown();
    }

    @Override
    public boolean onSurfaceTextureDestroyed(final SurfaceTexture surface) {
        // The new latch makes the next waitForSurface block until another surface arrives.
        // Returning true lets the TextureView release the SurfaceTexture itself.
        surfaceAvailableLatch = new CountDownLatch(1);
        return true;
    }

    @Override
    public void onSurfaceTextureSizeChanged(final SurfaceTexture surface, final int width,
                                            final int height) {
    }

    @Override
    public void onSurfaceTextureUpdated(final SurfaceTexture surface) {
    }

}
