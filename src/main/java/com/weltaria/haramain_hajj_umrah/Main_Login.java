/*
 * Signs the user in with a Google account and, on success, stores the account's email, display
 * name and id in UserSession, then opens Main_Home. A click on the sign-in button shows a progress
 * dialog and launches the Google account picker with request code RC_SIGN_IN. onActivityResult
 * matches that code and passes the returned task to handleSignInResult, which dismisses the dialog
 * either way and shows a toast on failure.
 */
package com.weltaria.haramain_hajj_umrah;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.SignInButton;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;

public class Main_Login extends AppCompatActivity {

    ProgressDialog progressDialog;
    SignInButton signInButton;

    /**
     * Request code that ties the picker launched in signIn to the check in onActivityResult; any
     * value works as long as both use this field.
     */
    int RC_SIGN_IN = 0;

    GoogleSignInClient mGoogleSignInClient;

    Uri personPhoto;
    String personEmail;

    private UserSession userInfoStore;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        userInfoStore = new UserSession(Main_Login.this);
        signInButton = findViewById(R.id.lgsign_in_button);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            window.setStatusBarColor(ContextCompat.getColor(Main_Login.this, R.color.home_back_color));
        }

//          Google Sign in Option
        GoogleSignInOptions signInOptions = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .build();

        // The options ask for the email, so the returned account carries an address along with the
        // default id and profile.
        mGoogleSignInClient = GoogleSignIn.getClient(this, signInOptions);

            // Google Sign in Button
        signInButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                signIn();
            }
        });

    }
    // Sign in action
    private void signIn() {
        // A new dialog is made on each click, and only handleSignInResult dismisses it.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading......");
        progressDialog.show();
        Intent signInIntent = mGoogleSignInClient.getSignInIntent();
        startActivityForResult(signInIntent, RC_SIGN_IN);
    }
   //   On Activity Result...
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == RC_SIGN_IN) {
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            handleSignInResult(task);
        }
    }
   // Sign in Result handler
    private void handleSignInResult(Task<GoogleSignInAccount> completedTask) {
        try {
            // getResult rethrows a failed or cancelled sign-in as ApiException, which sends
            // control to the catch below before any account field is read.
            GoogleSignInAccount account = completedTask.getResult(ApiException.class);
            // Signed in successfully, store the user and open the home screen.
            personEmail = account.getEmail();
            String personName = account.getDisplayName();
            personPhoto = account.getPhotoUrl();
            final String personId = account.getId();
            // A screen made again while the picker was open has no dialog of its own.
            if (progressDialog != null) progressDialog.dismiss();

            // Concatenating with "" turns a null email, name or id into the text "null" rather
            // than passing null to the store.
            userInfoStore.save_userinfo("" + personEmail, "" + personName, "" + personId);

            Intent intent = new Intent(Main_Login.this, Main_Home.class);
            // finish is not called, so the login screen stays below Main_Home in the back stack.
            startActivity(intent);
        } catch (ApiException e) {
            if (progressDialog != null) progressDialog.dismiss();
            Toast.makeText(Main_Login.this," Login Failed Please Try Again Later. ", Toast.LENGTH_LONG).show();
        }
    }

}
