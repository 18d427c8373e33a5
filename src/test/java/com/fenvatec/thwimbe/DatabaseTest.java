/*
 * Checks the Database helper against Robolectric's SQLite: song rows keyed by number and language,
 * and language rows looked up by abbreviation. It also checks that every read closes its cursor
 * and that an upgrade clears both tables.
 */
package com.fenvatec.thwimbe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.sqlite.SQLiteDatabase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCloseGuard;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class DatabaseTest {
    private Database db;

    @Before
    public void setUp() {
        db = new Database(RuntimeEnvironment.getApplication());
    }

    /**
     * Builds a language_entry through its setters, because that class has only a no-argument
     * constructor.
     */
    private static language_entry language(String id, String name, String abbr) {
        language_entry entry = new language_entry();
        entry.setId(id);
        entry.setName(name);
        entry.setAbbr(abbr);
        return entry;
    }

    @Test
    public void storesSongsByIdAndLanguageKeepingTheFirst() {
        db.addContact(new song("7", "First", "Text", "LK", "1990", "Writer", "Linked", "3"));
        // Same number and language as the first insert, so it must not replace the stored row. The
        // next line reuses number 7 under another language, which is stored separately.
        db.addContact(new song("7", "Repeat", "Other", "LK", "", "", "", ""));
        db.addContact(new song("7", "English", "Text", "En", "", "", "", ""));
        db.addContact(new song("8", "Next", "Text", "LK", "", "", "", ""));

        song stored = db.getContact("7", "LK").get(0);
        assertEquals("First", stored.getTitle());
        assertEquals("1990", stored.getDoh());
        assertEquals("Writer", stored.getWriter());
        assertEquals("Linked", stored.getEnglish());
        assertEquals("3", stored.getVerse());
        // Two LK songs, numbers 7 and 8; the repeated 7 is not counted.
        assertEquals(2, db.getAllContacts("LK").size());
        assertEquals("En", db.getAllContacts("En").get(0).getLang());
        assertTrue(db.getContact("9", "LK").isEmpty());
    }

    @Test
    public void findsLanguagesByAbbreviation() {
        db.addLanguage(language("1", "Luganda", "lu"));
        // Reuses abbreviation lu with a new id. The asserts below show it is not stored: there is
        // one lu row, named Luganda, and two languages in all.
        db.addLanguage(language("2", "Other", "lu"));
        db.addLanguage(language("3", "English", "En"));

        assertEquals("Luganda", db.getMyLang("lu").get(0).getName());
        assertEquals(1, db.getMyLang("lu").size());
        assertTrue(db.getMyLang("xx").isEmpty());
        assertEquals(2, db.getAllLangs().size());
    }

    @Test
    public void readsCloseTheirCursors() {
        db.addContact(new song("7", "First", "Text", "LK", "", "", "", ""));
        db.addLanguage(language("1", "Luganda", "lu"));
        // The database is opened before the reset, so only guard errors raised by the four reads
        // below are collected.
        db.getWritableDatabase();
        ShadowCloseGuard.reset();

        db.getContact("7", "LK");
        db.getAllContacts("LK");
        db.getAllLangs();
        db.getMyLang("lu");
        assertEquals(Collections.emptyList(), ShadowCloseGuard.getErrors());
    }

    @Test
    public void versionAndUpgradeClearsBothTables() {
        assertEquals(Constant.DB_VERSION, db.testversion());
        db.addContact(new song("1", "Song", "Text", "LK", "", "", "", ""));
        db.addLanguage(language("1", "Luganda", "lu"));

        SQLiteDatabase sql = db.getWritableDatabase();
        // Calls onUpgrade directly with a version one higher than the current one; both tables
        // must come out empty.
        db.onUpgrade(sql, Constant.DB_VERSION, Constant.DB_VERSION + 1);
        assertTrue(db.getAllContacts("LK").isEmpty());
        assertTrue(db.getAllLangs().isEmpty());
    }
}
