/*
 * Follows a search from the list to the song screen. Three songs are stored, the list is opened
 * for LK and narrowed by a search. The remaining row is then tapped and its intent replayed into
 * SongDisplay.
 */
package com.fenvatec.thwimbe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SongsListTest {

    @Test
    public void listsTheLanguageNarrowsBySearchAndOpensTheTappedSong() {
        Database db = new Database(RuntimeEnvironment.getApplication());
        db.addContact(new song("3", "Mungu Mwema", "Verse three", "LK", "", "", "", ""));
        db.addContact(new song("4", "Yesu Ayabwa", "Verse four", "LK", "", "", "", ""));
        // Same title as song 4 but under En, so it must not appear in the LK list.
        db.addContact(new song("5", "Yesu Ayabwa", "Verse five", "En", "", "", "", ""));
        SongsList list = Robolectric.buildActivity(SongsList.class,
                new Intent().putExtra("lang", "LK")).setup().get();
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        assertEquals(2, rows.getAdapter().getItemCount());

        ((EditText) list.findViewById(R.id.search)).setText("yESU");
        // Idling the main looper lets any posted list update run before the count is read.
        shadowOf(Looper.getMainLooper()).idle();
        // Of the two LK titles, only "Yesu Ayabwa" contains "yesu", so one row remains.
        assertEquals(1, rows.getAdapter().getItemCount());

        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.main_name).performClick();
        Intent opened = shadowOf(list).getNextStartedActivity();
        assertEquals("4", opened.getStringExtra("place"));
        // Feeds the started intent straight into SongDisplay, showing that the tapped row's number
        // reaches the song screen.
        SongDisplay display = Robolectric.buildActivity(SongDisplay.class, opened).setup().get();
        assertEquals("No. 4", ((TextView) display.findViewById(R.id.titleTextView)).getText().toString());
        assertTrue(((TextView) display.findViewById(R.id.details)).getText().toString().contains("Yesu Ayabwa"));
    }
}
