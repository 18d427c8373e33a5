/*
 * Checks the song screen for a stored song and for a missing one, along with its previous, next
 * and back controls. Paging starts a new screen with the neighbouring number and finishes the
 * current one rather than updating it in place.
 */
package com.fenvatec.thwimbe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Typeface;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SongDisplayTest {

    private static SongDisplay show(String place) {
        return Robolectric.buildActivity(SongDisplay.class,
                new Intent().putExtra("place", place)).setup().get();
    }

    private static String text(SongDisplay display, int id) {
        return ((TextView) display.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheStoredSongAndPagesByOne() {
        new Database(RuntimeEnvironment.getApplication())
                .addContact(new song("5", "Mungu Mwema", "Verse one", "LK", "", "", "", ""));
        SongDisplay display = show("5");
        assertEquals("No. 5", text(display, R.id.titleTextView));
        Spanned details = (Spanned) ((TextView) display.findViewById(R.id.details)).getText();
        // \\s+ accepts any whitespace between the bold heading and the verse text.
        assertTrue(details.toString(), details.toString().matches("5\\. Mungu Mwema\\s+Verse one"));
        // The span at the start must be bold and end after "5. Mungu Mwema", which is 14
        // characters, so only the number and title are bold.
        StyleSpan bold = details.getSpans(0, 1, StyleSpan.class)[0];
        assertEquals(Typeface.BOLD, bold.getStyle());
        assertEquals("5. Mungu Mwema".length(), details.getSpanEnd(bold));

        display.findViewById(R.id.previous).performClick();
        Intent previous = shadowOf(display).getNextStartedActivity();
        assertEquals(SongDisplay.class.getName(), previous.getComponent().getClassName());
        // Previous gives 5 − 1 = 4 and next gives 5 + 1 = 6. Each click finishes the screen, so a
        // fresh one is built before next is tried.
        assertEquals("4", previous.getStringExtra("place"));
        assertTrue(display.isFinishing());
        display = show("5");
        display.findViewById(R.id.next).performClick();
        assertEquals("6", shadowOf(display).getNextStartedActivity().getStringExtra("place"));
        assertTrue(display.isFinishing());
    }

    @Test
    public void missingSongFirstPageAndBackArrow() {
        // Nothing is stored for 1 in this test, so the missing-song texts show, and previous is
        // hidden on number 1.
        SongDisplay display = show("1");
        assertEquals("Missing Song", text(display, R.id.titleTextView));
        assertEquals("Content Coming Soon", text(display, R.id.details));
        assertEquals(View.GONE, display.findViewById(R.id.previous).getVisibility());

        display.findViewById(R.id.backArrow).performClick();
        assertTrue(display.isFinishing());
    }
}
