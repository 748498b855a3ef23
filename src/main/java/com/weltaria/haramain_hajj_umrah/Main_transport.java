/*
 * Lets the user pick one of four transport types and a number of days in Makkah and in Madina,
 * then passes those choices to Main_hotel_makkah together with the flight details that arrived in
 * the starting intent. onCreate does all setup: it reads the incoming extras, loads the per-city
 * day limits saved through UserSession, binds views and registers click listeners. After that, all
 * state lives in fields that the listeners change. The Next button checks that a transport was
 * chosen, copies everything into the outgoing intent and starts the next screen.
 */
package com.weltaria.haramain_hajj_umrah;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

public class Main_transport extends AppCompatActivity {
    /**
     * Four tappable transport cards. Each card's click listener below records one transport key.
     */
    CardView cv_1,cv_22,cv_2,cv_4;
    /**
     * Inner layouts of the four cards. The selected one gets the sh background and the other three
     * get s_null, so after any tap exactly one card looks highlighted.
     */
    LinearLayout LL_cv_1,LL_cv_22,LL_cv_2,LL_cv_4;

    private UserSession userSession;
    TextView TV_bus,TV_private_car,TV_private_microbus,TV_private_gmc;
    Button Bu_next;


    TextView makkah_1,TV_number_makkah,makkah_2;
    TextView TV_madina_1,TV_madina_number,TV_madina_2;


    /**
     * int_makkah and int_madina are the day counts shown on screen. They start at 1 and the
     * buttons keep each one between 1 and its matching max. The max values come from UserSession
     * in onCreate and fall back to 1 when they cannot be parsed.
     */
    int int_makkah=1,int_madina=1,int_Makkah_Max_day=1,int_Madina_Max_day=1,int_total_day=0;

    /**
     * Holds the chosen transport key. "NA" means nothing has been chosen yet, and the Next check
     * relies on its length of 2 being under the threshold.
     */
    String Transport="NA";
    /**
     * Raw total_day extra, parsed into int_total_day in onCreate.
     */
    String St_total_day;
    /*
    1) Prive
        Bus
        Car
        Microbus
        Van
    */

    String St_Makkah_Max_day,St_Madina_Max_day;






    /**
     * Flight details received from the previous screen. They are not changed here and are
     * forwarded as text by the Next button.
     */
    String From_spinner,To_spinner,ST_Select_departure,ST_Select_return;


    String St_adults1,St_children1,St_infants1;

    String airlines_Flight,Airlines,ST_economy_business;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transport);

        // setStatusBarColor exists only from API 21 onward, hence the version guard.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            getWindow().setStatusBarColor(ContextCompat.getColor(this,R.color.home_back_color));
        }


        userSession = new UserSession(this);

        Bu_next = findViewById(R.id.Bu_next);

        makkah_1 = findViewById(R.id.makkah_1);
        TV_number_makkah = findViewById(R.id.TV_number_makkah);
        makkah_2 = findViewById(R.id.makkah_2);



        TV_madina_1 = findViewById(R.id.TV_madina_1);
        TV_madina_number = findViewById(R.id.TV_madina_number);
        TV_madina_2 = findViewById(R.id.TV_madina_2);




        // get the intent extras
        Bundle extras = getIntent().getExtras();
        // Without extras every forwarded field stays null.
        if (extras != null) {

            // Flight dep, time, adults, child, infants, Airlines, Business
            From_spinner = (String) extras.get("From_spinner");
            To_spinner = (String) extras.get("To_spinner");
            ST_Select_departure = (String) extras.get("ST_Select_departure");
            ST_Select_return = (String) extras.get("ST_Select_return");


            St_adults1 = (String) extras.get("St_adults1");
            St_children1 = (String) extras.get("St_children1");
            St_infants1 = (String) extras.get("St_infants1");

            airlines_Flight = (String) extras.get("airlines_Flight");
            Airlines = (String) extras.get("Airlines");
            ST_economy_business = (String) extras.get("ST_economy_business");

            St_total_day = (String) extras.get("total_day");


        }


        // parseInt throws NumberFormatException on null or non-numeric text, and this call has no
        // try around it, so onCreate needs a numeric total_day extra to get past this point.
        int_total_day = Integer.parseInt(St_total_day);


        LL_cv_1 = findViewById(R.id.LL_cv_1);
        LL_cv_22 = findViewById(R.id.LL_cv_22);
        LL_cv_2 = findViewById(R.id.LL_cv_2);
        LL_cv_4 = findViewById(R.id.LL_cv_4);


        // These are the values stored by UserSession.save_stay_and_hotels. When they were never
        // saved, each getter returns "0".
        St_Makkah_Max_day = userSession.getMAKKAH_MAX_DAY();
        St_Madina_Max_day = userSession.getMADINA_MAX_DAY();


















        // A null or non-numeric value throws, and the catch then sets the limit to 1, allowing
        // exactly one day. A stored "0" parses to 0 without an exception, so the catch does not
        // apply to it.
        try {
            int_Makkah_Max_day = Integer.parseInt(St_Makkah_Max_day);



        } catch (Exception e) {
            int_Makkah_Max_day = 1;
        }


        try {
            int_Madina_Max_day = Integer.parseInt(St_Madina_Max_day);



        } catch (Exception e) {
            int_Madina_Max_day = 1;
        }
















        cv_1 = findViewById(R.id.cv_1);
        cv_22 = findViewById(R.id.cv_22);
        cv_2 = findViewById(R.id.cv_2);
        cv_4 = findViewById(R.id.cv_4);

        TV_bus = findViewById(R.id.TV_bus);
        TV_private_car = findViewById(R.id.TV_private_car);
        TV_private_microbus = findViewById(R.id.TV_private_microbus);
        TV_private_gmc = findViewById(R.id.TV_private_gmc);



        ImageView IV_back_icon = findViewById(R.id.IV_back_icon);
        // The back arrow only finishes this activity, returning to whichever screen started it.
        IV_back_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        CardView CV_home = findViewById(R.id.CV_home);
        CV_home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Main_transport.this,Main_Home.class);
                // CLEAR_TOP finishes any activities above an existing Main_Home in the task,
                // instead of stacking a new copy on top of this screen.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });

        CardView CV_booking = findViewById(R.id.CV_booking);
        CV_booking.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Main_transport.this,Main_Booking.class);
                startActivity(intent);
            }
        });

        CardView CV_notification = findViewById(R.id.CV_notification);
        CV_notification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Main_transport.this,Main_Notification.class);
                startActivity(intent);
            }
        });

        CardView CV_account = findViewById(R.id.CV_account);
        CV_account.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Main_transport.this,Main_Account.class);
                startActivity(intent);
            }
        });

        // All four card listeners follow the same pattern. Each sets Transport, highlights its own
        // layout, clears the other three, draws the other labels black at size 17 and its own
        // label in S_B_S at size 21. A new option has to be added to every listener, or two cards
        // could stay highlighted.
        cv_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                // "Transport_Bus" is 13 characters long, which passes the length check on the Next
                // button.
                Transport = "Transport_Bus";

                LL_cv_1.setBackgroundResource(R.drawable.sh);
                LL_cv_22.setBackgroundResource(R.drawable.s_null);
                LL_cv_2.setBackgroundResource(R.drawable.s_null);
                LL_cv_4.setBackgroundResource(R.drawable.s_null);

                TV_private_car.setTextColor(getResources().getColor(R.color.text_color_black));
                TV_private_car.setTypeface(null, Typeface.BOLD);
                TV_private_car.setTextSize(17);

                TV_private_microbus.setTextColor(getResources().getColor(R.color.text_color_black));
                TV_private_microbus.setTypeface(null, Typeface.BOLD);
                TV_private_microbus.setTextSize(17);


                TV_private_gmc.setTextColor(getResources().getColor(R.color.text_color_black));
                TV_private_gmc.setTypeface(null, Typeface.BOLD);
                TV_private_gmc.setTextSize(17);


                TV_bus.setTextColor(getResources().getColor(R.color.S_B_S));
                TV_bus.setTypeface(null, Typeface.BOLD);
                TV_bus.setTextSize(21);




            }
        });

        cv_22.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same steps as the bus card, with the private car card and label as the selected
                // ones.
                Transport = "Transport_private_car";
                LL_cv_22.setBackgroundResource(R.drawable.sh);
                LL_cv_1.setBackgroundResource(R.drawable.s_null);
                LL_cv_2.setBackgroundResource(R.drawable.s_null);
                LL_cv_4.setBackgroundResource(R.drawable.s_null);

                TV_bus.setTextColor(getResources().getColor(R.color.text_color_black));
                TV_bus.setTypeface(null, Typeface.BOLD);
                TV_bus.setTextSize(17);

                TV_private_microbus.setTextColor(getResources().getColor(R.color.text_color_black));
                TV_private_microbus.setTypeface(null, Typeface.BOLD);
                TV_private_microbus.setTextSize(17);


                TV_private_gmc.setTextColor(getResources().getColor(R.color.text_color_black));
                TV_private_gmc.setTypeface(null, Typeface.BOLD);
                TV_private_gmc.setTextSize(17);


                TV_private_car.setTextColor(getResources().getColor(R.color.S_B_S));
                TV_private_car.setTypeface(null, Typeface.BOLD);
                TV_private_car.setTextSize(21);

            }
        });

        cv_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                // Same steps again, with the microbus card selected.
                Transport = "Transport_private_microbus";

                LL_cv_2.setBackgroundResource(R.drawable.sh);
                LL_cv_1.setBackgroundResource(R.drawable.s_null);
                LL_cv_22.setBackgroundResource(R.drawable.s_null);
                LL_cv_4.setBackgroundResource(R.drawable.s_null);

                TV_bus.setTextColor(getResources().getColor(R.color.text_color_black));
                TV_bus.setTypeface(null, Typeface.BOLD);
                TV_bus.setTextSize(17);

                TV_private_car.setTextColor(getResources().getColor(R.color.text_color_black));
                TV_private_car.setTypeface(null, Typeface.BOLD);
                TV_private_car.setTextSize(17);


                TV_private_gmc.setTextColor(getResources().getColor(R.color.text_color_black));
                TV_private_gmc.setTypeface(null, Typeface.BOLD);
                TV_private_gmc.setTextSize(17);


                TV_private_microbus.setTextColor(getResources().getColor(R.color.S_B_S));
                TV_private_microbus.setTypeface(null, Typeface.BOLD);
                TV_private_microbus.setTextSize(21);

            }
        });

        cv_4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Same steps again, with the gmc card selected.
                Transport = "Transport_private_gmc";
                LL_cv_4.setBackgroundResource(R.drawable.sh);
                LL_cv_1.setBackgroundResource(R.drawable.s_null);
                LL_cv_22.setBackgroundResource(R.drawable.s_null);
                LL_cv_2.setBackgroundResource(R.drawable.s_null);

                TV_bus.setTextColor(getResources().getColor(R.color.text_color_black));
                TV_bus.setTypeface(null, Typeface.BOLD);
                TV_bus.setTextSize(17);

                TV_private_car.setTextColor(getResources().getColor(R.color.text_color_black));
                TV_private_car.setTypeface(null, Typeface.BOLD);
                TV_private_car.setTextSize(17);


                TV_private_microbus.setTextColor(getResources().getColor(R.color.text_color_black));
                TV_private_microbus.setTypeface(null, Typeface.BOLD);
                TV_private_microbus.setTextSize(17);


                TV_private_gmc.setTextColor(getResources().getColor(R.color.S_B_S));
                TV_private_gmc.setTypeface(null, Typeface.BOLD);
                TV_private_gmc.setTextSize(21);

            }
        });




        // Minus button for Makkah. It decrements down to 1; at 1 it only shows "Minimum 1 day.",
        // so the count never drops below one.
        makkah_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (int_makkah>1)
                {
                    int_makkah--;
                    TV_number_makkah.setText(int_makkah+"");
                }
                else
                {
                    Toast.makeText(Main_transport.this, "Minimum "+int_makkah+" day.", Toast.LENGTH_SHORT).show();
                }

            }
        });

        makkah_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Plus button for Makkah. With a max of 3, taps take the count from 1 to 2 to 3,
                // and the next tap shows "Maximum 3 days." instead of changing it.
                if (int_makkah<int_Makkah_Max_day)
                {

                    int_makkah++;
                    TV_number_makkah.setText(int_makkah+"");
                }
                else
                {
                    Toast.makeText(Main_transport.this, "Maximum "+int_Makkah_Max_day+" days.", Toast.LENGTH_SHORT).show();
                }

            }
        });



        // The Madina buttons mirror the Makkah ones, using their own counter, label and limit.
        TV_madina_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (int_madina>1)
                {
                    int_madina--;
                    TV_madina_number.setText(int_madina+"");
                }
                else
                {
                    Toast.makeText(Main_transport.this, "Minimum "+int_madina+" day.", Toast.LENGTH_SHORT).show();
                }

            }
        });

        TV_madina_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (int_madina<int_Madina_Max_day)
                {
                    int_madina++;
                    TV_madina_number.setText(int_madina+"");
                }
                else
                {
                    Toast.makeText(Main_transport.this, "Maximum "+int_Madina_Max_day+" days.", Toast.LENGTH_SHORT).show();
                }
            }
        });




        Bu_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The length check tells whether a card was chosen. "NA" is 2 characters long,
                // while each of the four keys set by the card listeners is longer than 5.
                if (Transport.length()>5)
                {
                    Intent nextScreen = new Intent(Main_transport.this,Main_hotel_makkah.class);
                    // Concatenating with "" turns each value into a String, so a null field
                    // arrives as the text "null".
                    nextScreen.putExtra("From_spinner",""+From_spinner);
                    nextScreen.putExtra("To_spinner",""+To_spinner);
                    nextScreen.putExtra("ST_Select_departure",""+ST_Select_departure);

                    nextScreen.putExtra("ST_Select_return",""+ST_Select_return);

                    nextScreen.putExtra("St_adults1",""+St_adults1);
                    nextScreen.putExtra("St_children1",""+St_children1);
                    nextScreen.putExtra("St_infants1",""+St_infants1);

                    nextScreen.putExtra("airlines_Flight",""+airlines_Flight);
                    nextScreen.putExtra("Airlines",""+Airlines);
                    nextScreen.putExtra("ST_economy_business",""+ST_economy_business);
                    nextScreen.putExtra("St_Transport",""+Transport); // Transport out

                    // Day counts are sent as text. For example, 3 becomes "3", so the next screen
                    // has to read them as strings.
                    nextScreen.putExtra("St_number_of_days_makkah",""+int_makkah);
                    nextScreen.putExtra("St_number_of_days_madina",""+int_madina);

                    startActivity(nextScreen);
                }
                else
                {
                    // Shown while Transport still holds "NA", meaning no card has been tapped
                    // since the screen opened.
                    Toast.makeText(Main_transport.this, ""+getResources().getString(R.string.select_transport_1), Toast.LENGTH_SHORT).show();
                }


            }
        });


    }
}
