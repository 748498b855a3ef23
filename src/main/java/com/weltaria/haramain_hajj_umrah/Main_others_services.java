/*
 * Middle step of a booking flow: it takes trip details passed in as string extras, lets the user
 * choose food, guide and sightseeing options from three spinners, and on Next forwards every
 * received value plus the three choices to Main_profile. The spinner listeners write the chosen
 * label text into three fields that start as "NA", and the Next handler reads those fields when it
 * builds the outgoing intent. A back icon closes the screen, and four bottom cards open the home,
 * booking, notification and account screens.
 */
package com.weltaria.haramain_hajj_umrah;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Spinner;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class Main_others_services extends AppCompatActivity {

    Button Bu_next;
    Spinner  spinner_F_1, spinner_F_2, spinner_F_3;


    /**
     * These three start as "NA" and are replaced only when a spinner's onItemSelected runs, so
     * "NA" is sent if Next is pressed before that callback.
     */
    String ST_Food = "NA";
    String Scholar_guide = "NA";
    String Sightseeing_ziyarah = "NA";

    /**
     * Trip values copied from the incoming intent and passed on unchanged; they stay null when the
     * intent has no extras.
     */
    String  From_spinner, To_spinner,ST_Select_departure, ST_Select_return,St_adults1, St_children1, St_infants1,airlines_Flight, Airlines,ST_economy_business;
    /**
     * St_madina_hotel and St_madina_Roome start as "NA", but when extras exist the lines that read
     * them overwrite these with null if their keys are absent.
     */
    String St_Transport,St_number_of_days_makkah, St_number_of_days_madina, St_makkah_hotel, St_makkah_Roome, St_madina_hotel = "NA", St_madina_Roome = "NA";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_others_services);

        Bu_next=findViewById(R.id.Bu_next);

        Bundle extras = getIntent().getExtras();
        // Without extras, every trip field keeps its initial value: null for most, "NA" for the
        // two Madina fields.
        if (extras != null) {

            // extras.get returns Object, so this cast throws ClassCastException if the caller
            // stored a non-String under this key; a missing key just gives null.
            From_spinner =(String) extras.get("From_spinner");
            To_spinner =(String) extras.get("To_spinner");

            ST_Select_departure =(String) extras.get("ST_Select_departure");
            ST_Select_return =(String) extras.get("ST_Select_return");

            St_adults1 =(String) extras.get("St_adults1");
            St_children1 =(String) extras.get("St_children1");
            St_infants1 =(String) extras.get("St_infants1");

            airlines_Flight =(String) extras.get("airlines_Flight");
            Airlines =(String) extras.get("Airlines");
            ST_economy_business =(String) extras.get("ST_economy_business");

            St_Transport =(String) extras.get("St_Transport");
            St_number_of_days_makkah =(String) extras.get("St_number_of_days_makkah");
            St_number_of_days_madina =(String) extras.get("St_number_of_days_madina");

            St_makkah_hotel =(String) extras.get("St_makkah_hotel");
            St_makkah_Roome =(String) extras.get("St_makkah_Roome");

            St_madina_hotel =(String) extras.get("St_madina_hotel");
            St_madina_Roome =(String) extras.get("St_madina_Roome");

        }
        // setStatusBarColor needs API 21, hence the guard; setSystemUiVisibility replaces all UI
        // flags with the light-status-bar flag alone.
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP){
            View decorView = getWindow().getDecorView();
            int uiOption = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            decorView.setSystemUiVisibility(uiOption);

            Window window = getWindow();
            window.setStatusBarColor(ContextCompat.getColor(this, R.color.home_back_color));
        }
        spinner_F_1 = findViewById(R.id.spinner_F_1);

        // The label text itself becomes the stored value, so these exact strings are what
        // Main_profile receives.
        List<String> categories = new ArrayList<String>();
        categories.add("WITHOUT FOOD");
        categories.add("LUNCH & DINNER");

        ArrayAdapter<String> dataAdapter;
        dataAdapter = new ArrayAdapter<String>(this, R.layout.spinner_item01, categories);
        dataAdapter.setDropDownViewResource(R.layout.spinner_regis);
        spinner_F_1.setAdapter(dataAdapter);

        spinner_F_1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
            {
                // Stores the label, not the index; for example, picking position 1 sets ST_Food to
                // "LUNCH & DINNER".
                ST_Food = parent.getItemAtPosition(position).toString();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        ImageView IV_back_icon= findViewById(R.id.IV_back_icon);
        IV_back_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes this screen and returns to the previous one, without sending the choices
                // back.
                finish();
            }
        });
        //=================BUTTON NAV=========================

        CardView CV_home= findViewById(R.id.CV_home);
        CV_home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent mInte = new Intent(Main_others_services.this, Main_Home.class);
                // With CLEAR_TOP, if Main_Home is already in the task, the activities above it,
                // this one included, are finished instead of stacking a new copy on top.
                mInte.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(mInte);
            }
        });
        CardView CV_booking= findViewById(R.id. CV_booking);
        CV_booking.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No flags, so the booking screen opens on top and this screen stays beneath it in
                // the back stack.
                Intent mInte = new Intent(Main_others_services.this, Main_Booking.class);
                startActivity(mInte);
            }
        });
        CardView CV_notification= findViewById(R.id. CV_notification);
        CV_notification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent mInte = new Intent(Main_others_services.this, Main_Notification.class);
                startActivity(mInte);
            }
        });
        CardView CV_account= findViewById(R.id. CV_account);
        CV_account.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent mInte = new Intent(Main_others_services.this, Main_Account.class);
                startActivity(mInte);
            }
        });
        //=================BUTTON NAV=========================


        spinner_F_2 = findViewById(R.id.spinner_F_2);

        // The chosen guide label is sent as Scholar_guide.
        List<String> categories02 = new ArrayList<String>();
        categories02.add("REGULAR GUIDE");
        categories02.add("DURING PERFORMING UMRAH");
        categories02.add("NO GUIDE");

        ArrayAdapter<String> dataAdapter02;
        dataAdapter02 = new ArrayAdapter<String>(this, R.layout.spinner_item01, categories02);
        dataAdapter02.setDropDownViewResource(R.layout.spinner_regis);
        spinner_F_2.setAdapter(dataAdapter02);

        spinner_F_2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
            {
                // Same pattern as the food spinner, so Scholar_guide holds the label text, for
                // example "NO GUIDE" for position 2.
                Scholar_guide = parent.getItemAtPosition(position).toString();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        spinner_F_3 = findViewById(R.id.spinner_F_3);

        List<String> categories03 = new ArrayList<String>();
        categories03.add("REGULAR SIGHTSEEING WITH BUS");
        categories03.add("NO NEED FOR SIGHTSEEING");
        // These labels are forwarded verbatim as Sightseeing_ziyarah, spacing included.
        categories03.add("WITH PRIVATE CAR MAX  - 4 PERSON" );

        ArrayAdapter<String> dataAdapter03;
        dataAdapter03 = new ArrayAdapter<String>(this, R.layout.spinner_item01, categories03);
        dataAdapter03.setDropDownViewResource(R.layout.spinner_regis);
        spinner_F_3.setAdapter(dataAdapter03);

        spinner_F_3.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
            {
                // For example, position 0 stores "REGULAR SIGHTSEEING WITH BUS".
                Sightseeing_ziyarah = parent.getItemAtPosition(position).toString();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


        // Builds the next intent from the current field values at click time, so the latest
        // spinner choices are the ones sent.
        Bu_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {

                Intent mInte = new Intent(Main_others_services.this, Main_profile.class);
                // Prefixing with "" turns a null field into the text "null", so Main_profile
                // always finds each key, but may get "null" instead of a missing extra.
                mInte.putExtra("From_spinner", ""+From_spinner);
                mInte.putExtra("To_spinner", ""+To_spinner);

                mInte.putExtra("ST_Select_departure", ""+ST_Select_departure);
                mInte.putExtra("ST_Select_return", ""+ST_Select_return);

                mInte.putExtra("St_adults1", ""+St_adults1);
                mInte.putExtra("St_children1", ""+St_children1);
                mInte.putExtra("St_infants1", ""+St_infants1);

                mInte.putExtra("airlines_Flight", ""+airlines_Flight);
                mInte.putExtra("Airlines", ""+Airlines);
                mInte.putExtra("ST_economy_business", ""+ST_economy_business);

                mInte.putExtra("St_Transport", ""+St_Transport);
                mInte.putExtra("St_number_of_days_makkah", ""+St_number_of_days_makkah);
                mInte.putExtra("St_number_of_days_madina", ""+St_number_of_days_madina);

                mInte.putExtra("St_makkah_hotel", ""+St_makkah_hotel);
                mInte.putExtra("St_makkah_Roome", ""+St_makkah_Roome);

                mInte.putExtra("St_madina_hotel", ""+St_madina_hotel);
                mInte.putExtra("St_madina_Roome", ""+St_madina_Roome);

                // The three choices made on this screen are added under their own keys after the
                // trip values passed through from the earlier step.
                mInte.putExtra("ST_Food", ""+ST_Food);
                mInte.putExtra("Scholar_guide", ""+Scholar_guide);
                mInte.putExtra("Sightseeing_ziyarah", ""+Sightseeing_ziyarah);

                // This activity is left in the back stack, so pressing back on Main_profile
                // returns here with the spinners still showing the earlier selections.
                startActivity(mInte);
            }
        });






    }
}
