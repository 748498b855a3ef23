/*
 * Collects an Umrah trip request on one screen: a departure place and a destination from two
 * spinners, departure and return dates from a date-picker dialog, and adult, child and infant
 * counts from rows of tappable number cells. Tapping a date row sets date_time and shows the
 * dialog. onDateSet uses that flag to store the picked date on the departure or return side, then
 * calls date_to_date, which derives the inclusive day count and shows or hides the days-and-nights
 * block. Each count cell's handler stores its count, highlights itself, un-highlights the rest of
 * its row and refreshes the zero-padded pilgrim total. The Next button checks the date texts, the
 * stored day count and the adult count in turn, then hands everything to Main_airlines as string
 * extras, or shows a toast naming what is missing.
 */
package com.weltaria.haramain_hajj_umrah;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * The activity is itself the date-set listener, so picks from both date rows arrive in the single
 * onDateSet method, which tells them apart only by the date_time field set when a row was tapped.
 */
public class Main_umrah_plan extends AppCompatActivity implements DatePickerDialog.OnDateSetListener {

    /**
     * TV_02 shows the pilgrim total as two digits and is rewritten by every count-cell handler.
     * TV_select_departure and TV_select_return show the chosen dates in full format, and the Next
     * button reads their text back to decide whether dates were chosen.
     */
    TextView TV_02,TV_select_departure,TV_select_return;
    /**
     * RL_7 opens the picker for the departure date and RL_8 for the return date; each sets
     * date_time before showing the dialog.
     */
    RelativeLayout RL_7,RL_8;

    /**
     * Which date the next onDateSet call fills: 1 for departure, 2 for return, and any other value
     * makes onDateSet ignore the pick. It starts at 1 and is overwritten on each row tap, so it
     * always names the row tapped last.
     */
    int date_time=1;
    /**
     * Full-format text of the chosen departure and return dates, as put into the two date text
     * views; null until the first pick of each.
     */
    String departureDate;
    String return_date;

    /**
     * Trimmed label text of the count cell last tapped in each row. They start as the four-letter
     * word "null" and are written by the cell handlers, but the Next button sends the integer
     * counts below rather than these.
     */
    String st_adults="null";
    String st_children="null";
    String st_infants="null";
    /**
     * Numeric counts behind the cells. Adults take 1 to 9 once a cell is tapped and stay 0 until
     * then, which is what the Next button's adult check relies on; children range 0 to 6 and
     * infants 0 to 4. The sum is at most 19, so it always fits the two-digit total.
     */
    int st_adults1=0;
    int st_children1=0;
    int st_infants1=0;

    /**
     * Adult cells for 1 to 9; there is no zero cell, so once an adult count is set it cannot
     * return to 0 on this screen.
     */
    TextView TV_adults_1,TV_adults_2,TV_adults_3,TV_adults_4,TV_adults_5;
    TextView TV_adults_6,TV_adults_7, TV_adults_8,TV_adults_9;

    /**
     * Child cells for 0 to 6; tapping the zero cell removes children from the total.
     */
    TextView TV_children_0,TV_children_1,TV_children_2,TV_children_3,TV_children_4;
    TextView TV_children_5,TV_children_6;

    /**
     * Infant cells for 0 to 4, handled the same way as the child cells.
     */
    TextView TV_infants_0,TV_infants_1,TV_infants_2,TV_infants_3,TV_infants_4;

    /**
     * spinner picks the departure place and spinner_002 the destination; both are filled from
     * fixed lists in onCreate.
     */
    private Spinner spinner,spinner_002;

    /**
     * Last text reported by each spinner's selection listener. They are null until a selection
     * callback runs, and the Next button would then send the text "null", because string
     * concatenation turns a null reference into that word.
     */
    String From_spinner,To_spinner;
    Button Bu_next;

    /**
     * Departure date parts (mm1, dd1, yy1) and return date parts (mm2, dd2, yy2), with 1-based
     * months. They stay 0 until the matching date is picked, and date_to_date reads all six on
     * every call.
     */
    int mm1=0;
    int dd1=0;
    int yy1=0;
    int mm2=0;
    int dd2=0;
    int yy2=0;

    /**
     * Inclusive day count of the trip, set by date_to_date as the whole-day gap plus one. It
     * starts at 0, so the Next button rejects any attempt made before date_to_date has run.
     */
    long total_day;
    android.widget.DatePicker d1,d2;
    /**
     * Compact D/M/Y text of each date; date_to_date only checks its length to learn whether that
     * date has been picked.
     */
    String departureDate_cal="null";
    String return_date_cal="null";
    /**
     * TV_Days and TV_Nights hold the summary text, and RLL_10 is the block that date_to_date shows
     * or hides around them.
     */
    TextView TV_Days,TV_Nights;
    RelativeLayout RLL_10;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be set before any findViewById call below, or those lookups find
        // nothing.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_umrah_plan);

        // setStatusBarColor exists from API 21, hence the version gate; on older devices the
        // status bar keeps the theme's look.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            View decor = getWindow().getDecorView();
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            getWindow().setStatusBarColor(ContextCompat.getColor(this,R.color.home_back_color));
        }


        // Views used later by callbacks are kept in fields so the click handlers and onDateSet can
        // reach them; RL_8 and the count cells are looked up further down, each before its own
        // listener is attached.
        TV_02=findViewById(R.id.TV_02);
        TV_select_departure=findViewById(R.id.TV_select_departure);
        TV_select_return=findViewById(R.id.TV_select_return);
        RL_7=findViewById(R.id.RL_7);
        RLL_10=findViewById(R.id.RLL_10);
        TV_Days=findViewById(R.id.TV_Days);
        TV_Nights=findViewById(R.id.TV_Nights);


        // date_time must be set before the dialog is shown, because onDateSet has no other way to
        // tell which row opened the picker.
        RL_7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                date_time=1;
                // DatePicker here resolves to a class in this package, as no import names it;
                // android.widget.DatePicker is always written with its full path in this file. A
                // new instance is made on each tap and shown through the fragment manager under
                // the tag "DATE PICK".
                DatePicker datePicker= new DatePicker();
                datePicker.show(getSupportFragmentManager(),"DATE PICK");

            }
        });


        // Return-date row, looked up here rather than with the other views above.
        RL_8=findViewById(R.id.RL_8);
        RL_8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same flow as the departure row, but date_time 2 routes the pick into the return
                // fields.
                date_time=2;
                DatePicker datePicker= new DatePicker();
                datePicker.show(getSupportFragmentManager(),"DATE PICK");
            }
        });

        // The spinner_001 view becomes the departure-place spinner.
        spinner=findViewById(R.id.spinner_001);

        // The list order fixes the position each place gets, and the listener reads the text back
        // by that position, so reordering here changes only the display order, not the values
        // sent.
        final List<String> mylist = new ArrayList<String>();
        mylist.add("DHAKA");
        mylist.add("CHITTAGONG");
        mylist.add("SYLHET");
        mylist.add("OUT OF BANGLADESH");

        // spinner_item01 draws the closed spinner and spinner_regis each row of the open
        // drop-down; the destination spinner uses the same pair.
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this,R.layout.spinner_item01,mylist);
        dataAdapter.setDropDownViewResource(R.layout.spinner_regis);
        spinner.setAdapter(dataAdapter);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener(){
            @Override
            public void onItemSelected(AdapterView<?> parent, View arg1, int position, long id){

                // Stores the displayed text itself, so the exact strings in mylist are what the
                // Next button sends.
                From_spinner=parent.getItemAtPosition(position).toString();

            }

            // Left empty, so From_spinner keeps its last value when nothing is selected.
            @Override
            public void onNothingSelected(AdapterView<?> arg0){

            }

        });


        // Destination spinner, built the same way with two entries.
        spinner_002=findViewById(R.id.spinner_002);

        final List<String> mylist1 = new ArrayList<String>();
        mylist1.add("MAKKAH");
        mylist1.add("MEDINA");

        ArrayAdapter<String> dataAdapter1 = new ArrayAdapter<String>(this,R.layout.spinner_item01,mylist1);
        dataAdapter1.setDropDownViewResource(R.layout.spinner_regis);
        spinner_002.setAdapter(dataAdapter1);
        spinner_002.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener(){
            @Override
            public void onItemSelected(AdapterView<?> parent, View arg1, int position, long id){

                // As with the departure place, the display text goes straight into the extra sent
                // by Next.
                To_spinner=parent.getItemAtPosition(position).toString();

            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0){

            }

        });

        // finish() closes this screen, and everything entered on it goes with it.
        ImageView IV_back_icon=findViewById(R.id.IV_back_icon);
        IV_back_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        CardView CV_home=findViewById(R.id.CV_home);
        CV_home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // FLAG_ACTIVITY_CLEAR_TOP means that if Main_Home is already in the back stack,
                // the activities above it, this one included, are closed instead of another copy
                // being stacked on top.
                Intent intent = new Intent(Main_umrah_plan.this, Main_Home.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });

        CardView CV_booking=findViewById(R.id.CV_booking);
        CV_booking.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The booking, notification and account cards start their screens with no flags,
                // so this screen stays underneath and Back returns to it.
                Intent intent = new Intent(Main_umrah_plan.this, Main_Booking.class);
                startActivity(intent);
            }
        });


        CardView CV_notification=findViewById(R.id.CV_notification);
        CV_notification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Main_umrah_plan.this, Main_Notification.class);
                startActivity(intent);
            }
        });

        CardView CV_account= findViewById(R.id.CV_account);
        CV_account.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Main_umrah_plan.this, Main_Account.class);
                startActivity(intent);
            }
        });

        //TV_adults
        TV_adults_1=findViewById(R.id.TV_adults_1);
        // All nine adult cells must be looked up before the listeners below are attached, since
        // every adult handler touches all nine.
        TV_adults_2=findViewById(R.id.TV_adults_2);
        TV_adults_3=findViewById(R.id.TV_adults_3);
        TV_adults_4=findViewById(R.id.TV_adults_4);
        TV_adults_5=findViewById(R.id.TV_adults_5);

        TV_adults_6=findViewById(R.id.TV_adults_6);
        TV_adults_7=findViewById(R.id.TV_adults_7);
        TV_adults_8=findViewById(R.id.TV_adults_8);
        TV_adults_9=findViewById(R.id.TV_adults_9);

        // Every count cell follows one pattern: store the numeric count and the cell's trimmed
        // text, give the tapped cell the text_back_color drawable with white text, recompute the
        // total, then reset every other cell of the same row to a white background with black
        // text. This keeps at most one highlighted cell per row, and adding a cell means adding
        // its reset lines to every other handler in that row.
        TV_adults_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                st_adults1=1;
                // The label text is stored apart from the number; the number is written into each
                // handler, not parsed from this text.
                st_adults=TV_adults_1.getText().toString().trim();

                // A drawable background replaces the plain white colour background that the other
                // handlers set, which is how the tapped cell stands out.
                Drawable myDrawable = getResources().getDrawable(R.drawable.text_back_color);
                TV_adults_1.setBackground(myDrawable);
                TV_adults_1.setTextColor(getResources().getColor(R.color.text_color_white));

                // The total adds all three counts, including those chosen in the other rows. With
                // 1 adult, 2 children and 0 infants, %02d turns 3 into "03"; the largest sum, 9 +
                // 6 + 4 = 19, prints as "19".
                String st_total = String.format("%02d",st_adults1+st_children1+st_infants1);
                TV_02.setText(""+st_total);

                // The eight other adult cells are reset one by one; adult handlers never touch the
                // child or infant rows.
                TV_adults_2.setTextColor(getResources().getColor(R.color.text_color_black));
                TV_adults_2.setBackgroundColor(getResources().getColor(R.color.text_color_white));

                TV_adults_3.setTextColor(getResources().getColor(R.color.text_color_black));
                TV_adults_3.setBackgroundColor(getResources().getColor(R.color.text_color_white));

                TV_adults_4.setTextColor(getResources().getColor(R.color.text_color_black));
                TV_adults_4.setBackgroundColor(getResources().getColor(R.color.text_color_white));

                TV_adults_5.setTextColor(getResources().getColor(R.color.text_color_black));
                TV_adults_5.setBackgroundColor(getResources().getColor(R.color.text_color_white));

                TV_adults_6.setTextColor(getResources().getColor(R.color.text_color_black));
                TV_adults_6.setBackgroundColor(getResources().getColor(R.color.text_color_white));

                TV_adults_7.setTextColor(getResources().getColor(R.color.text_color_black));
                TV_adults_7.setBackgroundColor(getResources().getColor(R.color.text_color_white));

                TV_adults_8.setTextColor(getResources().getColor(R.color.text_color_black));
                TV_adults_8.setBackgroundColor(getResources().getColor(R.color.text_color_white));

                TV_adults_9.setTextColor(getResources().getColor(R.color.text_color_black));
                TV_adults_9.setBackgroundColor(getResources().getColor(R.color.text_color_white));
            }
        });


        // Two adults; the reset list skips TV_adults_2 and includes TV_adults_1.
        TV_adults_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                st_adults1=2;
                st_adults=TV_adults_2.getText().toString().trim();

                Drawable myDrawable = getResources().getDrawable(R.drawable.text_back_color);
                TV_adults_2.setBackground(myDrawable);
                TV_adults_2.setTextColor(getResources().getColor(R.color.text_color_white));

                // With 2 adults and the child and infant counts still at 0, this shows "02".
                String st_total = String.format("%02d",st_adults1+st_children1+st_infants1);
                TV_02.setText(""+st_total);

                TV_adults_1.setTextColor(getResources().getColor(R.color.text_color_black));
                TV_adults_1.setBackgroundColor(getResources().getColor(R.color.text_color_white));

                TV_adults_3.setTextColor(getResources().getColor(R.color.text_color_black));
                TV_adults_3.setBackgroundColor(getResources().getColor(R.color.text_color_white));

                TV_adults_4.setTextColor(getResources().getColor(R.color.text_color_black));
                TV_adults_4.setBackgroundColor(getResources().getColor(R.color.text_color_white));

                TV_adults_5.setTextColor(getResources().getColor(R.color.text_color_black));
                TV_adults_5.setBackgroundColor(getResources().getColor(R.color.text_color_white));

                TV_adults_6.setTextColor(getResources().getColor(R.color.text_color_black));
                TV_adults_6.setBackgroundColor(getResources().getColor(R.color.text_color_white));

                TV_adults_7.setTextColor(getResources().getColor(R.color.text_color_black));
                TV_adults_7.setBackgroundColor(getResources().getColor(R.color.text_color_white));

                TV_adults_8.setTextColor(getResources().getColor(R.color.text_color_black));
                TV_adults_8.setBackgroundColor(getResources().getColor(R.color.text_color_white));

                TV_adults_9.setTextColor(getResources().getColor(R.color.text_color_black));
                TV_adults_9.setBackgroundColor(getResources().getColor(R.color.text_color_white));
            }
        });

        // Three adults, same steps as the cells above.
        TV_adults_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                st_adults1=3;
                st_adults=TV_adults_3.getText().toString().trim();

                Drawable myDrawable = getResources().getDrawable(R.drawable.text_back_color);
                TV_adults_3.setBackground(myDrawable);
                TV_adults_3.setTextColor(getResources().getColor(R.color.text_color_white));

                String st_total = String.format("%02d",st_adults1+st_children1+st_infants1);
                TV_02.setText(""+st_total);

                TV_adults_2.setTextColor(getResources().getColor(R.color.text_color_black));
                TV_adults_2.setBackgroundColor(getResources().getColor(R.color.text_color_white));

                TV_adults_1.setTextColor(getResources().getColor(R.color.text_color_black));
                TV_adults_1.setBackgroundColor(getResources().getColor(R.color.text_color_white));

                TV_adults_4.setTextColor(getResources().getColor(R.color.text_color_black));
                TV_adults_4.setBackgroundColor(getResources().getColor(R.color.text_color_white));

                TV_adults_5.setTextColor(getResources().getColor(R.color.text_color_black));
                TV_adults_5.setBackgroundColor(getResources().getColor(R.color.text_color_white));

                TV_adults_6.setTextColor(getResources().getColor(R.color.text_color_black));
                TV_adults_6.setBackgroundColor(getResources().getColor(R.color.text_color_white));

                TV_adults_7.setTextColor(getResources().getColor(R.color.text_color_black));
                TV_adults_7.setBackgroundColor(getResources().getColor(R.color.text_color_white));

                TV_adults_8.setTextColor(getResources().getColor(R.color.text_color_black));
                TV_adults_8.setBackgroundColor(getResources().getColor(R.color.text_color_white));

                TV_adults_9.setTextColor(getResources().getColor(R.color.text_color_black));
                TV_adults_9.setBackgroundColor(getResources().getColor(R.color.text_color_white));
            }
        });


        // Four adults.
        TV_adults_4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                st_adults1=4;
                st_adults=TV_adults_4.getText().toString().trim();

                Drawable myDrawable = getResources().getDrawable(R.drawable.text_back_color);
                TV_adults_4.setBackground(myDrawable);
                TV_adults_4.setTextColor(getResources().getColor(R.color.text_color_white));

                String st_total = String.format("%02d",st_adults1+st_children1+st_infants1);
                TV_02.setText(""+st_total);

                TV_adults_2.setTextColor(getResources().getColor(R.color.text_color_black));
                TV_adults_2.setBackgroundColor(getResources().getColor(R.color.text_color_white));

                TV_adults_3.setTextColor(getResources().getColor(R.color.text_color_black));
                TV_adults_3.setBackgroundColor(getResources().getColor(R.color.text_color_white));

                TV_adults_1.setTextColor(getResources().getColor(R.color.text_color_black));
                TV_adults_1.setBackgroundColor(getResources().getColor(R.color.text_color_white));

                TV_adults_5.setTextColor(getResources().getColor(R.color.text_color_black));
                TV_adults_5.setBackgroundColor(getResources().getColor(R.color.text_color_white));

                TV_adults_6.setTextColor(getResources().getColor(R.color.text_color_black));
                TV_adults_6.setBackgroundColor(getResources().getColor(R.color.text_color_white));

                TV_adults_7.setTextColor(getResources().getColor(R.color.text_color_black));
                TV_adults_7.setBackgroundColor(getResources().getColor(R.color.text_color_white));

                TV_adults_8.setTextColor(getResources().getColor(R.color.text_color_black));
                TV_adults_8.setBackgroundColor(getResources().getColor(R.color.text_color_white));

                TV_adults_9.setTextColor(getResources().getColor(R.color.text_color_black));
                TV_adults_9.setBackgroundColor(getResources().getColor(R.color.text_color_white));
            }
        });

        // Five adults.
        TV_adults_5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                st_adults1=5;
                st_adults=TV_adults_5.getText().toString().trim();

                Drawable myDrawable = getResources().getDrawable(R.drawable.text_back_color);
                TV_adults_5.setBackground(myDrawable);
                TV_adults_5.setTextColor(getResources().getColor(R.color.text_color_white));

                String st_total = String.format("%02d",st_adults1+st_children1+st_infants1);
                TV_02.setText(""+st_total);

                TV_adults_2.setTextColor(getResources().getColor(R.color.text_color_black));
                TV_adults_2.setBackgroundColor(getResources().getColor(R.color.text_color_white));

                TV_adults_3.setTextColor(getResources().getColor(R.color.text_color_black));
                TV_adults_3.setBackgroundColor(getResources().getColor(R.color.text_color_white));

                TV_adults_4.setTextColor(getResources().getColor(R.color.text_color_black));
                TV_adults_4.setBackgroundColor(getResources().getColor(R.color.text_color_white));

                TV_adults_1.setTextColor(getResources().getColor(R.color.text_color_black));
                TV_adults_1.setBackgroundColor(getResources().getColor(R.color.text_color_white));

                TV_adults_6.setTextColor(getResources().getColor(R.color.text_color_black));
                TV_adults_6.setBackgroundColor(getResources().getColor(R.color.text_color_white));

                TV_adults_7.setTextColor(getResources().getColor(R.color.text_color_black));
                TV_adults_7.setBackgroundColor(getResources().getColor(R.color.text_color_white));

                TV_adults_8.setTextColor(getResources().getColor(R.color.text_color_black));
                TV_adults_8.setBackgroundColor(getResources().getColor(R.color.text_color_white));

                TV_adults_9.setTextColor(getResources().getColor(R.color.text_color_black));
                TV_adults_9.setBackgroundColor(getResources().getColor(R.color.text_color_white));
            }
        });

        // Six adults.
        TV_adults_6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                st_adults1=6;
                st_adults=TV_adults_6.getText().toString().trim();

                Drawable myDrawable = getResources().getDrawable(R.drawable.text_back_color);
                TV_adults_6.setBackground(myDrawable);
                TV_adults_6.setTextColor(getResources().getColor(R.color.text_color_white));

                String st_total = String.format("%02d",st_adults1+st_children1+st_infants1);
                TV_02.setText(""+st_total);

                TV_adults_2.setTextColor(getResources().getColor(R.color.text_color_black));
                TV_adults_2.setBackgroundColor(getResources().getColor(R.color.text_color_white));

                TV_adults_3.setTextColor(getResources().getColor(R.color.text_color_black));
                TV_adults_3.setBackgroundColor(getResources().getColor(R.color.text_color_white));

                TV_adults_4.setTextColor(getResources().getColor(R.color.text_color_black));
                TV_adults_4.setBackgroundColor(getResources().getColor(R.color.text_color_white));

                TV_adults_5.setTextColor(getResources().getColor(R.color.text_color_black));
                TV_adults_5.setBackgroundColor(getResources().getColor(R.color.text_color_white));

                TV_adults_1.setTextColor(getResources().getColor(R.color.text_color_black));
                TV_adults_1.setBackgroundColor(getResources().getColor(R.color.text_color_white));

                TV_adults_7.setTextColor(getResources().getColor(R.color.text_color_black));
                TV_adults_7.setBackgroundColor(getResources().getColor(R.color.text_color_white));

                TV_adults_8.setTextColor(getResources().getColor(R.color.text_color_black));
                TV_adults_8.setBackgroundColor(getResources().getColor(R.color.text_color_white));

                TV_adults_9.setTextColor(getResources().getColor(R.color.text_color_black));
                TV_adults_9.setBackgroundColor(getResources().getColor(R.color.text_color_white));
            }
        });


        // Seven adults.
        TV_adults_7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                st_adults1=7;
                st_adults=TV_adults_7.getText().toString().trim();

                Drawable myDrawable = getResources().getDrawable(R.drawable.text_back_color);
                TV_adults_7.setBackground(myDrawable);
                TV_adults_7.setTextColor(getResources().getColor(R.color.text_color_white));

                String st_total = String.format("%02d",st_adults1+st_children1+st_infants1);
                TV_02.setText(""+st_total);

                TV_adults_2.setTextColor(getResources().getColor(R.color.text_color_black));
                TV_adults_2.setBackgroundColor(getResources().getColor(R.color.text_color_white));

                TV_adults_3.setTextColor(getResources().getColor(R.color.text_color_black));
                TV_adults_3.setBackgroundColor(getResources().getColor(R.color.text_color_white));

                TV_adults_4.setTextColor(getResources().getColor(R.color.text_color_black));
                TV_adults_4.setBackgroundColor(getResources().getColor(R.color.text_color_white));

                TV_adults_5.setTextColor(getResources().getColor(R.color.text_color_black));
                TV_adults_5.setBackgroundColor(getResources().getColor(R.color.text_color_white));

                TV_adults_6.setTextColor(getResources().getColor(R.color.text_color_black));
                TV_adults_6.setBackgroundColor(getResources().getColor(R.color.text_color_white));

                TV_adults_1.setTextColor(getResources().getColor(R.color.text_color_black));
                TV_adults_1.setBackgroundColor(getResources().getColor(R.color.text_color_white));

                TV_adults_8.setTextColor(getResources().getColor(R.color.text_color_black));
                TV_adults_8.setBackgroundColor(getResources().getColor(R.color.text_color_white));

                TV_adults_9.setTextColor(getResources().getColor(R.color.text_color_black));
                TV_adults_9.setBackgroundColor(getResources().getColor(R.color.text_color_white));
            }
        });


        // Eight adults.
        TV_adults_8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                st_adults1=8;
                st_adults=TV_adults_8.getText().toString().trim();

                Drawable myDrawable = getResources().getDrawable(R.drawable.text_back_color);
                TV_adults_8.setBackground(myDrawable);
                TV_adults_8.setTextColor(getResources().getColor(R.color.text_color_white));

                String st_total = String.format("%02d",st_adults1+st_children1+st_infants1);
                TV_02.setText(""+st_total);

                TV_adults_2.setTextColor(getResources().getColor(R.color.text_color_black));
                TV_adults_2.setBackgroundColor(getResources().getColor(R.color.text_color_white));

                TV_adults_3.setTextColor(getResources().getColor(R.color.text_color_black));
                TV_adults_3.setBackgroundColor(getResources().getColor(R.color.text_color_white));

                TV_adults_4.setTextColor(getResources().getColor(R.color.text_color_black));
                TV_adults_4.setBackgroundColor(getResources().getColor(R.color.text_color_white));

                TV_adults_5.setTextColor(getResources().getColor(R.color.text_color_black));
                TV_adults_5.setBackgroundColor(getResources().getColor(R.color.text_color_white));

                TV_adults_6.setTextColor(getResources().getColor(R.color.text_color_black));
                TV_adults_6.setBackgroundColor(getResources().getColor(R.color.text_color_white));

                TV_adults_7.setTextColor(getResources().getColor(R.color.text_color_black));
                TV_adults_7.setBackgroundColor(getResources().getColor(R.color.text_color_white));

                TV_adults_1.setTextColor(getResources().getColor(R.color.text_color_black));
                TV_adults_1.setBackgroundColor(getResources().getColor(R.color.text_color_white));

                TV_adults_9.setTextColor(getResources().getColor(R.color.text_color_black));
                TV_adults_9.setBackgroundColor(getResources().getColor(R.color.text_color_white));
            }
        });

        // Nine adults, the largest adult count the screen offers.
        TV_adults_9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                st_adults1=9;
                st_adults=TV_adults_9.getText().toString().trim();

                Drawable myDrawable = getResources().getDrawable(R.drawable.text_back_color);
                TV_adults_9.setBackground(myDrawable);
                TV_adults_9.setTextColor(getResources().getColor(R.color.text_color_white));

                // With 6 children and 4 infants already chosen, 9 adults give 19, still two
                // digits.
                String st_total = String.format("%02d",st_adults1+st_children1+st_infants1);
                TV_02.setText(""+st_total);

                TV_adults_2.setTextColor(getResources().getColor(R.color.text_color_black));
                TV_adults_2.setBackgroundColor(getResources().getColor(R.color.text_color_white));

                TV_adults_3.setTextColor(getResources().getColor(R.color.text_color_black));
                TV_adults_3.setBackgroundColor(getResources().getColor(R.color.text_color_white));

                TV_adults_4.setTextColor(getResources().getColor(R.color.text_color_black));
                TV_adults_4.setBackgroundColor(getResources().getColor(R.color.text_color_white));

                TV_adults_5.setTextColor(getResources().getColor(R.color.text_color_black));
                TV_adults_5.setBackgroundColor(getResources().getColor(R.color.text_color_white));

                TV_adults_6.setTextColor(getResources().getColor(R.color.text_color_black));
                TV_adults_6.setBackgroundColor(getResources().getColor(R.color.text_color_white));

                TV_adults_7.setTextColor(getResources().getColor(R.color.text_color_black));
                TV_adults_7.setBackgroundColor(getResources().getColor(R.color.text_color_white));

                TV_adults_8.setTextColor(getResources().getColor(R.color.text_color_black));
                TV_adults_8.setBackgroundColor(getResources().getColor(R.color.text_color_white));

                TV_adults_1.setTextColor(getResources().getColor(R.color.text_color_black));
                TV_adults_1.setBackgroundColor(getResources().getColor(R.color.text_color_white));

            }
        });


        //TV_children
        TV_children_0=findViewById(R.id.TV_children_0);
        // The child cells are looked up before their handlers for the same reason as the adult
        // cells.
        TV_children_1=findViewById(R.id.TV_children_1);
        TV_children_2=findViewById(R.id.TV_children_2);
        TV_children_3=findViewById(R.id.TV_children_3);
        TV_children_4=findViewById(R.id.TV_children_4);

        TV_children_5=findViewById(R.id.TV_children_5);
        TV_children_6=findViewById(R.id.TV_children_6);

        // Zero children: st_children1 returns to 0, so the total falls back to adults plus
        // infants. If no child cell was chosen before, the count was already 0 and only the
        // highlight changes.
        TV_children_0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                st_children1=0;
                st_children=TV_children_0.getText().toString().trim();

                Drawable myDrawable = getResources().getDrawable(R.drawable.text_back_color);
                TV_children_0.setBackground(myDrawable);
                TV_children_0.setTextColor(getResources().getColor(R.color.text_color_white));

                // If 3 adults and 2 children were chosen before, this now shows "03".
                String st_total = String.format("%02d",st_adults1+st_children1+st_infants1);
                TV_02.setText(""+st_total);

                TV_children_1.setTextColor(getResources().getColor(R.color.text_color_black));
                TV_children_1.setBackgroundColor(getResources().getColor(R.color.text_color_white));

                TV_children_2.setTextColor(getResources().getColor(R.color.text_color_black));
                TV_children_2.setBackgroundColor(getResources().getColor(R.color.text_color_white));

                TV_children_3.setTextColor(getResources().getColor(R.color.text_color_black));
                TV_children_3.setBackgroundColor(getResources().getColor(R.color.text_color_white));

                TV_children_4.setTextColor(getResources().getColor(R.color.text_color_black));
                TV_children_4.setBackgroundColor(getResources().getColor(R.color.text_color_white));

                TV_children_5.setTextColor(getResources().getColor(R.color.text_color_black));
                TV_children_5.setBackgroundColor(getResources().getColor(R.color.text_color_white));

                TV_children_6.setTextColor(getResources().getColor(R.color.text_color_black));
                TV_children_6.setBackgroundColor(getResources().getColor(R.color.text_color_white));
            }
        });

        // One child; the six other child cells, the zero cell among them, are reset.
        TV_children_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                st_children1=1;
                st_children=TV_children_1.getText().toString().trim();

                Drawable myDrawable = getResources().getDrawable(R.drawable.text_back_color);
                TV_children_1.setBackground(myDrawable);
                TV_children_1.setTextColor(getResources().getColor(R.color.text_color_white));

                String st_total = String.format("%02d",st_adults1+st_children1+st_infants1);
                TV_02.setText(""+st_total);

                TV_children_0.setTextColor(getResources().getColor(R.color.text_color_black));
                TV_children_0.setBackgroundColor(getResources().getColor(R.color.text_color_white));

                TV_children_2.setTextColor(getResources().getColor(R.color.text_color_black));
                TV_children_2.setBackgroundColor(getResources().getColor(R.color.text_color_white));

                TV_children_3.setTextColor(getResources().getColor(R.color.text_color_black));
                TV_children_3.setBackgroundColor(getResources().getColor(R.color.text_color_white));

                TV_children_4.setTextColor(getResources().getColor(R.color.text_color_black));
                TV_children_4.setBackgroundColor(getResources().getColor(R.color.text_color_white));

                TV_children_5.setTextColor(getResources().getColor(R.color.text_color_black));
                TV_children_5.setBackgroundColor(getResources().getColor(R.color.text_color_white));

                TV_children_6.setTextColor(getResources().getColor(R.color.text_color_black));
                TV_children_6.setBackgroundColor(getResources().getColor(R.color.text_color_white));
            }
        });

        // Two children.
        TV_children_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                st_children1=2;
                st_children=TV_children_2.getText().toString().trim();

                Drawable myDrawable = getResources().getDrawable(R.drawable.text_back_color);
                TV_children_2.setBackground(myDrawable);
                TV_children_2.setTextColor(getResources().getColor(R.color.text_color_white));

                String st_total = String.format("%02d",st_adults1+st_children1+st_infants1);
                TV_02.setText(""+st_total);

                TV_children_0.setTextColor(getResources().getColor(R.color.text_color_black));
                TV_children_0.setBackgroundColor(getResources().getColor(R.color.text_color_white));

                TV_children_1.setTextColor(getResources().getColor(R.color.text_color_black));
                TV_children_1.setBackgroundColor(getResources().getColor(R.color.text_color_white));

                TV_children_3.setTextColor(getResources().getColor(R.color.text_color_black));
                TV_children_3.setBackgroundColor(getResources().getColor(R.color.text_color_white));

                TV_children_4.setTextColor(getResources().getColor(R.color.text_color_black));
                TV_children_4.setBackgroundColor(getResources().getColor(R.color.text_color_white));

                TV_children_5.setTextColor(getResources().getColor(R.color.text_color_black));
                TV_children_5.setBackgroundColor(getResources().getColor(R.color.text_color_white));

                TV_children_6.setTextColor(getResources().getColor(R.color.text_color_black));
                TV_children_6.setBackgroundColor(getResources().getColor(R.color.text_color_white));
            }
        });

        // Three children.
        TV_children_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                st_children1=3;
                st_children=TV_children_3.getText().toString().trim();

                Drawable myDrawable = getResources().getDrawable(R.drawable.text_back_color);
                TV_children_3.setBackground(myDrawable);
                TV_children_3.setTextColor(getResources().getColor(R.color.text_color_white));

                String st_total = String.format("%02d",st_adults1+st_children1+st_infants1);
                TV_02.setText(""+st_total);

                TV_children_0.setTextColor(getResources().getColor(R.color.text_color_black));
                TV_children_0.setBackgroundColor(getResources().getColor(R.color.text_color_white));

                TV_children_1.setTextColor(getResources().getColor(R.color.text_color_black));
                TV_children_1.setBackgroundColor(getResources().getColor(R.color.text_color_white));

                TV_children_2.setTextColor(getResources().getColor(R.color.text_color_black));
                TV_children_2.setBackgroundColor(getResources().getColor(R.color.text_color_white));

                TV_children_4.setTextColor(getResources().getColor(R.color.text_color_black));
                TV_children_4.setBackgroundColor(getResources().getColor(R.color.text_color_white));

                TV_children_5.setTextColor(getResources().getColor(R.color.text_color_black));
                TV_children_5.setBackgroundColor(getResources().getColor(R.color.text_color_white));

                TV_children_6.setTextColor(getResources().getColor(R.color.text_color_black));
                TV_children_6.setBackgroundColor(getResources().getColor(R.color.text_color_white));
            }
        });

        // Four children.
        TV_children_4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                st_children1=4;
                st_children=TV_children_4.getText().toString().trim();

                Drawable myDrawable = getResources().getDrawable(R.drawable.text_back_color);
                TV_children_4.setBackground(myDrawable);
                TV_children_4.setTextColor(getResources().getColor(R.color.text_color_white));

                String st_total = String.format("%02d",st_adults1+st_children1+st_infants1);
                TV_02.setText(""+st_total);

                TV_children_0.setTextColor(getResources().getColor(R.color.text_color_black));
                TV_children_0.setBackgroundColor(getResources().getColor(R.color.text_color_white));

                TV_children_1.setTextColor(getResources().getColor(R.color.text_color_black));
                TV_children_1.setBackgroundColor(getResources().getColor(R.color.text_color_white));

                TV_children_2.setTextColor(getResources().getColor(R.color.text_color_black));
                TV_children_2.setBackgroundColor(getResources().getColor(R.color.text_color_white));

                TV_children_3.setTextColor(getResources().getColor(R.color.text_color_black));
                TV_children_3.setBackgroundColor(getResources().getColor(R.color.text_color_white));

                TV_children_5.setTextColor(getResources().getColor(R.color.text_color_black));
                TV_children_5.setBackgroundColor(getResources().getColor(R.color.text_color_white));

                TV_children_6.setTextColor(getResources().getColor(R.color.text_color_black));
                TV_children_6.setBackgroundColor(getResources().getColor(R.color.text_color_white));
            }
        });

        // Five children.
        TV_children_5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                st_children1=5;
                st_children=TV_children_5.getText().toString().trim();

                Drawable myDrawable = getResources().getDrawable(R.drawable.text_back_color);
                TV_children_5.setBackground(myDrawable);
                TV_children_5.setTextColor(getResources().getColor(R.color.text_color_white));

                String st_total = String.format("%02d",st_adults1+st_children1+st_infants1);
                TV_02.setText(""+st_total);

                TV_children_0.setTextColor(getResources().getColor(R.color.text_color_black));
                TV_children_0.setBackgroundColor(getResources().getColor(R.color.text_color_white));

                TV_children_1.setTextColor(getResources().getColor(R.color.text_color_black));
                TV_children_1.setBackgroundColor(getResources().getColor(R.color.text_color_white));

                TV_children_2.setTextColor(getResources().getColor(R.color.text_color_black));
                TV_children_2.setBackgroundColor(getResources().getColor(R.color.text_color_white));

                TV_children_3.setTextColor(getResources().getColor(R.color.text_color_black));
                TV_children_3.setBackgroundColor(getResources().getColor(R.color.text_color_white));

                TV_children_4.setTextColor(getResources().getColor(R.color.text_color_black));
                TV_children_4.setBackgroundColor(getResources().getColor(R.color.text_color_white));

                TV_children_6.setTextColor(getResources().getColor(R.color.text_color_black));
                TV_children_6.setBackgroundColor(getResources().getColor(R.color.text_color_white));
            }
        });

        // Six children, the highest child count.
        TV_children_6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                st_children1=6;
                st_children=TV_children_6.getText().toString().trim();

                Drawable myDrawable = getResources().getDrawable(R.drawable.text_back_color);
                TV_children_6.setBackground(myDrawable);
                TV_children_6.setTextColor(getResources().getColor(R.color.text_color_white));

                String st_total = String.format("%02d",st_adults1+st_children1+st_infants1);
                TV_02.setText(""+st_total);

                TV_children_0.setTextColor(getResources().getColor(R.color.text_color_black));
                TV_children_0.setBackgroundColor(getResources().getColor(R.color.text_color_white));

                TV_children_1.setTextColor(getResources().getColor(R.color.text_color_black));
                TV_children_1.setBackgroundColor(getResources().getColor(R.color.text_color_white));

                TV_children_2.setTextColor(getResources().getColor(R.color.text_color_black));
                TV_children_2.setBackgroundColor(getResources().getColor(R.color.text_color_white));

                TV_children_3.setTextColor(getResources().getColor(R.color.text_color_black));
                TV_children_3.setBackgroundColor(getResources().getColor(R.color.text_color_white));

                TV_children_4.setTextColor(getResources().getColor(R.color.text_color_black));
                TV_children_4.setBackgroundColor(getResources().getColor(R.color.text_color_white));

                TV_children_5.setTextColor(getResources().getColor(R.color.text_color_black));
                TV_children_5.setBackgroundColor(getResources().getColor(R.color.text_color_white));
            }
        });


        //TV_Infant
        TV_infants_0=findViewById(R.id.TV_infants_0);
        // The infant cells are looked up before their handlers, as with the other rows.
        TV_infants_1=findViewById(R.id.TV_infants_1);
        TV_infants_2=findViewById(R.id.TV_infants_2);
        TV_infants_3=findViewById(R.id.TV_infants_3);
        TV_infants_4=findViewById(R.id.TV_infants_4);

        // Zero infants: clears the infant part of the total, mirroring the zero child cell.
        TV_infants_0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                st_infants1=0;
                st_infants=TV_infants_0.getText().toString().trim();

                Drawable myDrawable = getResources().getDrawable(R.drawable.text_back_color);
                TV_infants_0.setBackground(myDrawable);
                TV_infants_0.setTextColor(getResources().getColor(R.color.text_color_white));

                // With 2 adults, 1 child and no infants, this shows "03".
                String st_total = String.format("%02d",st_adults1+st_children1+st_infants1);
                TV_02.setText(""+st_total);

                TV_infants_1.setTextColor(getResources().getColor(R.color.text_color_black));
                TV_infants_1.setBackgroundColor(getResources().getColor(R.color.text_color_white));

                TV_infants_2.setTextColor(getResources().getColor(R.color.text_color_black));
                TV_infants_2.setBackgroundColor(getResources().getColor(R.color.text_color_white));

                TV_infants_3.setTextColor(getResources().getColor(R.color.text_color_black));
                TV_infants_3.setBackgroundColor(getResources().getColor(R.color.text_color_white));

                TV_infants_4.setTextColor(getResources().getColor(R.color.text_color_black));
                TV_infants_4.setBackgroundColor(getResources().getColor(R.color.text_color_white));
            }
        });


        // One infant.
        TV_infants_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                st_infants1=1;
                st_infants=TV_infants_1.getText().toString().trim();

                Drawable myDrawable = getResources().getDrawable(R.drawable.text_back_color);
                TV_infants_1.setBackground(myDrawable);
                TV_infants_1.setTextColor(getResources().getColor(R.color.text_color_white));

                String st_total = String.format("%02d",st_adults1+st_children1+st_infants1);
                TV_02.setText(""+st_total);

                TV_infants_0.setTextColor(getResources().getColor(R.color.text_color_black));
                TV_infants_0.setBackgroundColor(getResources().getColor(R.color.text_color_white));

                TV_infants_2.setTextColor(getResources().getColor(R.color.text_color_black));
                TV_infants_2.setBackgroundColor(getResources().getColor(R.color.text_color_white));

                TV_infants_3.setTextColor(getResources().getColor(R.color.text_color_black));
                TV_infants_3.setBackgroundColor(getResources().getColor(R.color.text_color_white));

                TV_infants_4.setTextColor(getResources().getColor(R.color.text_color_black));
                TV_infants_4.setBackgroundColor(getResources().getColor(R.color.text_color_white));
            }
        });


        // Two infants.
        TV_infants_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                st_infants1=2;
                st_infants=TV_infants_2.getText().toString().trim();

                Drawable myDrawable = getResources().getDrawable(R.drawable.text_back_color);
                TV_infants_2.setBackground(myDrawable);
                TV_infants_2.setTextColor(getResources().getColor(R.color.text_color_white));

                String st_total = String.format("%02d",st_adults1+st_children1+st_infants1);
                TV_02.setText(""+st_total);

                TV_infants_0.setTextColor(getResources().getColor(R.color.text_color_black));
                TV_infants_0.setBackgroundColor(getResources().getColor(R.color.text_color_white));

                TV_infants_1.setTextColor(getResources().getColor(R.color.text_color_black));
                TV_infants_1.setBackgroundColor(getResources().getColor(R.color.text_color_white));

                TV_infants_3.setTextColor(getResources().getColor(R.color.text_color_black));
                TV_infants_3.setBackgroundColor(getResources().getColor(R.color.text_color_white));

                TV_infants_4.setTextColor(getResources().getColor(R.color.text_color_black));
                TV_infants_4.setBackgroundColor(getResources().getColor(R.color.text_color_white));
            }
        });

        // Three infants.
        TV_infants_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                st_infants1=3;
                st_infants=TV_infants_3.getText().toString().trim();

                Drawable myDrawable = getResources().getDrawable(R.drawable.text_back_color);
                TV_infants_3.setBackground(myDrawable);
                TV_infants_3.setTextColor(getResources().getColor(R.color.text_color_white));

                String st_total = String.format("%02d",st_adults1+st_children1+st_infants1);
                TV_02.setText(""+st_total);

                TV_infants_0.setTextColor(getResources().getColor(R.color.text_color_black));
                TV_infants_0.setBackgroundColor(getResources().getColor(R.color.text_color_white));

                TV_infants_1.setTextColor(getResources().getColor(R.color.text_color_black));
                TV_infants_1.setBackgroundColor(getResources().getColor(R.color.text_color_white));

                TV_infants_2.setTextColor(getResources().getColor(R.color.text_color_black));
                TV_infants_2.setBackgroundColor(getResources().getColor(R.color.text_color_white));

                TV_infants_4.setTextColor(getResources().getColor(R.color.text_color_black));
                TV_infants_4.setBackgroundColor(getResources().getColor(R.color.text_color_white));
            }
        });

        // Four infants, the highest infant count.
        TV_infants_4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                st_infants1=4;
                st_infants=TV_infants_4.getText().toString().trim();

                Drawable myDrawable = getResources().getDrawable(R.drawable.text_back_color);
                TV_infants_4.setBackground(myDrawable);
                TV_infants_4.setTextColor(getResources().getColor(R.color.text_color_white));

                String st_total = String.format("%02d",st_adults1+st_children1+st_infants1);
                TV_02.setText(""+st_total);

                TV_infants_0.setTextColor(getResources().getColor(R.color.text_color_black));
                TV_infants_0.setBackgroundColor(getResources().getColor(R.color.text_color_white));

                TV_infants_1.setTextColor(getResources().getColor(R.color.text_color_black));
                TV_infants_1.setBackgroundColor(getResources().getColor(R.color.text_color_white));

                TV_infants_2.setTextColor(getResources().getColor(R.color.text_color_black));
                TV_infants_2.setBackgroundColor(getResources().getColor(R.color.text_color_white));

                TV_infants_3.setTextColor(getResources().getColor(R.color.text_color_black));
                TV_infants_3.setBackgroundColor(getResources().getColor(R.color.text_color_white));
            }
        });


        // Next checks in a fixed order and stops at the first failure: departure text, return
        // text, day count, then at least one adult. Only when all pass does it start
        // Main_airlines; each failure shows a short toast instead.
        Bu_next=findViewById(R.id.Bu_next);
        Bu_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The dates are read from the text views rather than from the stored fields, so
                // whatever text the views hold decides whether a date counts as chosen.
                String ST_Select_departure=TV_select_departure.getText().toString();
                String ST_Select_return=TV_select_return.getText().toString();


                // Text of six characters or fewer is taken as no departure chosen; the full-format
                // dates written by onDateSet are longer than that.
                if(ST_Select_departure.length()>6)
                {
                    // Same length test for the return date.
                    if(ST_Select_return.length()>6)
                    {
                        // total_day is whatever the last date_to_date call left. It must be at
                        // least 2, meaning the return is at least one day after departure. A
                        // same-day, earlier or unset return gets the toast below.
                        if(total_day>1)
                        {
                            // st_adults1 is above 0 only after an adult cell is tapped, so this is
                            // how the screen demands at least one adult; children and infants may
                            // stay at 0.
                            if(st_adults1>0)
                            {
                                // Every value goes as a String extra, numbers included, through ""
                                // + concatenation, so the receiving screen gets text and must
                                // parse any number it needs.
                                Intent intent = new Intent(Main_umrah_plan.this, Main_airlines.class);
                                // If a spinner has not yet reported a selection, this extra holds
                                // the word "null".
                                intent.putExtra("From_spinner",""+From_spinner);
                                intent.putExtra("To_spinner",""+To_spinner);

                                // The full-format display text of each date is sent, not the D/M/Y
                                // text or the separate year, month and day fields.
                                intent.putExtra("ST_Select_departure",""+ST_Select_departure);
                                intent.putExtra("ST_Select_return",""+ST_Select_return);

                                // Children and infants are sent as "0" when never chosen, since
                                // their counts start at 0.
                                intent.putExtra("St_adults1",""+st_adults1);
                                intent.putExtra("St_children1",""+st_children1);
                                intent.putExtra("St_infants1",""+st_infants1);
                                // The inclusive count is sent, for example "5" for a stay of four
                                // nights.
                                intent.putExtra("total_day",""+total_day);
                                startActivity(intent);
                            }

                            else
                            {
                                // Shown when both date checks pass but no adult cell has been
                                // chosen.
                                Toast.makeText(Main_umrah_plan.this,""+getResources().getString(R.string.select_Number_of_Pilgrims),Toast.LENGTH_SHORT).show();
                            }

                        }
                        else
                        {
                            // Reached when both date texts are set but total_day is 1 or below;
                            // this message is a literal string, while the other toasts read theirs
                            // from resources.
                            Toast.makeText(Main_umrah_plan.this,"Please Select a Valid Return Date",Toast.LENGTH_SHORT).show();
                        }

                    }
                    else
                    {
                        // Departure chosen, but the return text is still six characters or fewer.
                        Toast.makeText(Main_umrah_plan.this,""+getResources().getString(R.string.select_return),Toast.LENGTH_SHORT).show();
                    }
                }

                else
                {
                    // The first check failed, so no later check runs.
                    Toast.makeText(Main_umrah_plan.this,""+getResources().getString(R.string.select_departure),Toast.LENGTH_SHORT).show();
                }


            }
        });



    }

    /**
     * Receives the picked year, 0-based month and day and writes them to the departure or return
     * side, chosen by date_time, then refreshes the day count and summary.
     */
    @Override
    public void onDateSet(android.widget.DatePicker view, int YY, int MM, int DD) {

        // MM becomes 1-based for display and storage; the calendar still takes the 0-based month
        MM=MM+1;
        // getInstance starts from the current moment in the default time zone, and only year,
        // month and day are replaced, so the formatted text shows the picked date. Calendar
        // recomputes lazily, so setting the month before the day does not roll over even when
        // today's day number is past the end of the new month.
        Calendar calendar= Calendar.getInstance();
        calendar.set(Calendar.YEAR,YY);
        calendar.set(Calendar.MONTH,MM-1);
        calendar.set(Calendar.DAY_OF_MONTH,DD);

        // Only 1 and 2 are handled, and the two row listeners are the only code that sets
        // date_time.
        if(date_time==1)
        {
            // DateFormat.FULL gives the long, locale-dependent form with weekday and month name,
            // which is also the text the Next button's length test sees.
            departureDate=DateFormat.getDateInstance(DateFormat.FULL).format(calendar.getTime());
            TV_select_departure.setText(""+departureDate );

            // Built from the 1-based month, so a picker month of 0 appears here as 1.
            departureDate_cal=DD+"/"+MM+"/"+YY ;


            // These parts feed date_to_date; the month is already 1-based, which date_to_date
            // undoes when it builds its calendar.
            yy1=YY;
            mm1=MM;
            dd1=DD;

            // Recomputed after each pick, so total_day and the summary always reflect the latest
            // pair of dates.
            date_to_date();


        }

        else if(date_time==2)
        {
            // Return pick: same formatting as the departure branch, into the return text view and
            // fields.
            return_date=DateFormat.getDateInstance(DateFormat.FULL).format(calendar.getTime());
            TV_select_return.setText(""+return_date );

            // Setting this makes return_date_cal longer than five characters, which date_to_date
            // takes as the return being chosen.
            return_date_cal=DD+"/"+MM+"/"+YY ;


            // Return date parts, read by date_to_date for its second calendar.
            yy2=YY;
            mm2=MM;
            dd2=DD;

            date_to_date();
        }


    }

    /**
     * Derives the day count from the six stored date parts and stores it in total_day for the Next
     * button. It shows the days-and-nights block only when both dates are set and the span covers
     * more than one day, and it runs after every pick, whichever date changed.
     */
    private void date_to_date() {

        // stored months are 1-based, Calendar months are 0-based
        Calendar calendar1 = Calendar.getInstance();
        // Hour, minute and second are set to zero on both calendars. Each keeps the milliseconds
        // of when it was made, which the rounding below absorbs.
        calendar1.set(yy1,mm1-1,dd1,0,0,0);

        // Same build for the return date.
        Calendar calendar2 = Calendar.getInstance();
        calendar2.set(yy2,mm2-1,dd2,0,0,0);

        // Negative when the return is before departure, which leaves total_day below 1.
        long milliDiff = calendar2.getTimeInMillis() - calendar1.getTimeInMillis();
        // Divided by 86,400,000 ms per day and rounded to the nearest whole day, so an hour won or
        // lost at a clock change, or leftover milliseconds, do not change the count. A departure
        // on the 1st and a return on the 5th of the same month give 4.
        long daysDiff = Math.round(milliDiff / (24*60*60*1000.0));
        // total_day counts both end days. A return one day after departure gives a difference of
        // 1, so total_day is 2; a same-day return gives 0 and total_day 1.
        total_day=daysDiff+1;
        // Nights are one fewer than days, so total_day 2 gives 1 night.
        long night=total_day-1;

        // Both strings start as "null", which is 4 characters. Once a date is picked they hold
        // D/M/Y text, which with a four-digit year is at least 8 characters. So this holds only
        // after both dates are chosen. Until then the other side's year, month and day are still
        // 0, and total_day has no meaning.
        if(departureDate_cal.length()>5 & return_date_cal.length()>5)
        {
            // The summary needs the return to be at least one day after departure. A same-day or
            // earlier return leaves total_day at 1 or below.
            if(total_day>1)
            {
                // With a one-day difference the block reads "1 Nights" and "2 Days"; the word
                // after the number is fixed text and does not change with the count.
                RLL_10.setVisibility(View.VISIBLE);
                TV_Nights.setText(""+night+" Nights");
                TV_Days.setText(""+total_day+" Days");
            }
            else{
                // The block is hidden instead of showing zero or negative counts when the return
                // is not after departure.
                RLL_10.setVisibility(View.GONE);
            }

        }
        else{
            // Hidden while one of the dates is still unpicked.
            RLL_10.setVisibility(View.GONE);
        }


    }




}
