/*
 * Stores ten values from string resources on each creation and then links nine cards to other
 * screens. The values are two stay limits and eight hotel values, and they are written through
 * UserSession. Each card click starts its screen and leaves this screen under it on the back
 * stack. The save runs in onCreate before any listener exists, so a planner screen reached from
 * here always finds the values stored. The transport and hotel screens read them back through
 * UserSession's getters.
 */
package com.weltaria.haramain_hajj_umrah;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

/**
 * Home hub. It stores the stay limits and hotel values that the planner screens read, and opens
 * the planner, the server pages and the bottom bar's screens.
 */
public class Main_Home extends AppCompatActivity {

    /**
     * Only onCreate uses this, and only for the one save call.
     */
    private UserSession session;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        // setStatusBarColor exists only from Lollipop on, so older releases keep their default
        // bar. The light-status-bar flag asks for dark icons on the home background color.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            getWindow().setStatusBarColor(ContextCompat.getColor(Main_Home.this, R.color.home_back_color));
        }

        // The values come from res/values/settings.xml, in save_stay_and_hotels' parameter order.
        session = new UserSession(this);
        // This runs on every creation, including after a rotation, so it writes the current
        // resource values over any older ones. save_stay_and_hotels commits synchronously, so the
        // values are on disk before the first click can open a planner screen.
        session.save_stay_and_hotels(getString(R.string.makkah_max_day), getString(R.string.madina_max_day),
                getString(R.string.makkah_star_5), getString(R.string.makkah_star_3),
                getString(R.string.makkah_standard), getString(R.string.makkah_economy),
                getString(R.string.madina_star_5), getString(R.string.madina_star_3),
                getString(R.string.madina_standard), getString(R.string.madina_economy));

        // The card starts the first planner screen. None of the intents here carries extras or
        // flags.
        CardView CV_umrah_plan = findViewById(R.id.CV_umrah_plan);
        CV_umrah_plan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Main_Home.this, Main_umrah_plan.class));
            }
        });
        CardView CV_hajj_booking = findViewById(R.id.CV_hajj_booking);
        CV_hajj_booking.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Main_Home.this, Main_hajj_booking.class));
            }
        });
        CardView CV_air_ticket = findViewById(R.id.CV_air_ticket);
        CV_air_ticket.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Main_Home.this, Main_Air_ticket.class));
            }
        });
        CardView CV_umrah_guide = findViewById(R.id.CV_umrah_guide);
        CV_umrah_guide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Main_Home.this, Main_Umrah_guide.class));
            }
        });
        CardView CV_hajj_guide = findViewById(R.id.CV_hajj_guide);
        CV_hajj_guide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Main_Home.this, Main_Hajj_guide.class));
            }
        });
        CardView CV_dua_zikir = findViewById(R.id.CV_dua_zikir);
        CV_dua_zikir.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Main_Home.this, Main_Dua_Zikir.class));
            }
        });

        // These three cards form the bottom bar, which also appears on other screens. Main_profile
        // links the same three ids to the same three screens.
        CardView CV_booking = findViewById(R.id.CV_booking);
        CV_booking.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Main_Home.this, Main_Booking.class));
            }
        });
        CardView CV_notification = findViewById(R.id.CV_notification);
        CV_notification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Main_Home.this, Main_Notification.class));
            }
        });
        CardView CV_account = findViewById(R.id.CV_account);
        CV_account.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Main_Home.this, Main_Account.class));
            }
        });
    }
}
