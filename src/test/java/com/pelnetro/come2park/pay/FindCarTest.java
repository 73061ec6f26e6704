/*
 * Walks the find-car flow after login. The screen is opened from the home screen and locates the
 * phone itself. A photo of the spot is then taken through the camera and preview screens. Result
 * codes pass back up the chain: the preview confirms with 111, the camera screen turns that into
 * 780, and the find-car screen then shows the photo, an address and a time. A second, fresh start
 * of the find-car screen must show the same photo, address and time, so the spot outlives the
 * first activity.
 */
package com.pelnetro.come2park.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.baidu.mapapi.model.LatLng;
import com.pelnetro.come2park.AppTestBase;
import com.pelnetro.come2park.R;
import com.pelnetro.come2park.activity.FindCarMapActivity;
import com.pelnetro.come2park.activity.MainActivity;
import com.pelnetro.come2park.activity.PreviewPhotoActivity;
import com.pelnetro.come2park.activity.TakePhotoActivity;
import com.pelnetro.come2park.navigation.LocationUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowMediaPlayer;

/** Find car: map of the car's place, photo of the spot, kept across starts. */
public class FindCarTest extends AppTestBase {

    @Test
    public void photoOfTheSpotIsShownAndKeptAcrossStarts() throws Exception {
        loginSeededUser();
        MainActivity main = start(MainActivity.class);
        // The home screen starts another screen on its own; that intent is consumed here so the
        // next nextStarted returns the find-car intent.
        nextStarted();
        main.findViewById(R.id.find_car_layout).performClick();
        Intent intent = nextStarted();
        assertEquals(FindCarMapActivity.class.getName(), intent.getComponent().getClassName());
        FindCarMapActivity findCar = start(FindCarMapActivity.class, intent);
        // No photo is shown before one has been taken.
        assertEquals(View.GONE, findCar.findViewById(R.id.car_photo).getVisibility());
        // the parking map was not opened: the screen locates the phone itself and keeps the point
        LatLng located = LocationUtils.getLocation(findCar);
        assertEquals(30.2741, located.latitude, 1e-9);
        assertEquals(120.1551, located.longitude, 1e-9);

        findCar.findViewById(R.id.take_photo_button).performClick();
        Intent takeIntent = shadowOf(findCar).getNextStartedActivityForResult().intent;
        assertEquals(TakePhotoActivity.class.getName(), takeIntent.getComponent().getClassName());
        // The host's media player plays the 0.1 s shutter sound.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
        TakePhotoActivity take = start(TakePhotoActivity.class, takeIntent);
        // The camera (a device) saves the shot and opens the preview with the same file name.
        PreviewPhotoActivity preview = start(PreviewPhotoActivity.class,
                new Intent(take, PreviewPhotoActivity.class).putExtra("fileName", takeIntent.getStringExtra("fileName")));
        preview.findViewById(R.id.common_confirm_button).performClick();
        assertEquals(111, shadowOf(preview).getResultCode());
        assertTrue(preview.isFinishing());
        // The camera screen receives the preview's 111 under request code 333 and answers its own
        // caller with 780.
        shadowOf(take).callOnActivityResult(333, 111, null);
        assertEquals(780, shadowOf(take).getResultCode());
        assertTrue(take.isFinishing());

        shadowOf(findCar).receiveResult(takeIntent, 780, null);
        assertEquals(View.VISIBLE, findCar.findViewById(R.id.car_photo).getVisibility());
        String address = text(findCar, R.id.car_address);
        assertFalse(address.isEmpty());
        String time = text(findCar, R.id.car_time);
        // The time must read as year-month-day hours:minutes with zero-padded fields; the text
        // itself is the failure message.
        assertTrue(time, time.matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}"));

        // The second start has no intent extras, so the photo, address and time must come from
        // kept state rather than from a result.
        FindCarMapActivity again = start(FindCarMapActivity.class);
        assertEquals(View.VISIBLE, again.findViewById(R.id.car_photo).getVisibility());
        assertEquals(address, text(again, R.id.car_address));
        assertEquals(time, text(again, R.id.car_time));
    }
}
