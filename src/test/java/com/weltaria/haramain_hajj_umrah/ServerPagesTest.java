package com.weltaria.haramain_hajj_umrah;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import java.io.IOException;
import java.io.InputStream;
import java.time.Duration;

/** Jobs 4 to 11 and 19: server pages for the signed-in user, in a WebView. */
@RunWith(RobolectricTestRunner.class)
public class ServerPagesTest {

    private static final String ERROR_PAGE = "file:///android_asset/error.html";

    @Before
    public void signIn() {
        Screens.signIn();
    }

    /**
     * Opens a page and goes through its load error, the retry and the finished load. Returns the
     * URL that it loaded.
     */
    private static String loadsUnderProgressAndRetries(Class<? extends Activity> page, Intent intent)
            throws IOException {
        Activity activity = Screens.open(page, intent);
        WebView web = activity.findViewById(R.id.webview_active_trip);
        ShadowWebView shadowWeb = shadowOf(web);
        String url = shadowWeb.getLastLoadedUrl();
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        assertFalse(shadowOf(progress).isCancelable());

        shadowWeb.getWebViewClient().onReceivedError(web, WebViewClient.ERROR_HOST_LOOKUP, "offline", url);
        assertEquals(ERROR_PAGE, shadowWeb.getLastLoadedUrl());
        try (InputStream errorPage = activity.getAssets().open("error.html")) {
            assertTrue(errorPage.read() > 0);
        }
        assertFalse(progress.isShowing());
        Dialog retry = ShadowDialog.getLatestDialog();
        assertTrue(retry.isShowing());

        retry.findViewById(R.id.custom_dialog_text_button).performClick();
        Screens.idle(Duration.ofMillis(350));
        assertEquals(url, shadowWeb.getLastLoadedUrl());
        assertFalse(retry.isShowing());
        Dialog reloading = ShadowDialog.getLatestDialog();
        assertNotSame(retry, reloading);
        assertTrue(reloading.isShowing());

        shadowWeb.getWebViewClient().onPageFinished(web, url);
        Screens.idle(Duration.ofMillis(299));
        assertTrue(reloading.isShowing());
        Screens.idle(Duration.ofMillis(1));
        assertFalse(reloading.isShowing());
        assertEquals(View.VISIBLE, web.getVisibility());
        return url;
    }

    private static void loadsForTheUser(Class<? extends Activity> page, String baseUrl) throws IOException {
        assertEquals(baseUrl + "/" + Screens.ID + "/" + Screens.EMAIL,
                loadsUnderProgressAndRetries(page, new Intent()));
    }

    @Test
    public void account() throws IOException {
        loadsForTheUser(Main_Account.class, "https://api.pilgrim-travel.example/api/accounts");
    }

    @Test
    public void airTicket() throws IOException {
        loadsForTheUser(Main_Air_ticket.class, "https://api.pilgrim-travel.example/api/airticket");
    }

    @Test
    public void booking() throws IOException {
        loadsForTheUser(Main_Booking.class, "https://api.travel-portal.example/api/bookinglist");
    }

    @Test
    public void duaZikir() throws IOException {
        loadsForTheUser(Main_Dua_Zikir.class, "https://api.travel-portal.example/api/duazikir");
    }

    @Test
    public void hajjGuide() throws IOException {
        loadsForTheUser(Main_Hajj_guide.class, "https://api.travel-portal.example/api/hajjguide");
    }

    @Test
    public void umrahGuide() throws IOException {
        loadsForTheUser(Main_Umrah_guide.class, "https://api.travel-app.example/api/umrahguide");
    }

    @Test
    public void notification() throws IOException {
        loadsForTheUser(Main_Notification.class, "https://api.travel-app.example/api/notification");
    }

    @Test
    public void hajjBooking() throws IOException {
        loadsForTheUser(Main_hajj_booking.class, "https://api.travel-service.example/api/hajj_bookin");
    }

    @Test
    public void profileSendsThePlannedTripToTheBookingServer() throws IOException {
        Main_others_services services = Screens.open(Main_others_services.class, Screens.trip(17));
        Screens.click(services, R.id.Bu_next);
        Intent sent = Screens.started(services, Main_profile.class);

        String url = loadsUnderProgressAndRetries(Main_profile.class, sent);

        Uri loaded = Uri.parse(url);
        assertEquals("https://api.travel-service.example/api/profile/" + Screens.ID + "/" + Screens.EMAIL,
                loaded.buildUpon().clearQuery().build().toString());
        assertFalse(url.contains(" "));
        assertEquals(Screens.TRIP.length, loaded.getQueryParameterNames().size());
        for (String[] value : Screens.TRIP) {
            assertEquals(sent.getStringExtra(value[0]), loaded.getQueryParameter(value[0]));
        }
    }
}
