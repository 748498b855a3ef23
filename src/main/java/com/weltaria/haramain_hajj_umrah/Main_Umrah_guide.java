/*
 * Shows the Umrah guide as a web page in a WebView for the signed-in user, with cards leading to
 * the home, booking, notification and account screens. onCreate reads the email, name and id from
 * UserSession, builds finUrl from the id and from the email with "@" changed to "_", and then
 * calls WebAction. WebAction shows a blocking loading dialog, configures the web view with
 * JavaScript, zoom and a chrome client, and loads the page. Its client reveals the view when
 * loading finishes; on an error it loads a local error page and opens a retry dialog that runs
 * WebAction again. The latest dialogs are kept in fields so that onDestroy can dismiss them.
 */
package com.weltaria.haramain_hajj_umrah;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

public class Main_Umrah_guide extends AppCompatActivity {
    RelativeLayout RL_FIN_1, RL_1;

    private String finUrl;
    private Dialog no_internet, Pr_dialog;
    private WebView webView_active_trip;

    private String baseUrl = "https://api.travel-app.example/api/umrahguide";
    private UserSession userInfoStore;
    /**
     * These start as "NA" and are replaced from UserSession in onCreate; ST_EMAIL_NAME is not used
     * again after being read.
     */
    String ST_EMAIL = "NA", ST_EMAIL_NAME = "NA", ST_EMAIL_ID = "NA";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_umrah_guide);
        userInfoStore = new UserSession(Main_Umrah_guide.this);
        ST_EMAIL = userInfoStore.getEMAIL();
        ST_EMAIL_NAME = userInfoStore.getEMAIL_NAME();
        ST_EMAIL_ID = userInfoStore.getEMAIL_ID();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            window.setStatusBarColor(ContextCompat.getColor(Main_Umrah_guide.this, R.color.home_back_color));
        }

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
                Intent Intent_home = new Intent(Main_Umrah_guide.this, Main_Home.class);
                // FLAG_ACTIVITY_CLEAR_TOP closes the screens above an existing Main_Home, this one
                // included, rather than stacking a new copy on top.
                Intent_home.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(Intent_home);
            }
        });

        // In App BOOKING
        final CardView CV_booking = findViewById(R.id.CV_booking);
        CV_booking.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent Intent_booking = new Intent(Main_Umrah_guide.this, Main_Booking.class);
                // Unlike the notification screen, the booking, notification and account cards here
                // do not call finish, so Back from them returns to this guide.
                startActivity(Intent_booking);
            }
        });
        // Notification
        final CardView CV_notification = findViewById(R.id.CV_notification);
        CV_notification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent Intent_notification = new Intent(Main_Umrah_guide.this, Main_Notification.class);
                startActivity(Intent_notification);
            }
        });
        // Account Section
        final CardView CV_account = findViewById(R.id.CV_account);
        CV_account.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent Intent_account = new Intent(Main_Umrah_guide.this, Main_Account.class);
                startActivity(Intent_account);
            }
        });

        String replacestring = "_"; //The replacement string
        ST_EMAIL = ST_EMAIL.replace("@", replacestring);

        finUrl = baseUrl + "/" + ST_EMAIL_ID + "/" + ST_EMAIL;

        WebAction();
        //------------------------------------ Keyboard action
        RL_FIN_1.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                // Worked example: a 2400 px root with 2250 px of content gives a difference of
                // 150, below 600, so RL_1 shows; a 900 px keyboard leaves 1350 px of content, a
                // difference of 1050, so RL_1 is hidden.
                int heightDiff = RL_FIN_1.getRootView().getHeight() - RL_FIN_1.getHeight();
                // A height difference above a quarter of the root means the soft keyboard is
                // open; the status and navigation bars alone take less
                if (heightDiff > RL_FIN_1.getRootView().getHeight() / 4) {
                    RL_1.setVisibility(View.GONE);
                } else {
                    RL_1.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    private void WebAction() {

        // A new loading dialog replaces Pr_dialog on each call, including each retry, and only
        // that newest one is later dismissed.
        Pr_Dialog(Main_Umrah_guide.this);
        webView_active_trip = findViewById(R.id.webview_active_trip);
        webView_active_trip.getSettings().setJavaScriptEnabled(true);
        webView_active_trip.getSettings().setAppCacheEnabled(true);
        // Pages loaded from file URLs, such as the local error page, get no script access to other
        // file URLs or to other origins.
        webView_active_trip.getSettings().setAllowFileAccessFromFileURLs(false);
        webView_active_trip.getSettings().setAllowUniversalAccessFromFileURLs(false);
        // Turns on the web view's zoom handling, so the guide can be pinch-zoomed.
        webView_active_trip.getSettings().setBuiltInZoomControls(true);
        // A plain WebChromeClient gives the page the default handling of browser-chrome events
        // such as JavaScript dialogs and titles.
        webView_active_trip.setWebChromeClient(new WebChromeClient());

        webView_active_trip.loadUrl(finUrl);
        webView_active_trip.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                // The dismiss waits 300 ms after loading ends; the handler runs on the main thread
                // that delivers this callback.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Visible webview
                        webView_active_trip.setVisibility(View.VISIBLE);
                        Pr_dialog.dismiss();
                    }
                }, 300);

            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // Hide webview
                webView_active_trip.setVisibility(View.GONE);
                // This load fires onPageFinished as well, so after 300 ms the view is shown again
                // with the error page under the retry dialog.
                webView_active_trip.loadUrl("file:///android_asset/error.html");
                No_Internet(Main_Umrah_guide.this);
                Pr_dialog.dismiss();
            }

        });

    }

    //Loading Dialog
    private void Pr_Dialog(Activity activity) {

        Pr_dialog = new Dialog(activity, android.R.style.Widget_DeviceDefault);
        // Requesting the no-title feature has to happen before setContentView, so the order of
        // these two calls matters.
        Pr_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Back cannot close this dialog; it stays until a client callback or onDestroy dismisses
        // it.
        Pr_dialog.setCancelable(false);
        Pr_dialog.setContentView(R.layout.prog_dia);
        Pr_dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        Pr_dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        Pr_dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        Pr_dialog.show();
    }

    // IF no internet
    private void No_Internet(Activity activity) {

        no_internet = new Dialog(activity, android.R.style.Widget_DeviceDefault);
        no_internet.requestWindowFeature(Window.FEATURE_NO_TITLE);
        no_internet.setCancelable(false);
        no_internet.setContentView(R.layout.custom_dia);
        no_internet.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        no_internet.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        no_internet.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        Button buttonRetry = no_internet.findViewById(R.id.custom_dialog_text_button);
        buttonRetry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry webview
                webView_active_trip.setVisibility(View.GONE);
                // The 350 ms pause comes before WebAction rebuilds the loading dialog and reloads
                // finUrl; the retry dialog closes only after that call returns.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        WebAction();
                        no_internet.dismiss();
                    }
                },
                        350);
            }
        });
        no_internet.show();
    }

    // Destroyed while a dialog shows, as on rotation, the screen would leak the dialog's window;
    // a later dismiss of a dialog that is no longer showing does nothing.
    @Override
    protected void onDestroy() {
        Pr_dialog.dismiss();
        if (no_internet != null) no_internet.dismiss();
        super.onDestroy();
    }
}
