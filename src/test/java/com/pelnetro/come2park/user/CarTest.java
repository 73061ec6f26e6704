/*
 * Covers the car screens. A seeded user goes from Mine to car management, which shows the seeded
 * plate; deleting finishes that screen and starts a fresh one showing the add hint, whose add
 * button starts AddCarActivity for result. The second test walks AddCarActivity's plate rules
 * through its province wheel and 36-key grid.
 */
package com.pelnetro.come2park.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;

import com.aigestudio.wheelpicker.view.WheelStraightPicker;
import com.pelnetro.come2park.AppTestBase;
import com.pelnetro.come2park.R;
import com.pelnetro.come2park.activity.AddCarActivity;
import com.pelnetro.come2park.activity.CarManageActivity;
import com.pelnetro.come2park.activity.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

public class CarTest extends AppTestBase {

    /** Mine -> cars: the plate shows; delete reopens the screen without a car; add opens the plate screen. */
    @Test
    public void showDeleteAndAddCar() throws Exception {
        loginSeededUser();
        MainActivity main = start(MainActivity.class);
        main.findViewById(R.id.car_manage_item).performClick();
        Intent intent = nextStarted();
        assertEquals(CarManageActivity.class.getName(), intent.getComponent().getClassName());
        CarManageActivity cars = start(CarManageActivity.class, intent);
        // The seeded user's car plate.
        assertTrue(waitUntil(() -> text(cars, R.id.plate_text).equals("浙A12345")));
        assertEquals(View.VISIBLE, cars.findViewById(R.id.car_info_layout).getVisibility());

        cars.findViewById(R.id.delete_car_btn).performClick();
        // Delete finishes this screen, and a new CarManageActivity is started in its place.
        assertTrue(waitUntil(cars::isFinishing));
        Intent reopened = nextStarted();
        assertEquals(CarManageActivity.class.getName(), reopened.getComponent().getClassName());
        CarManageActivity empty = start(CarManageActivity.class, reopened);
        // With no car left, only the add hint shows.
        assertTrue(waitUntil(() -> empty.findViewById(R.id.add_car_hint_layout).getVisibility() == View.VISIBLE));
        assertEquals(View.GONE, empty.findViewById(R.id.car_info_layout).getVisibility());

        empty.findViewById(R.id.add_car_btn).performClick();
        ShadowActivity.IntentForResult add = shadowOf(empty).getNextStartedActivityForResult();
        assertEquals(AddCarActivity.class.getName(), add.intent.getComponent().getClassName());
    }

    /**
     * Plate rules with the province wheel and the key grid (keys 26..35 are the digits). A full plate
     * never passes the check against the hidden pattern (matches("")), so nothing is sent and the screen
     * stays open: adding the car is blocked by a hidden string.
     */
    @Test
    public void plateRulesAndBlockedAdd() throws Exception {
        loginSeededUser();
        AddCarActivity add = start(AddCarActivity.class);
        WheelStraightPicker provinces = add.findViewById(R.id.province_picker);
        GridView keys = add.findViewById(R.id.key_word_grid);
        // Digits start at key 26, so key 31 is 26 + 5, the digit "5".
        assertEquals(36, keys.getAdapter().getCount());
        assertEquals("5", keys.getAdapter().getItem(31));

        // A key pressed before any province shows a toast and adds nothing.
        keys.performItemClick(null, 27, 27);
        assertEquals("请先输入车牌所在省市", ShadowToast.getTextOfLatestToast());
        assertEquals("", text(add, R.id.plate_text));

        // Each wheel choice replaces the province character rather than appending: index 2 and
        // then index 0.
        provinces.setItemIndex(2);
        assertEquals("沪", text(add, R.id.plate_text));
        provinces.setItemIndex(0);
        assertEquals("京", text(add, R.id.plate_text));

        // Keys 26 to 30 append digits 0 to 4, making the 6-character "京01234".
        for (int i = 0; i < 5; i++) {
            keys.performItemClick(null, 26 + i, 26 + i);
        }
        assertEquals("京01234", text(add, R.id.plate_text));
        // Six characters are too short.
        add.findViewById(R.id.confirm_btn).performClick();
        assertEquals("车牌号长度不够", ShadowToast.getTextOfLatestToast());

        // Key 35 (digit 9) makes 7 characters; key 34 is then refused with the maximum-length
        // toast, so 7 is the longest plate.
        keys.performItemClick(null, 35, 35);
        keys.performItemClick(null, 34, 34);
        assertEquals("已达最长车牌", ShadowToast.getTextOfLatestToast());
        assertEquals("京012349", text(add, R.id.plate_text));
        // Delete removes the trailing 9; key 33 adds 7, giving "京012347".
        add.findViewById(R.id.delete_btn).performClick();
        keys.performItemClick(null, 33, 33);
        assertEquals("京012347", text(add, R.id.plate_text));

        add.findViewById(R.id.confirm_btn).performClick();
        assertEquals("", ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(add).getResultCode());
    }
}
