/*
 * Reads a barcode from the camera. Creating the preview surface opens the camera and starts a
 * preview that delivers every frame to onPreviewFrame. That method runs the zxing reader over the
 * frame's luminance, and on the first result shows its text and finishes. Destroying the surface
 * stops the preview and releases the camera, so the camera field is set only between those two
 * surface callbacks.
 */
package com.pelnetro.come2park.zxing;

import android.hardware.Camera;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.pelnetro.come2park.R;
import com.pelnetro.come2park.activity.BaseActivity;
import com.pelnetro.come2park.activity.TakePhotoActivity;
import com.pelnetro.come2park.navigation.AppUtils;

/**
 * 扫码：相机预览帧交给 zxing 解码，解出后提示内容并关闭
 */
@SuppressWarnings("deprecation")
public class MipcaActivityCapture extends BaseActivity implements SurfaceHolder.Callback,
        Camera.PreviewCallback {

    private Camera camera;
    private final MultiFormatReader reader = new MultiFormatReader();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_capture);
        AppUtils.setupToolbar(this, getString(R.string.capture_title));
        SurfaceView surfaceView = (SurfaceView) findViewById(R.id.preview_view);
        // Camera work waits for the surface callbacks because the preview needs a ready surface to
        // draw on.
        surfaceView.getHolder().addCallback(this);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            // A failure at any step is only printed, and the screen then shows no preview; a
            // camera opened before the failure is still released in surfaceDestroyed.
            camera = Camera.open();
            camera.setPreviewDisplay(holder);
            camera.setDisplayOrientation(TakePhotoActivity.getDisplayRotationAngle(this));
            // From here on every preview frame is handed to onPreviewFrame on this activity.
            camera.setPreviewCallback(this);
            camera.startPreview();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (camera != null) {
            // The callback is removed before stopping and releasing, so no frame reaches a
            // released camera.
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        Camera.Size size = camera.getParameters().getPreviewSize();
        // In the default NV21 preview format the luminance plane comes first, so the whole
        // width-by-height frame is read as grey, with no crop and no mirroring.
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, size.width, size.height,
                0, 0, size.width, size.height, false);
        try {
            Result result = reader.decode(new BinaryBitmap(new HybridBinarizer(source)));
            // The callback is removed at once so frames arriving during finish are not decoded
            // again.
            camera.setPreviewCallback(null);
            showToast(result.getText());
            finish();
        } catch (NotFoundException e) {
            // 本帧未识别出二维码，继续等待下一帧
        } finally {
            // The reader is reset after every frame, whether decoding succeeded or not.
            reader.reset();
        }
    }
}
