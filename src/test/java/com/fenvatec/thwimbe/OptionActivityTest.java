/*
 * Covers the start screen: the launcher entry must open it, and its hymnal button must start the
 * keypad. Its radio button drives a MediaPlayer on a fixed stream, and ShadowMediaPlayer replaces
 * real playback. Each radio test therefore registers the stream's timing first, or leaves it
 * unregistered for the failure case.
 */
package com.fenvatec.thwimbe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.SystemClock;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class OptionActivityTest {
    /**
     * Must match the data source the activity sets exactly, or addMediaInfo below matches nothing.
     */
    private static final String STREAM = "http://cast3.servcast.net:8044/;stream.mp3";

    /** The README's start command: the app as its launcher starts it, then the hymnal entry. */
    @Test
    public void launcherOpensStartScreenAndHymnal() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The start class comes from the launcher intent, so the test follows whatever activity
        // the manifest marks as the launcher.
        Class<? extends Activity> start =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity screen = Robolectric.buildActivity(start, launch).setup().get();

        String title = ((TextView) screen.findViewById(R.id.titleTextView)).getText().toString();
        // Printed so that a run shows which screen and which next activity were reached.
        System.out.println("Start screen: " + start.getSimpleName() + ", title \"" + title + "\"");
        assertEquals("SDA YIMBA", title);

        screen.findViewById(R.id.hymal).performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        System.out.println("Tapped hymal: " + next.getComponent().getShortClassName() + " opens");
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void radioPlaysTheStreamAndTellsItsEnd() {
        // MediaInfo(5000, 3000) means 5 s long and 3 s to prepare, so nothing plays until the
        // looper has advanced.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(STREAM), new ShadowMediaPlayer.MediaInfo(5000, 3000));
        OptionActivity screen = Robolectric.buildActivity(OptionActivity.class).setup().get();

        long tapped = SystemClock.uptimeMillis();
        screen.findViewById(R.id.radio).performClick();
        // Unchanged uptime shows that the click returns without waiting for preparation.
        assertEquals("the tap waits for no stream", tapped, SystemClock.uptimeMillis());
        // Three seconds covers the 3000 ms preparation, after which playback has started.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertTrue(screen.mPlayer.isPlaying());
        assertEquals("Playing", ShadowToast.getTextOfLatestToast());

        // Six more seconds passes the 5000 ms length, so completion is reported.
        ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS);
        assertEquals("End", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void radioTappedAgainOrLeftReleasesItsPlayer() {
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(STREAM), new ShadowMediaPlayer.MediaInfo(5000, 0));
        ActivityController<OptionActivity> controller = Robolectric.buildActivity(OptionActivity.class).setup();
        OptionActivity screen = controller.get();

        screen.findViewById(R.id.radio).performClick();
        MediaPlayer first = screen.mPlayer;
        // The second click must release the first player, leaving it in END, and take a new one;
        // destroying the activity then releases the current player.
        screen.findViewById(R.id.radio).performClick();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).getState());

        controller.destroy();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(screen.mPlayer).getState());
    }

    @Test
    public void radioFailureShowsNoToast() {
        // STREAM has no MediaInfo registered in this test, which makes this the failure case.
        OptionActivity screen = Robolectric.buildActivity(OptionActivity.class).setup().get();

        screen.findViewById(R.id.radio).performClick();
        assertNull(ShadowToast.getLatestToast());
    }
}
