/*
 * Plays one of 114 indexed recordings, using a downloaded local file when one exists and otherwise
 * streaming it from its web address, while a WebView shows the matching bundled HTML page.
 * onCreate builds five index-aligned lists: local paths, stream links, local titles, online titles
 * and page URLs. It then wires the list, the transport buttons and the seek bar, and starts a
 * billing helper whose inventory answer decides whether a banner ad is loaded or hidden. Each
 * track change goes through setMediaPlayer, setOnlinePlayer or setplay, which reload the one
 * shared MediaPlayer and, on success, call initcommands and shuffleall to refresh the
 * notification, panels, timers and control icons. The shared field position is the current index
 * and is wrapped into 0..113 wherever a track is loaded; the repeat and shuffle flags sit beside
 * it and are cleared on each successful load.
 */
package com.obvarex.kuranikerimseslitercume;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.obvarex.kuranikerimseslitercume.util.IabHelper;
import com.obvarex.kuranikerimseslitercume.util.IabResult;
import com.obvarex.kuranikerimseslitercume.util.Inventory;
import com.obvarex.kuranikerimseslitercume.util.Purchase;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.material.navigation.NavigationView;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The activity is its own listener for drawer item clicks, audio focus changes and purchase
 * results, so those callbacks arrive at onNavigationItemSelected, onAudioFocusChange and
 * onIabPurchaseFinished below.
 */
public class MainActivity extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener, AudioManager.OnAudioFocusChangeListener, IabHelper.OnIabPurchaseFinishedListener {
    /**
     * A single fixed id, so every call to showNotification replaces the one ongoing notification
     * instead of adding another.
     */
    private static final int NOTIFICATION_ID = 1;
    /**
     * The same id is used both to create the channel and to build the notification; the two must
     * match or the notification has no channel on Android O and later.
     */
    private static final String NOTIFICATION_CHANNEL_ID = "my_notification_channel";
    private SeekBar seekBarProgress;
    /**
     * Seek steps are in milliseconds, the same unit MediaPlayer positions use: 10000 means the
     * forward and rewind buttons jump 10 seconds.
     */
    private int seekForwardTime = 10000;
    private int seekBackwardTime = 10000;
    private Button backward;
    private Button forward;
    /**
     * A single player is created in initView and reused for every track through reset and
     * setDataSource; it is never replaced, so every listener set on it stays until overwritten.
     */
    MediaPlayer mediaPlayer;
    private Button previous;
    private Button buttonPlayPause;
    private Button repeat;
    private Button btnshuffle;
    /**
     * isRepeat and isShuffle are kept exclusive: turning one on clears the other, and shuffleall
     * clears both whenever a track is loaded.
     */
    private boolean isRepeat = false;
    private boolean isShuffle = false;
    private boolean isLandscape = false;
    private RelativeLayout textvbutton;
    private AudioManager mAudioManager;
    /**
     * True while the close button has hidden the Arabic text panel; the click handler flips it and
     * chooses the icon from it.
     */
    private boolean clsbtn = false;
    private Button closebutton;
    private LinearLayout webviewlayout;
    ListView lv;
    private TextView songCurrentDurationLabel;
    private TextView songTotalDurationLabel;
    private RelativeLayout container;
    private Button next;
    private WebView arabicfont;
    private TextView title ;
    AlertDialog dialog;
    /**
     * Current index into all five lists, kept in 0..113 by the wrap checks. It starts at 0 but
     * initListDownload sets it to 113 during onCreate, so the first Next tap wraps to 0.
     */
    int position = 0;
    /**
     * Raw lists read through String.valueOf. All five hold 114 entries in the same order, and
     * every hard-coded 113 in this class assumes that size.
     */
    List murottals,names,onlinenames,downloadlinks,arabics;
    ArrayList<DownloadItem> dataModels;
    private ProgressBar progressBar;
    /**
     * Stays null until the inventory answer or hideAd sets it.
     */
    private Boolean isPurchased;
    /**
     * Passed to launchPurchaseFlow; the purchase screen's result comes back with it to
     * onActivityResult, which hands it to mHelper.
     */
    private Integer requestCode = 11;
    private IabHelper mHelper;
    /**
     * Answer to the inventory query started after billing setup. Each branch ends by loading or
     * hiding the ad, and that also dismisses the loading dialog shown in onCreate.
     */
    IabHelper.QueryInventoryFinishedListener mGotInventoryListener = new IabHelper.QueryInventoryFinishedListener() {
        @Override
        public void onQueryInventoryFinished(IabResult result, Inventory inventory) {
            if (result.isFailure()){
                // A failure whose response code is -1003 is treated like a purchase and hides the
                // ad; any other failure loads it.
                if (result.getResponse() == -1003){
                    hideAd();
                }else{
                    createAd();
                }
            }
            else{
                // The ad-removal product id comes from resources; its presence in the inventory
                // decides between hiding and loading the ad.
                isPurchased = inventory.hasPurchase(getResources().getString(R.string.SKU_ADS));
                if (isPurchased){
                    hideAd();
                    NavigationView navigationView = findViewById(R.id.nav_view);
                    // Hides the second item of the drawer menu once the purchase is known, so it
                    // is not offered again.
                    navigationView.getMenu().getItem(1).setVisible(false);
                    // Dismissed here as well because hideAd dismisses the dialog only when the ad
                    // view is found.
                    dialog.dismiss();
                }else{
                    createAd();
                }
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Full-screen flags are applied after the content view is set, hiding the status bar for
        // this window.
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Storage permission is asked for only up to Android 10 (API 29); request code 1 is the
        // case matched in onRequestPermissionsResult.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        }

        // Must run before anything below that touches views or mediaPlayer: the progress bar tint,
        // the first page load and every listener depend on the fields it fills.
        initView();

        // A non-cancelable loading dialog covers the screen until the billing answer arrives and
        // createAd, hideAd or the inventory listener dismisses it.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(false);
        builder.setView(R.layout.layout_loading);
        dialog = builder.create();
        dialog.show();
        // Setup is asynchronous. The inventory is queried only when setup succeeds, so the ad
        // decision depends on that callback chain.
        mHelper = new IabHelper(MainActivity.this, getResources().getString(R.string.base64PublicKey));
        mHelper.enableDebugLogging(true, "KuranSesli");
        mHelper.startSetup(new IabHelper.OnIabSetupFinishedListener() {
            @Override
            public void onIabSetupFinished(IabResult result) {
                if (result.isSuccess()) {
                    mHelper.queryInventoryAsync(false, mGotInventoryListener);
                }
            }
        });
        // Surah Names of the streamed entries
        onlinenames = Arrays.asList("1 – Fatiha Suresi (Online)", "2 – Bakara Suresi (Online)", "3 – Al-i Imran Suresi (Online)",
                "4 – Nisa Suresi (Online)", "5 – Maide Suresi (Online)", "6 – En´am Suresi (Online)", "7 – A´raf Suresi (Online)",
                "8 – Enfal Suresi (Online)", "9 – Tevbe Suresi (Online)", "10 – Yunus Suresi (Online)", "11 – Hud Suresi (Online)",
                "12 – Yusuf Suresi (Online)", "13 – Ra´d Suresi (Online)", "14 – İbrahim Suresi (Online)", "15 – Hicr Suresi (Online)",
                "16 – Nahl Suresi (Online)", "17 – İsra Suresi (Online)", "18 – Kehf Suresi (Online)", "19 – Meryem Suresi (Online)",
                "20 – Ta-ha Suresi (Online)", "21 – Enbiya Suresi (Online)", "22 – Hac Suresi (Online)", "23 – Mü´minun Suresi (Online)",
                "24 – Nur Suresi (Online)", "25 – Furkan Suresi (Online)", "26 – Şuara Suresi (Online)", "27 – Neml Suresi (Online)",
                "28 – Kasas Suresi (Online)", "29 – Ankebut Suresi (Online)", "30 – Rum Suresi (Online)", "31 – Lokman Suresi (Online)",
                "32 – Secde Suresi (Online)", "33 – Ahzab Suresi (Online)", "34 – Sebe Suresi (Online)", "35 – Fatır Suresi (Online)",
                "36 – Yasin Suresi (Online)", "37 – Saffat Suresi (Online)", "38 – Sad Suresi (Online)", "39 – Zümer Suresi (Online)",
                "40 – Mü´min Suresi (Online)", "41 – Fussilet Suresi (Online)", "42 – Şura Suresi (Online)", "43 – Zuhruf Suresi (Online)",
                "44 – Duhan Suresi (Online)", "45 – Casiye Suresi (Online)", "46 – Ahkaf Suresi (Online)", "47 – Muhammed Suresi (Online)",
                "48 – Fetih Suresi (Online)", "49 – Hucurat Suresi (Online)", "50 – Kaf Suresi (Online)", "51 – Zariyat Suresi (Online)",
                "52 – Tur Suresi (Online)", "53 – Necm Suresi (Online)", "54 – Kamer Suresi (Online)", "55 – Rahman Suresi (Online)",
                "56 – Vakı´a Suresi (Online)", "57 – Hadid Suresi (Online)", "58 – Mücadele Suresi (Online)", "59 – Haşir Suresi (Online)",
                "60 – Mümtehine Suresi (Online)", "61 – Saf Suresi (Online)", "62 – Cum´a Suresi (Online)", "63 – Münafikun Suresi (Online)",
                "64 – Tegabün Suresi (Online)", "65 – Talak Suresi (Online)", "66 – Tahrim Suresi (Online)", "67 – Mülk Suresi (Online)",
                "68 – Kalem Suresi (Online)", "69 – Hakka Suresi (Online)", "70 – Mearic Suresi (Online)", "71 – Nuh Suresi (Online)",
                "72 – Cin Suresi (Online)", "73 – Müzzemmil Suresi (Online)", "74 – Müddessir Suresi (Online)", "75 – Kıyamet Suresi (Online)",
                "76 – İnsan Suresi (Online)", "77 – Mürselat Suresi (Online)", "78 – Nebe Suresi (Online)", "79 – Naziat Suresi (Online)",
                "80 – Abese Suresi (Online)", "81 – Tekvir Suresi (Online)", "82 – İnfitar Suresi (Online)", "83 – Mutaffifin Suresi (Online)",
                "84 – İnsikak Suresi (Online)", "85 – Büruc Suresi (Online)", "86 – Tarık Suresi (Online)", "87 – A´la Suresi (Online)",
                "88 – Gasiye Suresi (Online)", "89 – Fecr Suresi (Online)", "90 – Beled Suresi (Online)", "91 – Şems Suresi (Online)",
                "92 – Leyl Suresi (Online)", "93 – Duha Suresi (Online)", "94 – Inşirah Suresi (Online)", "95 – Tin Suresi (Online)",
                "96 – Alak Suresi (Online)", "97 – Kadir Suresi (Online)", "98 – Beyyine Suresi (Online)", "99 – Zilzal Suresi (Online)",
                "100 – Adiyat Suresi (Online)", "101 – Kari´a Suresi (Online)", "102 – Tekasür Suresi (Online)", "103 – Asr Suresi (Online)",
                "104 – Hümeze Suresi (Online)", "105 – Fil Suresi (Online)", "106 – Kureyş Suresi (Online)", "107 – Ma´un Suresi (Online)",
                "108 – Kevser Suresi (Online)", "109 – Kafirun Suresi (Online)", "110 – Nasr Suresi (Online)", "111 – Tebbet Suresi (Online)",
                "112 – İhlas Suresi (Online)", "113 – Felak Suresi (Online)", "114 – Nas Suresi (Online)");
        // Surah Download Links
        downloadlinks = Arrays.asList("https://ia800703.us.archive.org/9/items/Saad-Gamidi-Hayri-Kucukdeniz-Mealli-Hatim-Sureli/001-Fatiha.mp3",
                "https://ia800703.us.archive.org/9/items/Saad-Gamidi-Hayri-Kucukdeniz-Mealli-Hatim-Sureli/002-Bakara.mp3",
                "https://ia800703.us.archive.org/9/items/Saad-Gamidi-Hayri-Kucukdeniz-Mealli-Hatim-Sureli/003-Al-i_Imran.mp3",
                "https://ia800703.us.archive.org/9/items/Saad-Gamidi-Hayri-Kucukdeniz-Mealli-Hatim-Sureli/004-Nisa.mp3",
                "https://ia800703.us.archive.org/9/items/Saad-Gamidi-Hayri-Kucukdeniz-Mealli-Hatim-Sureli/005-Maide.mp3",
                "https://ia800703.us.archive.org/9/items/Saad-Gamidi-Hayri-Kucukdeniz-Mealli-Hatim-Sureli/006-Enam.mp3",
                "https://ia800703.us.archive.org/9/items/Saad-Gamidi-Hayri-Kucukdeniz-Mealli-Hatim-Sureli/007-Araf.mp3",
                "https://ia800703.us.archive.org/9/items/Saad-Gamidi-Hayri-Kucukdeniz-Mealli-Hatim-Sureli/008-Enfal.mp3",
                "https://ia800703.us.archive.org/9/items/Saad-Gamidi-Hayri-Kucukdeniz-Mealli-Hatim-Sureli/009-Tevbe.mp3",
                "https://ia800703.us.archive.org/9/items/Saad-Gamidi-Hayri-Kucukdeniz-Mealli-Hatim-Sureli/010-Yunus.mp3",
                "https://ia800703.us.archive.org/9/items/Saad-Gamidi-Hayri-Kucukdeniz-Mealli-Hatim-Sureli/011-Hud.mp3",
                "https://ia800703.us.archive.org/9/items/Saad-Gamidi-Hayri-Kucukdeniz-Mealli-Hatim-Sureli/012-Yusuf.mp3",
                "https://ia800703.us.archive.org/9/items/Saad-Gamidi-Hayri-Kucukdeniz-Mealli-Hatim-Sureli/013-Rad.mp3",
                "https://ia800703.us.archive.org/9/items/Saad-Gamidi-Hayri-Kucukdeniz-Mealli-Hatim-Sureli/014-Ibrahim.mp3",
                "https://ia800703.us.archive.org/9/items/Saad-Gamidi-Hayri-Kucukdeniz-Mealli-Hatim-Sureli/015-Hicr.mp3",
                "https://ia800703.us.archive.org/9/items/Saad-Gamidi-Hayri-Kucukdeniz-Mealli-Hatim-Sureli/016-Nahl.mp3",
                "https://ia800703.us.archive.org/9/items/Saad-Gamidi-Hayri-Kucukdeniz-Mealli-Hatim-Sureli/017-Isra.mp3",
                "https://ia800703.us.archive.org/9/items/Saad-Gamidi-Hayri-Kucukdeniz-Mealli-Hatim-Sureli/018-Kehf.mp3",
                "https://ia800703.us.archive.org/9/items/Saad-Gamidi-Hayri-Kucukdeniz-Mealli-Hatim-Sureli/019-Meryem.mp3",
                "https://ia800703.us.archive.org/9/items/Saad-Gamidi-Hayri-Kucukdeniz-Mealli-Hatim-Sureli/020-Ta-Ha.mp3",
                "https://ia800703.us.archive.org/9/items/Saad-Gamidi-Hayri-Kucukdeniz-Mealli-Hatim-Sureli/021-Enbiya.mp3",
                "https://ia800703.us.archive.org/9/items/Saad-Gamidi-Hayri-Kucukdeniz-Mealli-Hatim-Sureli/022-Hac.mp3",
                "https://ia800703.us.archive.org/9/items/Saad-Gamidi-Hayri-Kucukdeniz-Mealli-Hatim-Sureli/023-Muminun.mp3",
                "https://ia800703.us.archive.org/9/items/Saad-Gamidi-Hayri-Kucukdeniz-Mealli-Hatim-Sureli/024-Nur.mp3",
                "https://ia800703.us.archive.org/9/items/Saad-Gamidi-Hayri-Kucukdeniz-Mealli-Hatim-Sureli/025-Furkan.mp3",
                "https://ia800703.us.archive.org/9/items/Saad-Gamidi-Hayri-Kucukdeniz-Mealli-Hatim-Sureli/026-Suara.mp3",
                "https://ia800703.us.archive.org/9/items/Saad-Gamidi-Hayri-Kucukdeniz-Mealli-Hatim-Sureli/027-Neml.mp3",
                "https://ia800703.us.archive.org/9/items/Saad-Gamidi-Hayri-Kucukdeniz-Mealli-Hatim-Sureli/028-Kasas.mp3",
                "https://ia800703.us.archive.org/9/items/Saad-Gamidi-Hayri-Kucukdeniz-Mealli-Hatim-Sureli/029-Ankebut.mp3",
                "https://ia800703.us.archive.org/9/items/Saad-Gamidi-Hayri-Kucukdeniz-Mealli-Hatim-Sureli/030-Rum.mp3",
                "https://ia800703.us.archive.org/9/items/Saad-Gamidi-Hayri-Kucukdeniz-Mealli-Hatim-Sureli/031-Lokman.mp3",
                "https://ia800703.us.archive.org/9/items/Saad-Gamidi-Hayri-Kucukdeniz-Mealli-Hatim-Sureli/032-Secde.mp3",
                "https://ia800703.us.archive.org/9/items/Saad-Gamidi-Hayri-Kucukdeniz-Mealli-Hatim-Sureli/033-Ahzab.mp3",
                "https://ia800703.us.archive.org/9/items/Saad-Gamidi-Hayri-Kucukdeniz-Mealli-Hatim-Sureli/034-Sebe.mp3",
                "https://ia800703.us.archive.org/9/items/Saad-Gamidi-Hayri-Kucukdeniz-Mealli-Hatim-Sureli/035.Fatir.mp3",
                "https://ia800703.us.archive.org/9/items/Saad-Gamidi-Hayri-Kucukdeniz-Mealli-Hatim-Sureli/036-Yasin.mp3",
                "https://ia800703.us.archive.org/9/items/Saad-Gamidi-Hayri-Kucukdeniz-Mealli-Hatim-Sureli/037-Saffat.mp3",
                "https://ia800703.us.archive.org/9/items/Saad-Gamidi-Hayri-Kucukdeniz-Mealli-Hatim-Sureli/038-Sad.mp3",
                "https://ia800703.us.archive.org/9/items/Saad-Gamidi-Hayri-Kucukdeniz-Mealli-Hatim-Sureli/039-Zumer.mp3",
                "https://ia800703.us.archive.org/9/items/Saad-Gamidi-Hayri-Kucukdeniz-Mealli-Hatim-Sureli/040-Mumin.mp3",
                "https://ia800703.us.archive.org/9/items/Saad-Gamidi-Hayri-Kucukdeniz-Mealli-Hatim-Sureli/041-Fussilet.mp3",
                "https://ia800703.us.archive.org/9/items/Saad-Gamidi-Hayri-Kucukdeniz-Mealli-Hatim-Sureli/042-Sura.mp3",
                "https://ia800703.us.archive.org/9/items/Saad-Gamidi-Hayri-Kucukdeniz-Mealli-Hatim-Sureli/043-Zuhruf.mp3",
                "https://ia800703.us.archive.org/9/items/Saad-Gamidi-Hayri-Kucukdeniz-Mealli-Hatim-Sureli/044-Duhan.mp3",
                "https://ia800703.us.archive.org/9/items/Saad-Gamidi-Hayri-Kucukdeniz-Mealli-Hatim-Sureli/045-Casiye.mp3",
                "https://ia800703.us.archive.org/9/items/Saad-Gamidi-Hayri-Kucukdeniz-Mealli-Hatim-Sureli/046-Ahkaf.mp3",
                "https://ia800703.us.archive.org/9/items/Saad-Gamidi-Hayri-Kucukdeniz-Mealli-Hatim-Sureli/047-Muhammed.mp3",
                "https://ia800703.us.archive.org/9/items/Saad-Gamidi-Hayri-Kucukdeniz-Mealli-Hatim-Sureli/048-Fetih.mp3",
                "https://ia800703.us.archive.org/9/items/Saad-Gamidi-Hayri-Kucukdeniz-Mealli-Hatim-Sureli/049-Hucurat.mp3",
                "https://ia800703.us.archive.org/9/items/Saad-Gamidi-Hayri-Kucukdeniz-Mealli-Hatim-Sureli/050-Kaf.mp3",
                "https://ia800703.us.archive.org/9/items/Saad-Gamidi-Hayri-Kucukdeniz-Mealli-Hatim-Sureli/051-Zariyat.mp3",
                "https://ia800703.us.archive.org/9/items/Saad-Gamidi-Hayri-Kucukdeniz-Mealli-Hatim-Sureli/052-Tur.mp3",
                "https://ia800703.us.archive.org/9/items/Saad-Gamidi-Hayri-Kucukdeniz-Mealli-Hatim-Sureli/053-Necm.mp3",
                "https://ia800703.us.archive.org/9/items/Saad-Gamidi-Hayri-Kucukdeniz-Mealli-Hatim-Sureli/054-Kamer.mp3",
                "https://ia800703.us.archive.org/9/items/Saad-Gamidi-Hayri-Kucukdeniz-Mealli-Hatim-Sureli/055-Rahman.mp3",
                "https://ia800703.us.archive.org/9/items/Saad-Gamidi-Hayri-Kucukdeniz-Mealli-Hatim-Sureli/056-Vakia.mp3",
                "https://ia800703.us.archive.org/9/items/Saad-Gamidi-Hayri-Kucukdeniz-Mealli-Hatim-Sureli/057-Hadid.mp3",
                "https://ia800703.us.archive.org/9/items/Saad-Gamidi-Hayri-Kucukdeniz-Mealli-Hatim-Sureli/058-Mucadele.mp3",
                "https://ia800703.us.archive.org/9/items/Saad-Gamidi-Hayri-Kucukdeniz-Mealli-Hatim-Sureli/059-Hasr.mp3",
                "https://ia800703.us.archive.org/9/items/Saad-Gamidi-Hayri-Kucukdeniz-Mealli-Hatim-Sureli/060-Mumtehine.mp3",
                "https://ia800703.us.archive.org/9/items/Saad-Gamidi-Hayri-Kucukdeniz-Mealli-Hatim-Sureli/061-Saff.mp3",
                "https://ia800703.us.archive.org/9/items/Saad-Gamidi-Hayri-Kucukdeniz-Mealli-Hatim-Sureli/062-Cuma.mp3",
                "https://ia800703.us.archive.org/9/items/Saad-Gamidi-Hayri-Kucukdeniz-Mealli-Hatim-Sureli/063-Munafikun.mp3",
                "https://ia800703.us.archive.org/9/items/Saad-Gamidi-Hayri-Kucukdeniz-Mealli-Hatim-Sureli/064-Tegabun.mp3",
                "https://ia800703.us.archive.org/9/items/Saad-Gamidi-Hayri-Kucukdeniz-Mealli-Hatim-Sureli/065-Talak.mp3",
                "https://ia800703.us.archive.org/9/items/Saad-Gamidi-Hayri-Kucukdeniz-Mealli-Hatim-Sureli/066-Tahrim.mp3",
                "https://ia800703.us.archive.org/9/items/Saad-Gamidi-Hayri-Kucukdeniz-Mealli-Hatim-Sureli/067-Mulk.mp3",
                "https://ia800703.us.archive.org/9/items/Saad-Gamidi-Hayri-Kucukdeniz-Mealli-Hatim-Sureli/068-Kalem.mp3",
                "https://ia800703.us.archive.org/9/items/Saad-Gamidi-Hayri-Kucukdeniz-Mealli-Hatim-Sureli/069-Hakka.mp3",
                "https://ia800703.us.archive.org/9/items/Saad-Gamidi-Hayri-Kucukdeniz-Mealli-Hatim-Sureli/070-Mearic.mp3",
                "https://ia800703.us.archive.org/9/items/Saad-Gamidi-Hayri-Kucukdeniz-Mealli-Hatim-Sureli/071-Nuh.mp3",
                "https://ia800703.us.archive.org/9/items/Saad-Gamidi-Hayri-Kucukdeniz-Mealli-Hatim-Sureli/072-Cin.mp3",
                "https://ia800703.us.archive.org/9/items/Saad-Gamidi-Hayri-Kucukdeniz-Mealli-Hatim-Sureli/073-Muzzemmil.mp3",
                "https://ia800703.us.archive.org/9/items/Saad-Gamidi-Hayri-Kucukdeniz-Mealli-Hatim-Sureli/074-Muddessir.mp3",
                "https://ia800703.us.archive.org/9/items/Saad-Gamidi-Hayri-Kucukdeniz-Mealli-Hatim-Sureli/075-Kiyame.mp3",
                "https://ia800703.us.archive.org/9/items/Saad-Gamidi-Hayri-Kucukdeniz-Mealli-Hatim-Sureli/076-Insan.mp3",
                "https://ia800703.us.archive.org/9/items/Saad-Gamidi-Hayri-Kucukdeniz-Mealli-Hatim-Sureli/077-Murselat.mp3",
                "https://ia800703.us.archive.org/9/items/Saad-Gamidi-Hayri-Kucukdeniz-Mealli-Hatim-Sureli/078-Nebe.mp3",
                "https://ia800703.us.archive.org/9/items/Saad-Gamidi-Hayri-Kucukdeniz-Mealli-Hatim-Sureli/079-Naziat.mp3",
                "https://ia800703.us.archive.org/9/items/Saad-Gamidi-Hayri-Kucukdeniz-Mealli-Hatim-Sureli/080-Abese.mp3",
                "https://ia800703.us.archive.org/9/items/Saad-Gamidi-Hayri-Kucukdeniz-Mealli-Hatim-Sureli/081-Tekvir.mp3",
                "https://ia800703.us.archive.org/9/items/Saad-Gamidi-Hayri-Kucukdeniz-Mealli-Hatim-Sureli/082-Infitar.mp3",
                "https://ia800703.us.archive.org/9/items/Saad-Gamidi-Hayri-Kucukdeniz-Mealli-Hatim-Sureli/083-Mutaffifin.mp3",
                "https://ia800703.us.archive.org/9/items/Saad-Gamidi-Hayri-Kucukdeniz-Mealli-Hatim-Sureli/084-Insikak.mp3",
                "https://ia800703.us.archive.org/9/items/Saad-Gamidi-Hayri-Kucukdeniz-Mealli-Hatim-Sureli/085-Buruc.mp3",
                "https://ia800703.us.archive.org/9/items/Saad-Gamidi-Hayri-Kucukdeniz-Mealli-Hatim-Sureli/086-Tarik.mp3",
                "https://ia800703.us.archive.org/9/items/Saad-Gamidi-Hayri-Kucukdeniz-Mealli-Hatim-Sureli/087-Ala.mp3",
                "https://ia800703.us.archive.org/9/items/Saad-Gamidi-Hayri-Kucukdeniz-Mealli-Hatim-Sureli/088-Gasiye.mp3",
                "https://ia800703.us.archive.org/9/items/Saad-Gamidi-Hayri-Kucukdeniz-Mealli-Hatim-Sureli/089-Fecr.mp3",
                "https://ia800703.us.archive.org/9/items/Saad-Gamidi-Hayri-Kucukdeniz-Mealli-Hatim-Sureli/090-Beled.mp3",
                "https://ia800703.us.archive.org/9/items/Saad-Gamidi-Hayri-Kucukdeniz-Mealli-Hatim-Sureli/091-Sems.mp3",
                "https://ia800703.us.archive.org/9/items/Saad-Gamidi-Hayri-Kucukdeniz-Mealli-Hatim-Sureli/092-Leyl.mp3",
                "https://ia800703.us.archive.org/9/items/Saad-Gamidi-Hayri-Kucukdeniz-Mealli-Hatim-Sureli/093-Duha.mp3",
                "https://ia800703.us.archive.org/9/items/Saad-Gamidi-Hayri-Kucukdeniz-Mealli-Hatim-Sureli/094-Insirah.mp3",
                "https://ia800703.us.archive.org/9/items/Saad-Gamidi-Hayri-Kucukdeniz-Mealli-Hatim-Sureli/095-Tin.mp3",
                "https://ia800703.us.archive.org/9/items/Saad-Gamidi-Hayri-Kucukdeniz-Mealli-Hatim-Sureli/096-Alak.mp3",
                "https://ia800703.us.archive.org/9/items/Saad-Gamidi-Hayri-Kucukdeniz-Mealli-Hatim-Sureli/097-Kadr.mp3",
                "https://ia800703.us.archive.org/9/items/Saad-Gamidi-Hayri-Kucukdeniz-Mealli-Hatim-Sureli/098-Beyyine.mp3",
                "https://ia800703.us.archive.org/9/items/Saad-Gamidi-Hayri-Kucukdeniz-Mealli-Hatim-Sureli/099-Zilzal.mp3",
                "https://ia800703.us.archive.org/9/items/Saad-Gamidi-Hayri-Kucukdeniz-Mealli-Hatim-Sureli/100-Adiyat.mp3",
                "https://ia800703.us.archive.org/9/items/Saad-Gamidi-Hayri-Kucukdeniz-Mealli-Hatim-Sureli/101-Karia.mp3",
                "https://ia800703.us.archive.org/9/items/Saad-Gamidi-Hayri-Kucukdeniz-Mealli-Hatim-Sureli/102-Tekasur.mp3",
                "https://ia800703.us.archive.org/9/items/Saad-Gamidi-Hayri-Kucukdeniz-Mealli-Hatim-Sureli/103-Asr.mp3",
                "https://ia800703.us.archive.org/9/items/Saad-Gamidi-Hayri-Kucukdeniz-Mealli-Hatim-Sureli/104-Humeze.mp3",
                "https://ia800703.us.archive.org/9/items/Saad-Gamidi-Hayri-Kucukdeniz-Mealli-Hatim-Sureli/105-Fil.mp3",
                "https://ia800703.us.archive.org/9/items/Saad-Gamidi-Hayri-Kucukdeniz-Mealli-Hatim-Sureli/106-Kureys.mp3",
                "https://ia800703.us.archive.org/9/items/Saad-Gamidi-Hayri-Kucukdeniz-Mealli-Hatim-Sureli/107-Maun.mp3",
                "https://ia800703.us.archive.org/9/items/Saad-Gamidi-Hayri-Kucukdeniz-Mealli-Hatim-Sureli/108-Kevser.mp3",
                "https://ia800703.us.archive.org/9/items/Saad-Gamidi-Hayri-Kucukdeniz-Mealli-Hatim-Sureli/109-Kafirun.mp3",
                "https://ia800703.us.archive.org/9/items/Saad-Gamidi-Hayri-Kucukdeniz-Mealli-Hatim-Sureli/110-Nasr.mp3",
                "https://ia800703.us.archive.org/9/items/Saad-Gamidi-Hayri-Kucukdeniz-Mealli-Hatim-Sureli/111-Tebbet.mp3",
                "https://ia800703.us.archive.org/9/items/Saad-Gamidi-Hayri-Kucukdeniz-Mealli-Hatim-Sureli/112-Ihlas.mp3",
                "https://ia800703.us.archive.org/9/items/Saad-Gamidi-Hayri-Kucukdeniz-Mealli-Hatim-Sureli/113-Felak.mp3",
                "https://ia800703.us.archive.org/9/items/Saad-Gamidi-Hayri-Kucukdeniz-Mealli-Hatim-Sureli/114-Nas.mp3");
        // Turkish Meal Surah Names
        names = Arrays.asList("1 – Fatiha Suresi","2 – Bakara Suresi","3 – Al-i Imran Suresi","4 – Nisa Suresi",
                "5 – Maide Suresi","6 – En´am Suresi","7 – A´raf Suresi","8 – Enfal Suresi","9 – Tevbe Suresi",
                "10 – Yunus Suresi","11 – Hud Suresi","12 – Yusuf Suresi","13 – Ra´d Suresi","14 – İbrahim Suresi",
                "15 – Hicr Suresi","16 – Nahl Suresi","17 – İsra Suresi","18 – Kehf Suresi","19 – Meryem Suresi",
                "20 – Ta-ha Suresi","21 – Enbiya Suresi","22 – Hac Suresi","23 – Mü´minun Suresi","24 – Nur Suresi",
                "25 – Furkan Suresi","26 – Şuara Suresi","27 – Neml Suresi","28 – Kasas Suresi","29 – Ankebut Suresi","30 – Rum Suresi",
                "31 – Lokman Suresi","32 – Secde Suresi","33 – Ahzab Suresi","34 – Sebe Suresi","35 – Fatır Suresi","36 – Yasin Suresi",
                "37 – Saffat Suresi","38 – Sad Suresi","39 – Zümer Suresi","40 – Mü´min Suresi","41 – Fussilet Suresi",
                "42 – Şura Suresi","43 – Zuhruf Suresi","44 – Duhan Suresi","45 – Casiye Suresi","46 – Ahkaf Suresi","47 – Muhammed Suresi",
                "48 – Fetih Suresi","49 – Hucurat Suresi","50 – Kaf Suresi","51 – Zariyat Suresi","52 – Tur Suresi",
                "53 – Necm Suresi","54 – Kamer Suresi","55 – Rahman Suresi","56 – Vakı´a Suresi","57 – Hadid Suresi",
                "58 – Mücadele Suresi","59 – Haşir Suresi","60 – Mümtehine Suresi","61 – Saf Suresi","62 – Cum´a Suresi",
                "63 – Münafikun Suresi","64 – Tegabün Suresi","65 – Talak Suresi","66 – Tahrim Suresi","67 – Mülk Suresi",
                "68 – Kalem Suresi","69 – Hakka Suresi","70 – Mearic Suresi","71 – Nuh Suresi","72 – Cin Suresi","73 – Müzzemmil Suresi",
                "74 – Müddessir Suresi","75 – Kıyamet Suresi","76 – İnsan Suresi","77 – Mürselat Suresi","78 – Nebe Suresi",
                "79 – Naziat Suresi","80 – Abese Suresi","81 – Tekvir Suresi","82 – İnfitar Suresi","83 – Mutaffifin Suresi","84 – İnsikak Suresi",
                "85 – Büruc Suresi","86 – Tarık Suresi","87 – A´la Suresi","88 – Gasiye Suresi","89 – Fecr Suresi",
                "90 – Beled Suresi","91 – Şems Suresi","92 – Leyl Suresi","93 – Duha Suresi","94 – Inşirah Suresi","95 – Tin Suresi",
                "96 – Alak Suresi","97 – Kadir Suresi","98 – Beyyine Suresi","99 – Zilzal Suresi","100 – Adiyat Suresi","101 – Kari´a Suresi",
                "102 – Tekasür Suresi","103 – Asr Suresi","104 – Hümeze Suresi","105 – Fil Suresi","106 – Kureyş Suresi","107 – Ma´un Suresi",
                "108 – Kevser Suresi","109 – Kafirun Suresi","110 – Nasr Suresi","111 – Tebbet Suresi","112 – İhlas Suresi","113 – Felak Suresi","114 – Nas Suresi");
        // Surah Arabic Font
        arabics = Arrays.asList("file:///android_asset/web/surat1.html", "file:///android_asset/web/surat2.html",
                "file:///android_asset/web/surat3.html", "file:///android_asset/web/surat4.html",
                "file:///android_asset/web/surat5.html", "file:///android_asset/web/surat6.html",
                "file:///android_asset/web/surat7.html", "file:///android_asset/web/surat8.html",
                "file:///android_asset/web/surat9.html", "file:///android_asset/web/surat10.html",
                "file:///android_asset/web/surat11.html", "file:///android_asset/web/surat12.html",
                "file:///android_asset/web/surat13.html", "file:///android_asset/web/surat14.html",
                "file:///android_asset/web/surat15.html", "file:///android_asset/web/surat16.html",
                "file:///android_asset/web/surat17.html", "file:///android_asset/web/surat18.html",
                "file:///android_asset/web/surat19.html", "file:///android_asset/web/surat20.html",
                "file:///android_asset/web/surat21.html", "file:///android_asset/web/surat22.html",
                "file:///android_asset/web/surat23.html", "file:///android_asset/web/surat24.html",
                "file:///android_asset/web/surat25.html", "file:///android_asset/web/surat26.html",
                "file:///android_asset/web/surat27.html", "file:///android_asset/web/surat28.html",
                "file:///android_asset/web/surat29.html", "file:///android_asset/web/surat30.html",
                "file:///android_asset/web/surat31.html", "file:///android_asset/web/surat32.html",
                "file:///android_asset/web/surat33.html", "file:///android_asset/web/surat34.html",
                "file:///android_asset/web/surat35.html", "file:///android_asset/web/surat36.html",
                "file:///android_asset/web/surat37.html", "file:///android_asset/web/surat38.html",
                "file:///android_asset/web/surat39.html", "file:///android_asset/web/surat40.html",
                "file:///android_asset/web/surat41.html", "file:///android_asset/web/surat42.html",
                "file:///android_asset/web/surat43.html", "file:///android_asset/web/surat44.html",
                "file:///android_asset/web/surat45.html", "file:///android_asset/web/surat46.html",
                "file:///android_asset/web/surat47.html", "file:///android_asset/web/surat48.html",
                "file:///android_asset/web/surat49.html", "file:///android_asset/web/surat50.html",
                "file:///android_asset/web/surat51.html", "file:///android_asset/web/surat52.html",
                "file:///android_asset/web/surat53.html", "file:///android_asset/web/surat54.html",
                "file:///android_asset/web/surat55.html", "file:///android_asset/web/surat56.html",
                "file:///android_asset/web/surat57.html", "file:///android_asset/web/surat58.html",
                "file:///android_asset/web/surat59.html", "file:///android_asset/web/surat60.html",
                "file:///android_asset/web/surat61.html", "file:///android_asset/web/surat62.html",
                "file:///android_asset/web/surat63.html", "file:///android_asset/web/surat64.html",
                "file:///android_asset/web/surat65.html", "file:///android_asset/web/surat66.html",
                "file:///android_asset/web/surat67.html", "file:///android_asset/web/surat68.html",
                "file:///android_asset/web/surat69.html", "file:///android_asset/web/surat70.html",
                "file:///android_asset/web/surat71.html", "file:///android_asset/web/surat72.html",
                "file:///android_asset/web/surat73.html", "file:///android_asset/web/surat74.html",
                "file:///android_asset/web/surat75.html", "file:///android_asset/web/surat76.html",
                "file:///android_asset/web/surat77.html", "file:///android_asset/web/surat78.html",
                "file:///android_asset/web/surat79.html", "file:///android_asset/web/surat80.html",
                "file:///android_asset/web/surat81.html", "file:///android_asset/web/surat82.html",
                "file:///android_asset/web/surat83.html", "file:///android_asset/web/surat84.html",
                "file:///android_asset/web/surat85.html", "file:///android_asset/web/surat86.html",
                "file:///android_asset/web/surat87.html", "file:///android_asset/web/surat88.html",
                "file:///android_asset/web/surat89.html", "file:///android_asset/web/surat90.html",
                "file:///android_asset/web/surat91.html", "file:///android_asset/web/surat92.html",
                "file:///android_asset/web/surat93.html", "file:///android_asset/web/surat94.html",
                "file:///android_asset/web/surat95.html", "file:///android_asset/web/surat96.html",
                "file:///android_asset/web/surat97.html", "file:///android_asset/web/surat98.html",
                "file:///android_asset/web/surat99.html", "file:///android_asset/web/surat100.html",
                "file:///android_asset/web/surat101.html", "file:///android_asset/web/surat102.html",
                "file:///android_asset/web/surat103.html", "file:///android_asset/web/surat104.html",
                "file:///android_asset/web/surat105.html", "file:///android_asset/web/surat106.html",
                "file:///android_asset/web/surat107.html", "file:///android_asset/web/surat108.html",
                "file:///android_asset/web/surat109.html", "file:///android_asset/web/surat110.html",
                "file:///android_asset/web/surat111.html", "file:///android_asset/web/surat112.html",
                "file:///android_asset/web/surat113.html", "file:///android_asset/web/surat114.html");
        // Tints the page-loading spinner. initcommands shows the spinner, and the WebViewClient
        // from initView hides it when a page finishes or fails.
        progressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor("#383737"), PorterDuff.Mode.SRC_IN);
        // Shows the first page before any track is chosen, even though position is set to 113 a
        // few lines below.
        arabicfont.loadUrl("file:///android_asset/web/surat1.html");
        // Initialize audio focus
        mAudioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        // Focus is requested once, at creation, for the music stream; later changes arrive in
        // onAudioFocusChange because this activity is the listener.
        mAudioManager.requestAudioFocus(this, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
        // Download Surah
        initListDownload();
        // initListDownload above reads names and downloadlinks, so it has to run after both lists
        // are assigned. The adapter shows the 114 DownloadItem rows it built.
        DownloadAdapter adapter = new DownloadAdapter(getApplicationContext(), R.layout.item_download, dataModels);
        lv.setAdapter(adapter);
        lv.setBackgroundResource(R.drawable.listviewcolor);
        //Create and implement UI
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // The toolbar's own title is turned off; the current track name is shown in the title
        // TextView.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // The toggle links the toolbar's drawer icon to the drawer; syncState sets the icon to
        // match whether the drawer is open or closed.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.setDrawerListener(toggle);
        toggle.syncState();
        final NavigationView navigationView = findViewById(R.id.nav_view);
        // new File drops the trailing slash it is given, so dir + "/001.mp3" below has a single
        // separator between folder and file name.
        final File dir = new File(getBaseContext().getExternalFilesDir("ObvaRex_Quran/SuatYildirimSesliTercume") + "/");
        navigationView.setNavigationItemSelectedListener(this);
        // Paths of the downloaded files in the app's external files folder
        murottals = Arrays.asList(dir + "/001.mp3",dir + "/002.mp3",dir + "/003.mp3",dir + "/004.mp3",dir + "/005.mp3"
                ,dir + "/006.mp3",dir + "/007.mp3",dir + "/008.mp3",dir + "/009.mp3",dir + "/010.mp3"
                ,dir + "/011.mp3",dir + "/012.mp3",dir + "/013.mp3",dir + "/014.mp3",dir + "/015.mp3"
                ,dir + "/016.mp3",dir + "/017.mp3",dir + "/018.mp3",dir + "/019.mp3",dir + "/020.mp3"
                ,dir + "/021.mp3",dir + "/022.mp3",dir + "/023.mp3",dir + "/024.mp3",dir + "/025.mp3"
                ,dir + "/026.mp3",dir + "/027.mp3",dir + "/028.mp3",dir + "/029.mp3",dir + "/030.mp3"
                ,dir + "/031.mp3",dir + "/032.mp3",dir + "/033.mp3",dir + "/034.mp3",dir + "/035.mp3"
                ,dir + "/036.mp3",dir + "/037.mp3",dir + "/038.mp3",dir + "/039.mp3",dir + "/040.mp3"
                ,dir + "/041.mp3",dir + "/042.mp3",dir + "/043.mp3",dir + "/044.mp3",dir + "/045.mp3"
                ,dir + "/046.mp3",dir + "/047.mp3",dir + "/048.mp3",dir + "/049.mp3",dir + "/050.mp3"
                ,dir + "/051.mp3",dir + "/052.mp3",dir + "/053.mp3",dir + "/054.mp3",dir + "/055.mp3"
                ,dir + "/056.mp3",dir + "/057.mp3",dir + "/058.mp3",dir + "/059.mp3",dir + "/060.mp3"
                ,dir + "/061.mp3",dir + "/062.mp3",dir + "/063.mp3",dir + "/064.mp3",dir + "/065.mp3"
                ,dir + "/066.mp3",dir + "/067.mp3",dir + "/068.mp3",dir + "/069.mp3",dir + "/070.mp3"
                ,dir + "/071.mp3",dir + "/072.mp3",dir + "/073.mp3",dir + "/074.mp3",dir + "/075.mp3"
                ,dir + "/076.mp3",dir + "/077.mp3",dir + "/078.mp3",dir + "/079.mp3",dir + "/080.mp3"
                ,dir + "/081.mp3",dir + "/082.mp3",dir + "/083.mp3",dir + "/084.mp3",dir + "/085.mp3"
                ,dir + "/086.mp3",dir + "/087.mp3",dir + "/088.mp3",dir + "/089.mp3",dir + "/090.mp3"
                ,dir + "/091.mp3",dir + "/092.mp3",dir + "/093.mp3",dir + "/094.mp3",dir + "/095.mp3"
                ,dir + "/096.mp3",dir + "/097.mp3",dir + "/098.mp3",dir + "/099.mp3",dir + "/100.mp3"
                ,dir + "/101.mp3",dir + "/102.mp3",dir + "/103.mp3",dir + "/104.mp3",dir + "/105.mp3"
                ,dir + "/106.mp3",dir + "/107.mp3",dir + "/108.mp3",dir + "/109.mp3",dir + "/110.mp3"
                ,dir + "/111.mp3",dir + "/112.mp3",dir + "/113.mp3",dir + "/114.mp3");
        // Plays the tapped row. An existing local file at that index is played with
        // setMediaPlayer; otherwise the stream link is played with setOnlinePlayer.
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> a, View view, final int position, long id) {
                // The parameter shadows the field, so the tapped index is copied into the shared
                // position that the next, previous and shuffle code read.
                MainActivity.this.position = position;
                File file = new File(String.valueOf(murottals.get(MainActivity.this.position)));
                if (file.exists()) {
                    // Marks the tapped row as checked so the list highlights the playing entry.
                    lv.setItemChecked(position,true);
                    setMediaPlayer();
                    // Set after loading so it replaces any auto-advance listener left by shuffle:
                    // finishing the track only pauses and shows the play icon.
                    mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mediaPlayer) {
                            mediaPlayer.pause();
                            buttonPlayPause.setBackgroundResource(R.drawable.ic_play_arrow_black_24dp);
                        }
                    });
                } else {
                    setOnlinePlayer();
                    lv.setItemChecked(position,true);
                    mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mediaPlayer) {
                            mediaPlayer.pause();
                            buttonPlayPause.setBackgroundResource(R.drawable.ic_play_arrow_black_24dp);
                        }
                    });
                }
            }
        });

        /* ------------------------- Play Control Button  ---------------------------  */
        //Close button like x
        closebutton.setOnClickListener(new View.OnClickListener()

        {
            @Override
            public void onClick (View view){
                // Toggles the Arabic text panel. clsbtn false hides it and shows the eject icon;
                // clsbtn true shows it again and restores the close icon.
                if (clsbtn) {
                    clsbtn = false;
                    arabic();
                    closebutton.setBackgroundResource(R.drawable.ic_highlight_off_black_24dp);
                } else {
                    clsbtn = true;
                    noarabic();
                    closebutton.setBackgroundResource(R.drawable.ic_eject_black_24dp);
                }

            }
        });
        // play button
        buttonPlayPause.setOnClickListener(new View.OnClickListener()

        {
            @Override
            public void onClick (View view){
                // Toggles on the player's state, not on a stored flag, so the icon follows what
                // the player is actually doing.
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.pause();
                    buttonPlayPause.setBackgroundResource(R.drawable.ic_play_arrow_black_24dp);
                } else {
                    mediaPlayer.start();
                    buttonPlayPause.setBackgroundResource(R.drawable.ic_pause_black_24dp);
                }
            }
        });
        //seek next button
        next.setOnClickListener(new View.OnClickListener()

        {
            @Override
            public void onClick (View view){
                // Steps forward with wrap-around: from 113, 113 + 1 = 114 exceeds 113 and becomes
                // 0. Right after onCreate position is 113, so the first tap plays index 0.
                position = position + 1;
                if (position > 113) {
                    position = 0;
                } else if (position < 0) {
                    position = 113;
                }
                // Only chooses between the two paths; setplay repeats the local-file check itself
                // and streams if the file is missing.
                File file = new File(String.valueOf(murottals.get(position)));
                if (file.exists()) {
                    // setplay loads and starts the track; the icons are then set to pause and to
                    // the close symbol because playback is running and the panel is shown.
                    setplay();
                    buttonPlayPause.setBackgroundResource(R.drawable.ic_pause_black_24dp);
                    closebutton.setBackgroundResource(R.drawable.ic_highlight_off_black_24dp);
                    // Replaces any shuffle auto-advance listener, so after a Next tap the track
                    // just stops at its end.
                    mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

                        @Override
                        public void onCompletion(MediaPlayer mediaPlayer) {
                            mediaPlayer.pause();
                            buttonPlayPause.setBackgroundResource(R.drawable.ic_play_arrow_black_24dp);
                        }
                    });
                } else {
                    setOnlinePlayer();
                    buttonPlayPause.setBackgroundResource(R.drawable.ic_pause_black_24dp);
                    closebutton.setBackgroundResource(R.drawable.ic_highlight_off_black_24dp);
                    mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mediaPlayer) {
                            mediaPlayer.pause();
                            buttonPlayPause.setBackgroundResource(R.drawable.ic_play_arrow_black_24dp);
                        }
                    });
                }
            }
        });
        //seek previous button
        previous.setOnClickListener(new View.OnClickListener()

        {
            @Override
            public void onClick (View view){
                // Steps back with wrap-around: from 0, 0 - 1 = -1 is below 0 and becomes 113, the
                // last entry.
                position = position - 1;
                if (position > 113) {
                    position = 0;
                } else if (position < 0) {
                    position = 113;
                }
                File file = new File(String.valueOf(murottals.get(position)));
                if (file.exists()) {
                    setplay();
                    buttonPlayPause.setBackgroundResource(R.drawable.ic_pause_black_24dp);
                    closebutton.setBackgroundResource(R.drawable.ic_highlight_off_black_24dp);
                    mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mediaPlayer) {
                            mediaPlayer.pause();
                            buttonPlayPause.setBackgroundResource(R.drawable.ic_play_arrow_black_24dp);
                        }
                    });
                } else {
                    setOnlinePlayer();
                    buttonPlayPause.setBackgroundResource(R.drawable.ic_pause_black_24dp);
                    closebutton.setBackgroundResource(R.drawable.ic_highlight_off_black_24dp);
                    mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mediaPlayer) {
                            mediaPlayer.pause();
                            buttonPlayPause.setBackgroundResource(R.drawable.ic_play_arrow_black_24dp);
                        }
                    });
                }
            }
        });
        // rewind button
        backward.setOnClickListener(new View.OnClickListener()

        {
            @Override
            public void onClick (View view){
                // Rewinds 10 s but not below zero: at 7000 ms, 7000 - 10000 is negative, so the
                // player seeks to 0.
                int currentPosition = mediaPlayer.getCurrentPosition();
                if (currentPosition - seekBackwardTime >= 0) {
                    mediaPlayer.seekTo(currentPosition - seekBackwardTime);
                } else {
                    mediaPlayer.seekTo(0);
                }

            }
        });

        //go forward button
        forward.setOnClickListener(new View.OnClickListener()

        {
            @Override
            public void onClick (View view){

                // Skips 10 s but not past the end: at 595000 ms in a 600000 ms track, 605000
                // exceeds the duration, so the player seeks to 600000.
                int currentPosition = mediaPlayer.getCurrentPosition();
                if (currentPosition + seekForwardTime <= mediaPlayer.getDuration()) {
                    mediaPlayer.seekTo(currentPosition + seekForwardTime);
                } else {
                    mediaPlayer.seekTo(mediaPlayer.getDuration());
                }
            }
        });

        //Repeat  button
        repeat.setOnClickListener(new View.OnClickListener()

        {
            @Override
            public void onClick (View view){
                // Repeat uses the player's looping mode. While looping is on, MediaPlayer restarts
                // the track instead of reporting completion, so no completion listener fires.
                if (isRepeat) {
                    isRepeat = false;
                    Toast.makeText(getApplicationContext(), "Tekrarlama söndürülmüş", Toast.LENGTH_SHORT).show();
                    repeat.setBackgroundResource(R.drawable.btn_repeat);
                    mediaPlayer.setLooping(false);
                    SetTimeTotal();
                } else {
                    // Turning repeat on also turns shuffle off and resets the shuffle icon,
                    // keeping the two modes exclusive.
                    isRepeat = true;
                    Toast.makeText(getApplicationContext(), "Tekrarlama koşulmuş", Toast.LENGTH_SHORT).show();
                    isShuffle = false;
                    repeat.setBackgroundResource(R.drawable.btn_repeat_focused);
                    btnshuffle.setBackgroundResource(R.drawable.shuffletouch);
                    mediaPlayer.setLooping(true);
                    // Refreshes the total-time label and the seek bar maximum from the current
                    // duration.
                    SetTimeTotal();
                }
            }
        });
        //Shuffle  button
        btnshuffle.setOnClickListener(new View.OnClickListener()

        {
            @Override
            public void onClick (View view){
                // All shuffle logic, including the auto-advance chain, is in buttonshuffle so its
                // completion listener can call it again.
                buttonshuffle();
            }
        });
        //on seeking bar change position
        seekBarProgress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener()

        {
            @Override
            public void onProgressChanged (SeekBar seekBar,int progress, boolean fromUser){
            }

            @Override
            public void onStartTrackingTouch (SeekBar seekBar){

            }

            @Override
            public void onStopTrackingTouch (SeekBar seekBar){
                // The player seeks only when the finger is lifted, not while dragging. Progress is
                // in milliseconds because SetTimeTotal sets the maximum to the duration in ms.
                mediaPlayer.seekTo(seekBar.getProgress());

            }


        });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Pass on the activity result to the helper for handling
        if (!mHelper.handleActivityResult(requestCode, resultCode, data)) {
            // Reached only when the helper does not claim the result, so results unrelated to
            // billing still reach the normal handling.
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onIabPurchaseFinished(IabResult result, Purchase purchase) {
        // A failed purchase shows the helper's message; a success for the ad-removal product hides
        // the ad.
        if (result.isFailure()) {
            Toast.makeText(this, result.getMessage(), Toast.LENGTH_SHORT).show();
        } else if (purchase.getSku().equals(getResources().getString(R.string.SKU_ADS))) {
            Toast.makeText(this, "Reklamlar kaldırılmış, Allah razı olsun!", Toast.LENGTH_SHORT).show();
            hideAd();
        }
    }

    private void launchPurchase() {
        // Starts the store purchase flow with requestCode 11; its outcome comes back through
        // onActivityResult to onIabPurchaseFinished on this activity.
        mHelper.launchPurchaseFlow(this, getResources().getString(R.string.SKU_ADS), requestCode, this);
    }

    /**
     * Confirmation dialog reached from the drawer: the positive button starts the purchase, the
     * neutral one only closes the dialog.
     */
    public void purchasedialog() {
        AlertDialog.Builder alert = new AlertDialog.Builder(this)
                .setTitle(getText(R.string.dialog_info_buy))
                .setMessage(R.string.message)
                .setPositiveButton(getText(R.string.dialog_about_buy), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        launchPurchase();
                    }
                })
                .setNeutralButton(getText(R.string.dialog_exit_negative), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        dialog.dismiss();
                    }
                });
        alert.create().show();
    }

    /**
     * Loads a banner into the layout's ad view and ends the loading state by dismissing the
     * startup dialog.
     */
    private void createAd() {
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        dialog.dismiss();
    }

    /**
     * Marks the purchase as known and removes the ad view. The work is posted to the UI thread
     * because it is also reached from billing callbacks.
     */
    private void hideAd() {
        isPurchased = true;
        final AdView hideAdView = findViewById(R.id.adView);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Removal and the dialog dismissal happen only when the ad view is found in the
                // layout.
                if (hideAdView != null) {
                    hideAdView.setEnabled(false);
                    hideAdView.setVisibility(View.GONE);
                    // destroy releases the banner's resources after it has been hidden and
                    // disabled.
                    hideAdView.destroy();
                    dialog.dismiss();
                }
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        // Matches request code 1 used by the storage request in onCreate; other codes are ignored.
        switch (requestCode) {
            case 1: {
                // An empty result array counts as a denial as well, since the platform returns one
                // when the request is interrupted; the user is told that downloads will not be
                // possible.
                if (grantResults.length <= 0
                        || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(this, "Harici depolama alanınızı okuma izni verilmedi, mp3 dosyalarını indirmek mümkün olmayacak", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    /**
     * Toggles shuffle. In this code shuffle means playing on to the next index in order when a
     * track ends, stopping after index 113; it does not pick tracks at random.
     */
    public void buttonshuffle() {
        // Turning shuffle off also toggles playback (pause if playing, start if paused) and puts
        // back the listener that only pauses at the end of a track.
        if (isShuffle) {
            isShuffle = false;
            btnshuffle.setBackgroundResource(R.drawable.shuffletouch);
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
                buttonPlayPause.setBackgroundResource(R.drawable.ic_play_arrow_black_24dp);
            } else {
                mediaPlayer.start();
                buttonPlayPause.setBackgroundResource(R.drawable.ic_pause_black_24dp);
            }
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    mediaPlayer.pause();
                    buttonPlayPause.setBackgroundResource(R.drawable.ic_play_arrow_black_24dp);
                }
            });
        } else {
            // Turning shuffle on clears repeat and looping, starts playback and sets a listener
            // that loads the following track when this one ends.
            isShuffle = true;
            buttonPlayPause.setBackgroundResource(R.drawable.ic_pause_black_24dp);
            isRepeat = false;
            btnshuffle.setBackgroundResource(R.drawable.shuffletouchfocused);
            repeat.setBackgroundResource(R.drawable.btn_repeat);
            // Sets the seek bar to the current position once; TimeDuration keeps it moving
            // afterwards.
            UpdateTimeSong();
            mediaPlayer.setLooping(false);
            mediaPlayer.start();
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    // After the last track (index 113) the chain ends: playback pauses and the
                    // shuffle icon and flag are turned off.
                    if (position == 113) {
                        buttonPlayPause.setBackgroundResource(R.drawable.ic_play_arrow_black_24dp);
                        btnshuffle.setBackgroundResource(R.drawable.shuffletouch);
                        isShuffle = false;
                        mediaPlayer.pause();
                    }else {
                        // Trace at index 5: position becomes 6 and track 6 is loaded. Loading
                        // calls shuffleall, which sets isShuffle back to false, so the following
                        // buttonshuffle call takes the turn-on branch and sets up the chain again
                        // for track 6.
                        isShuffle = true;
                        position = position + 1;
                        // Streaming is used when the next track has no local file, so the chain
                        // can mix local and online tracks.
                        File file = new File(String.valueOf(murottals.get(position)));
                        if (file.exists()) {
                            setMediaPlayer();
                            // If loading fails, the early return skips shuffleall and isShuffle
                            // stays true, so this call takes the turn-off branch instead.
                            buttonshuffle();
                        } else {
                            setOnlinePlayer();
                            buttonshuffle();
                        }
                    }
                }
            });
        }
    }

    // set play
    public void setplay() {

        // Pauses the current track, wraps position into 0..113, and then plays the local file or,
        // if it is missing, the stream.
        mediaPlayer.pause();
        if (position > 113) {
            position = 0;
        } else if (position < 0) {
            position = 113;
        }
        File file = new File(String.valueOf(murottals.get(position)));
        if (file.exists()) {
            try {
                // reset returns the player to its idle state, which setDataSource requires
                // whatever the player was doing before.
                mediaPlayer.reset();
                mediaPlayer.setDataSource(String.valueOf(murottals.get(position)));
                // prepare is synchronous: start runs only after the file has been opened and
                // decoded enough to play.
                mediaPlayer.prepare();
                mediaPlayer.start();
                title.setText(String.valueOf(names.get(position)));
                arabicfont.loadUrl(String.valueOf(arabics.get(position)));
                title.setTextColor(Color.parseColor("#000000"));
                // UI refresh runs after start so SetTimeTotal reads the new track's duration, and
                // shuffleall then resets the modes and icons for it.
                initcommands();
                shuffleall();
                UpdateTimeSong();

            } catch (IOException e) {
                // A local file that fails to open is only logged here: title, page and icons keep
                // showing the previous track.
                e.printStackTrace();
            }
        }else{
            // A missing local file falls back to streaming. The listener set afterwards makes the
            // track stop at its end instead of advancing.
            setOnlinePlayer();
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    mediaPlayer.pause();
                    buttonPlayPause.setBackgroundResource(R.drawable.ic_play_arrow_black_24dp);
                }
            });
        }
    }

    // Function to play song
    public void setMediaPlayer() {
        // Stops, wraps position into 0..113 and loads the local path at that index. Callers are
        // expected to have checked that the file exists.
        mediaPlayer.stop();
        if (position > 113) {
            position = 0;
        } else if (position < 0) {
            position = 113;
        }
        try {
            mediaPlayer.reset();
            mediaPlayer.setDataSource(String.valueOf(murottals.get(position)));
            // prepare opens the file synchronously; an IOException leaves the player reset, shows
            // a short message and skips all UI updates.
            mediaPlayer.prepare();
        } catch (IOException e) {
            // A file that can't be opened is not started; the user is told instead.
            e.printStackTrace();
            Toast.makeText(this, "Ses dosyası açılamadı", Toast.LENGTH_SHORT).show();
            return;
        }
        mediaPlayer.start();
        title.setText(String.valueOf(names.get(position)));
        arabicfont.loadUrl(String.valueOf(arabics.get(position)));
        // Black title text marks a local file; setOnlinePlayer uses a dark red for streams.
        title.setTextColor(Color.parseColor("#000000"));
        initcommands();
        shuffleall();
        UpdateTimeSong();
    }

    // Function to play online song
    public void setOnlinePlayer() {
        // Same sequence as setMediaPlayer, but the data source is the stream link at position and
        // the title comes from the online name list.
        mediaPlayer.stop();
        if (position > 113) {
            position = 0;
        } else if (position < 0) {
            position = 113;
        }
        try {
            mediaPlayer.reset();
            // prepare on a network address returns once enough of the stream is available to
            // start, or throws IOException, which is handled like a local failure.
            mediaPlayer.setDataSource(String.valueOf(downloadlinks.get(position)));
            mediaPlayer.prepare();
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(this, "Ses dosyası açılamadı", Toast.LENGTH_SHORT).show();
            return;
        }
        mediaPlayer.start();
        title.setText(String.valueOf(onlinenames.get(position)));
        arabicfont.loadUrl(String.valueOf(arabics.get(position)));
        // Dark red title text marks a streamed track.
        title.setTextColor(Color.parseColor("#941313"));
        // support of buffer
        mediaPlayer.setOnBufferingUpdateListener(new MediaPlayer.OnBufferingUpdateListener() {
            @Override
            public void onBufferingUpdate(MediaPlayer mediaPlayer, int i) {
                // Buffer percent is scaled to milliseconds for the seek bar's second track: 40
                // percent of a 600000 ms track gives 240000.
                seekBarProgress.setSecondaryProgress((int) (i / 100f * mediaPlayer.getDuration()));
            }
        });
        initcommands();
        shuffleall();
        UpdateTimeSong();
    }

    //** Function to set data model **
    private void initListDownload() {
        // Builds one row per index. Each code string has the same three-digit form as the local
        // file names in murottals, and its title and link come from the same index.
        dataModels = new ArrayList<>();
        // Index 0 becomes code "001" with the first local title and first stream link; the last
        // line pairs "114" with index 113.
        dataModels.add(new DownloadItem("001", String.valueOf(names.get(0)), String.valueOf(downloadlinks.get(0))));
        dataModels.add(new DownloadItem("002", String.valueOf(names.get(1)), String.valueOf(downloadlinks.get(1))));
        dataModels.add(new DownloadItem("003", String.valueOf(names.get(2)), String.valueOf(downloadlinks.get(2))));
        dataModels.add(new DownloadItem("004", String.valueOf(names.get(3)), String.valueOf(downloadlinks.get(3))));
        dataModels.add(new DownloadItem("005", String.valueOf(names.get(4)), String.valueOf(downloadlinks.get(4))));
        dataModels.add(new DownloadItem("006", String.valueOf(names.get(5)), String.valueOf(downloadlinks.get(5))));
        dataModels.add(new DownloadItem("007", String.valueOf(names.get(6)), String.valueOf(downloadlinks.get(6))));
        dataModels.add(new DownloadItem("008", String.valueOf(names.get(7)), String.valueOf(downloadlinks.get(7))));
        dataModels.add(new DownloadItem("009", String.valueOf(names.get(8)), String.valueOf(downloadlinks.get(8))));
        dataModels.add(new DownloadItem("010", String.valueOf(names.get(9)), String.valueOf(downloadlinks.get(9))));
        dataModels.add(new DownloadItem("011", String.valueOf(names.get(10)), String.valueOf(downloadlinks.get(10))));
        dataModels.add(new DownloadItem("012", String.valueOf(names.get(11)), String.valueOf(downloadlinks.get(11))));
        dataModels.add(new DownloadItem("013", String.valueOf(names.get(12)), String.valueOf(downloadlinks.get(12))));
        dataModels.add(new DownloadItem("014", String.valueOf(names.get(13)), String.valueOf(downloadlinks.get(13))));
        dataModels.add(new DownloadItem("015", String.valueOf(names.get(14)), String.valueOf(downloadlinks.get(14))));
        dataModels.add(new DownloadItem("016", String.valueOf(names.get(15)), String.valueOf(downloadlinks.get(15))));
        dataModels.add(new DownloadItem("017", String.valueOf(names.get(16)), String.valueOf(downloadlinks.get(16))));
        dataModels.add(new DownloadItem("018", String.valueOf(names.get(17)), String.valueOf(downloadlinks.get(17))));
        dataModels.add(new DownloadItem("019", String.valueOf(names.get(18)), String.valueOf(downloadlinks.get(18))));
        dataModels.add(new DownloadItem("020", String.valueOf(names.get(19)), String.valueOf(downloadlinks.get(19))));
        dataModels.add(new DownloadItem("021", String.valueOf(names.get(20)), String.valueOf(downloadlinks.get(20))));
        dataModels.add(new DownloadItem("022", String.valueOf(names.get(21)), String.valueOf(downloadlinks.get(21))));
        dataModels.add(new DownloadItem("023", String.valueOf(names.get(22)), String.valueOf(downloadlinks.get(22))));
        dataModels.add(new DownloadItem("024", String.valueOf(names.get(23)), String.valueOf(downloadlinks.get(23))));
        dataModels.add(new DownloadItem("025", String.valueOf(names.get(24)), String.valueOf(downloadlinks.get(24))));
        dataModels.add(new DownloadItem("026", String.valueOf(names.get(25)), String.valueOf(downloadlinks.get(25))));
        dataModels.add(new DownloadItem("027", String.valueOf(names.get(26)), String.valueOf(downloadlinks.get(26))));
        dataModels.add(new DownloadItem("028", String.valueOf(names.get(27)), String.valueOf(downloadlinks.get(27))));
        dataModels.add(new DownloadItem("029", String.valueOf(names.get(28)), String.valueOf(downloadlinks.get(28))));
        dataModels.add(new DownloadItem("030", String.valueOf(names.get(29)), String.valueOf(downloadlinks.get(29))));
        dataModels.add(new DownloadItem("031", String.valueOf(names.get(30)), String.valueOf(downloadlinks.get(30))));
        dataModels.add(new DownloadItem("032", String.valueOf(names.get(31)), String.valueOf(downloadlinks.get(31))));
        dataModels.add(new DownloadItem("033", String.valueOf(names.get(32)), String.valueOf(downloadlinks.get(32))));
        dataModels.add(new DownloadItem("034", String.valueOf(names.get(33)), String.valueOf(downloadlinks.get(33))));
        dataModels.add(new DownloadItem("035", String.valueOf(names.get(34)), String.valueOf(downloadlinks.get(34))));
        dataModels.add(new DownloadItem("036", String.valueOf(names.get(35)), String.valueOf(downloadlinks.get(35))));
        dataModels.add(new DownloadItem("037", String.valueOf(names.get(36)), String.valueOf(downloadlinks.get(36))));
        dataModels.add(new DownloadItem("038", String.valueOf(names.get(37)), String.valueOf(downloadlinks.get(37))));
        dataModels.add(new DownloadItem("039", String.valueOf(names.get(38)), String.valueOf(downloadlinks.get(38))));
        dataModels.add(new DownloadItem("040", String.valueOf(names.get(39)), String.valueOf(downloadlinks.get(39))));
        dataModels.add(new DownloadItem("041", String.valueOf(names.get(40)), String.valueOf(downloadlinks.get(40))));
        dataModels.add(new DownloadItem("042", String.valueOf(names.get(41)), String.valueOf(downloadlinks.get(41))));
        dataModels.add(new DownloadItem("043", String.valueOf(names.get(42)), String.valueOf(downloadlinks.get(42))));
        dataModels.add(new DownloadItem("044", String.valueOf(names.get(43)), String.valueOf(downloadlinks.get(43))));
        dataModels.add(new DownloadItem("045", String.valueOf(names.get(44)), String.valueOf(downloadlinks.get(44))));
        dataModels.add(new DownloadItem("046", String.valueOf(names.get(45)), String.valueOf(downloadlinks.get(45))));
        dataModels.add(new DownloadItem("047", String.valueOf(names.get(46)), String.valueOf(downloadlinks.get(46))));
        dataModels.add(new DownloadItem("048", String.valueOf(names.get(47)), String.valueOf(downloadlinks.get(47))));
        dataModels.add(new DownloadItem("049", String.valueOf(names.get(48)), String.valueOf(downloadlinks.get(48))));
        dataModels.add(new DownloadItem("050", String.valueOf(names.get(49)), String.valueOf(downloadlinks.get(49))));
        dataModels.add(new DownloadItem("051", String.valueOf(names.get(50)), String.valueOf(downloadlinks.get(50))));
        dataModels.add(new DownloadItem("052", String.valueOf(names.get(51)), String.valueOf(downloadlinks.get(51))));
        dataModels.add(new DownloadItem("053", String.valueOf(names.get(52)), String.valueOf(downloadlinks.get(52))));
        dataModels.add(new DownloadItem("054", String.valueOf(names.get(53)), String.valueOf(downloadlinks.get(53))));
        dataModels.add(new DownloadItem("055", String.valueOf(names.get(54)), String.valueOf(downloadlinks.get(54))));
        dataModels.add(new DownloadItem("056", String.valueOf(names.get(55)), String.valueOf(downloadlinks.get(55))));
        dataModels.add(new DownloadItem("057", String.valueOf(names.get(56)), String.valueOf(downloadlinks.get(56))));
        dataModels.add(new DownloadItem("058", String.valueOf(names.get(57)), String.valueOf(downloadlinks.get(57))));
        dataModels.add(new DownloadItem("059", String.valueOf(names.get(58)), String.valueOf(downloadlinks.get(58))));
        dataModels.add(new DownloadItem("060", String.valueOf(names.get(59)), String.valueOf(downloadlinks.get(59))));
        dataModels.add(new DownloadItem("061", String.valueOf(names.get(60)), String.valueOf(downloadlinks.get(60))));
        dataModels.add(new DownloadItem("062", String.valueOf(names.get(61)), String.valueOf(downloadlinks.get(61))));
        dataModels.add(new DownloadItem("063", String.valueOf(names.get(62)), String.valueOf(downloadlinks.get(62))));
        dataModels.add(new DownloadItem("064", String.valueOf(names.get(63)), String.valueOf(downloadlinks.get(63))));
        dataModels.add(new DownloadItem("065", String.valueOf(names.get(64)), String.valueOf(downloadlinks.get(64))));
        dataModels.add(new DownloadItem("066", String.valueOf(names.get(65)), String.valueOf(downloadlinks.get(65))));
        dataModels.add(new DownloadItem("067", String.valueOf(names.get(66)), String.valueOf(downloadlinks.get(66))));
        dataModels.add(new DownloadItem("068", String.valueOf(names.get(67)), String.valueOf(downloadlinks.get(67))));
        dataModels.add(new DownloadItem("069", String.valueOf(names.get(68)), String.valueOf(downloadlinks.get(68))));
        dataModels.add(new DownloadItem("070", String.valueOf(names.get(69)), String.valueOf(downloadlinks.get(69))));
        dataModels.add(new DownloadItem("071", String.valueOf(names.get(70)), String.valueOf(downloadlinks.get(70))));
        dataModels.add(new DownloadItem("072", String.valueOf(names.get(71)), String.valueOf(downloadlinks.get(71))));
        dataModels.add(new DownloadItem("073", String.valueOf(names.get(72)), String.valueOf(downloadlinks.get(72))));
        dataModels.add(new DownloadItem("074", String.valueOf(names.get(73)), String.valueOf(downloadlinks.get(73))));
        dataModels.add(new DownloadItem("075", String.valueOf(names.get(74)), String.valueOf(downloadlinks.get(74))));
        dataModels.add(new DownloadItem("076", String.valueOf(names.get(75)), String.valueOf(downloadlinks.get(75))));
        dataModels.add(new DownloadItem("077", String.valueOf(names.get(76)), String.valueOf(downloadlinks.get(76))));
        dataModels.add(new DownloadItem("078", String.valueOf(names.get(77)), String.valueOf(downloadlinks.get(77))));
        dataModels.add(new DownloadItem("079", String.valueOf(names.get(78)), String.valueOf(downloadlinks.get(78))));
        dataModels.add(new DownloadItem("080", String.valueOf(names.get(79)), String.valueOf(downloadlinks.get(79))));
        dataModels.add(new DownloadItem("081", String.valueOf(names.get(80)), String.valueOf(downloadlinks.get(80))));
        dataModels.add(new DownloadItem("082", String.valueOf(names.get(81)), String.valueOf(downloadlinks.get(81))));
        dataModels.add(new DownloadItem("083", String.valueOf(names.get(82)), String.valueOf(downloadlinks.get(82))));
        dataModels.add(new DownloadItem("084", String.valueOf(names.get(83)), String.valueOf(downloadlinks.get(83))));
        dataModels.add(new DownloadItem("085", String.valueOf(names.get(84)), String.valueOf(downloadlinks.get(84))));
        dataModels.add(new DownloadItem("086", String.valueOf(names.get(85)), String.valueOf(downloadlinks.get(85))));
        dataModels.add(new DownloadItem("087", String.valueOf(names.get(86)), String.valueOf(downloadlinks.get(86))));
        dataModels.add(new DownloadItem("088", String.valueOf(names.get(87)), String.valueOf(downloadlinks.get(87))));
        dataModels.add(new DownloadItem("089", String.valueOf(names.get(88)), String.valueOf(downloadlinks.get(88))));
        dataModels.add(new DownloadItem("090", String.valueOf(names.get(89)), String.valueOf(downloadlinks.get(89))));
        dataModels.add(new DownloadItem("091", String.valueOf(names.get(90)), String.valueOf(downloadlinks.get(90))));
        dataModels.add(new DownloadItem("092", String.valueOf(names.get(91)), String.valueOf(downloadlinks.get(91))));
        dataModels.add(new DownloadItem("093", String.valueOf(names.get(92)), String.valueOf(downloadlinks.get(92))));
        dataModels.add(new DownloadItem("094", String.valueOf(names.get(93)), String.valueOf(downloadlinks.get(93))));
        dataModels.add(new DownloadItem("095", String.valueOf(names.get(94)), String.valueOf(downloadlinks.get(94))));
        dataModels.add(new DownloadItem("096", String.valueOf(names.get(95)), String.valueOf(downloadlinks.get(95))));
        dataModels.add(new DownloadItem("097", String.valueOf(names.get(96)), String.valueOf(downloadlinks.get(96))));
        dataModels.add(new DownloadItem("098", String.valueOf(names.get(97)), String.valueOf(downloadlinks.get(97))));
        dataModels.add(new DownloadItem("099", String.valueOf(names.get(98)), String.valueOf(downloadlinks.get(98))));
        dataModels.add(new DownloadItem("100", String.valueOf(names.get(99)), String.valueOf(downloadlinks.get(99))));
        dataModels.add(new DownloadItem("101", String.valueOf(names.get(100)), String.valueOf(downloadlinks.get(100))));
        dataModels.add(new DownloadItem("102", String.valueOf(names.get(101)), String.valueOf(downloadlinks.get(101))));
        dataModels.add(new DownloadItem("103", String.valueOf(names.get(102)), String.valueOf(downloadlinks.get(102))));
        dataModels.add(new DownloadItem("104", String.valueOf(names.get(103)), String.valueOf(downloadlinks.get(103))));
        dataModels.add(new DownloadItem("105", String.valueOf(names.get(104)), String.valueOf(downloadlinks.get(104))));
        dataModels.add(new DownloadItem("106", String.valueOf(names.get(105)), String.valueOf(downloadlinks.get(105))));
        dataModels.add(new DownloadItem("107", String.valueOf(names.get(106)), String.valueOf(downloadlinks.get(106))));
        dataModels.add(new DownloadItem("108", String.valueOf(names.get(107)), String.valueOf(downloadlinks.get(107))));
        dataModels.add(new DownloadItem("109", String.valueOf(names.get(108)), String.valueOf(downloadlinks.get(108))));
        dataModels.add(new DownloadItem("110", String.valueOf(names.get(109)), String.valueOf(downloadlinks.get(109))));
        dataModels.add(new DownloadItem("111", String.valueOf(names.get(110)), String.valueOf(downloadlinks.get(110))));
        dataModels.add(new DownloadItem("112", String.valueOf(names.get(111)), String.valueOf(downloadlinks.get(111))));
        dataModels.add(new DownloadItem("113", String.valueOf(names.get(112)), String.valueOf(downloadlinks.get(112))));
        dataModels.add(new DownloadItem("114", String.valueOf(names.get(113)), String.valueOf(downloadlinks.get(113))));
        // the current index is left on the last surah
        position = 113;

    }

    // ** Function to initialize functions **
    public void initcommands() {
        // Runs after each successful load: posts the notification, reveals the player, title and
        // Arabic panels, shows the page spinner, scrolls the new page to the top, sets the total
        // time and starts the current-time loop.
        showNotification();
        showplayer();
        surahtitle();
        arabic();
        showclsbtn();
        // The spinner stays visible until the WebViewClient from initView sees the page finish or
        // fail.
        progressbar();
        // A page can keep the scroll offset of the previous one, so it is reset to the top for
        // each track.
        arabicfont.scrollTo(0, 0);
        SetTimeTotal();
        // Each call starts its own repeating refresh of the current-time label and seek bar.
        TimeDuration();
    }
    // Resets repeat/shuffle state and the control icons
    public void shuffleall() {
        isRepeat = false;
        isShuffle = false;
        btnshuffle.setBackgroundResource(R.drawable.shuffletouch);
        closebutton.setBackgroundResource(R.drawable.ic_highlight_off_black_24dp);
        repeat.setBackgroundResource(R.drawable.btn_repeat);
        // Callers run this right after starting playback, so the play button is set to the pause
        // icon.
        buttonPlayPause.setBackgroundResource(R.drawable.ic_pause_black_24dp);
    }
    // Function to initialize UI view
    @SuppressLint("SetJavaScriptEnabled")
    private void initView() {
        closebutton = findViewById(R.id.closebtn);
        // The only MediaPlayer instance; every track-loading method and every control works on
        // this object.
        mediaPlayer = new MediaPlayer();
        backward = findViewById(R.id.backward);
        forward = findViewById(R.id.forward);
        next = findViewById(R.id.next);
        previous = findViewById(R.id.previous);
        buttonPlayPause = findViewById(R.id.playpausebutton);
        repeat = findViewById(R.id.repeat);
        btnshuffle = findViewById(R.id.shuffle);
        seekBarProgress = findViewById(R.id.seek_bar);
        songCurrentDurationLabel = findViewById(R.id.songCurrentDurationLabel);
        songTotalDurationLabel = findViewById(R.id.songTotalDurationLabel);
        title = findViewById(R.id.gettitle);
        arabicfont = findViewById(R.id.arabicfont);
        lv = findViewById(R.id.listView);
        progressBar = findViewById(R.id.progressBar);
        textvbutton = findViewById(R.id.textvbuttonlayout);
        container = findViewById(R.id.layoutId);
        webviewlayout = findViewById(R.id.webviewlay);
        // Text reflows into narrow columns and pinch zoom works without on-screen zoom buttons;
        // JavaScript is on for the bundled pages.
        arabicfont.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        arabicfont.getSettings().setBuiltInZoomControls(true);
        arabicfont.getSettings().setSupportZoom(true);
        arabicfont.getSettings().setDisplayZoomControls(false);
        arabicfont.getSettings().setJavaScriptEnabled(true);
        // Turning file access off does not block android_asset URLs, which are loaded from the
        // app's assets, so the bundled pages still open.
        arabicfont.getSettings().setAllowFileAccess(false);
        arabicfont.setWebChromeClient(new WebChromeClient());
        // Hides the spinner when a page finishes or fails, so an error never leaves it spinning.
        arabicfont.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                progressBar.setVisibility(View.GONE);
            }
            @Override
            public void onReceivedError(WebView view, WebResourceRequest req, WebResourceError err) {
                super.onReceivedError(view, req, err);
                progressBar.setVisibility(View.GONE);
            }
        });
    }
    // Function for totalDuration
    private void SetTimeTotal() {
        // Converts ms to h:mm:ss. 3725000 ms gives 3725 s: 1 hour, 3725 / 60 - 60 = 2 minutes,
        // 3725 - 3720 = 5 seconds, so "1:02:05".
        int TotalDuration = mediaPlayer.getDuration() / 1000;
        int durationHours = TotalDuration / 3600;
        int durationMinutes = TotalDuration / 60 - durationHours * 60;
        int durationSeconds = TotalDuration - (durationHours * 3600 + durationMinutes * 60);
        String totalDuration = String.format("%d:%02d:%02d", durationHours, durationMinutes, durationSeconds);
        songTotalDurationLabel.setText(totalDuration);
        // The seek bar's maximum is the duration in ms, so its progress values can go straight to
        // seekTo.
        seekBarProgress.setMax(mediaPlayer.getDuration());
    }
    // Function for duration
    public void TimeDuration() {
        // The handler runs on the main thread, so the runnable can update views. It reschedules
        // itself and keeps running after its first pass.
        final Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Same h:mm:ss split as SetTimeTotal, applied to the current position; 61500 ms
                // gives 61 s and "0:01:01".
                int CurrentDuration = mediaPlayer.getCurrentPosition() / 1000;
                int durationHours = CurrentDuration / 3600;
                int durationMinutes = CurrentDuration / 60 - durationHours * 60;
                int durationSeconds = CurrentDuration - (durationHours * 3600 + durationMinutes * 60);
                String currentDuration = String.format("%d:%02d:%02d", durationHours, durationMinutes, durationSeconds);
                songCurrentDurationLabel.setText(currentDuration);
                seekBarProgress.setProgress(mediaPlayer.getCurrentPosition());
                handler.postDelayed(this, 500); // 0.5 second later go for again.
            }
        }, 100); //0.1 second delay before the first run.
    }
    // Function to set current progress position
    private void UpdateTimeSong() {
        // Puts the seek bar at the current position once, at the moment of the call.
        seekBarProgress.setProgress(mediaPlayer.getCurrentPosition());
        final Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            public void run() {
                handler.postDelayed(this, 500); // 0.5 second time delay
            }
        }, 100); //0.1 second delay before the first run
    }

    // Function to layout show
    public void showplayer() {
        // Shows the player container the first time a track loads, if it is hidden at that point.
        if (container.getVisibility() == View.GONE) {
            container.setVisibility(View.VISIBLE);
        }
    }
    public void surahtitle() {
        if (textvbutton.getVisibility() == View.GONE) {
            textvbutton.setVisibility(View.VISIBLE);
        }
    }

    public void arabic() {
        if (webviewlayout.getVisibility() == View.GONE) {
            webviewlayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shown for each page load and hidden by the WebViewClient callbacks.
     */
    public void progressbar() {
        progressBar.setVisibility(View.VISIBLE);
    }

    public void noarabic() {

        // Only the close button calls this; initcommands shows the panel again through arabic on
        // each track load.
        webviewlayout.setVisibility(View.GONE);
    }

    public void showclsbtn() {
        closebutton.setVisibility(View.VISIBLE);
    }

    // On back pressed close the drawer or ask before quitting
    @Override
    public void onBackPressed() {
        // Back first closes an open drawer; otherwise it asks before quitting instead of leaving
        // the activity directly.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage("Çıkmaya eminsinizmi?")
                    .setCancelable(true)
                    .setPositiveButton("Evet",
                            new DialogInterface.OnClickListener() {
                                public void onClick(final DialogInterface dialog, final int id) {
                                    // Posted notifications outlive the process, so the ongoing
                                    // player notification is cancelled before quitApp ends it.
                                    NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
                                    notificationManager.cancelAll();
                                    quitApp();
                                }
                            }).setNegativeButton("Hayır",
                    new DialogInterface.OnClickListener() {
                        public void onClick(final DialogInterface dialog, final int id) {
                            dialog.cancel();
                        }
                    });
            final AlertDialog alert = builder.create();
            alert.show();
        }
    }


    // ** Configuration of Menu **
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The orientation item toggles between fixed portrait and fixed landscape and swaps its
        // icon to match.
        if (id == R.id.orientation) {
            if (isLandscape) {
                isLandscape = false;
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                item.setIcon(R.drawable.ic_stay_current_portrait_white_24dp);
            } else {
                isLandscape = true;
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                item.setIcon(R.drawable.ic_stay_current_landscape_white_24dp);
            }
            return true;
        }
        if (id == R.id.increasearabicfont) {
            WebSettings ws = arabicfont.getSettings();
            // Each tap adds 10 percentage points to the page text zoom; no upper limit is applied.
            ws.setTextZoom(ws.getTextZoom() + 10);
            return true;
        }
        if (id == R.id.decreasearabicfont) {
            WebSettings ws = arabicfont.getSettings();
            // Each tap subtracts 10 from the current zoom, down to 10% so the text stays visible.
            if (ws.getTextZoom() > 10) ws.setTextZoom(ws.getTextZoom() - 10);
            return true;
        }
        // Static information dialog with a single OK button.
        if (id == R.id.infoabout) {
            //**Dialog for Set About of Page
            new AlertDialog.Builder(this)
                    .setTitle("Hakkında")
                    .setIcon(R.mipmap.ic_launcher)
                    .setMessage("Kur'an-ı Kerim Hatmi Türkçe Mealli:\n" +
                            "\n" +
                            "- Türkce Meali - Prof. Dr. Suat Yıldırım\n" +
                            "- Türkce Seslendirme - Hayri Küçükdeniz\n" +
                            "- Arapça Seslendirme - Saad al-Ghamdi\n")
                    .setPositiveButton("Ok",
                            new DialogInterface.OnClickListener() {
                                public void onClick(final DialogInterface dialog, final int id) {
                                    dialog.dismiss();
                                }
                            })
                    .create()
                    .show();
            return true;
        }
        // Exit Application
        if (id == R.id.webapp_exit) {

            // Same exit confirmation as onBackPressed. This branch does not return true, so the
            // item also reaches the superclass handler below.
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage("Çıkmaya eminsinizmi?")
                    .setCancelable(true)
                    .setPositiveButton("Evet",
                            new DialogInterface.OnClickListener() {
                                public void onClick(final DialogInterface dialog, final int id) {
                                    NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
                                    notificationManager.cancelAll();
                                    quitApp();
                                }
                            }).setNegativeButton("Hayır",
                    new DialogInterface.OnClickListener() {
                        public void onClick(final DialogInterface dialog, final int id) {
                            dialog.cancel();
                        }
                    });
            final AlertDialog alert = builder.create();
            alert.show();
        }
        return super.onOptionsItemSelected(item);
    }
    // Function to rate app
    public void rateApp() {
        // Opens the store app's page for this package, falling back to the web store address when
        // no app handles the store scheme.
        try {
            Intent rateIntent = rateIntentForUrl("market://details");
            startActivity(rateIntent);
        } catch (ActivityNotFoundException e) {
            Intent rateIntent = rateIntentForUrl("https://play.google.com/store/apps/details");
            startActivity(rateIntent);
        }
    }
    private Intent rateIntentForUrl(String url) {
        // The URL gets "?id=" and the package name added, so the store opens this app's own
        // listing.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(String.format("%s?id=%s", url, getPackageName())));
        // No-history keeps the store page out of the back stack. On API 21 and later, NEW_DOCUMENT
        // with MULTIPLE_TASK opens it as a separate recents entry; older versions use
        // CLEAR_WHEN_TASK_RESET.
        int flags = Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            flags |= Intent.FLAG_ACTIVITY_NEW_DOCUMENT;
        } else {
            flags |= Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET;
        }
        intent.addFlags(flags);
        return intent;
    }

    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        final int id = item.getItemId();

        if (id == R.id.rate_us) {
            rateApp();
        } else if (id == R.id.updateapp) {
            try {
                // Tries the store app first and falls back to the web page if no activity can open
                // the store scheme.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://developer?id=com.obvarex.kuranikerimseslitercume")));
            } catch (ActivityNotFoundException e) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.obvarex.kuranikerimseslitercume")));
            }
        } else if (id == R.id.adsremove) {
            purchasedialog();
        } else if (id == R.id.share_app) {
            // Shares the store link as plain text through the system chooser.
            Intent sharingIntent = new Intent(Intent.ACTION_SEND);
            sharingIntent.setAction(Intent.ACTION_SEND);
            sharingIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.obvarex.kuranikerimseslitercume");
            sharingIntent.setType("text/plain");
            startActivity(Intent.createChooser(sharingIntent, "Paylaş"));
        } else if (id == R.id.moreapps) {
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://developer?id=Barakah+apps")));
            } catch (ActivityNotFoundException e) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=Barakah+apps")));
            }
        } else if (id == R.id.sendemail) {
            // Opens a mail app with the support address and a fixed subject, through a chooser.
            Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", "support@mail.example", null));
            emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Kuran Meali. Sesli Tercüme");
            emailIntent.putExtra(Intent.EXTRA_TEXT, "");
            startActivity(Intent.createChooser(emailIntent, "Email Gönder..."));
        } else if (id == R.id.keluar) {
            // Exit Application
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            // Same exit confirmation as the back button and the options menu.
            builder.setMessage("Çıkmaya eminsinizmi?")
                    .setCancelable(true)
                    .setPositiveButton("Evet",
                            new DialogInterface.OnClickListener() {
                                public void onClick(final DialogInterface dialog, final int id) {
                                    NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
                                    notificationManager.cancelAll();
                                    quitApp();
                                }
                            }).setNegativeButton("Hayır",
                    new DialogInterface.OnClickListener() {
                        public void onClick(final DialogInterface dialog, final int id) {
                            dialog.cancel();
                        }
                    });
            final AlertDialog alert = builder.create();
            alert.show();
        }
        // The drawer closes after every item, including after the exit dialog opens; returning
        // true marks the item as handled.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    // Function for destroy
    @Override
    public void onDestroy() {

        super.onDestroy();
        // Releases the billing helper before dropping the reference.
        if (mHelper != null) mHelper.dispose();
        mHelper = null;
        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        notificationManager.cancelAll();
        // Gives back the focus requested in onCreate so other apps are no longer held in a
        // lost-focus state by this listener.
        mAudioManager.abandonAudioFocus(this);

    }

    // On focus change of audio
    @Override
    public void onAudioFocusChange(int focusChange) {

        switch (focusChange) {
            case AudioManager.AUDIOFOCUS_GAIN:
                // resume playback
                if (mediaPlayer != null && !mediaPlayer.isPlaying()) {
                    mediaPlayer.start();
                    buttonPlayPause.setBackgroundResource(R.drawable.ic_pause_black_24dp);
                }
                // Restores full volume after a ducked period.
                mediaPlayer.setVolume(1.0f, 1.0f);
                SetTimeTotal();
                // Each focus change starts one more TimeDuration refresh loop.
                TimeDuration();
                break;

            case AudioManager.AUDIOFOCUS_LOSS:
                // A permanent loss pauses the player without releasing it, so a later play tap can
                // resume. A player that has not started a track yet is left alone.
                if (mediaPlayer.isPlaying()) mediaPlayer.pause();
                // The icon is set to play even when nothing was playing, so it matches the paused
                // state.
                buttonPlayPause.setBackgroundResource(R.drawable.ic_play_arrow_black_24dp);
                SetTimeTotal();
                TimeDuration();
                break;
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                // Lost focus for a short time: pause playback without releasing the player
                if (mediaPlayer.isPlaying()) mediaPlayer.pause();
                buttonPlayPause.setBackgroundResource(R.drawable.ic_play_arrow_black_24dp);
                SetTimeTotal();
                TimeDuration();
                break;
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                // Lost focus for a short time: keep playing at a lower volume
                if (mediaPlayer.isPlaying()) buttonPlayPause.setBackgroundResource(R.drawable.ic_pause_black_24dp);
                // While ducked, the volume falls to 10 percent on both channels until
                // AUDIOFOCUS_GAIN sets it back to 1.0.
                mediaPlayer.setVolume(0.1f, 0.1f);
                SetTimeTotal();
                TimeDuration();
                break;
        }
    }
    // Forcefully Quit Application
    public void quitApp(){

            // finishAffinity closes this activity and those below it in the same task; System.exit
            // then ends the process. Both branches end in exit.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                finishAffinity();
                System.exit(0);
            } else {
                finish();
                System.exit(0);
            }

    }

    //Notification of Application
    public void showNotification() {
        // Called from initcommands on each track load, so it has to be safe to repeat: the channel
        // and the notification id stay the same.
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist only on Android O and later. Creating one with an id that already exists
        // does not add a second channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, "My Notifications", NotificationManager.IMPORTANCE_LOW);
            // Configure the notification channel.
            notificationChannel.setDescription("Kuran Meali - Suat Yıldırım");
            notificationChannel.setName("Sesli Tercüme - Hayri Küçükdeniz");
            notificationManager.createNotificationChannel(notificationChannel);
        }

        // Ongoing makes the notification undismissable by swiping, and the timestamp is hidden; it
        // is removed only by the cancelAll calls on exit and in onDestroy.
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, NOTIFICATION_CHANNEL_ID)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher))
                .setContentTitle("Kuran Meali - Suat Yıldırım")
                .setContentText("Sesli Tercüme - Hayri Küçükdeniz")
                .setShowWhen(false)
                .setOngoing(true);

        // MAIN action with LAUNCHER category makes a tap open the app the way the launcher icon
        // does.
        Intent resultIntent = new Intent(this, MainActivity.class);
        resultIntent.setAction(Intent.ACTION_MAIN);
        resultIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        PendingIntent resultPendingIntent;
        // An immutable PendingIntent is used from API 23; older versions, where that flag does not
        // exist, update the current one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            resultPendingIntent = PendingIntent.getActivity(getBaseContext(), 0, resultIntent, PendingIntent.FLAG_IMMUTABLE);
        } else {
            resultPendingIntent = PendingIntent.getActivity(getBaseContext(), 0, resultIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        }
        notificationBuilder.setContentIntent(resultPendingIntent);
        // Notifying with the fixed id replaces the earlier notification instead of stacking a new
        // one per track.
        notificationManager.notify(NOTIFICATION_ID, notificationBuilder.build());
    }
}
