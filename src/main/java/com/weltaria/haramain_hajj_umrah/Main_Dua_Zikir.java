/*
 * An activity that loads a remote dua and zikir page into a WebView for the signed-in user, with a
 * back icon and a row of navigation cards. onCreate takes the user's id and email from
 * UserSession, builds fullUrl from baseUrl, and hands off to WebAction. WebAction shows a progress
 * dialog, configures the WebView and starts the load. From there the client either reveals the
 * page 300 ms after it finishes, or swaps in a bundled error page and opens a retry dialog that
 * reruns WebAction. The two dialog fields are shared by these callbacks and by onDestroy, and a
 * layout listener shows or hides RL_1 as the screen's height changes.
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

public class Main_Dua_Zikir extends AppCompatActivity {

    /**
     * Pr_dialog is rebuilt on every WebAction call. no_internet is null until a load error occurs,
     * so onDestroy guards only that field.
     */
    private Dialog no_internet, Pr_dialog;
    private WebView webView_active_trip;

    private String baseUrl = "https://api.travel-portal.example/api/duazikir";
    /**
     * Assigned once in onCreate and reused unchanged by every retry.
     */
    private String fullUrl;

    RelativeLayout RL_FIN_1;
    RelativeLayout RL_1;
    /**
     * These defaults are replaced in onCreate by the UserSession values before fullUrl is built.
     */
    String ST_EMAIL="NA";
    String ST_EMAIL_NAME="NA";
    String ST_EMAIL_ID="NA";
    private UserSession userSession;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dua_zikir);
        userSession = new UserSession(this);
        ST_EMAIL=userSession.getEMAIL();
        ST_EMAIL_NAME=userSession.getEMAIL_NAME();
        ST_EMAIL_ID=userSession.getEMAIL_ID();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Requests dark status bar icons over the background colour applied on the next line.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.home_back_color));
        }

        RL_FIN_1=findViewById(R.id.RL_FIN_1);
        RL_1=findViewById(R.id.RL_1);
        CardView CV_home=findViewById(R.id.CV_home);
        ImageView IV_back_icon=findViewById(R.id.IV_back_icon);


        IV_back_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes only this screen. Whatever activity started it comes back into view.
                finish();
            }
        });

        CV_home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(Main_Dua_Zikir.this,Main_Home.class);
                // CLEAR_TOP finishes the activities above an existing Main_Home in the task, this
                // one included. The listener does not call finish itself.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });

        CardView CV_booking=findViewById(R.id.CV_booking);
        CV_booking.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent=new Intent(Main_Dua_Zikir.this,Main_Booking.class);
                // None of the booking, notification or account cards finish this screen, so Back
                // from those screens returns here.
                startActivity(intent);
            }
        });

        CardView CV_notification=findViewById(R.id.CV_notification);
        CV_notification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent=new Intent(Main_Dua_Zikir.this, Main_Notification.class);
                startActivity(intent);
            }
        });

        CardView CV_account=findViewById(R.id.CV_account);
        CV_account.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(Main_Dua_Zikir.this, Main_Account.class);
                startActivity(intent);
            }
        });


        fullUrl = baseUrl +"/"+ST_EMAIL_ID +"/"+ST_EMAIL;
        // This must follow the fullUrl assignment above, because WebAction reads it.
        WebAction();

        RL_FIN_1.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {

                        // Hide the bottom bar while the soft keyboard is shown
                        int heightDiff = RL_FIN_1.getRootView().getHeight() - RL_FIN_1.getHeight();
                        // The threshold is a quarter of the root, which the status and navigation
                        // bars alone stay under. A 1920 px root over a 1200 px RL_FIN_1 gives 720,
                        // over 480, so the bar hides. This runs on every layout pass.
                        if (heightDiff > RL_FIN_1.getRootView().getHeight() / 4) {
                            RL_1.setVisibility(View.GONE);

                        } else {
                            RL_1.setVisibility(View.VISIBLE);
                        }
                    }
                });

    }



    /**
     * Each run builds and shows a new progress dialog, fetches the WebView, applies the settings
     * below, starts loading fullUrl, and attaches a fresh WebViewClient. It is called once from
     * onCreate and again for each retry.
     */
    private void WebAction()
    {
        Pr_Dialog(Main_Dua_Zikir.this);
        webView_active_trip = findViewById(R.id.webview_active_trip);
        webView_active_trip.getSettings().setJavaScriptEnabled(true);
        webView_active_trip.getSettings().setAppCacheEnabled(true);
        // These two settings apply to pages loaded from file URLs, such as the asset error page.
        // The first lets such pages read other file URLs; the second lets them reach content from
        // any origin.
        webView_active_trip.getSettings().setAllowFileAccessFromFileURLs(true);
        webView_active_trip.getSettings().setAllowUniversalAccessFromFileURLs(true);
        // Turns on the WebView's own pinch and zoom handling.
        webView_active_trip.getSettings().setBuiltInZoomControls(true);
        // A plain WebChromeClient is set alongside the WebViewClient. The two receive separate
        // callbacks, and this one overrides none of them.
        webView_active_trip.setWebChromeClient(new WebChromeClient());

        webView_active_trip.loadUrl(fullUrl);
        webView_active_trip.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {

                // The WebView is hidden before the error asset loads into it. That asset's
                // onPageFinished comes through this same client and shows the WebView again behind
                // the retry dialog.
                webView_active_trip.setVisibility(View.GONE);
                webView_active_trip.loadUrl("file:///android_asset/error.html");
                No_Internet(Main_Dua_Zikir.this);

                // Dismissed after No_Internet has shown its dialog, so the screen is never left
                // without one.
                Pr_dialog.dismiss();

            }
            @Override
            public void onPageFinished(WebView view, String url) {

                // Runs on the main thread's looper. Each finished page, including the error asset,
                // queues its own 300 ms dismiss of whatever Pr_dialog holds at that moment.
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
        Pr_dialog = new Dialog(activity,android.R.style.Widget_DeviceDefault);
        Pr_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Not cancelable, so Back cannot close it; only the two WebViewClient callbacks and
        // onDestroy dismiss it.
        Pr_dialog.setCancelable(false);
        Pr_dialog.setContentView(R.layout.prog_dia);


        Pr_dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        Pr_dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        Pr_dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));


        // Shown immediately. Back cannot close it, so it stays until a client callback or
        // onDestroy dismisses it.
        Pr_dialog.show();
    }


    /**
     * A new retry dialog is created for every load error, and the field is pointed at the newest
     * one.
     */
    private void No_Internet(final Activity activity) {
        no_internet = new Dialog(activity,android.R.style.Widget_DeviceDefault);
        no_internet.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Not cancelable, so the retry button is the user's only way to close this dialog.
        no_internet.setCancelable(false);
        no_internet.setContentView(R.layout.custom_dia);


        no_internet.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        no_internet.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        no_internet.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));



        Button yes_button_dailog = no_internet.findViewById(R.id.custom_dialog_text_button);
        yes_button_dailog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the error page that the WebView may be showing before the reload starts.
                webView_active_trip.setVisibility(View.GONE);
                // After 350 ms, WebAction first puts up a new progress dialog and restarts the
                // load. Only then is the retry dialog dismissed, so the two overlap briefly.
                new Handler().postDelayed(new Runnable() {
                    @Override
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
        // No null check is needed here, because onCreate always reaches WebAction, which assigns
        // Pr_dialog.
        Pr_dialog.dismiss();
        if (no_internet != null) no_internet.dismiss();
        super.onDestroy();
    }
}
