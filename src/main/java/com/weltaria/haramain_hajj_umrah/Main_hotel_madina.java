/*
 * An Android screen where the user picks one of four Madina hotel categories and one of four room
 * types, then continues with every booking detail gathered so far. onCreate binds the views, reads
 * four category texts from UserSession and copies fifteen string extras from the incoming intent
 * into fields. Each category card's listener stores a key in St_madina_hotel, highlights its own
 * card and label, resets the other three, shows that category's text in TV_meter_1 and makes
 * LL_011 and Bu_next visible. Room cards do the same for St_madina_Roome, without the text or
 * visibility steps. Bu_next checks both keys and forwards the fifteen values plus both choices to
 * Main_others_services.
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
 * The activity keeps all selection state in its own fields, so the choices live only as long as
 * this instance and are passed on only through the intent built by Bu_next.
 */
public class Main_hotel_madina extends AppCompatActivity
{
    /**
     * Each LL_CV_M_* layout is the background holder of the matching CV_M_* card; the selected
     * card gets R.drawable.sh and its three siblings get R.drawable.s_null, so within each group
     * of four at most one shows as selected.
     */
    private LinearLayout LL_011, LL_CV_M_4, LL_CV_M_5, LL_CV_M_6, LL_CV_M_7, LL_CV_M_9, LL_CV_M_10, LL_CV_M_11, LL_CV_M_12;
    CardView CV_M_4, CV_M_5, CV_M_6, CV_M_7, CV_M_9, CV_M_10, CV_M_11, CV_M_12;
    TextView TV_star_5, TV_star_3, TV_standard, TV_economy, TV_meter_1;
    TextView TV_double1, TV_triple, TV_quad, TV_quint;
    Button Bu_next;

    /**
     * "NA" marks "nothing chosen yet": it is 2 characters long, so the length > 5 test in the
     * Bu_next listener fails until a card click replaces it with a longer key such as
     * "madina_hotel_star_5" (19 characters).
     */
    String St_madina_hotel = "NA";
    String St_madina_Roome = "NA";

    /**
     * These values come from the previous screen and are only carried through unchanged; if the
     * intent has no extras they stay null and are later sent as the text "null", because "" + null
     * yields "null".
     */
    String From_spinner, To_spinner, ST_Select_departure, ST_Select_return, St_adults1;
    String St_children1, St_infants1, airlines_Flight, Airlines, ST_economy_business , St_Transport, St_number_of_days_makkah;
    String St_number_of_days_madina, St_makkah_hotel, St_makkah_Roome;


    /**
     * These are the texts shown in TV_meter_1 for each hotel category. They are read once in
     * onCreate, so later changes in userSession's data are not seen until the activity is created
     * again.
     */
    String S_MADINA_STAR_5, S_MADINA_STAR_3, S_MADINA_STANDARD, S_MADINA_ECONOMY;

    /**
     * Created in onCreate and read only there, for the four category texts.
     */
    private UserSession userSession;

    /**
     * setContentView must run before the findViewById calls, or every lookup returns null and the
     * setOnClickListener calls below throw NullPointerException.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hotel_madina);

        Bu_next = findViewById(R.id.Bu_next);
        CV_M_4 = findViewById(R.id.CV_M_4);
        CV_M_5 = findViewById(R.id.CV_M_5);
        CV_M_6 = findViewById(R.id.CV_M_6);
        CV_M_7 = findViewById(R.id.CV_M_7);

        CV_M_9 = findViewById(R.id.CV_M_9);
        CV_M_10 = findViewById(R.id.CV_M_10);
        CV_M_11 = findViewById(R.id.CV_M_11);
        CV_M_12 = findViewById(R.id.CV_M_12);

        LL_CV_M_4 = findViewById(R.id.LL_CV_M_4);
        LL_CV_M_5 = findViewById(R.id.LL_CV_M_5);
        LL_CV_M_6 = findViewById(R.id.LL_CV_M_6);
        LL_CV_M_7 = findViewById(R.id.LL_CV_M_7);

        LL_CV_M_9 = findViewById(R.id.LL_CV_M_9);
        LL_CV_M_10 = findViewById(R.id.LL_CV_M_10);
        LL_CV_M_11 = findViewById(R.id.LL_CV_M_11);
        LL_CV_M_12 = findViewById(R.id.LL_CV_M_12);

        LL_011 = findViewById(R.id.LL_011);

        TV_star_5 = findViewById(R.id.TV_star_5);
        TV_star_3 = findViewById(R.id.TV_star_3);
        TV_standard = findViewById(R.id.TV_standard);
        TV_economy = findViewById(R.id.TV_economy);
        TV_meter_1 = findViewById(R.id.TV_meter_1);

        TV_double1 = findViewById(R.id.TV_double1);
        TV_triple = findViewById(R.id.TV_triple);
        TV_quad = findViewById(R.id.TV_quad);
        TV_quint = findViewById(R.id.TV_quint);


        // setStatusBarColor exists only from API 21, hence the version check; on older devices the
        // status bar keeps its default look.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
        {
            // setSystemUiVisibility replaces the whole flag set with this single flag rather than
            // adding to it.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            getWindow().setStatusBarColor(ContextCompat.getColor(this,R.color.home_back_color));
        }

        // The category texts are read into fields here, so later clicks use these copies, not
        // fresh reads.
        userSession = new UserSession(this);

        S_MADINA_STAR_5 = userSession.getMADINA_STAR_5();
        S_MADINA_STAR_3 = userSession.getMADINA_STAR_3();
        S_MADINA_STANDARD = userSession.getMADINA_STANDARD();
        S_MADINA_ECONOMY = userSession.getMADINA_ECONOMY();

        // getExtras returns null when the launching intent carries no extras, in which case all
        // fifteen fields stay null.
        Bundle extras = getIntent().getExtras();
        if (extras != null)
        {

            // Each cast assumes the stored value is a String; a value of another type under one of
            // these keys would throw ClassCastException here.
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
            St_Transport = (String) extras.get("St_Transport");
            St_number_of_days_makkah = (String) extras.get("St_number_of_days_makkah");
            St_number_of_days_madina = (String) extras.get("St_number_of_days_madina");
            St_makkah_hotel = (String) extras.get("St_makkah_hotel");
            St_makkah_Roome = (String) extras.get("St_makkah_Roome");

        }

/// icon Back click Back ======================================
        ImageView IV_back_icon = findViewById(R.id.IV_back_icon);
        IV_back_icon.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // Closes this screen and returns to whatever is below it on the back stack; the
                // hotel and room choices made here are discarded.
                finish();
            }
        });
///Button Home click Home page ======================================
        CardView CV_home = findViewById(R.id.CV_home);
        CV_home.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                Intent intent = new Intent(Main_hotel_madina.this, Main_Home.class);
                // With FLAG_ACTIVITY_CLEAR_TOP, if Main_Home is already in the task, the
                // activities above it, this one included, are finished instead of stacking a new
                // copy on top.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });
/// Button click Booking page ======================================
        CardView CV_booking = findViewById(R.id.CV_booking);
        CV_booking.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // Opened without extras, so none of the booking data gathered here reaches this
                // screen.
                Intent intent = new Intent(Main_hotel_madina.this, Main_Booking.class);
                startActivity(intent);
            }
        });
/// Button click Notification page ======================================
        CardView CV_notification = findViewById(R.id.CV_notification);
        CV_notification.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                Intent intent = new Intent(Main_hotel_madina.this, Main_Notification.class);
                startActivity(intent);
            }
        });
/// Button click Account page ======================================
        CardView CV_account = findViewById(R.id.CV_account);
        CV_account.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                Intent intent = new Intent(Main_hotel_madina.this, Main_Account.class);
                startActivity(intent);
            }
        });


        // The four category listeners follow one pattern: set the key, move the sh background to
        // this card, reset the others to s_null, enlarge and recolor this label, reset the other
        // labels, then show the category text.
        CV_M_4.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // The Bu_next listener checks only the length of this key, not its content.
                St_madina_hotel = "madina_hotel_star_5";

                LL_CV_M_4.setBackgroundResource(R.drawable.sh);
                LL_CV_M_5.setBackgroundResource(R.drawable.s_null);
                LL_CV_M_6.setBackgroundResource(R.drawable.s_null);
                LL_CV_M_7.setBackgroundResource(R.drawable.s_null);

                // Selection is shown by color S_B_S and size 17 versus text_color_black and 13.5;
                // every label is set to bold in every branch, so boldness does not distinguish the
                // selected one.
                TV_star_5.setTextColor(getResources().getColor(R.color.S_B_S));
                TV_star_5.setTypeface(null, Typeface.BOLD);
                // setTextSize(float) interprets the value in scaled pixels (sp), so the sizes
                // follow the user's font scale setting.
                TV_star_5.setTextSize(17.0f);

                TV_star_3.setTextColor(getResources().getColor(R.color.text_color_black));
                TV_star_3.setTypeface(null, Typeface.BOLD);
                TV_star_3.setTextSize(13.5f);

                TV_standard.setTextColor(getResources().getColor(R.color.text_color_black));
                TV_standard.setTypeface(null, Typeface.BOLD);
                TV_standard.setTextSize(13.5f);

                TV_economy.setTextColor(getResources().getColor(R.color.text_color_black));
                TV_economy.setTypeface(null, Typeface.BOLD);
                TV_economy.setTextSize(13.5f);


                // Concatenating with "" means a null text from UserSession appears as the word
                // "null" rather than throwing.
                TV_meter_1.setText(""+S_MADINA_STAR_5);

                // Nothing in this class hides LL_011 or Bu_next again, so once any category is
                // clicked both stay visible for the life of the activity.
                LL_011.setVisibility(View.VISIBLE);
                Bu_next.setVisibility(View.VISIBLE);

            }
        });

        CV_M_5.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // Same steps as the 5-star card, with the highlight on CV_M_5 and TV_star_3 and
                // the 3-star text in TV_meter_1.
                St_madina_hotel = "madina_hotel_star_3";

                LL_CV_M_5.setBackgroundResource(R.drawable.sh);
                LL_CV_M_4.setBackgroundResource(R.drawable.s_null);
                LL_CV_M_6.setBackgroundResource(R.drawable.s_null);
                LL_CV_M_7.setBackgroundResource(R.drawable.s_null);

                TV_star_5.setTextColor(getResources().getColor(R.color.text_color_black));
                TV_star_5.setTypeface(null, Typeface.BOLD);
                TV_star_5.setTextSize(13.5f);

                TV_star_3.setTextColor(getResources().getColor(R.color.S_B_S));
                TV_star_3.setTypeface(null, Typeface.BOLD);
                TV_star_3.setTextSize(17.0f);

                TV_standard.setTextColor(getResources().getColor(R.color.text_color_black));
                TV_standard.setTypeface(null, Typeface.BOLD);
                TV_standard.setTextSize(13.5f);

                TV_economy.setTextColor(getResources().getColor(R.color.text_color_black));
                TV_economy.setTypeface(null, Typeface.BOLD);
                TV_economy.setTextSize(13.5f);


                TV_meter_1.setText(""+S_MADINA_STAR_3);

                LL_011.setVisibility(View.VISIBLE);
                Bu_next.setVisibility(View.VISIBLE);

            }
        });

        CV_M_6.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // Same steps with the highlight on CV_M_6; TV_standard is styled before TV_star_3
                // here, which changes nothing since each label is set independently.
                St_madina_hotel = "madina_hotel_standard";

                LL_CV_M_6.setBackgroundResource(R.drawable.sh);
                LL_CV_M_4.setBackgroundResource(R.drawable.s_null);
                LL_CV_M_5.setBackgroundResource(R.drawable.s_null);
                LL_CV_M_7.setBackgroundResource(R.drawable.s_null);

                TV_star_5.setTextColor(getResources().getColor(R.color.text_color_black));
                TV_star_5.setTypeface(null, Typeface.BOLD);
                TV_star_5.setTextSize(13.5f);

                TV_standard.setTextColor(getResources().getColor(R.color.S_B_S));
                TV_standard.setTypeface(null, Typeface.BOLD);
                TV_standard.setTextSize(17.0f);

                TV_star_3.setTextColor(getResources().getColor(R.color.text_color_black));
                TV_star_3.setTypeface(null, Typeface.BOLD);
                TV_star_3.setTextSize(13.5f);

                TV_economy.setTextColor(getResources().getColor(R.color.text_color_black));
                TV_economy.setTypeface(null, Typeface.BOLD);
                TV_economy.setTextSize(13.5f);


                TV_meter_1.setText(""+S_MADINA_STANDARD);

                LL_011.setVisibility(View.VISIBLE);
                Bu_next.setVisibility(View.VISIBLE);

            }
        });

        CV_M_7.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // Same steps with the highlight on CV_M_7 and TV_economy, showing the economy
                // text.
                St_madina_hotel = "madina_hotel_economy";

                LL_CV_M_7.setBackgroundResource(R.drawable.sh);
                LL_CV_M_4.setBackgroundResource(R.drawable.s_null);
                LL_CV_M_5.setBackgroundResource(R.drawable.s_null);
                LL_CV_M_6.setBackgroundResource(R.drawable.s_null);

                TV_star_5.setTextColor(getResources().getColor(R.color.text_color_black));
                TV_star_5.setTypeface(null, Typeface.BOLD);
                TV_star_5.setTextSize(13.5f);

                TV_economy.setTextColor(getResources().getColor(R.color.S_B_S));
                TV_economy.setTypeface(null, Typeface.BOLD);
                TV_economy.setTextSize(17.0f);

                TV_star_3.setTextColor(getResources().getColor(R.color.text_color_black));
                TV_star_3.setTypeface(null, Typeface.BOLD);
                TV_star_3.setTextSize(13.5f);

                TV_standard.setTextColor(getResources().getColor(R.color.text_color_black));
                TV_standard.setTypeface(null, Typeface.BOLD);
                TV_standard.setTextSize(13.5f);


                TV_meter_1.setText(""+S_MADINA_ECONOMY);

                LL_011.setVisibility(View.VISIBLE);
                Bu_next.setVisibility(View.VISIBLE);

            }
        });

/// madina_Roome_ ============================================================

        CV_M_9.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {

                // Room listeners mirror the category ones but leave TV_meter_1, LL_011 and Bu_next
                // untouched, so if the layout starts with Bu_next hidden, choosing a room alone
                // does not reveal it.
                St_madina_Roome = "madina_Roome_double";

                // The room highlight uses the same sh / s_null pair as the hotel cards, but on the
                // separate LL_CV_M_9 to LL_CV_M_12 group, so the two selections never clear each
                // other.
                LL_CV_M_9.setBackgroundResource(R.drawable.sh);
                LL_CV_M_10.setBackgroundResource(R.drawable.s_null);
                LL_CV_M_11.setBackgroundResource(R.drawable.s_null);
                LL_CV_M_12.setBackgroundResource(R.drawable.s_null);

                TV_double1.setTextColor(getResources().getColor(R.color.S_B_S));
                TV_double1.setTypeface(null, Typeface.BOLD);
                TV_double1.setTextSize(17.0f);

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

        CV_M_10.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // Same steps with the highlight on CV_M_10 and TV_triple.
                St_madina_Roome = "madina_Roome_triple";

                LL_CV_M_10.setBackgroundResource(R.drawable.sh);
                LL_CV_M_9.setBackgroundResource(R.drawable.s_null);
                LL_CV_M_11.setBackgroundResource(R.drawable.s_null);
                LL_CV_M_12.setBackgroundResource(R.drawable.s_null);

                TV_triple.setTextColor(getResources().getColor(R.color.S_B_S));
                TV_triple.setTypeface(null, Typeface.BOLD);
                TV_triple.setTextSize(17.0f);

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

        CV_M_11.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // Same steps with the highlight on CV_M_11 and TV_quad.
                St_madina_Roome = "madina_Roome_quad";

                LL_CV_M_11.setBackgroundResource(R.drawable.sh);
                LL_CV_M_9.setBackgroundResource(R.drawable.s_null);
                LL_CV_M_10.setBackgroundResource(R.drawable.s_null);
                LL_CV_M_12.setBackgroundResource(R.drawable.s_null);

                TV_quad.setTextColor(getResources().getColor(R.color.S_B_S));
                TV_quad.setTypeface(null, Typeface.BOLD);
                TV_quad.setTextSize(17.0f);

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
        CV_M_12.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {

                // Same steps with the highlight on CV_M_12 and TV_quint.
                St_madina_Roome = "madina_Roome_quint";

                LL_CV_M_12.setBackgroundResource(R.drawable.sh);
                LL_CV_M_9.setBackgroundResource(R.drawable.s_null);
                LL_CV_M_10.setBackgroundResource(R.drawable.s_null);
                LL_CV_M_11.setBackgroundResource(R.drawable.s_null);

                TV_quint.setTextColor(getResources().getColor(R.color.S_B_S));
                TV_quint.setTypeface(null, Typeface.BOLD);
                TV_quint.setTextSize(17.0f);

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
/// Button next click others services page ======================================
        Bu_next.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {


                // Length above 5 separates the initial "NA" (2 characters) from any key a card
                // sets; the shortest is "madina_Roome_quad" at 17 characters, so every real choice
                // passes.
                if (St_madina_hotel.length() > 5)
                {
                    // The hotel is checked first, so when neither choice is made only the
                    // select_hotel_in_madina toast appears; the room toast shows only after a
                    // hotel is chosen.
                    if (St_madina_Roome.length() > 5)
                    {

                        // Each extra is written as "" + value, so all seventeen are non-null
                        // Strings on the next screen, with a missing incoming value arriving as
                        // "null".
                        Intent intent = new Intent(Main_hotel_madina.this, Main_others_services.class);
                        intent.putExtra("From_spinner", ""+From_spinner);
                        intent.putExtra("To_spinner", ""+To_spinner);
                        intent.putExtra("ST_Select_departure", ""+ST_Select_departure);
                        intent.putExtra("ST_Select_return", ""+ST_Select_return);
                        intent.putExtra("St_adults1", ""+St_adults1);
                        intent.putExtra("St_children1",""+St_children1);
                        intent.putExtra("St_infants1", ""+St_infants1);
                        intent.putExtra("airlines_Flight", ""+airlines_Flight);
                        intent.putExtra("Airlines", ""+Airlines);
                        intent.putExtra("ST_economy_business",""+ST_economy_business);
                        intent.putExtra("St_Transport",""+St_Transport);
                        intent.putExtra("St_number_of_days_makkah",""+St_number_of_days_makkah);
                        intent.putExtra("St_number_of_days_madina",""+St_number_of_days_madina);
                        intent.putExtra("St_makkah_hotel",""+St_makkah_hotel);
                        intent.putExtra("St_makkah_Roome", ""+St_makkah_Roome);
                        // Only these two extras are produced by this screen; the other fifteen are
                        // passed through exactly as received.
                        intent.putExtra("St_madina_hotel",""+St_madina_hotel);
                        intent.putExtra("St_madina_Roome", ""+St_madina_Roome);
                        // This screen is not finished when the next one starts, so pressing back
                        // there returns here with the current highlights and choices still in
                        // place.
                        startActivity(intent);
                    }
                    else
                        Toast.makeText(Main_hotel_madina.this, ""+getResources().getString(R.string.select_room_type), Toast.LENGTH_SHORT).show();
                }
                else
                    Toast.makeText(Main_hotel_madina.this, ""+getResources().getString(R.string.select_hotel_in_madina), Toast.LENGTH_SHORT).show();
            }
        });
    }
}
