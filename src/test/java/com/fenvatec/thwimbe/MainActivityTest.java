/*
 * Exercises the number keypad: the digit and delete buttons, the limit on the typed number, and a
 * text size that changes between an empty and a filled entry. It also covers the button that opens
 * the typed song, the list icon and the menu. Each test starts a fresh activity and reads the
 * entry back as a string.
 */
package com.fenvatec.thwimbe;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.view.menu.MenuBuilder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Indexed by digit value, so DIGITS[3] is the button for 3.
     */
    private static final int[] DIGITS = {R.id.pin_code_button_0, R.id.pin_code_button_1,
            R.id.pin_code_button_2, R.id.pin_code_button_3, R.id.pin_code_button_4, R.id.pin_code_button_5,
            R.id.pin_code_button_6, R.id.pin_code_button_7, R.id.pin_code_button_8, R.id.pin_code_button_9};
    private MainActivity keypad;
    private TextView entry;

    @Before
    public void setUp() {
        keypad = Robolectric.buildActivity(MainActivity.class).setup().get();
        entry = keypad.findViewById(R.id.tvCode);
    }

    private void type(String digits) {
        for (char digit : digits.toCharArray()) {
            // digit - '0' gives the character's value, e.g. '7' - '0' = 7.
            keypad.findViewById(DIGITS[digit - '0']).performClick();
        }
    }

    private String shown() {
        return entry.getText().toString();
    }

    @Test
    public void typedDigitsShowLargeAndDeleteRemovesTheLast() {
        // Sizes are compared in pixels: scaledDensity converts the expected 60 sp with text and 30
        // sp when empty.
        float sp = keypad.getResources().getDisplayMetrics().scaledDensity;
        type("700");
        assertEquals("700", shown());
        assertEquals(60 * sp, entry.getTextSize(), 0.01);

        keypad.findViewById(R.id.pin_code_button_del).performClick();
        assertEquals("70", shown());
        type("1");
        // Appending 1 to 70 would give 701, and the entry stays 70; 700 was accepted above.
        assertEquals("701 is over the limit", "70", shown());
        keypad.findViewById(R.id.pin_code_button_del).performClick();
        keypad.findViewById(R.id.pin_code_button_del).performClick();
        assertEquals("", shown());
        assertEquals(30 * sp, entry.getTextSize(), 0.01);
    }

    @Test
    public void limitAndEmptyEntryRules() {
        // A 0 typed into an empty entry is dropped, and deleting from the empty entry shows a
        // toast.
        type("0");
        assertEquals("0 on an empty entry shows nothing", "", shown());
        keypad.findViewById(R.id.pin_code_button_del).performClick();
        assertEquals("Nothing to delete", ShadowToast.getTextOfLatestToast());

        // Types 8, 0, 0: 80 is kept, but the last 0 is refused.
        type("800");
        assertEquals("800 is over the limit", "80", shown());
    }

    @Test
    public void yimbaOpensTheTypedSongAndClearsTheKeypad() {
        type("12");
        keypad.findViewById(R.id.tvDelete).performClick();
        Intent song = shadowOf(keypad).getNextStartedActivity();
        assertEquals(SongDisplay.class.getName(), song.getComponent().getClassName());
        assertEquals("12", song.getStringExtra("place"));

        // The entry is cleared only once the main looper runs, here advanced by one second. With
        // the entry empty, the same button opens song 1.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals("", shown());
        keypad.findViewById(R.id.tvDelete).performClick();
        assertEquals("an empty entry opens song 1", "1",
                shadowOf(keypad).getNextStartedActivity().getStringExtra("place"));
    }

    @Test
    public void listIconOpensTheSongsOfTheLanguage() {
        // This click must start SongsList with "LK" as its lang extra, the value SongsList passes
        // to its query.
        keypad.findViewById(R.id.pin_code_button_reset).performClick();
        Intent list = shadowOf(keypad).getNextStartedActivity();
        assertEquals(SongsList.class.getName(), list.getComponent().getClassName());
        assertEquals("LK", list.getStringExtra("lang"));
    }

    @Test
    public void menuItemsAndFlagShowTheirToasts() {
        // Inflating menu_main into a MenuBuilder gives real MenuItems for onOptionsItemSelected
        // without an action bar. The items are taken by position, so the toast order follows the
        // menu file.
        MenuBuilder menu = new MenuBuilder(keypad);
        keypad.getMenuInflater().inflate(R.menu.menu_main, menu);
        String[] toasts = {"Language", "Support", "List songs"};
        for (int i = 0; i < toasts.length; i++) {
            MenuItem item = menu.getItem(i);
            assertEquals(true, keypad.onOptionsItemSelected(item));
            assertEquals(toasts[i], ShadowToast.getTextOfLatestToast());
        }
        keypad.findViewById(R.id.flag).performClick();
        assertEquals("Tapped", ShadowToast.getTextOfLatestToast());
    }
}
