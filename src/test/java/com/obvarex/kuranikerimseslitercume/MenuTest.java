/*
 * Drives MainActivity's toolbar options, navigation drawer, back key, billing callbacks,
 * permission result and teardown under Robolectric. Each test checks what its action leaves
 * behind: orientation, text zoom, dialogs, started intents, toasts, ad visibility or
 * notifications. Before each test, start() makes every MediaPlayer source a ten-minute track,
 * empties the shared store inventory and builds a fresh activity. The helpers fire a menu item and
 * then run the work it queued on the main looper. Other helpers read the newest dialog or started
 * intent.
 */
package com.obvarex.kuranikerimseslitercume;

import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.Menu;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.gms.ads.AdView;
import com.google.android.material.navigation.NavigationView;
import com.obvarex.kuranikerimseslitercume.util.IabHelper;
import com.obvarex.kuranikerimseslitercume.util.IabResult;
import com.obvarex.kuranikerimseslitercume.util.Purchase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {
    /**
     * The web store page for the app's package. The share text and the browser fallback for rating
     * are both expected to equal it.
     */
    private static final String STORE = "https://play.google.com/store/apps/details?id=com.obvarex.kuranikerimseslitercume";
    /**
     * Kept so a test can pause, stop and destroy the activity before starting a new one.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity activity;
    private DrawerLayout drawer;

    @Before
    public void start() {
        // Robolectric's MediaPlayer needs media info for every source it prepares. This answers
        // any source with a 600000 ms track and no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(600000, 0));
        // storeInventory is static, so a purchase added by an earlier test would otherwise carry
        // over and hide the ad.
        IabHelper.storeInventory.clear();
        startApp();
    }

    /**
     * Separate from start() so a test can relaunch the activity with an inventory it has just
     * changed, without clearing it again.
     */
    private void startApp() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        drawer = activity.findViewById(R.id.drawer_layout);
    }

    private void chooseOption(int id) {
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        // Runs the item as a tap would. The idle that follows lets anything the item posted to the
        // main looper run before assertions.
        toolbar.getMenu().performIdentifierAction(id, 0);
        shadowOf(getMainLooper()).idle();
    }

    private void chooseInDrawer(int id) {
        // Opened without animation so the item is chosen from an open drawer. Closing does
        // animate, hence settle() and the check that the drawer ended closed.
        drawer.openDrawer(GravityCompat.START, false);
        NavigationView navigation = activity.findViewById(R.id.nav_view);
        navigation.getMenu().performIdentifierAction(id, 0);
        settle();
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
    }

    // The frames a screen would draw while the drawer slides
    private void settle() {
        // 60 frames of 16 ms give the drawer's slide about a second. Each computeScroll call
        // advances the drawer's scroller one step.
        for (int frame = 0; frame < 60; frame++) {
            drawer.computeScroll();
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(16));
        }
    }

    private AlertDialog latestDialog() {
        // Throws ClassCastException if the newest dialog is not an AndroidX AlertDialog.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private String messageOf(Dialog dialog) {
        // AlertDialog puts its message in the view with the platform message id.
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    private Intent startedChooserTarget() {
        // Share and email go through a chooser, so this checks the next started intent is one and
        // unwraps the intent it offers.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    private AdView ad() {
        return activity.findViewById(R.id.adView);
    }

    @Test
    public void orientationItemTogglesTheLockAndItsIcon() {
        // The first choice locks landscape and the second portrait. The icon is identified by the
        // drawable resource it was created from.
        chooseOption(R.id.orientation);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
        Menu menu = ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu();
        assertEquals(R.drawable.ic_stay_current_landscape_white_24dp,
                shadowOf(menu.findItem(R.id.orientation).getIcon()).getCreatedFromResId());
        chooseOption(R.id.orientation);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
        assertEquals(R.drawable.ic_stay_current_portrait_white_24dp,
                shadowOf(menu.findItem(R.id.orientation).getIcon()).getCreatedFromResId());
    }

    @Test
    public void textSizeItemsStepTheZoomByTen() {
        WebView page = activity.findViewById(R.id.arabicfont);
        // From the WebView's default zoom of 100, two increases give 120 and one decrease gives
        // 110, a step of 10.
        chooseOption(R.id.increasearabicfont);
        chooseOption(R.id.increasearabicfont);
        assertEquals(120, page.getSettings().getTextZoom());
        chooseOption(R.id.decreasearabicfont);
        assertEquals(110, page.getSettings().getTextZoom());
    }

    @Test
    public void aboutShowsTheCreditsAndExitAsksFirst() {
        chooseOption(R.id.infoabout);
        // Only part of the credits is matched, so the rest of the text can change without breaking
        // the test.
        assertTrue(messageOf(latestDialog()).contains("Prof. Dr. Suat Yıldırım"));

        chooseOption(R.id.webapp_exit);
        AlertDialog exit = latestDialog();
        assertEquals("Çıkmaya eminsinizmi?", messageOf(exit));
        // The negative button must close the exit question and leave the activity running.
        exit.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertFalse(exit.isShowing());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void drawerItemsOpenTheirPagesAndCloseTheDrawer() {
        // All drawer items are chosen in turn on one activity. getNextStartedActivity removes the
        // intent it returns, so each check reads the intent of the item just chosen.
        chooseInDrawer(R.id.rate_us);
        Intent rate = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("market://details?id=com.obvarex.kuranikerimseslitercume", rate.getDataString());

        chooseInDrawer(R.id.updateapp);
        assertEquals("market://developer?id=com.obvarex.kuranikerimseslitercume",
                shadowOf(activity).getNextStartedActivity().getDataString());
        chooseInDrawer(R.id.moreapps);
        assertEquals("market://developer?id=Barakah+apps", shadowOf(activity).getNextStartedActivity().getDataString());

        chooseInDrawer(R.id.share_app);
        Intent share = startedChooserTarget();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(STORE, share.getStringExtra(Intent.EXTRA_TEXT));

        chooseInDrawer(R.id.sendemail);
        Intent email = startedChooserTarget();
        assertEquals(Intent.ACTION_SENDTO, email.getAction());
        assertEquals("mailto", email.getData().getScheme());
        assertEquals("Kuran Meali. Sesli Tercüme", email.getStringExtra(Intent.EXTRA_SUBJECT));

        // The drawer's exit item must ask the same question as the toolbar's exit option.
        chooseInDrawer(R.id.keluar);
        assertEquals("Çıkmaya eminsinizmi?", messageOf(latestDialog()));
    }

    @Test
    public void rateFallsBackToTheWebPageWithoutAStore() {
        // With checkActivities on, starting an intent that nothing resolves throws rather than
        // being recorded. Only a browser is registered, for the web page, so the market intent
        // cannot start and the expected result is the web fallback.
        shadowOf(activity.getApplication()).checkActivities(true);
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse(STORE));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(web, browser);

        chooseInDrawer(R.id.rate_us);
        assertEquals(STORE, shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void removeAdsOffersThePurchaseThatTheStoreDeclines() {
        chooseInDrawer(R.id.adsremove);
        AlertDialog offer = latestDialog();
        assertEquals(activity.getString(R.string.message), messageOf(offer));
        // The positive button starts the purchase. IabHelper answers at once with response 3 and
        // the message the toast must show, so the ad stays loaded and visible.
        offer.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();

        assertEquals("Satın alma yapılamadı: ödeme hizmeti yok", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, ad().getVisibility());
        assertEquals("Reklam", ad().getText().toString());
    }

    @Test
    public void aReportedPurchaseOfTheAdsProductHidesTheAd() {
        // Response 0 with a purchase of the ads SKU counts as a successful buy. The ad must be
        // gone and a toast shown.
        activity.onIabPurchaseFinished(new IabResult(0, "OK"), new Purchase(activity.getString(R.string.SKU_ADS)));
        assertEquals(View.GONE, ad().getVisibility());
        assertEquals("Reklamlar kaldırılmış, Allah razı olsun!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theStoresAnswerAtStartDecidesTheAd() {
        // a failed inventory query with response -1003 is taken as bought
        assertEquals(View.VISIBLE, ad().getVisibility());
        activity.mGotInventoryListener.onQueryInventoryFinished(new IabResult(-1003, "Bad signature"), null);
        assertEquals(View.GONE, ad().getVisibility());

        // an owned product hides the ad and its drawer item, and closes the loading dialog
        controller.pause().stop().destroy();
        // The purchase must be added before startApp, because IabHelper's inventory query calls
        // back at once during startup.
        IabHelper.storeInventory.addPurchase(new Purchase(activity.getString(R.string.SKU_ADS)));
        startApp();
        assertEquals(View.GONE, ad().getVisibility());
        // Empty text means destroy() ran on the ad, not just that it was hidden.
        assertEquals("", ad().getText().toString());
        NavigationView navigation = activity.findViewById(R.id.nav_view);
        assertFalse(navigation.getMenu().findItem(R.id.adsremove).isVisible());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // any other failure loads the ad
        activity.mGotInventoryListener.onQueryInventoryFinished(new IabResult(6, "Error"), null);
        // Response 6 is neither 0 nor -1003, so the ad is loaded again and reads Reklam after
        // having been destroyed.
        assertEquals("Reklam", ad().getText().toString());
    }

    @Test
    public void backClosesTheDrawerThenAsksBeforeLeaving() {
        drawer.openDrawer(GravityCompat.START, false);
        // With the drawer open, back only closes it and must leave no dialog showing. A second
        // press, with the drawer closed, must ask before leaving.
        activity.onBackPressed();
        settle();
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        activity.onBackPressed();
        assertEquals("Çıkmaya eminsinizmi?", messageOf(latestDialog()));
    }

    @Test
    public void storagePermissionToastOnlyWhenRefusedOrInterrupted() {
        String[] write = {android.Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // Request code 1. A grant shows no toast, a refusal shows one, and an empty result, as
        // from an interrupted request, shows a second one with the same refusal text.
        activity.onRequestPermissionsResult(1, write, new int[]{PackageManager.PERMISSION_GRANTED});
        assertNull(ShadowToast.getLatestToast());
        activity.onRequestPermissionsResult(1, write, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals(1, ShadowToast.shownToastCount());
        activity.onRequestPermissionsResult(1, new String[0], new int[0]);
        assertEquals(2, ShadowToast.shownToastCount());
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Harici depolama alanınızı okuma izni verilmedi"));
    }

    @Test
    public void leavingCancelsTheOngoingNotification() {
        // Next starts playback, which must post exactly one notification. Destroying the activity
        // must remove it.
        activity.findViewById(R.id.next).performClick();
        NotificationManager notifications = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(notifications).size());
        controller.pause().stop().destroy();
        assertEquals(0, shadowOf(notifications).size());
    }
}
