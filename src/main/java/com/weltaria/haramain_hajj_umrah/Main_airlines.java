/*
 * Second screen of a booking flow. It takes the trip details passed in by the previous screen,
 * lets the user pick a direct or transit flight, a cabin class and an airline, and forwards
 * everything to Main_transport. The choices live in three string fields, airlines_Flight,
 * ST_economy_business and Airlines. The card click listeners and the spinner listeners set these
 * fields, and the next button checks them. Tapping a flight-type card shows that type's airline
 * spinner card and resets the airline to the placeholder. The screen moves on only when all three
 * choices are made.
 */
package com.weltaria.haramain_hajj_umrah;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class Main_airlines extends AppCompatActivity {
    LinearLayout LL_cv_1, LL_cv_1_economy, LL_cv_1_business, LL_cv_22;
    RelativeLayout RL_cv_23;
    CardView cv_1, cv_22, cv_23_1, cv_23_2, cv_23_3, airlines_cv_1_economy, airlines_cv_1_business;
    /**
     * Flight-type choice. The start value "N" is one character long, so the length test in the
     * next button's handler treats it as not chosen until a flight card stores its longer name.
     */
    String airlines_Flight = "N";
    /**
     * Chosen airline name. Whichever of the three spinners reported a selection last writes it,
     * and the flight-type cards reset it to the placeholder. The next button reads it only after a
     * flight card has set it, so it is non-null there.
     */
    String Airlines;
    /**
     * Cabin class. It uses the same "N" start value as airlines_Flight and is replaced by
     * "Economy" (7 characters) or "Business" (8 characters), both long enough to pass the length
     * check.
     */
    String ST_economy_business = "N";
    TextView TV_economy, TV_business, Direct_Flight, Transit_Flight;
    /**
     * Entries for spinner_3. The list holds only the placeholder, so any pick from that spinner
     * leaves Airlines at "SELECT AIRLINES".
     */
    List<String> list1;
    List<String> direct_airlines;

    List<String> transit_airlines;
    Spinner spinner_1, spinner_2, spinner_3;
    CardView CV_home;

    Button Bu_next;

    /**
     * Trip details received from the previous screen. They are passed on to Main_transport
     * unchanged.
     */
    String From_spinner, To_spinner, ST_Select_departure, ST_Select_return, St_total_day,
            St_adults1, St_children1, St_infants1;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_airlines);
        // The status bar colour can only be set from API 21 on, hence the version check.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            Window window = getWindow();
            window.setStatusBarColor(ContextCompat.getColor(Main_airlines.this, R.color.home_back_color));
        }
        // The extras may be absent. Then these fields stay null and are later forwarded as the
        // text "null", because "" + null produces that string.
        Bundle bundle_home = getIntent().getExtras();
        if (bundle_home != null) {
            From_spinner = (String) bundle_home.get("From_spinner");
            To_spinner = (String) bundle_home.get("To_spinner");
            ST_Select_departure = (String) bundle_home.get("ST_Select_departure");
            ST_Select_return = (String) bundle_home.get("ST_Select_return");
            St_adults1 = (String) bundle_home.get("St_adults1");
            St_children1 = (String) bundle_home.get("St_children1");
            St_infants1 = (String) bundle_home.get("St_infants1");
            St_total_day = (String) bundle_home.get("total_day");
        }
        cv_23_1 = findViewById(R.id.cv_23_1);
        cv_23_2 = findViewById(R.id.cv_23_2);
        cv_23_3 = findViewById(R.id.cv_23_3);
        LL_cv_1 = findViewById(R.id.LL_cv_1);
        LL_cv_22 = findViewById(R.id.LL_cv_22);
        LL_cv_1_economy = findViewById(R.id.LL_cv_1_economy);
        LL_cv_1_business = findViewById(R.id.LL_cv_1_business);
        RL_cv_23 = findViewById(R.id.RL_cv_23);

        ImageView IV_back_icon = findViewById(R.id.IV_back_icon);
        IV_back_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        CV_home = findViewById(R.id.CV_home);
        CV_home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent homeIntent = new Intent(Main_airlines.this, Main_Home.class);
                // With CLEAR_TOP, the activities stacked above an existing Main_Home in the task
                // are removed instead of a new Main_Home piling on top of them.
                homeIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(homeIntent);
            }
        });
        Direct_Flight = findViewById(R.id.Direct_Flight);
        Transit_Flight = findViewById(R.id.Transit_Flight);

        cv_1 = findViewById(R.id.cv_1);
        cv_22 = findViewById(R.id.cv_22);
        airlines_cv_1_economy = findViewById(R.id.cv_1_economy);
        airlines_cv_1_business = findViewById(R.id.cv_1_business);
        TV_economy = findViewById(R.id.TV_economy);
        TV_business = findViewById(R.id.TV_business);
        CardView CV_booking = findViewById(R.id.CV_booking);
        CV_booking.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Main_airlines.this, Main_Booking.class);
                startActivity(intent);
            }
        });
        CardView CV_notification = findViewById(R.id.CV_notification);
        CV_notification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Main_airlines.this, Main_Notification.class);
                startActivity(intent);
            }
        });
        CardView CV_account = findViewById(R.id.CV_account);
        CV_account.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Main_airlines.this, Main_Account.class);
                startActivity(intent);
            }
        });


        spinner_1 = findViewById(R.id.spinner_1);
        // Airlines offered for direct flights. Item 0 is the placeholder, which the next button
        // rejects.
        direct_airlines = new ArrayList<String>();
        direct_airlines.add("SELECT AIRLINES");
        direct_airlines.add("BANGLADESH BIMAN");
        direct_airlines.add("SAUDI AIRLINES");
        ArrayAdapter<String> data_ad = new ArrayAdapter<String>(this, R.layout.spinner_item01, direct_airlines);
        data_ad.setDropDownViewResource(R.layout.spinner_regis);
        //setting adapter to spinner
        spinner_1.setAdapter(data_ad);
        spinner_1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapter, View v, int position, long id) {
                // All three spinners write the shared Airlines field, so the last spinner to
                // report a selection wins.
                Airlines = adapter.getItemAtPosition(position).toString();
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });
        spinner_2 = findViewById(R.id.spinner_2);
        // Airlines offered for transit flights, again with the placeholder at index 0 so that an
        // untouched spinner counts as no choice.
        transit_airlines = new ArrayList<String>();
        transit_airlines.add("SELECT AIRLINES");
        transit_airlines.add("KUWAIT AIRWAYS");
        transit_airlines.add("EMIRATES AIRLINES");
        transit_airlines.add("GULF AIR");
        transit_airlines.add("ETIHAD AIRWAYS");
        transit_airlines.add("FLYDUBAI AIRLINE");
        transit_airlines.add("TURKISH AIRLINES");
        transit_airlines.add("AIR ARABIA");

        ArrayAdapter<String> data_ad2 = new ArrayAdapter<String>(this, R.layout.spinner_item01, transit_airlines);
        data_ad2.setDropDownViewResource(R.layout.spinner_regis);
        //setting adapter to spinner
        spinner_2.setAdapter(data_ad2);
        spinner_2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapter, View v, int position, long id) {
                Airlines = adapter.getItemAtPosition(position).toString();
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });

        //get spinner_3
        spinner_3 = findViewById(R.id.spinner_3);
        list1 = new ArrayList<String>();
        list1.add("SELECT AIRLINES");
        ArrayAdapter<String> data_adapter = new ArrayAdapter<String>(this, R.layout.spinner_item01, list1);
        data_adapter.setDropDownViewResource(R.layout.spinner_regis);
        //setting adapter to spinner
        spinner_3.setAdapter(data_adapter);
        spinner_3.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapter, View v, int position, long id) {
                Airlines = adapter.getItemAtPosition(position).toString();
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });
        // Direct-flight card. It records the flight type and resets the airline to the
        // placeholder, so a pick made earlier from the transit list is dropped. It then shows only
        // the direct spinner card and highlights its own label (bold, 21) while dimming the
        // transit label (normal, 17).
        cv_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                airlines_Flight = "Airlines_Direct_Flight";
                Airlines = "SELECT AIRLINES";
                // Puts the spinner back on the placeholder so the visible choice matches the reset
                // field.
                spinner_1.setSelection(0);
                cv_23_1.setVisibility(View.VISIBLE);
                cv_23_2.setVisibility(View.GONE);
                cv_23_3.setVisibility(View.GONE);

                RL_cv_23.setVisibility(View.VISIBLE);
                LL_cv_1.setBackgroundResource(R.drawable.sh);
                LL_cv_22.setBackgroundResource(R.drawable.s_null);
                Transit_Flight.setTextColor(getResources().getColor(R.color.text_color_black));
                Transit_Flight.setTypeface(null, Typeface.NORMAL);
                Transit_Flight.setTextSize(17);
                Direct_Flight.setTextColor(getResources().getColor(R.color.S_B_S));
                Direct_Flight.setTypeface(null, Typeface.BOLD);
                Direct_Flight.setTextSize(21);
            }
        });
        // Same as the direct-flight handler, but for transit. It shows spinner_2's card, resets
        // that spinner and swaps the highlight.
        cv_22.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                airlines_Flight = "Airlines_Transit_Flight";
                Airlines = "SELECT AIRLINES";
                spinner_2.setSelection(0);
                cv_23_1.setVisibility(View.GONE);
                cv_23_2.setVisibility(View.VISIBLE);
                cv_23_3.setVisibility(View.GONE);

                RL_cv_23.setVisibility(View.VISIBLE);
                LL_cv_1.setBackgroundResource(R.drawable.s_null);
                LL_cv_22.setBackgroundResource(R.drawable.sh);
                Direct_Flight.setTextColor(getResources().getColor(R.color.text_color_black));
                Direct_Flight.setTypeface(null, Typeface.NORMAL);
                Direct_Flight.setTextSize(17);
                Transit_Flight.setTextColor(getResources().getColor(R.color.S_B_S));
                Transit_Flight.setTypeface(null, Typeface.BOLD);
                Transit_Flight.setTextSize(21);
            }
        });
        // The cabin-class cards leave the airline choice alone. Each one only sets
        // ST_economy_business and swaps the highlight between the two class labels.
        airlines_cv_1_economy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LL_cv_1_economy.setBackgroundResource(R.drawable.sh);
                LL_cv_1_business.setBackgroundResource(R.drawable.s_null);
                ST_economy_business = "Economy";
                TV_business.setTextColor(getResources().getColor(R.color.text_color_black));
                TV_business.setTypeface(null, Typeface.NORMAL);
                TV_business.setTextSize(17);
                TV_economy.setTextColor(getResources().getColor(R.color.S_B_S));
                TV_economy.setTypeface(null, Typeface.BOLD);
                TV_economy.setTextSize(21);
            }
        });
        airlines_cv_1_business.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LL_cv_1_business.setBackgroundResource(R.drawable.sh);
                LL_cv_1_economy.setBackgroundResource(R.drawable.s_null);
                ST_economy_business = "Business";
                TV_economy.setTextColor(getResources().getColor(R.color.text_color_black));
                TV_economy.setTypeface(null, Typeface.NORMAL);
                TV_economy.setTextSize(17);
                TV_business.setTextColor(getResources().getColor(R.color.S_B_S));
                TV_business.setTypeface(null, Typeface.BOLD);
                TV_business.setTextSize(21);
            }
        });

        //get btn
        Bu_next = findViewById(R.id.Bu_next);
        Bu_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The checks run in order: flight type, then class, then airline, and the first
                // missing choice shows its toast. Example: after tapping direct flight and economy
                // with the spinner still on item 0, the lengths 22 and 7 both pass, and the
                // placeholder check stops the move.
                if (airlines_Flight.length() > 5) {
                    if (ST_economy_business.length() > 5) {
                        if (Airlines.equals("SELECT AIRLINES")) {
                            Toast.makeText(Main_airlines.this, "" + getResources().getString(R.string.select_airlines_1), Toast.LENGTH_SHORT).show();
                        } else {
                            // The extras reuse the key names this screen received, plus the three
                            // choices made here. Each value is concatenated onto "" so it is
                            // stored as a String.
                            Intent intent = new Intent(Main_airlines.this, Main_transport.class);
                            intent.putExtra("From_spinner", "" + From_spinner);
                            intent.putExtra("To_spinner", "" + To_spinner);
                            intent.putExtra("ST_Select_departure", "" + ST_Select_departure);
                            intent.putExtra("ST_Select_return", "" + ST_Select_return);
                            intent.putExtra("St_adults1", "" + St_adults1);
                            intent.putExtra("St_children1", "" + St_children1);
                            intent.putExtra("St_infants1", "" + St_infants1);
                            intent.putExtra("airlines_Flight", "" + airlines_Flight);
                            intent.putExtra("Airlines", "" + Airlines);
                            intent.putExtra("ST_economy_business", "" + ST_economy_business);
                            intent.putExtra("total_day", "" + St_total_day);
                            startActivity(intent);

                        }
                    } else {
                        Toast.makeText(Main_airlines.this, "" + getResources().getString(R.string.select_travel), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // With no flight type chosen, the airline message is shown; there is no
                    // separate message for this case.
                    Toast.makeText(Main_airlines.this, "" + getResources().getString(R.string.select_airlines_1), Toast.LENGTH_SHORT).show();
                }
            }
        });

    }

}
