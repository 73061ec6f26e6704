/*
 * Ties the camera's lifetime to TakePhotoActivity's preview surface. The camera is opened and
 * starts previewing when the surface is created, has its parameters read when the surface changes,
 * and is released when the surface is destroyed. All shared state lives in the activity's camera,
 * cameraParams and canTakePicture fields.
 */
package com.pelnetro.come2park.activity;

import android.graphics.ImageFormat;
import android.hardware.Camera;
import android.view.SurfaceHolder;

final class CameraSurfaceCallback implements SurfaceHolder.Callback {
    final TakePhotoActivity activity;

    CameraSurfaceCallback( TakePhotoActivity activity ) {
        super( );
        this.activity = activity;
    }

    @Override
    public final void surfaceChanged( SurfaceHolder holder , int format , int width , int height ) {
        // surfaceChanged can arrive after a failed open, when camera is still null.
        if ( this.activity.camera == null ) {
            return;
        }
        // Parameters are read fresh from the camera on each surface change and stored on the
        // activity in cameraParams.
        this.activity.cameraParams = this.activity.camera.getParameters( );
        this.activity.cameraParams.setPictureFormat( ImageFormat.JPEG );
        this.activity.cameraParams.setPreviewFrameRate( 5 );
        this.activity.cameraParams.setJpegQuality( 80 );
    }

    @Override
    public final void surfaceCreated( SurfaceHolder holder ) {
        try {
            /*Open Camera*/
            this.activity.camera = Camera.open( );
            this.activity.camera.setPreviewDisplay( holder );
            /*set display direction*/
            this.activity.camera.setDisplayOrientation( TakePhotoActivity.getDisplayRotationAngle( this
                    .activity ) );
            this.activity.camera.startPreview( );
            // Set only after the preview has started; any exception before this leaves
            // canTakePicture unchanged.
            this.activity.canTakePicture = true;
        } catch ( Exception e ) {
            // Any failure, such as Camera.open throwing, is only logged, and camera may then be
            // null or open without a preview.
            e.printStackTrace( );
        }
    }

    @Override
    public final void surfaceDestroyed( SurfaceHolder holder ) {
        if ( this.activity.camera != null ) {
            // Nulling the field after release lets surfaceChanged's null check skip a released
            // camera.
            this.activity.camera.release( );
            this.activity.camera = null;
        }
    }
}
