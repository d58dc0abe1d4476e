/*
 * Plays surahs through MainActivity under Robolectric, with every MediaPlayer source reported as a
 * 1:02:05 track. The tests cover the download button, row taps, transport buttons, seeking,
 * repeat, shuffle, the text panel and audio focus. Rows are tapped with real touch events after
 * being scrolled into view, so the list's own click handling runs. A downloaded surah is made by
 * creating an empty NNN.mp3 in the app's external files folder, and the tests expect that file to
 * be played in place of the streamed link. Player state is read back through the shadow of
 * activity.mediaPlayer.
 */
package com.obvarex.kuranikerimseslitercume;

import android.app.DownloadManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.obvarex.kuranikerimseslitercume.util.IabHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.IOException;
import java.time.Duration;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PlayerTest {
    /**
     * 3725000 ms is 3600 + 120 + 5 seconds, which the labels must show as one hour, two minutes
     * and five seconds.
     */
    private static final int DURATION = 3725000; // 1:02:05
    /**
     * The base of each streamed link; a surah's link adds its number and name, as in
     * 001-Fatiha.mp3.
     */
    private static final String LINK = "https://ia800703.us.archive.org/9/items/Saad-Gamidi-Hayri-Kucukdeniz-Mealli-Hatim-Sureli/";
    private MainActivity activity;
    private ListView list;
    /**
     * The folder the download button saves into, resolved the same way as the adapter's
     * destination.
     */
    private File dir;

    @Before
    public void start() {
        // Every source, streamed or file, gets this duration and no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(DURATION, 0));
        IabHelper.storeInventory.clear();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        list = activity.findViewById(R.id.listView);
        dir = activity.getExternalFilesDir("ObvaRex_Quran/SuatYildirimSesliTercume");
    }

    // A user's tap on a row, on its name
    private void tapRow(int position) {
        // setSelection scrolls the row into view, and the idle lets the list lay it out.
        // getChildAt then finds the row by its offset from the first visible position.
        list.setSelection(position);
        shadowOf(getMainLooper()).idle();
        View row = list.getChildAt(position - list.getFirstVisiblePosition());
        float x = row.getLeft() + 10, y = row.getTop() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // A down and an up at the same point 50 ms apart form a tap. The 200 ms idle lets the list
        // run the click it posts.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(200));
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
    }

    private int icon(int id) {
        // The buttons show their state as a background, so the state is read from the drawable
        // resource that background was created from.
        return shadowOf(activity.findViewById(id).getBackground()).getCreatedFromResId();
    }

    private DataSource playing() {
        return shadowOf(activity.mediaPlayer).getDataSource();
    }

    private TextView text(int id) {
        return activity.findViewById(id);
    }

    private DataSource fileOf(String number) throws Exception {
        File file = new File(dir, number + ".mp3");
        // An empty file is enough for the tests to count the surah as downloaded. Its path as a
        // DataSource is what the player is expected to receive.
        file.createNewFile();
        return DataSource.toDataSource(file.getPath());
    }

    @Test
    public void downloadControlSavesTheRowIntoTheFolderThatPlays() {
        // Child 1 is the second surah, numbered 002.
        View row = list.getChildAt(1);
        row.findViewById(R.id.download).performClick();

        ShadowDownloadManager manager = shadowOf((DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE));
        assertEquals(1, manager.getRequestCount());
        ShadowDownloadManager.ShadowRequest request = shadowOf(manager.getRequest(0));
        // Row 1 must download LINK plus 002-Bakara.mp3 into dir/002.mp3. That path is also
        // murottals entry 1, so a downloaded file lands where playback looks.
        assertEquals(LINK + "002-Bakara.mp3", request.getUri().toString());
        assertEquals(new File(dir, "002.mp3").getPath(), request.getDestination().getPath());
        assertEquals(String.valueOf(activity.murottals.get(1)), request.getDestination().getPath());
    }

    @Test
    public void tapOnARowStreamsASurahNotDownloaded() {
        tapRow(0);

        assertEquals(DataSource.toDataSource(LINK + "001-Fatiha.mp3"), playing());
        assertTrue(activity.mediaPlayer.isPlaying());
        assertEquals(0, list.getCheckedItemPosition());
        // A streamed surah's title carries the (Online) suffix and the colour #941313. The
        // downloaded case checks for no suffix and black text.
        assertEquals("1 – Fatiha Suresi (Online)", text(R.id.gettitle).getText().toString());
        assertEquals(Color.parseColor("#941313"), text(R.id.gettitle).getCurrentTextColor());
        WebView page = activity.findViewById(R.id.arabicfont);
        assertEquals("file:///android_asset/web/surat1.html", shadowOf(page).getLastLoadedUrl());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.progressBar).getVisibility());
        // Robolectric's WebView loads nothing, so the page-finished callback is called by hand.
        // The progress bar must then hide.
        shadowOf(page).getWebViewClient().onPageFinished(page, shadowOf(page).getLastLoadedUrl());
        assertEquals(View.GONE, activity.findViewById(R.id.progressBar).getVisibility());
        for (int id : new int[]{R.id.textvbuttonlayout, R.id.closebtn, R.id.layoutId}) {
            assertEquals(View.VISIBLE, activity.findViewById(id).getVisibility());
        }
        assertEquals(R.drawable.ic_pause_black_24dp, icon(R.id.playpausebutton));
        // Notification id 1 on my_notification_channel, with the ongoing flag so the user cannot
        // swipe it away.
        Notification notification = shadowOf((NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(1);
        assertEquals("my_notification_channel", notification.getChannelId());
        assertTrue((notification.flags & Notification.FLAG_ONGOING_EVENT) != 0);
    }

    @Test
    public void tapOnADownloadedRowPlaysItsFile() throws Exception {
        DataSource file = fileOf("001");
        tapRow(0);

        assertEquals(file, playing());
        assertEquals("1 – Fatiha Suresi", text(R.id.gettitle).getText().toString());
        assertEquals(Color.BLACK, text(R.id.gettitle).getCurrentTextColor());
    }

    @Test
    public void aSurahThatCannotBeOpenedIsNotStartedAndTheUserIsTold() throws Exception {
        // Opening fails for both the downloaded 002 file and the streamed Fatiha link. Each tap
        // must leave the player stopped, show the toast and leave the title empty.
        ShadowMediaPlayer.addException(fileOf("002"), new IOException("unreadable"));
        ShadowMediaPlayer.addException(DataSource.toDataSource(LINK + "001-Fatiha.mp3"), new IOException("unreachable"));
        for (int row : new int[]{1, 0}) {
            // Reset so each pass reads its own toast, not the one left by the previous row.
            ShadowToast.reset();
            tapRow(row);
            assertFalse(activity.mediaPlayer.isPlaying());
            assertEquals("Ses dosyası açılamadı", ShadowToast.getTextOfLatestToast());
            assertEquals("", text(R.id.gettitle).getText().toString());
        }
    }

    @Test
    public void playPauseTogglesThePlayerAndItsIcon() {
        tapRow(0);
        click(R.id.playpausebutton);
        assertFalse(activity.mediaPlayer.isPlaying());
        assertEquals(R.drawable.ic_play_arrow_black_24dp, icon(R.id.playpausebutton));
        click(R.id.playpausebutton);
        assertTrue(activity.mediaPlayer.isPlaying());
        assertEquals(R.drawable.ic_pause_black_24dp, icon(R.id.playpausebutton));
    }

    @Test
    public void nextAndPreviousWrapAroundAndPreferTheDownloadedFile() throws Exception {
        // With nothing playing, next is expected to start surah 1, which streams. Previous from 1
        // wraps to 114, whose file exists, so that file is played.
        DataSource last = fileOf("114");
        click(R.id.next);
        assertEquals(DataSource.toDataSource(LINK + "001-Fatiha.mp3"), playing());
        assertEquals("1 – Fatiha Suresi (Online)", text(R.id.gettitle).getText().toString());

        click(R.id.previous);
        assertEquals(last, playing());
        assertEquals("114 – Nas Suresi", text(R.id.gettitle).getText().toString());
        assertTrue(activity.mediaPlayer.isPlaying());
    }

    // Seeks complete on the player's looper: a button's seek, then the time it takes
    private int after(int button) {
        click(button);
        // The seek completes on the main looper, so the position is read only after the idle.
        shadowOf(getMainLooper()).idle();
        return activity.mediaPlayer.getCurrentPosition();
    }

    private int dragTo(SeekBar bar, int progress) {
        bar.setProgress(progress);
        // setProgress from code does not end a drag, so the stop-tracking callback is called as a
        // user's release would call it.
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
        shadowOf(getMainLooper()).idle();
        return activity.mediaPlayer.getCurrentPosition();
    }

    @Test
    public void seekingIsClampedToTheTrackAndShownAsHoursMinutesSeconds() {
        tapRow(0);
        click(R.id.playpausebutton);
        assertEquals("1:02:05", text(R.id.songTotalDurationLabel).getText().toString());
        SeekBar bar = activity.findViewById(R.id.seek_bar);
        assertEquals(DURATION, bar.getMax());

        // Trace: a drag to 4000, then forward adds 10000 giving 14000. Backward subtracts 10000
        // giving 4000, and a second backward would reach -6000 and is clamped to 0.
        assertEquals(4000, dragTo(bar, 4000));
        assertEquals(14000, after(R.id.forward));
        assertEquals(4000, after(R.id.backward));
        assertEquals(0, after(R.id.backward));

        // Forward from 3721000 would reach 3731000, past the end, so it stops at 3725000. One
        // second later the label and the bar must both show the end.
        dragTo(bar, DURATION - 4000);
        assertEquals(DURATION, after(R.id.forward));
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("1:02:05", text(R.id.songCurrentDurationLabel).getText().toString());
        assertEquals(DURATION, bar.getProgress());

        MediaPlayer.OnBufferingUpdateListener buffering =
                ReflectionHelpers.getField(activity.mediaPlayer, "mOnBufferingUpdateListener");
        buffering.onBufferingUpdate(activity.mediaPlayer, 50);
        assertEquals(DURATION / 2, bar.getSecondaryProgress());
    }

    @Test
    public void repeatTogglesLoopingAndClearsShuffle() {
        tapRow(0);
        // Shuffle is turned on first so the test can see repeat turn it off.
        click(R.id.shuffle);
        click(R.id.repeat);
        assertTrue(activity.mediaPlayer.isLooping());
        assertEquals("Tekrarlama koşulmuş", ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.btn_repeat_focused, icon(R.id.repeat));
        assertEquals(R.drawable.shuffletouch, icon(R.id.shuffle));

        click(R.id.repeat);
        assertFalse(activity.mediaPlayer.isLooping());
        assertEquals("Tekrarlama söndürülmüş", ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.btn_repeat, icon(R.id.repeat));
    }

    @Test
    public void shuffleGoesOnToTheNextSurahUntilTheLast() {
        // Row 112 is surah 113. With shuffle on, its completion moves to 114, and the completion
        // of 114, the last, must stop playback and turn shuffle off.
        tapRow(112);
        click(R.id.shuffle);
        assertEquals(R.drawable.shuffletouchfocused, icon(R.id.shuffle));

        shadowOf(activity.mediaPlayer).invokeCompletionListener();
        assertEquals(DataSource.toDataSource(LINK + "114-Nas.mp3"), playing());
        assertTrue(activity.mediaPlayer.isPlaying());
        assertEquals(R.drawable.shuffletouchfocused, icon(R.id.shuffle));

        shadowOf(activity.mediaPlayer).invokeCompletionListener();
        assertFalse(activity.mediaPlayer.isPlaying());
        assertEquals(R.drawable.shuffletouch, icon(R.id.shuffle));
        assertEquals(R.drawable.ic_play_arrow_black_24dp, icon(R.id.playpausebutton));
        // shuffle is off again: a tap turns it on and plays
        click(R.id.shuffle);
        assertTrue(activity.mediaPlayer.isPlaying());
        // and a tap while on turns it off, toggling play/pause
        click(R.id.shuffle);
        assertFalse(activity.mediaPlayer.isPlaying());
        assertEquals(R.drawable.shuffletouch, icon(R.id.shuffle));
    }

    @Test
    public void closeButtonHidesAndShowsTheText() {
        tapRow(0);
        // The first tap hides the text panel and shows the eject icon, and the second restores
        // both.
        click(R.id.closebtn);
        assertEquals(View.GONE, activity.findViewById(R.id.webviewlay).getVisibility());
        assertEquals(R.drawable.ic_eject_black_24dp, icon(R.id.closebtn));
        click(R.id.closebtn);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.webviewlay).getVisibility());
        assertEquals(R.drawable.ic_highlight_off_black_24dp, icon(R.id.closebtn));
    }

    @Test
    public void audioFocusPausesDucksAndResumes() {
        tapRow(0);
        // The listener comes from the last focus request, made when playback started.
        AudioManager.OnAudioFocusChangeListener focus = shadowOf((AudioManager) activity.getSystemService(Context.AUDIO_SERVICE))
                .getLastAudioFocusRequest().listener;
        ShadowMediaPlayer player = shadowOf(activity.mediaPlayer);

        // Ducking drops the volume to 0.1 while play continues, and gain restores 1.0. A transient
        // loss pauses and a later gain resumes at full volume. A permanent loss pauses and shows
        // the play icon.
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK);
        assertEquals(0.1f, player.getLeftVolume(), 0f);
        assertTrue(activity.mediaPlayer.isPlaying());
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN);
        assertEquals(1.0f, player.getLeftVolume(), 0f);
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK);
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT);
        assertFalse(activity.mediaPlayer.isPlaying());
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN);
        assertTrue(activity.mediaPlayer.isPlaying());
        assertEquals(1.0f, player.getLeftVolume(), 0f);
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS);
        assertFalse(activity.mediaPlayer.isPlaying());
        assertEquals(R.drawable.ic_play_arrow_black_24dp, icon(R.id.playpausebutton));
    }
}
