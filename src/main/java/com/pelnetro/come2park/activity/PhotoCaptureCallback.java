/*
 * Saves a captured camera frame and opens the preview screen. The JPEG bytes are decoded, rotated
 * 90 degrees and re-encoded at quality 100 into StoragePaths.imageDir under the activity's
 * fileName. PreviewPhotoActivity is then started with request code 333 and that name. The preview
 * is restarted on both paths, since taking a picture stops it.
 */
package com.pelnetro.come2park.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.hardware.Camera;

import com.pelnetro.come2park.config.StoragePaths;

import java.io.FileOutputStream;

final class PhotoCaptureCallback implements Camera.PictureCallback {
    final TakePhotoActivity activity;

    PhotoCaptureCallback( TakePhotoActivity activity ) {
        super( );
        this.activity = activity;
    }

    @Override
    public final void onPictureTaken( byte[] data , Camera camera ) {
        try {
            final String directory = StoragePaths.imageDir;
            final String fileName = this.activity.fileName;
            // Decodes the full-size image into memory before rotating it.
            final Bitmap targetBitmap = BitmapFactory.decodeByteArray( data , 0 , data.length );
            final Matrix matrix = new Matrix( );
            // A 90-degree rotation swaps the dimensions; for example, a 4000x3000 capture becomes
            // 3000x4000.
            matrix.setRotate( 90 );
            Bitmap bm = Bitmap.createBitmap( targetBitmap , 0 , 0 , targetBitmap.getWidth( ) ,
                    targetBitmap.getHeight( ) , matrix , true );
            // The directory and file name are joined with no separator, so imageDir must end with
            // one.
            final FileOutputStream outputStream = new FileOutputStream( directory + fileName );
            bm.compress( Bitmap.CompressFormat.JPEG , 100 , outputStream );
            outputStream.close( );
            // The extra carries only the file name, not the directory.
            this.activity.startActivityForResult( new Intent( this.activity , PreviewPhotoActivity.class )
                            .putExtra( "fileName" , this.activity.fileName ) ,
                    333 );
            camera.startPreview( );
        } catch ( Exception e ) {
            // A failure at any step is logged and the preview screen does not open; the preview
            // and the button are restarted for another shot.
            e.printStackTrace( );
            camera.startPreview( );
            // Re-enabled only on this failure path; on success this callback leaves the button
            // unchanged.
            this.activity.takePhotoButton.setEnabled( true );
        }
    }
}
