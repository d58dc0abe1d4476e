/*
 * Launches MainActivity through Robolectric with an empty store inventory and checks the first
 * screen. It expects a 114-row surah list, the first surah's page in the WebView with the player
 * hidden, a closed loading dialog and a loaded, visible ad.
 */
package com.obvarex.kuranikerimseslitercume;

import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.obvarex.kuranikerimseslitercume.util.IabHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void theAppStartsOnTheSurahListWithTheFirstPageAndTheAd() {
        // The inventory is static and kept across tests in one run, so it is emptied first. With
        // no purchase, the ad must be loaded.
        IabHelper.storeInventory.clear();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        ListView list = activity.findViewById(R.id.listView);
        assertEquals(114, list.getCount());
        // Row 0 exists as a child because setup lays the list out. Row 113 is off screen, so it is
        // read from the adapter's DownloadItem instead.
        assertEquals("1 – Fatiha Suresi", ((TextView) list.getChildAt(0).findViewById(R.id.name)).getText().toString());
        assertEquals("114 – Nas Suresi", ((DownloadItem) list.getItemAtPosition(113)).getName());
        WebView page = activity.findViewById(R.id.arabicfont);
        assertEquals("file:///android_asset/web/surat1.html", shadowOf(page).getLastLoadedUrl());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.webviewlay).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.layoutId).getVisibility());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        AdView ad = activity.findViewById(R.id.adView);
        assertEquals("Reklam", ad.getText().toString());
        assertEquals(View.VISIBLE, ad.getVisibility());
    }
}
