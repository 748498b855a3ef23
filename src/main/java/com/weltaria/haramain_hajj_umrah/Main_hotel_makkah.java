/*
 * Lets the user choose a Makkah hotel category and a room type, then passes both choices and the
 * trip details from the previous screen on to Main_hotel_madina. onCreate reads four category
 * labels from UserSession, binds the views, copies thirteen string extras into fields and attaches
 * every listener. Each click on a hotel card or a room card writes a code into St_makkah_hotel or
 * St_makkah_Roome and restyles that card's group so only one card looks selected. Bu_next reads
 * those two fields and either starts the next screen with everything attached or shows a toast
 * naming the missing choice.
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

/**
 * All state lives in instance fields that onCreate and its anonymous listeners share. This class
 * overrides only onCreate, so the choices are not saved across recreation.
 */
public class Main_hotel_makkah extends AppCompatActivity {
    /**
     * Supplies the four Makkah category labels. They are read only once, in onCreate, so the text
     * shown later is that snapshot and not a fresh read.
     */
    private UserSession hotelLabels;

    /**
     * Both fields start as "NA", which has length 2. Every code a card click writes is longer than
     * five characters. The length > 5 tests in Bu_next's listener rely on this to tell a made
     * choice from an unmade one.
     */
    String St_makkah_hotel="NA",St_makkah_Roome="NA";

    /**
     * Trip details copied from the incoming intent and forwarded unchanged, plus the four
     * S_MAKKAH_ labels taken from hotelLabels. A field stays null when its extra is absent.
     */
    String  From_spinner,To_spinner,ST_Select_departure,ST_Select_return,St_adults1,St_children1,
            St_infants1,Airlines,ST_economy_business,St_Transport,St_number_of_days_makkah,St_number_of_days_madina,
            S_MAKKAH_STAR_5,S_MAKKAH_STAR_3,S_MAKKAH_STANDARD,S_MAKKAH_ECONOMY,airlines_Flight;

    /**
     * Cards 4 to 7 are the hotel categories and cards 9 to 12 are the room types. Each card's LL_
     * counterpart carries the highlight background, not the card itself.
     */
    CardView CV_M_4,CV_M_5,CV_M_6,CV_M_7,CV_M_9,CV_M_10,CV_M_11,CV_M_12;
    /**
     * LL_011 is made visible by a hotel-category click, together with Bu_next.
     */
    private LinearLayout LL_CV_M_4,LL_CV_M_5,LL_CV_M_6,LL_CV_M_7,LL_CV_M_9,LL_CV_M_10,LL_CV_M_11,LL_CV_M_12,LL_011;

    /**
     * The hotel listeners restyle these category labels. TV_meter_1 shows the UserSession label of
     * the category picked last.
     */
    TextView TV_star_5,TV_star_3,TV_standard,TV_economy,TV_meter_1;
    Button Bu_next;
    /**
     * The room listeners restyle these room-type labels. They never change TV_meter_1 or any
     * visibility.
     */
    TextView TV_double1, TV_triple, TV_quad, TV_quint;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hotel_makkah);

        // The block runs only on API 21 or later, where Window.setStatusBarColor exists. It also
        // asks for dark status-bar icons to suit the custom background colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
        {getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR); getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.home_back_color));}

        // The labels are read here, before any listener can fire. A card click therefore always
        // finds its S_MAKKAH_ value already assigned, even if that value is null.
        hotelLabels= new UserSession(Main_hotel_makkah.this);
        S_MAKKAH_STAR_5=hotelLabels.getMAKKAH_STAR_5();
        S_MAKKAH_STAR_3=hotelLabels.getMAKKAH_STAR_3();
        S_MAKKAH_STANDARD=hotelLabels.getMAKKAH_STANDARD();
        S_MAKKAH_ECONOMY=hotelLabels.getMAKKAH_ECONOMY();


        Bu_next=findViewById(R.id.Bu_next);
        CV_M_4=findViewById(R.id.CV_M_4);
        CV_M_5=findViewById(R.id.CV_M_5);
        CV_M_6=findViewById(R.id.CV_M_6);
        CV_M_7=findViewById(R.id.CV_M_7);
        CV_M_9=findViewById(R.id.CV_M_9);
        CV_M_10=findViewById(R.id.CV_M_10);
        CV_M_11=findViewById(R.id.CV_M_11);
        CV_M_12=findViewById(R.id.CV_M_12);


        LL_CV_M_4=findViewById(R.id.LL_CV_M_4);
        LL_CV_M_5=findViewById(R.id.LL_CV_M_5);
        LL_CV_M_6=findViewById(R.id.LL_CV_M_6);
        LL_CV_M_7=findViewById(R.id.LL_CV_M_7);
        LL_CV_M_9=findViewById(R.id.LL_CV_M_9);
        LL_CV_M_10=findViewById(R.id.LL_CV_M_10);
        LL_CV_M_11=findViewById(R.id.LL_CV_M_11);
        LL_CV_M_12=findViewById(R.id.LL_CV_M_12);
        LL_011=findViewById(R.id.LL_011);

        TV_star_5=findViewById(R.id.TV_star_5);
        TV_star_3=findViewById(R.id.TV_star_3);
        TV_standard=findViewById(R.id.TV_standard);
        TV_economy=findViewById(R.id.TV_economy);
        TV_meter_1=findViewById(R.id.TV_meter_1);

        TV_double1=findViewById(R.id.TV_double1);
        TV_triple=findViewById(R.id.TV_triple);
        TV_quad=findViewById(R.id.TV_quad);
        TV_quint=findViewById(R.id.TV_quint);

        // If the intent has no extras at all, all thirteen fields stay null. Bu_next later
        // concatenates each one with "", so a null field is forwarded as the text "null". Each
        // cast throws ClassCastException if the extra under that key is not a String.
        Bundle extras = getIntent().getExtras();
        if (extras != null)
        {
            From_spinner = (String) extras.get("From_spinner");
            To_spinner= (String) extras.get("To_spinner");
            ST_Select_departure= (String) extras.get("ST_Select_departure");
            ST_Select_return= (String) extras.get("ST_Select_return");

            St_adults1= (String) extras.get("St_adults1");
            St_children1= (String) extras.get("St_children1");
            St_infants1= (String) extras.get("St_infants1");
            airlines_Flight= (String) extras.get("airlines_Flight");
            Airlines= (String) extras.get("Airlines");
            ST_economy_business= (String) extras.get("ST_economy_business");
            St_Transport= (String) extras.get("St_Transport");
            St_number_of_days_makkah= (String) extras.get("St_number_of_days_makkah");
            St_number_of_days_madina= (String) extras.get("St_number_of_days_madina");

        }

        // Each hotel listener follows the same pattern: record its code, give its own LL_ the sh
        // background and the other three s_null, enlarge and recolour its label, shrink the rest,
        // then show its category label. For example, tapping CV_M_4 sets St_makkah_hotel to
        // "makkah_hotel_star_5" (19 characters) and TV_meter_1 to S_MAKKAH_STAR_5.
        CV_M_4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                St_makkah_hotel="makkah_hotel_star_5";
                LL_CV_M_4.setBackgroundResource(R.drawable.sh);
                LL_CV_M_5.setBackgroundResource(R.drawable.s_null);
                LL_CV_M_6.setBackgroundResource(R.drawable.s_null);
                LL_CV_M_7.setBackgroundResource(R.drawable.s_null);

                // The selected label gets 17 sp in S_B_S and the others 13.5 sp in black. All
                // labels stay bold, so size and colour alone mark the selection.
                TV_star_5.setTextColor(getResources().getColor(R.color.S_B_S));
                TV_star_5.setTypeface(null, Typeface.BOLD);
                TV_star_5.setTextSize(17);

                TV_star_3.setTextColor(getResources().getColor(R.color.text_color_black));
                TV_star_3.setTypeface(null, Typeface.BOLD);
                TV_star_3.setTextSize(13.5f);

                TV_standard.setTextColor(getResources().getColor(R.color.text_color_black));
                TV_standard.setTypeface(null, Typeface.BOLD);
                TV_standard.setTextSize(13.5f);

                TV_economy.setTextColor(getResources().getColor(R.color.text_color_black));
                TV_economy.setTypeface(null, Typeface.BOLD);
                TV_economy.setTextSize(13.5f);

                // Concatenating with "" turns a null label from UserSession into the text "null"
                // instead of throwing.
                TV_meter_1.setText(""+ S_MAKKAH_STAR_5);
                // Only the four hotel listeners reveal LL_011 and Bu_next. Picking a room type
                // alone never shows the button.
                LL_011.setVisibility(View.VISIBLE);
                Bu_next.setVisibility(View.VISIBLE);
            }
        });
        // Same pattern for the 3-star card: it stores "makkah_hotel_star_3" and shows
        // S_MAKKAH_STAR_3.
        CV_M_5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                St_makkah_hotel="makkah_hotel_star_3";
                LL_CV_M_5.setBackgroundResource(R.drawable.sh);
                LL_CV_M_4.setBackgroundResource(R.drawable.s_null);
                LL_CV_M_6.setBackgroundResource(R.drawable.s_null);
                LL_CV_M_7.setBackgroundResource(R.drawable.s_null);
                TV_star_5.setTextColor(getResources().getColor(R.color.text_color_black));
                TV_star_5.setTypeface(null, Typeface.BOLD);
                TV_star_5.setTextSize(13.5f);

                TV_star_3.setTextColor(getResources().getColor(R.color.S_B_S));
                TV_star_3.setTypeface(null, Typeface.BOLD);
                TV_star_3.setTextSize(17);

                TV_standard.setTextColor(getResources().getColor(R.color.text_color_black));
                TV_standard.setTypeface(null, Typeface.BOLD);
                TV_standard.setTextSize(13.5f);

                TV_economy.setTextColor(getResources().getColor(R.color.text_color_black));
                TV_economy.setTypeface(null, Typeface.BOLD);
                TV_economy.setTextSize(13.5f);

                TV_meter_1.setText(""+ S_MAKKAH_STAR_3);
                LL_011.setVisibility(View.VISIBLE);
                Bu_next.setVisibility(View.VISIBLE);
            }
        });
        // Same pattern for the standard card. The labels are restyled in a different order here,
        // but the result is identical.
        CV_M_6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                St_makkah_hotel="makkah_hotel_standard";
                LL_CV_M_6.setBackgroundResource(R.drawable.sh);
                LL_CV_M_4.setBackgroundResource(R.drawable.s_null);
                LL_CV_M_5.setBackgroundResource(R.drawable.s_null);
                LL_CV_M_7.setBackgroundResource(R.drawable.s_null);
                TV_star_5.setTextColor(getResources().getColor(R.color.text_color_black));
                TV_star_5.setTypeface(null, Typeface.BOLD);
                TV_star_5.setTextSize(13.5f);

                TV_standard.setTextColor(getResources().getColor(R.color.S_B_S));
                TV_standard.setTypeface(null, Typeface.BOLD);
                TV_standard.setTextSize(17);

                TV_star_3.setTextColor(getResources().getColor(R.color.text_color_black));
                TV_star_3.setTypeface(null, Typeface.BOLD);
                TV_star_3.setTextSize(13.5f);

                TV_economy.setTextColor(getResources().getColor(R.color.text_color_black));
                TV_economy.setTypeface(null, Typeface.BOLD);
                TV_economy.setTextSize(13.5f);

                TV_meter_1.setText(""+ S_MAKKAH_STANDARD);
                LL_011.setVisibility(View.VISIBLE);
                Bu_next.setVisibility(View.VISIBLE);
            }
        });

        // Same pattern for the economy card, which stores "makkah_hotel_economy" (20 characters).
        CV_M_7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                St_makkah_hotel="makkah_hotel_economy";
                LL_CV_M_7.setBackgroundResource(R.drawable.sh);
                LL_CV_M_4.setBackgroundResource(R.drawable.s_null);
                LL_CV_M_5.setBackgroundResource(R.drawable.s_null);
                LL_CV_M_6.setBackgroundResource(R.drawable.s_null);
                TV_star_5.setTextColor(getResources().getColor(R.color.text_color_black));
                TV_star_5.setTypeface(null, Typeface.BOLD);
                TV_star_5.setTextSize(13.5f);

                TV_economy.setTextColor(getResources().getColor(R.color.S_B_S));
                TV_economy.setTypeface(null, Typeface.BOLD);
                TV_economy.setTextSize(17);

                TV_star_3.setTextColor(getResources().getColor(R.color.text_color_black));
                TV_star_3.setTypeface(null, Typeface.BOLD);
                TV_star_3.setTextSize(13.5f);

                TV_standard.setTextColor(getResources().getColor(R.color.text_color_black));
                TV_standard.setTypeface(null, Typeface.BOLD);
                TV_standard.setTextSize(13.5f);

                TV_meter_1.setText(""+ S_MAKKAH_ECONOMY);
                LL_011.setVisibility(View.VISIBLE);
                Bu_next.setVisibility(View.VISIBLE);
            }


        });
        // The room listeners form a separate group from the hotel listeners. They reset only
        // LL_CV_M_9 to 12 and the four room labels, so a hotel choice survives a room click and a
        // room choice survives a hotel click.
        CV_M_9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                St_makkah_Roome="makkah_Roome_double";
                LL_CV_M_9.setBackgroundResource(R.drawable.sh);
                LL_CV_M_10.setBackgroundResource(R.drawable.s_null);
                LL_CV_M_11.setBackgroundResource(R.drawable.s_null);
                LL_CV_M_12.setBackgroundResource(R.drawable.s_null);

                TV_double1.setTextColor(getResources().getColor(R.color.S_B_S));
                TV_double1.setTypeface(null, Typeface.BOLD);
                TV_double1.setTextSize(17);

                TV_triple.setTextColor(getResources().getColor(R.color.text_color_black));
                TV_triple.setTypeface(null, Typeface.BOLD);
                TV_triple.setTextSize(13.5f);

                TV_quad.setTextColor(getResources().getColor(R.color.text_color_black));
                TV_quad.setTypeface(null, Typeface.BOLD);
                TV_quad.setTextSize(13.5f);

                TV_quint.setTextColor(getResources().getColor(R.color.text_color_black));
                TV_quint.setTypeface(null, Typeface.BOLD);
                TV_quint.setTextSize(13.5f);

            }


        });

        // Triple room: stores "makkah_Roome_triple" and highlights LL_CV_M_10.
        CV_M_10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                St_makkah_Roome="makkah_Roome_triple";
                LL_CV_M_10.setBackgroundResource(R.drawable.sh);
                LL_CV_M_9.setBackgroundResource(R.drawable.s_null);
                LL_CV_M_11.setBackgroundResource(R.drawable.s_null);
                LL_CV_M_12.setBackgroundResource(R.drawable.s_null);

                TV_triple.setTextColor(getResources().getColor(R.color.S_B_S));
                TV_triple.setTypeface(null, Typeface.BOLD);
                TV_triple.setTextSize(17);

                TV_double1.setTextColor(getResources().getColor(R.color.text_color_black));
                TV_double1.setTypeface(null, Typeface.BOLD);
                TV_double1.setTextSize(13.5f);

                TV_quad.setTextColor(getResources().getColor(R.color.text_color_black));
                TV_quad.setTypeface(null, Typeface.BOLD);
                TV_quad.setTextSize(13.5f);

                TV_quint.setTextColor(getResources().getColor(R.color.text_color_black));
                TV_quint.setTypeface(null, Typeface.BOLD);
                TV_quint.setTextSize(13.5f);

            }


        });
        // Quad room: stores "makkah_Roome_quad" (17 characters) and highlights LL_CV_M_11.
        CV_M_11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                St_makkah_Roome="makkah_Roome_quad";
                LL_CV_M_11.setBackgroundResource(R.drawable.sh);
                LL_CV_M_9.setBackgroundResource(R.drawable.s_null);
                LL_CV_M_10.setBackgroundResource(R.drawable.s_null);
                LL_CV_M_12.setBackgroundResource(R.drawable.s_null);

                TV_quad.setTextColor(getResources().getColor(R.color.S_B_S));
                TV_quad.setTypeface(null, Typeface.BOLD);
                TV_quad.setTextSize(17);

                TV_double1.setTextColor(getResources().getColor(R.color.text_color_black));
                TV_double1.setTypeface(null, Typeface.BOLD);
                TV_double1.setTextSize(13.5f);

                TV_triple.setTextColor(getResources().getColor(R.color.text_color_black));
                TV_triple.setTypeface(null, Typeface.BOLD);
                TV_triple.setTextSize(13.5f);

                TV_quint.setTextColor(getResources().getColor(R.color.text_color_black));
                TV_quint.setTypeface(null, Typeface.BOLD);
                TV_quint.setTextSize(13.5f);

            }


        });
        // Quint room: stores "makkah_Roome_quint" and highlights LL_CV_M_12.
        CV_M_12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                St_makkah_Roome="makkah_Roome_quint";
                LL_CV_M_12.setBackgroundResource(R.drawable.sh);
                LL_CV_M_9.setBackgroundResource(R.drawable.s_null);
                LL_CV_M_10.setBackgroundResource(R.drawable.s_null);
                LL_CV_M_11.setBackgroundResource(R.drawable.s_null);

                TV_quint.setTextColor(getResources().getColor(R.color.S_B_S));
                TV_quint.setTypeface(null, Typeface.BOLD);
                TV_quint.setTextSize(17);

                TV_double1.setTextColor(getResources().getColor(R.color.text_color_black));
                TV_double1.setTypeface(null, Typeface.BOLD);
                TV_double1.setTextSize(13.5f);

                TV_triple.setTextColor(getResources().getColor(R.color.text_color_black));
                TV_triple.setTypeface(null, Typeface.BOLD);
                TV_triple.setTextSize(13.5f);

                TV_quad.setTextColor(getResources().getColor(R.color.text_color_black));
                TV_quad.setTypeface(null, Typeface.BOLD);
                TV_quad.setTextSize(13.5f);
            }

        });


        //Back Icon
        ImageView IV_back_icon=findViewById(R.id.IV_back_icon);
        // finish() closes only this screen, so the previous screen in the back stack appears again
        // with its own state.
        IV_back_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               finish();
            }
        });
        //Bottom navigation: home
        CardView CV_home=findViewById(R.id.CV_home);
        CV_home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(Main_hotel_makkah.this, Main_Home.class);
                // FLAG_ACTIVITY_CLEAR_TOP finishes every activity above an existing Main_Home in
                // the task instead of stacking another copy on top.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });
        //CV_booking
        CardView CV_booking=findViewById(R.id.CV_booking);
        // Booking, notification and account open on top of this screen without flags. Back from
        // those screens returns here with the current choices still in place.
        CV_booking.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(Main_hotel_makkah.this, Main_Booking.class);
                startActivity(intent);
            }
        });

        //CV_notification
        CardView CV_notification=findViewById(R.id.CV_notification);
        CV_notification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(Main_hotel_makkah.this, Main_Notification.class);
                startActivity(intent);
            }
        });
        //CV_account
        CardView CV_account=findViewById(R.id.CV_account);
        CV_account.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(Main_hotel_makkah.this, Main_Account.class);
                startActivity(intent);
            }
        });

        // The hotel is checked before the room, so when both are missing the user sees only the
        // hotel toast. Once both are chosen, each tap starts another Main_hotel_madina; this
        // screen is not finished.
        Bu_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // If no hotel card was tapped, St_makkah_hotel is still "NA" (length 2, so 2 > 5
                // is false) and the else branch shows the hotel toast.
                if (St_makkah_hotel.length()>5)
                {
                    // The room check works the same way. "NA" fails the test, while the shortest
                    // room code, "makkah_Roome_quad", passes at 17 characters.
                    if (St_makkah_Roome.length()>5)
                    {
                        //Main_hotel_madina

                        Intent intent = new Intent(Main_hotel_makkah.this, Main_hotel_madina.class);
                        // Every key is written under the name it was read with in onCreate, so the
                        // next screen can read them with the same keys.
                        intent.putExtra("From_spinner", ""+ From_spinner);
                        intent.putExtra("To_spinner", ""+ To_spinner);
                        intent.putExtra("ST_Select_departure", ""+ ST_Select_departure);
                        intent.putExtra("ST_Select_return", ""+ ST_Select_return);
                        intent.putExtra("St_adults1", ""+ St_adults1);
                        intent.putExtra("St_children1", ""+ St_children1);
                        intent.putExtra("St_infants1", ""+ St_infants1);
                        intent.putExtra("airlines_Flight", ""+ airlines_Flight);
                        intent.putExtra("Airlines", ""+ Airlines);
                        intent.putExtra("ST_economy_business", ""+ ST_economy_business);
                        intent.putExtra("St_Transport", ""+ St_Transport);
                        intent.putExtra("St_number_of_days_makkah", ""+ St_number_of_days_makkah);
                        intent.putExtra("St_number_of_days_madina", ""+ St_number_of_days_madina);
                        // The two choices made here are added as extras beside the forwarded trip
                        // details.
                        intent.putExtra("St_makkah_hotel", ""+ St_makkah_hotel);
                        intent.putExtra("St_makkah_Roome", ""+ St_makkah_Roome);
                        startActivity(intent);

                    }else
                    {
                        // A hotel is chosen but the room is still "NA", so the user is asked to
                        // pick a room type.
                        Toast.makeText(Main_hotel_makkah.this, ""+getResources().getString(R.string.select_room_type),Toast.LENGTH_SHORT).show();
                    }
                }
                else
                {
                    // No hotel category has been chosen yet.
                    Toast.makeText(Main_hotel_makkah.this, ""+getResources().getString(R.string.select_hotel_in_makkah),Toast.LENGTH_SHORT).show();
                }

            }
        });


        }
}
