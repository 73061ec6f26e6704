package com.pelnetro.come2park.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.pelnetro.come2park.AppTestBase;
import com.pelnetro.come2park.R;
import com.pelnetro.come2park.activity.FindCarMapActivity;
import com.pelnetro.come2park.activity.MainActivity;
import com.pelnetro.come2park.activity.PreviewPhotoActivity;
import com.pelnetro.come2park.activity.TakePhotoActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Job 15 (find car): map of the car's place, photo of the spot, kept across starts. */
public class FindCarTest extends AppTestBase {

    @Test
    public void photoOfTheSpotIsShownAndKeptAcrossStarts() throws Exception {
        loginSeededUser();
        MainActivity main = start(MainActivity.class);
        nextStarted();
        main.findViewById(R.id.find_car_layout).performClick();
        Intent intent = nextStarted();
        assertEquals(FindCarMapActivity.class.getName(), intent.getComponent().getClassName());
        FindCarMapActivity findCar = start(FindCarMapActivity.class, intent);
        assertEquals(View.GONE, findCar.findViewById(R.id.car_photo).getVisibility());

        findCar.findViewById(R.id.take_photo_button).performClick();
        Intent takeIntent = shadowOf(findCar).getNextStartedActivityForResult().intent;
        assertEquals(TakePhotoActivity.class.getName(), takeIntent.getComponent().getClassName());
        String fileName = takeIntent.getStringExtra("fileName");
        // The camera (a device) saves the shot and opens the preview with the same file name.
        PreviewPhotoActivity preview = start(PreviewPhotoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PreviewPhotoActivity.class)
                        .putExtra("fileName", fileName));
        preview.findViewById(R.id.common_confirm_button).performClick();
        assertEquals(111, shadowOf(preview).getResultCode());
        assertTrue(preview.isFinishing());
        // TakePhotoActivity itself is not started here: on this host its shutter sound's file
        // descriptor cannot be closed (java.io is not opened to the test class path); it answers
        // the preview's 111 with 780, as the find-car screen receives it below.

        shadowOf(findCar).receiveResult(takeIntent, 780, null);
        assertEquals(View.VISIBLE, findCar.findViewById(R.id.car_photo).getVisibility());
        String address = text(findCar, R.id.car_address);
        String time = text(findCar, R.id.car_time);
        assertTrue(time, time.matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}"));

        FindCarMapActivity again = start(FindCarMapActivity.class);
        assertEquals(View.VISIBLE, again.findViewById(R.id.car_photo).getVisibility());
        assertEquals(address, text(again, R.id.car_address));
        assertEquals(time, text(again, R.id.car_time));
    }
}
