/*
 * Shows the signed-in user's Hajj bookings in a WebView. The session's EMAIL_ID and EMAIL values
 * are appended as path segments to a fixed base URL, and the page loads under a progress dialog.
 * WebAction, Pr_Dialog and No_Internet share the webView_active_trip, Pr_dialog and no_internet
 * fields. A load opens the progress dialog, and a finished page closes it. A load error loads a
 * bundled error page and opens a retry dialog that calls WebAction again. A layout listener
 * toggles RL_1 with the keyboard, and onDestroy closes any dialog still open.
 */
package com.weltaria.haramain_hajj_umrah;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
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

public class Main_hajj_booking extends AppCompatActivity {
    private WebView webView_active_trip;
    private Dialog Pr_dialog;
    RelativeLayout RL_FIN_1, RL_1;
    private Dialog no_internet;

    // user session class instance
    private UserSession userSession;
    private String baseUrl = "https://api.travel-service.example/api/hajj_bookin";
    /**
     * These three start at "NA", but onCreate overwrites all of them from the session before
     * fullUrl is built.
     */
    String ST_EMAIL = "NA";
    String ST_EMAIL_NAME = "NA";
    String ST_EMAIL_ID = "NA";

    /**
     * Built once in onCreate and loaded by every WebAction call, retries included.
     */
    private String fullUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hajj_booking);
        // get user data from session
        userSession = new UserSession(this);
        ST_EMAIL = userSession.getEMAIL();
        ST_EMAIL_NAME = userSession.getEMAIL_NAME();
        ST_EMAIL_ID = userSession.getEMAIL_ID();
        //Here the theme style code
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            Window window = getWindow();
            window.setStatusBarColor(ContextCompat.getColor(Main_hajj_booking.this, R.color.home_back_color));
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
                Intent homeIntent = new Intent(Main_hajj_booking.this, Main_Home.class);
                homeIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(homeIntent);
            }
        });
        CardView CV_booking = findViewById(R.id.CV_booking);
        CV_booking.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Main_hajj_booking.this, Main_Booking.class);
                startActivity(intent);
            }
        });
        CardView CV_notification = findViewById(R.id.CV_notification);
        CV_notification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Main_hajj_booking.this, Main_Notification.class);
                startActivity(intent);
            }
        });
        CardView CV_account = findViewById(R.id.CV_account);
        CV_account.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Main_hajj_booking.this, Main_Account.class);
                startActivity(intent);
            }
        });

        fullUrl = baseUrl + "/" + ST_EMAIL_ID + "/" + ST_EMAIL;
        // Must run after fullUrl is assigned, because WebAction loads it.
        WebAction();
        RL_FIN_1.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                                                                     @Override
                                                                     public void onGlobalLayout() {
                                                                         // Root height minus this layout's height is the
                                                                         // space taken by the soft keyboard and the system
                                                                         // bars. A difference over a quarter of the root,
                                                                         // more than the bars alone take, is treated as
                                                                         // keyboard open, and RL_1 is hidden so it does not
                                                                         // sit above the keyboard.
                                                                         int heightDiff = RL_FIN_1.getRootView().getHeight() - RL_FIN_1.getHeight();
                                                                         if (heightDiff > RL_FIN_1.getRootView().getHeight() / 4) {
                                                                             RL_1.setVisibility(View.GONE);
                                                                         } else {
                                                                             // Keyboard is closed, show RL_1
                                                                             RL_1.setVisibility(View.VISIBLE);
                                                                         }

                                                                     }
                                                                 }
        );

    }

    /**
     * Opens a fresh progress dialog, then loads fullUrl with JavaScript enabled. The client
     * attached right after handles the outcome. It runs once from onCreate and again on each
     * retry, so each retry replaces Pr_dialog and the WebViewClient.
     */
    private void WebAction() {
        Pr_Dialog(Main_hajj_booking.this);
        webView_active_trip = findViewById(R.id.webview_active_trip);
        webView_active_trip.getSettings().setJavaScriptEnabled(true);
        webView_active_trip.getSettings().setAppCacheEnabled(true);
        webView_active_trip.loadUrl(fullUrl);
        webView_active_trip.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // On error, the view is hidden and pointed at the bundled error page, and the
                // retry dialog opens over it. The progress dialog is closed here so that only the
                // retry dialog remains up.
                webView_active_trip.setVisibility(View.GONE);
                webView_active_trip.loadUrl("file:///android_asset/error.html");
                No_Internet(Main_hajj_booking.this);
                Pr_dialog.dismiss();

            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // The 300 ms delay keeps the page hidden for a moment after it reports finished;
                // then the view is shown and the spinner closed.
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


    /**
     * Not cancelable, so the spinner stays up until onPageFinished, onReceivedError or onDestroy
     * dismisses it. Every call creates a new dialog and replaces the field.
     */
    private void Pr_Dialog(Activity activity) {
        Pr_dialog = new Dialog(activity, android.R.style.Widget_DeviceDefault);
        Pr_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Pr_dialog.setCancelable(false);
        Pr_dialog.setContentView(R.layout.prog_dia);
        // The window background is made transparent so only the prog_dia layout shows, without the
        // default dialog frame.
        Pr_dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        Pr_dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        Pr_dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        Pr_dialog.show();
    }

    //        No Internet dialog start
    private void No_Internet(Activity activity) {
        // Not cancelable, so the retry button is the user's only way out. A new dialog is built on
        // every load error.
        no_internet = new Dialog(activity, android.R.style.Widget_DeviceDefault);
        no_internet.requestWindowFeature(Window.FEATURE_NO_TITLE);
        no_internet.setCancelable(false);
        no_internet.setContentView(R.layout.custom_dia);
        no_internet.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        no_internet.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        no_internet.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Retry button. It hides the WebView and, after 350 ms, reloads through WebAction, which
        // opens a new progress dialog, before closing this dialog.
        Button Bu_custom_dialog_yes = no_internet.findViewById(R.id.custom_dialog_text_button);
        Bu_custom_dialog_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                webView_active_trip.setVisibility(View.GONE);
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
        // Pr_dialog is set by the time onDestroy runs, because onCreate calls WebAction.
        // no_internet exists only after a load error, hence its null check.
        Pr_dialog.dismiss();
        if (no_internet != null) no_internet.dismiss();
        super.onDestroy();
    }
}
