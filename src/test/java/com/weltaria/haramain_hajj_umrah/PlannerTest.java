/*
 * Robolectric tests that drive the planner screens in order: umrah plan, airlines, transport,
 * Makkah hotel, Madina hotel, other services, and then the profile. Each later screen is opened
 * with the trip extras gathered so far. Each test checks that its picks come out as the next
 * intent's extras, and that Next shows the expected toast and starts nothing while a choice is
 * missing. The transport and hotel tests open the home screen first, so the limits and hotel
 * values they read are stored.
 */
package com.weltaria.haramain_hajj_umrah;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.Spinner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.TimeZone;

/** Jobs 13 to 18: the umrah package planner, screen by screen. */
@RunWith(RobolectricTestRunner.class)
public class PlannerTest {

    /** Taps a date row and picks the date in the DatePicker dialog that it opens. */
    private static void pickDate(Main_umrah_plan plan, int row, int year, int month, int day) {
        // The tap opens the dialog, and the test takes it as the latest one shown.
        Screens.click(plan, row);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The month argument counts from 0, as in Calendar.
        picker.updateDate(year, month, day);
        // Pressing the positive button sends the date to the listener the screen set, just as a
        // user's tap would.
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs pending main-looper tasks, so the screen's updates are done before the next
        // assertion.
        Screens.idle(Duration.ZERO);
    }

    private static void select(Activity screen, int spinner, int position) {
        ((Spinner) screen.findViewById(spinner)).setSelection(position);
        // Lets any posted selection callback run before the next step reads the screen.
        Screens.idle(Duration.ZERO);
    }

    /**
     * A blocked Next must show exactly this toast and must not start a screen.
     */
    private static void nextShows(Activity screen, String toast) {
        Screens.click(screen, R.id.Bu_next);
        assertEquals(toast, Screens.toast());
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void umrahPlanCollectsTheTripAndOpensAirlines() {
        Main_umrah_plan plan = Screens.open(Main_umrah_plan.class, new Intent());
        // Position 1 of the destination spinner gives "MEDINA". The origin spinner is left at its
        // first entry, "DHAKA".
        select(plan, R.id.spinner_002, 1);
        pickDate(plan, R.id.RL_7, 2026, 4, 1);
        // Dates 1 and 5 of the same month are 4 days apart, giving "4 Nights" and nights plus one,
        // "5 Days". "5" is also passed on as total_day.
        pickDate(plan, R.id.RL_8, 2026, 4, 5);
        assertEquals(View.VISIBLE, Screens.visibility(plan, R.id.RLL_10));
        assertEquals("4 Nights", Screens.text(plan, R.id.TV_Nights));
        assertEquals("5 Days", Screens.text(plan, R.id.TV_Days));
        Screens.click(plan, R.id.TV_adults_2);
        Screens.click(plan, R.id.TV_children_1);
        // One adult and one child counted after the taps give 2 + 1 = 3, shown with two digits as
        // "03".
        assertEquals("03", Screens.text(plan, R.id.TV_02));

        Screens.click(plan, R.id.Bu_next);
        Intent next = Screens.started(plan, Main_airlines.class);
        assertEquals("DHAKA", next.getStringExtra("From_spinner"));
        assertEquals("MEDINA", next.getStringExtra("To_spinner"));
        assertEquals(Screens.text(plan, R.id.TV_select_departure), next.getStringExtra("ST_Select_departure"));
        assertEquals(Screens.text(plan, R.id.TV_select_return), next.getStringExtra("ST_Select_return"));
        assertEquals("2", next.getStringExtra("St_adults1"));
        assertEquals("1", next.getStringExtra("St_children1"));
        assertEquals("0", next.getStringExtra("St_infants1"));
        assertEquals("5", next.getStringExtra("total_day"));
    }

    @Test
    public void umrahPlanChecksDatesThenAdultsInOrder() {
        Main_umrah_plan plan = Screens.open(Main_umrah_plan.class, new Intent());
        // The checks fire in a fixed order: departure, then return, then a valid span, then
        // pilgrims.
        nextShows(plan, plan.getString(R.string.select_departure));
        pickDate(plan, R.id.RL_7, 2026, 4, 5);
        nextShows(plan, plan.getString(R.string.select_return));
        pickDate(plan, R.id.RL_8, 2026, 4, 5);
        // A return on the departure day hides the nights-and-days row, and Next rejects it.
        assertEquals(View.GONE, Screens.visibility(plan, R.id.RLL_10));
        nextShows(plan, "Please Select a Valid Return Date");
        pickDate(plan, R.id.RL_8, 2026, 4, 6);
        // After a valid return is picked, only the missing pilgrim count still blocks Next.
        nextShows(plan, plan.getString(R.string.select_Number_of_Pilgrims));
    }

    @Test
    public void umrahPlanCountsWholeDaysAcrossAClockChange() {
        TimeZone zone = TimeZone.getDefault();
        // Clocks there go forward on 8 March 2026, a day of 23 hours.
        TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"));
        try {
            Main_umrah_plan plan = Screens.open(Main_umrah_plan.class, new Intent());
            // Days 7 to 10 span the short day, so only 3 × 24 − 1 = 71 hours pass. Whole hours
            // divided by 24 would give 2. Expecting "3 Nights" means the count must go by calendar
            // days.
            pickDate(plan, R.id.RL_7, 2026, 2, 7);
            pickDate(plan, R.id.RL_8, 2026, 2, 10);
            assertEquals("3 Nights", Screens.text(plan, R.id.TV_Nights));
            assertEquals("4 Days", Screens.text(plan, R.id.TV_Days));
        } finally {
            // The original zone is restored in finally, so a failed assertion cannot change the
            // zone for later tests.
            TimeZone.setDefault(zone);
        }
    }

    @Test
    public void airlinesShowsTheListOfItsFlightTypeAndOpensTransport() {
        Main_airlines airlines = Screens.open(Main_airlines.class, Screens.trip(7));
        // The airline lists are hidden until a flight type is chosen.
        assertEquals(View.GONE, Screens.visibility(airlines, R.id.RL_cv_23));
        // cv_22 shows the second list, cv_23_2, and hides the first. Its pick is passed on as
        // "Airlines_Transit_Flight".
        Screens.click(airlines, R.id.cv_22);
        assertEquals(View.VISIBLE, Screens.visibility(airlines, R.id.RL_cv_23));
        assertEquals(View.GONE, Screens.visibility(airlines, R.id.cv_23_1));
        assertEquals(View.VISIBLE, Screens.visibility(airlines, R.id.cv_23_2));
        // Position 3 of spinner_2 gives "GULF AIR".
        select(airlines, R.id.spinner_2, 3);
        Screens.click(airlines, R.id.cv_1_business);

        Screens.click(airlines, R.id.Bu_next);
        Intent next = Screens.started(airlines, Main_transport.class);
        // The seven values this screen received must be passed on unchanged, along with the three
        // it adds.
        Screens.carriesTrip(next, 7);
        assertEquals("Airlines_Transit_Flight", next.getStringExtra("airlines_Flight"));
        assertEquals("GULF AIR", next.getStringExtra("Airlines"));
        assertEquals("Business", next.getStringExtra("ST_economy_business"));
        assertEquals("5", next.getStringExtra("total_day"));
    }

    @Test
    public void airlinesChecksFlightTypeClassAndAirline() {
        Main_airlines airlines = Screens.open(Main_airlines.class, Screens.trip(7));
        // Next checks flight type and airline first, then travel class.
        nextShows(airlines, airlines.getString(R.string.select_airlines_1));
        Screens.click(airlines, R.id.cv_22);
        select(airlines, R.id.spinner_2, 1);
        nextShows(airlines, airlines.getString(R.string.select_travel));
        Screens.click(airlines, R.id.cv_1_economy);
        // Changing the flight type drops the airline picked from the other list.
        Screens.click(airlines, R.id.cv_1);
        assertEquals(View.VISIBLE, Screens.visibility(airlines, R.id.cv_23_1));
        assertEquals(View.GONE, Screens.visibility(airlines, R.id.cv_23_2));
        // After switching lists, the airline must be picked again even though a class is already
        // chosen.
        nextShows(airlines, airlines.getString(R.string.select_airlines_1));
    }

    @Test
    public void transportTakesOneOfFourAndTheDaysThenOpensMakkahHotel() {
        // The home screen is opened only to store the day limits that transport reads.
        Screens.open(Main_Home.class, new Intent());
        Main_transport transport = Screens.open(Main_transport.class, Screens.trip(10));
        // cv_2 picks "Transport_private_microbus".
        Screens.click(transport, R.id.cv_2);
        Screens.click(transport, R.id.makkah_2);
        Screens.click(transport, R.id.makkah_2);
        // Makkah starts at 1 and two taps make it 3. Madina's single tap makes it 2.
        Screens.click(transport, R.id.TV_madina_2);

        Screens.click(transport, R.id.Bu_next);
        Intent next = Screens.started(transport, Main_hotel_makkah.class);
        Screens.carriesTrip(next, 10);
        assertEquals("Transport_private_microbus", next.getStringExtra("St_Transport"));
        assertEquals("3", next.getStringExtra("St_number_of_days_makkah"));
        assertEquals("2", next.getStringExtra("St_number_of_days_madina"));
    }

    @Test
    public void transportChecksTheTransportAndTheDayBounds() {
        Main_Home home = Screens.open(Main_Home.class, new Intent());
        Main_transport transport = Screens.open(Main_transport.class, Screens.trip(10));
        nextShows(transport, transport.getString(R.string.select_transport_1));
        // Each row is a decrease button, the count label, an increase button and the resource
        // holding that city's limit.
        Object[][] counters = {{R.id.makkah_1, R.id.TV_number_makkah, R.id.makkah_2, R.string.makkah_max_day},
                {R.id.TV_madina_1, R.id.TV_madina_number, R.id.TV_madina_2, R.string.madina_max_day}};
        for (Object[] counter : counters) {
            // A decrease at the floor of 1 is refused with a toast, and the count stays 1.
            Screens.click(transport, (Integer) counter[0]);
            assertEquals("Minimum 1 day.", Screens.toast());
            assertEquals("1", Screens.text(transport, (Integer) counter[1]));
            String maximum = home.getString((Integer) counter[3]);
            // With a limit of 3, for example, three taps go 1→2→3 and then are refused. The final
            // toast is "Maximum 3 days." and the label stays 3.
            for (int day = 1; day <= Integer.parseInt(maximum); day++) {
                Screens.click(transport, (Integer) counter[2]);
            }
            assertEquals(maximum, Screens.text(transport, (Integer) counter[1]));
            assertEquals("Maximum " + maximum + " days.", Screens.toast());
        }
    }

    /** Jobs 16 and 17: a hotel category shows its stored value; hotel and room are both needed. */
    private static void hotelScreen(Class<? extends Activity> screenClass, int tripSoFar, int noHotel,
                                    int starThree, String city, Class<? extends Activity> nextScreen) {
        // Opening home first stores the hotel values that the category card shows.
        Main_Home home = Screens.open(Main_Home.class, new Intent());
        Activity screen = Screens.open(screenClass, Screens.trip(tripSoFar));
        // The room choices and Next stay hidden until a hotel category is picked.
        assertEquals(View.GONE, Screens.visibility(screen, R.id.LL_011));
        assertEquals(View.GONE, Screens.visibility(screen, R.id.Bu_next));
        nextShows(screen, screen.getString(noHotel));

        // CV_M_5 is the 3-star category. Its label must show the same value home stored from that
        // city's star_3 resource.
        Screens.click(screen, R.id.CV_M_5);
        assertEquals(home.getString(starThree), Screens.text(screen, R.id.TV_meter_1));
        assertEquals(View.VISIBLE, Screens.visibility(screen, R.id.LL_011));
        assertEquals(View.VISIBLE, Screens.visibility(screen, R.id.Bu_next));
        // A category alone is not enough; Next then asks for a room type.
        nextShows(screen, screen.getString(R.string.select_room_type));

        // CV_M_11 is the quad room.
        Screens.click(screen, R.id.CV_M_11);
        Screens.click(screen, R.id.Bu_next);
        Intent next = Screens.started(screen, nextScreen);
        Screens.carriesTrip(next, tripSoFar);
        // The extra names are built from the city. For "makkah", St_makkah_hotel must hold
        // "makkah_hotel_star_3".
        assertEquals(city + "_hotel_star_3", next.getStringExtra("St_" + city + "_hotel"));
        assertEquals(city + "_Roome_quad", next.getStringExtra("St_" + city + "_Roome"));
    }

    @Test
    public void makkahHotelNeedsHotelAndRoomThenOpensMadinaHotel() {
        // Makkah receives 13 trip values and adds 2, so the Madina screen is opened with 15.
        hotelScreen(Main_hotel_makkah.class, 13, R.string.select_hotel_in_makkah,
                R.string.makkah_star_3,
                "makkah", Main_hotel_madina.class);
    }

    @Test
    public void madinaHotelNeedsHotelAndRoomThenOpensOtherServices() {
        // Madina receives 15 and adds 2, giving the 17 that other services receives.
        hotelScreen(Main_hotel_madina.class, 15, R.string.select_hotel_in_madina,
                R.string.madina_star_3,
                "madina", Main_others_services.class);
    }

    @Test
    public void otherServicesHandAllTwentyValuesToTheProfile() {
        Main_others_services services = Screens.open(Main_others_services.class, Screens.trip(17));
        // Position 2 of the food spinner gives "WITHOUT FOOD". The guide and sightseeing spinners
        // keep their first entries.
        select(services, R.id.spinner_F_2, 2);

        Screens.click(services, R.id.Bu_next);
        Intent next = Screens.started(services, Main_profile.class);
        // 17 received plus the three set here makes the twenty that Main_profile's TRIP_KEYS
        // lists.
        Screens.carriesTrip(next, 17);
        assertEquals("WITHOUT FOOD", next.getStringExtra("ST_Food"));
        assertEquals("NO GUIDE", next.getStringExtra("Scholar_guide"));
        assertEquals("REGULAR SIGHTSEEING WITH BUS", next.getStringExtra("Sightseeing_ziyarah"));
    }
}
