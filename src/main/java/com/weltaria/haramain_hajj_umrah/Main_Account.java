/*
 * Shows a web page for the stored user in a WebView, under a bottom bar linking to the home,
 * booking and notification screens. onCreate reads the email and id from UserSession and builds
 * the request URL from them, then calls WebAction. WebAction shows a blocking progress dialog and
 * starts the load. A failed load swaps in a bundled error page and opens a retry dialog whose
 * button runs WebAction again. A finished load reveals the WebView and closes the progress dialog.
 * A layout listener hides the bottom bar while the keyboard is up.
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
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

public class Main_Account extends AppCompatActivity {
    private String apiUrl  = "https://api.pilgrim-travel.example/api/accounts";
    /**
     * These defaults are overwritten from UserSession in onCreate before fullUrl is built.
     */
    String ST_EMAIL="NA",ST_EMAIL_NAME="NA",ST_EMAIL_ID="NA";
    private WebView webView_active_trip;
    private Dialog Pr_dialog,no_internet;
    RelativeLayout RL_FIN_1,RL_1;
    private UserSession session;
    /**
     * Built once in onCreate; every retry reloads this same address.
     */
    private String fullUrl;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account);
        session=new UserSession(this);
        ST_EMAIL=session.getEMAIL();
        ST_EMAIL_NAME=session.getEMAIL_NAME();
        ST_EMAIL_ID=session.getEMAIL_ID();
        if(Build.VERSION.SDK_INT>= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            getWindow().setStatusBarColor(ContextCompat.getColor(Main_Account.this,R.color.home_back_color));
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
        // With CLEAR_TOP, if Main_Home is already in the task, every screen above it is closed,
        // this one included. If Main_Home is not in the task, this screen stays on the back stack.
        CV_home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Main_Account.this, Main_Home.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });
        // Booking and notification replace this screen: finish() drops it, so back from those
        // screens skips over it.
        CardView CV_booking = findViewById(R.id.CV_booking);
        CV_booking.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Main_Account.this, Main_Booking.class);
                startActivity(intent);
                finish();
            }
        });
        CardView CV_notification = findViewById(R.id.CV_notification);
        CV_notification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Main_Account.this, Main_Notification.class);
                startActivity(intent);
                finish();
            }
        });
        // The form is the base URL, a slash, the id, a slash, then the email. An id of 7 puts
        // "/7/" and then the email after the base.
        fullUrl = apiUrl + "/" + ST_EMAIL_ID+ "/" + ST_EMAIL;
        WebAction();

        // Hide the bottom bar while the soft keyboard takes up screen space
        RL_FIN_1.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The root view's height minus this layout's height, in pixels. A gap over a
                // quarter of the root means the keyboard is taking the space; the status and
                // navigation bars alone take less.
                int heightDiff = RL_FIN_1.getRootView().getHeight() - RL_FIN_1.getHeight();
                // With a 2000 px root the threshold is 500. A 1200 px layout leaves a gap of 800
                // and hides the bar, while a 1900 px layout leaves 100 and shows it.
                if (heightDiff > RL_FIN_1.getRootView().getHeight() / 4) {
                    RL_1.setVisibility(View.GONE);
                } else {
                    RL_1.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    private void WebAction() {
        // Each call builds and shows a fresh progress dialog and overwrites Pr_dialog, so the
        // callbacks below close the latest one.
        Pr_Dialog(Main_Account.this);
        webView_active_trip = findViewById(R.id.webview_active_trip);
        WebSettings webSettings = webView_active_trip.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAppCacheEnabled(true);
        webView_active_trip.loadUrl(fullUrl);
        // The client is set after loadUrl. Its callbacks run on the main thread, so they cannot
        // arrive until this method has returned and the client is in place.
        webView_active_trip.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                webView_active_trip.setVisibility(View.GONE);
                webView_active_trip.loadUrl("file:///android_asset/error.html");
                No_Internet(Main_Account.this);
                Pr_dialog.dismiss();
            }
            @Override
            public void onPageFinished(WebView view, String url) {
                // The Handler is made on the main thread, where these callbacks run, so the
                // delayed step runs there too. The dialog stays up 300 ms more before the view is
                // shown.
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    public void run() {
                        webView_active_trip.setVisibility(View.VISIBLE);
                        Pr_dialog.dismiss();
                    }
                },300);

            }
        });
    }

    /**
     * Not cancelable, so back or an outside tap cannot close it; only the WebView callbacks or
     * onDestroy do. The no-title feature is requested before setContentView, the order Dialog
     * needs.
     */
    private void Pr_Dialog(Activity activity){
        Pr_dialog = new Dialog(activity, android.R.style.Widget_DeviceDefault);
        Pr_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Pr_dialog.setCancelable(false);
        Pr_dialog.setContentView(R.layout.prog_dia);
        // These calls leave the window background transparent, so only the prog_dia layout shows
        // over the screen.
        Pr_dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        Pr_dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        Pr_dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        Pr_dialog.show();
    }

    /**
     * A new retry dialog is built on each error and stored in no_internet. onDestroy checks that
     * field for null because a page may never fail.
     */
    private void No_Internet(Activity activity){
        no_internet = new Dialog(activity,android.R.style.Widget_DeviceDefault);
        no_internet.requestWindowFeature(Window.FEATURE_NO_TITLE);
        no_internet.setCancelable(false);
        no_internet.setContentView(R.layout.custom_dia);
        no_internet.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        no_internet.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        no_internet.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        Button buttonRetry = no_internet.findViewById(R.id.custom_dialog_text_button);
        // Retry hides the view and waits 350 ms. Then it reruns WebAction, which opens a new
        // progress dialog and reloads fullUrl, and only after that closes this dialog.
        buttonRetry.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                webView_active_trip.setVisibility(View.GONE);
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    public void run() {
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
        Pr_dialog.dismiss();
        if (no_internet != null) no_internet.dismiss();
        super.onDestroy();
    }
}
