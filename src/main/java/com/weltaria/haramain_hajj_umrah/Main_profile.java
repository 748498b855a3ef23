/*
 * Sends the finished trip to the server page for the signed-in user and shows that page in a
 * WebView. onCreate reads the email and email ID from UserSession and puts them into the URL path.
 * It then appends the trip extras it received as query parameters and stores the result in fullUrl
 * before WebAction loads it. WebAction shows a progress dialog that the page callbacks close. A
 * load error shows a retry dialog whose button calls WebAction again. A layout listener hides the
 * bottom bar while the soft keyboard is open.
 */
package com.weltaria.haramain_hajj_umrah;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

/**
 * Last planner step: sends the trip picked on the earlier screens to the booking server's page
 * for the signed-in user and shows that page in a WebView.
 */
public class Main_profile extends AppCompatActivity {
    /**
     * Assigned in WebAction, which runs in onCreate, so it is set before any click or callback
     * uses it.
     */
    private WebView webView_active_trip;
    /**
     * WebAction replaces this with a new dialog each time it runs, including on retry. The
     * callbacks and onDestroy always dismiss the latest one.
     */
    private Dialog Pr_dialog;
    /**
     * RL_FIN_1 is the view whose height is compared with the root in the layout listener. RL_1 is
     * the part hidden while the keyboard is open.
     */
    RelativeLayout RL_FIN_1, RL_1;
    /**
     * Stays null until the first load error, so onDestroy checks it before dismissing.
     */
    private Dialog no_internet;

    // The twenty extras that Main_others_services sends, passed on under the same names.
    private static final String[] TRIP_KEYS = {"From_spinner", "To_spinner", "ST_Select_departure",
            "ST_Select_return", "St_adults1", "St_children1", "St_infants1", "airlines_Flight", "Airlines",
            "ST_economy_business", "St_Transport", "St_number_of_days_makkah", "St_number_of_days_madina",
            "St_makkah_hotel", "St_makkah_Roome", "St_madina_hotel", "St_madina_Roome", "ST_Food",
            "Scholar_guide", "Sightseeing_ziyarah"};

    private UserSession userSession;
    /**
     * The email ID and the email are added after this as two path segments.
     */
    private String baseUrl = "https://api.travel-service.example/api/profile";
    /**
     * onCreate replaces both placeholders with session values. A user who never signed in gets
     * UserSession's default "0", which gives a path ending in /0/0.
     */
    String ST_EMAIL = "NA";
    String ST_EMAIL_ID = "NA";

    private String fullUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);
        userSession = new UserSession(this);
        ST_EMAIL = userSession.getEMAIL();
        ST_EMAIL_ID = userSession.getEMAIL_ID();
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            Window window = getWindow();
            window.setStatusBarColor(ContextCompat.getColor(Main_profile.this, R.color.home_back_color));
        }
        // Both views are looked up before the listener that reads them is added.
        RL_FIN_1 = findViewById(R.id.RL_FIN_1);
        RL_1 = findViewById(R.id.RL_1);
        CardView CV_home = findViewById(R.id.CV_home);
        ImageView IV_back_icon = findViewById(R.id.IV_back_icon);
        IV_back_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        CV_home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent homeIntent = new Intent(Main_profile.this, Main_Home.class);
                // With CLEAR_TOP, an existing home screen in the task is brought forward and every
                // screen above it, this one included, is finished, so pressing back does not
                // return into the planner.
                homeIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(homeIntent);
            }
        });
        CardView CV_booking = findViewById(R.id.CV_booking);
        CV_booking.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Main_profile.this, Main_Booking.class);
                startActivity(intent);
            }
        });
        CardView CV_notification = findViewById(R.id.CV_notification);
        CV_notification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Main_profile.this, Main_Notification.class);
                startActivity(intent);
            }
        });
        CardView CV_account = findViewById(R.id.CV_account);
        CV_account.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Main_profile.this, Main_Account.class);
                startActivity(intent);
            }
        });

        // Base URL, session ID and email as the other pages build it, then the trip as
        // URL-encoded query parameters.
        Uri.Builder builder = Uri.parse(baseUrl + "/" + ST_EMAIL_ID + "/" + ST_EMAIL).buildUpon();
        // A start without extras leaves only the path, with no query parameters.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // Parameters are appended in TRIP_KEYS order, so the query always lists the trip
            // fields in the same sequence.
            for (String key : TRIP_KEYS) {
                // appendQueryParameter encodes the key and the value, so a space, as in an airline
                // name such as "GULF AIR", is sent as %20.
                builder.appendQueryParameter(key, extras.getString(key));
            }
        }
        // fullUrl has to be set before WebAction runs, because loadUrl reads it.
        fullUrl = builder.build().toString();
        WebAction();
        // The listener runs on every layout pass, which includes the resize when the keyboard
        // opens or closes.
        RL_FIN_1.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // A height difference over a quarter of the root means the soft keyboard is open;
                // the status and navigation bars alone take less.
                int heightDiff = RL_FIN_1.getRootView().getHeight() - RL_FIN_1.getHeight();
                // Example: a root height of 2000 px and a content height of 1200 px give a
                // difference of 800. That is more than 2000 / 4 = 500, so the bar is hidden.
                if (heightDiff > RL_FIN_1.getRootView().getHeight() / 4) {
                    RL_1.setVisibility(View.GONE);
                } else {
                    RL_1.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * The progress dialog is shown first, so the error and finish callbacks always have a
     * Pr_dialog to dismiss. A retry repeats the whole method on the same fullUrl.
     */
    private void WebAction() {
        Pr_Dialog(Main_profile.this);
        webView_active_trip = findViewById(R.id.webview_active_trip);
        // JavaScript is turned on for the server page. The app cache setting lets the WebView keep
        // page resources.
        webView_active_trip.getSettings().setJavaScriptEnabled(true);
        webView_active_trip.getSettings().setAppCacheEnabled(true);
        webView_active_trip.loadUrl(fullUrl);
        webView_active_trip.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                webView_active_trip.setVisibility(View.GONE);
                webView_active_trip.loadUrl("file:///android_asset/error.html");
                No_Internet(Main_profile.this);
                Pr_dialog.dismiss();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // The page is shown, and the progress dialog closed, 300 ms after the load
                // finishes.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        webView_active_trip.setVisibility(View.VISIBLE);
                        Pr_dialog.dismiss();
                    }
                }, 300);
            }
        });
    }

    private void Pr_Dialog(Activity activity) {
        // The dialog cannot be cancelled, so back does not close it; only the page callbacks do.
        // It has no title and a transparent window background, so only the prog_dia layout shows.
        Pr_dialog = new Dialog(activity, android.R.style.Widget_DeviceDefault);
        Pr_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Pr_dialog.setCancelable(false);
        Pr_dialog.setContentView(R.layout.prog_dia);
        Pr_dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        Pr_dialog.show();
    }

    /**
     * Builds a new modal retry dialog each time it is called. The dialog cannot be cancelled, so
     * its button is the only way out.
     */
    private void No_Internet(Activity activity) {
        no_internet = new Dialog(activity, android.R.style.Widget_DeviceDefault);
        no_internet.requestWindowFeature(Window.FEATURE_NO_TITLE);
        no_internet.setCancelable(false);
        no_internet.setContentView(R.layout.custom_dia);
        no_internet.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        Button Bu_custom_dialog_yes = no_internet.findViewById(R.id.custom_dialog_text_button);
        Bu_custom_dialog_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry: hide the view, wait 350 ms, then load the same URL again.
                webView_active_trip.setVisibility(View.GONE);
                // The reload starts 350 ms after the tap, with the WebView hidden until the next
                // page finishes.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // WebAction runs first, so the new progress dialog is up before the retry
                        // dialog closes.
                        WebAction();
                        no_internet.dismiss();
                    }
                }, 350);
            }
        });
        no_internet.show();
    }

    // Destroyed while a dialog shows, as on rotation, the screen would leak the dialog's window;
    // a later dismiss of a dialog that is no longer showing does nothing.
    @Override
    protected void onDestroy() {
        // Pr_dialog is always set, because onCreate calls WebAction. no_internet exists only after
        // an error.
        Pr_dialog.dismiss();
        if (no_internet != null) no_internet.dismiss();
        super.onDestroy();
    }
}
