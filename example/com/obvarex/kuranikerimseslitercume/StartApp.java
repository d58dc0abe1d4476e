package com.obvarex.kuranikerimseslitercume;

import android.app.Dialog;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import static org.robolectric.Shadows.shadowOf;

// Starts the app in Robolectric as the launcher does and prints what its screen shows.
// Run: mvn -q test -Dtest=StartApp
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() {
        // The host's part: Robolectric's MediaPlayer takes any track as ten minutes of sound
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(600000, 0));
        // setup() runs create, start, resume and the first layout, so the list rows and the loaded
        // page exist before they are read.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        ListView list = activity.findViewById(R.id.listView);
        System.out.println("Surah list: " + list.getCount() + " rows");
        // getChildCount counts only the rows laid out on screen, while getCount counts every item,
        // so fewer names may print than rows.
        for (int i = 0; i < list.getChildCount(); i++) {
            System.out.println("  " + ((TextView) list.getChildAt(i).findViewById(R.id.name)).getText());
        }
        System.out.println("Page loaded: " + shadowOf(activity.<android.webkit.WebView>findViewById(R.id.arabicfont)).getLastLoadedUrl());
        Dialog loading = ShadowDialog.getLatestDialog();
        System.out.println("Loading dialog closed: " + !loading.isShowing());
        System.out.println("Ad: " + ((AdView) activity.findViewById(R.id.adView)).getText());
    }
}
