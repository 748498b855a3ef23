/*
 * Splash screen that applies the status bar colour, waits 1.8 seconds and then opens Main_Home or
 * Main_Login. The choice depends on the length of the email stored in UserSession. The screen
 * finishes itself either way, so back never returns to it.
 */
package com.weltaria.haramain_hajj_umrah;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

public class MainActivity extends AppCompatActivity {

    String email;
    private UserSession session;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        session=new UserSession(this);
        email=session.getEMAIL();
        if(Build.VERSION.SDK_INT>= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            getWindow().setStatusBarColor(ContextCompat.getColor(MainActivity.this,R.color.main_active));
        }
        // The wait runs on a separate thread so the sleep does not hold up the main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(1800);
                    // Only an email longer than six characters goes home: a six-character value
                    // leads to login, and a seven-character one leads home.
                    if (email.length() > 6) {
                        Intent intent = new Intent(MainActivity.this, Main_Home.class);
                        startActivity(intent);
                        MainActivity.this.finish();
                    } else {
                        Intent intent = new Intent(MainActivity.this, Main_Login.class);
                        startActivity(intent);
                        MainActivity.this.finish();
                    }

                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }
}
