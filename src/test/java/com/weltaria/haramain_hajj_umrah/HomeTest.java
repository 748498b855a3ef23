/*
 * Robolectric tests for the home screen. They check that each of its nine cards starts the
 * expected screen, and that the ten values written on creation can be read back through
 * UserSession in the order save_stay_and_hotels takes them.
 */
package com.weltaria.haramain_hajj_umrah;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;

import androidx.cardview.widget.CardView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 3: the home hub opens its screens and stores what the planner reads. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Test
    public void cardsOpenTheirScreens() {
        // The screen is opened through the shared Screens helper with an empty intent.
        Main_Home home = Screens.open(Main_Home.class, new Intent());
        // CardView reads its own attributes through androidx.cardview's R.
        assertEquals(8 * home.getResources().getDisplayMetrics().density,
                ((CardView) home.findViewById(R.id.CV_umrah_plan)).getRadius(), 0.01f);
        // Each row pairs a card id with the screen it should start. A card linked to the wrong
        // screen fails on its own row.
        Object[][] cards = {
                {R.id.CV_umrah_plan, Main_umrah_plan.class}, {R.id.CV_hajj_booking, Main_hajj_booking.class},
                {R.id.CV_air_ticket, Main_Air_ticket.class}, {R.id.CV_umrah_guide, Main_Umrah_guide.class},
                {R.id.CV_hajj_guide, Main_Hajj_guide.class}, {R.id.CV_dua_zikir, Main_Dua_Zikir.class},
                {R.id.CV_booking, Main_Booking.class}, {R.id.CV_notification, Main_Notification.class},
                {R.id.CV_account, Main_Account.class}};
        for (Object[] card : cards) {
            // Cards are clicked one at a time, and each start is checked before the next click.
            Screens.click(home, (Integer) card[0]);
            @SuppressWarnings("unchecked")
            Class<? extends Activity> screen = (Class<? extends Activity>) card[1];
            Screens.started(home, screen);
        }
    }

    @Test
    public void storesTheStayLimitsAndHotelValuesInSaveOrder() {
        Main_Home home = Screens.open(Main_Home.class, new Intent());
        // A second UserSession on the same context opens the same preferences file, so it sees
        // what onCreate committed.
        UserSession stored = new UserSession(home);
        String[] read = {stored.getMAKKAH_MAX_DAY(), stored.getMADINA_MAX_DAY(),
                stored.getMAKKAH_STAR_5(), stored.getMAKKAH_STAR_3(), stored.getMAKKAH_STANDARD(),
                stored.getMAKKAH_ECONOMY(), stored.getMADINA_STAR_5(), stored.getMADINA_STAR_3(),
                stored.getMADINA_STANDARD(), stored.getMADINA_ECONOMY()};
        // The resource ids are in the same order as the getters above.
        int[] settings = {R.string.makkah_max_day, R.string.madina_max_day,
                R.string.makkah_star_5, R.string.makkah_star_3, R.string.makkah_standard,
                R.string.makkah_economy, R.string.madina_star_5, R.string.madina_star_3,
                R.string.madina_standard, R.string.madina_economy};
        // Position i pairs getter i with resource i. If two arguments were swapped in the save
        // call, for example the Makkah 5-star and 3-star values, the check fails at that position.
        for (int i = 0; i < settings.length; i++) {
            assertEquals(home.getString(settings[i]), read[i]);
        }
    }
}
