/*
 * Checks the language picker. Each of its four rows stores a code under "lang_name" in "MyPref"
 * and starts the option screen. On launch it moves straight on only when a code is already stored
 * and the extra says "nochange".
 */
package com.fenvatec.thwimbe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LangActivityTest {
    /**
     * Uses the same application as the activity, so the test sees what the picker writes.
     */
    private final SharedPreferences pref =
            RuntimeEnvironment.getApplication().getSharedPreferences("MyPref", Context.MODE_PRIVATE);

    private static LangActivity open(String change) {
        return Robolectric.buildActivity(LangActivity.class,
                new Intent().putExtra("chnagelang", change)).setup().get();
    }

    @Test
    public void eachChoiceStoresItsCodeAndOpensTheStartScreen() {
        LangActivity picker = open("change");
        int[] rows = {R.id.luganda, R.id.cebuan, R.id.english, R.id.shwahili};
        String[] codes = {"lu", "Ce", "En", "kw"};
        // All clicks run in order on one activity, and each check reads the next started intent,
        // so every click must start exactly one.
        for (int i = 0; i < rows.length; i++) {
            picker.findViewById(rows[i]).performClick();
            assertEquals(codes[i], pref.getString("lang_name", ""));
            assertEquals(OptionActivity.class.getName(),
                    shadowOf(picker).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void storedLanguageWithNochangeGoesStraightOn() {
        assertNull("nothing stored: the picker stays", shadowOf(open("nochange")).getNextStartedActivity());

        // commit writes synchronously, so the code is stored before the next activity is built.
        pref.edit().putString("lang_name", "En").commit();
        assertNull("asked to change: the picker stays", shadowOf(open("change")).getNextStartedActivity());
        assertEquals(OptionActivity.class.getName(),
                shadowOf(open("nochange")).getNextStartedActivity().getComponent().getClassName());
    }
}
