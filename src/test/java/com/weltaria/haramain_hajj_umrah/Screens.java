package com.weltaria.haramain_hajj_umrah;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** Starts screens the way the app does and reads what the user sees. */
final class Screens {

    static final String EMAIL = "amina@example.com";
    static final String ID = "104927";

    /** The trip as the planner hands it on, in the order the screens add to it. */
    static final String[][] TRIP = {
            {"From_spinner", "DHAKA"}, {"To_spinner", "MAKKAH"},
            {"ST_Select_departure", "Friday, May 1, 2026"}, {"ST_Select_return", "Tuesday, May 5, 2026"},
            {"St_adults1", "2"}, {"St_children1", "1"}, {"St_infants1", "0"},
            {"airlines_Flight", "Airlines_Direct_Flight"}, {"Airlines", "SAUDI AIRLINES"},
            {"ST_economy_business", "Economy"}, {"St_Transport", "Transport_Bus"},
            {"St_number_of_days_makkah", "3"}, {"St_number_of_days_madina", "2"},
            {"St_makkah_hotel", "makkah_hotel_star_5"}, {"St_makkah_Roome", "makkah_Roome_double"},
            {"St_madina_hotel", "madina_hotel_standard"}, {"St_madina_Roome", "madina_Roome_triple"},
            {"ST_Food", "LUNCH & DINNER"}, {"Scholar_guide", "NO GUIDE"},
            {"Sightseeing_ziyarah", "WITH PRIVATE CAR MAX  - 4 PERSON"}};

    private Screens() {
    }

    static void signIn() {
        new UserSession(RuntimeEnvironment.getApplication()).save_userinfo(EMAIL, "Amina", ID);
    }

    /** The first {@code count} trip values, plus the day count that the first two steps carry. */
    static Intent trip(int count) {
        Intent intent = new Intent().putExtra("total_day", "5");
        for (int i = 0; i < count; i++) {
            intent.putExtra(TRIP[i][0], TRIP[i][1]);
        }
        return intent;
    }

    static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle(Duration.ZERO);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static int visibility(Activity activity, int id) {
        return activity.findViewById(id).getVisibility();
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    static void idle(Duration time) {
        shadowOf(Looper.getMainLooper()).idleFor(time);
    }

    /** The next screen started from {@code activity}, checked to be {@code screen}. */
    static Intent started(Activity activity, Class<? extends Activity> screen) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull("nothing started", next);
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    /** Checks that {@code next} carries the first {@code count} trip values unchanged. */
    static void carriesTrip(Intent next, int count) {
        for (int i = 0; i < count; i++) {
            assertEquals(TRIP[i][0], TRIP[i][1], next.getStringExtra(TRIP[i][0]));
        }
    }
}
