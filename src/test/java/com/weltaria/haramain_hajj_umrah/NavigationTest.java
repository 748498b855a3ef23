/*
 * Robolectric test that opens each of fifteen screens with trip extras of the size shown. On each
 * it checks that the home card starts the home screen with exactly FLAG_ACTIVITY_CLEAR_TOP. It
 * checks that each bottom-bar card, except a page's own, starts its screen. On a fresh instance it
 * checks that the back icon finishes the screen.
 */
package com.weltaria.haramain_hajj_umrah;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 12: the bottom bar and the back icon on every screen that has them. */
@RunWith(RobolectricTestRunner.class)
public class NavigationTest {

    @Test
    public void bottomBarAndBackOnEveryScreen() {
        // Runs once, before any screen is opened.
        Screens.signIn();
        // The second column is the argument to Screens.trip. Main_profile gets 20, the length of
        // its TRIP_KEYS.
        Object[][] screens = {
                {Main_Account.class, 0}, {Main_Air_ticket.class, 0}, {Main_Booking.class, 0},
                {Main_Dua_Zikir.class, 0}, {Main_Hajj_guide.class, 0}, {Main_Umrah_guide.class, 0},
                {Main_Notification.class, 0}, {Main_hajj_booking.class, 0}, {Main_profile.class, 20},
                {Main_umrah_plan.class, 0}, {Main_airlines.class, 7}, {Main_transport.class, 10},
                {Main_hotel_makkah.class, 13}, {Main_hotel_madina.class, 15}, {Main_others_services.class, 17}};
        Object[][] bar = {{R.id.CV_booking, Main_Booking.class}, {R.id.CV_notification, Main_Notification.class},
                {R.id.CV_account, Main_Account.class}};
        for (Object[] entry : screens) {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> screenClass = (Class<? extends Activity>) entry[0];
            Activity screen = Screens.open(screenClass, Screens.trip((Integer) entry[1]));

            Screens.click(screen, R.id.CV_home);
            Intent home = Screens.started(screen, Main_Home.class);
            // The flags are compared for equality, so a missing CLEAR_TOP fails, and so does any
            // added flag.
            assertEquals(screenClass.getName(), Intent.FLAG_ACTIVITY_CLEAR_TOP, home.getFlags());
            for (Object[] card : bar) {
                // A page's own card is not bound on that page.
                if (card[1] != screenClass) {
                    Screens.click(screen, (Integer) card[0]);
                    @SuppressWarnings("unchecked")
                    Class<? extends Activity> target = (Class<? extends Activity>) card[1];
                    Screens.started(screen, target);
                }
            }
            // A fresh instance is opened, so the back check starts from a screen that is not yet
            // finishing.
            Activity again = Screens.open(screenClass, Screens.trip((Integer) entry[1]));
            // This is the precondition: without it, the next assertion could pass for the wrong
            // reason.
            assertFalse(screenClass.getName(), again.isFinishing());
            Screens.click(again, R.id.IV_back_icon);
            assertTrue(screenClass.getName(), again.isFinishing());
        }
    }
}
