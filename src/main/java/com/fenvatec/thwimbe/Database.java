/*
 * Stores songs and language entries in two SQLite tables and reads them back as song and
 * language_entry objects. Writers insert one row per call and close the connection. Readers run
 * parameterised SELECTs and map fixed cursor indices onto setters, so the column order in onCreate
 * must match those indices. The schema version comes from Constant.DB_VERSION; raising it makes
 * onUpgrade drop and recreate both tables, leaving them empty until rows are inserted again.
 */
package com.fenvatec.thwimbe;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

public class Database extends SQLiteOpenHelper {
    /**
     * version starts at 0, holds oldVersion after an upgrade, and is overwritten by testversion.
     */
    int version=0;
    private static final int DATABASE_VERSION = Constant.DB_VERSION;
    private static final String DATABASE_NAME = "certthwimbe";
    private static final String LANGUAGES = "certthwimbelanguages";
    private static final String TABLE_CONTACTS = "certthwimbe";
    private static final String KEY_ID = "id";
    private static final String KEY_NAME = "title";
    private static final String PRIM = "uniquecomb";
    private static final String KEY_PH_NO = "details";
    /**
     * The literal name languag is also written directly into the WHERE clauses below, so renaming
     * LANG means editing those queries too.
     */
    private static final String LANG = "languag";
    private static final String DOH = "doh";
    private static final String WRITER = "writer";
    private static final String ENGLISH = "english";
    private static final String VERSES = "verses";
    private static final String LANG_ID = "id";
    private static final String LANG_NAME = "lang_name";
    private static final String LANG_ABBR = "lang_abbr";

    public Database(Context context) {

        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    // Creating Tables
    @Override
    public void onCreate(SQLiteDatabase db) {
        // Column order fixes the cursor indices the readers use: id 0, title 1, uniquecomb 2,
        // details 3, languag 4, doh 5, writer 6, english 7, verses 8. uniquecomb is the only key,
        // so the same id may appear once per language.
        String CREATE_CONTACTS_TABLE = "CREATE TABLE " + TABLE_CONTACTS + "("
                + KEY_ID + " TEXT," + KEY_NAME + " TEXT,"
                + PRIM + " TEXT PRIMARY KEY,"+ KEY_PH_NO + " TEXT," + LANG + " TEXT,"
                + DOH + " TEXT," + WRITER + " TEXT," + ENGLISH + " TEXT," + VERSES + " TEXT)";

        // lang_abbr is the primary key, so each abbreviation can be stored once.
        String CREATE_LANGUAGE_TABLE = "CREATE TABLE " + LANGUAGES + "("
                + LANG_ID + " TEXT," + LANG_NAME + " TEXT,"
                + LANG_ABBR + " TEXT PRIMARY KEY)";

        db.execSQL(CREATE_CONTACTS_TABLE);
        db.execSQL(CREATE_LANGUAGE_TABLE);
    }

    // Upgrading database
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        // Drop older table if existed
        version=oldVersion;
        // Both tables are dropped on every upgrade whatever oldVersion was, so all songs and
        // languages must be loaded again afterwards.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_CONTACTS);
        db.execSQL("DROP TABLE IF EXISTS " + LANGUAGES);
        onCreate(db);

    }

    // Adding new contact
    public void addContact(song contact) {
        // A second song with the same id and language breaks the uniquecomb key;
        // SQLiteDatabase.insert then returns -1 instead of throwing, and the first row is kept.
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(KEY_ID, contact.getId());
        values.put(KEY_NAME, contact.getTitle());
        values.put(KEY_PH_NO, contact.getDescription());
        values.put(LANG, contact.getLang());
        // For example, id "12" with language "lu" gives the key "12_lu".
        values.put(PRIM, contact.getId()+"_"+contact.getLang()); // id and language together form the primary key
        values.put(DOH, contact.getDoh());
        values.put(ENGLISH, contact.getEnglish());
        values.put(WRITER, contact.getWriter());
        values.put(VERSES, contact.getVerse());



        // Inserting Row
        db.insert(TABLE_CONTACTS, null, values);
        db.close(); // Closing database connection
    }

    // Adding new language
    public void addLanguage(language_entry contact) {
        // A duplicate abbreviation makes the insert return -1 and keeps the existing entry.
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(LANG_ID, contact.getId());
        values.put(LANG_NAME, contact.getName());
        values.put(LANG_ABBR, contact.getAbbr());


        // Inserting Row
        db.insert(LANGUAGES, null, values);
        db.close(); // Closing database connection
    }

    // Getting single contact
    public List<song> getContact(String id,String lang) {
        List<song> contactList = new ArrayList<song>();
        String selectQuery = "SELECT  * FROM " + TABLE_CONTACTS + " WHERE languag = ? and id = ?";

        SQLiteDatabase db = this.getWritableDatabase();
        // Arguments bind in placeholder order, lang to languag and then id. String.valueOf turns a
        // null argument into the text "null" rather than SQL NULL.
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(lang), String.valueOf(id)});

        // only the first matching row is used
        if (cursor.moveToFirst()) {

            song contact = new song();
            contact.setId(cursor.getString(0));
            contact.setTitle(cursor.getString(1));
            // Index 2, the combined key, is not copied because id and language already hold its
            // parts.
            contact.setDescription(cursor.getString(3));
            contact.setLang(cursor.getString(4));
            contact.setDoh(cursor.getString(5));
            contact.setWriter(cursor.getString(6));
            contact.setEnglish(cursor.getString(7));
            contact.setVerse(cursor.getString(8));
            contactList.add(contact);
        }

        cursor.close();
        // return contact list
        return contactList;
    }


    // Getting All Contacts of a language
    public List<song> getAllContacts(String lang) {
        List<song> contactList = new ArrayList<song>();
        String selectQuery = "SELECT  * FROM " + TABLE_CONTACTS +" WHERE languag = ?";

        SQLiteDatabase db = this.getWritableDatabase();
        // Returns every song of that language in the order SQLite yields them, since there is no
        // ORDER BY, or an empty list when none match.
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(lang)});

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                song contact = new song();
                contact.setId(cursor.getString(0));
                contact.setTitle(cursor.getString(1));
                contact.setDescription(cursor.getString(3));
                contact.setLang(cursor.getString(4));
                contact.setDoh(cursor.getString(5));
                contact.setWriter(cursor.getString(6));
                contact.setEnglish(cursor.getString(7));
                contact.setVerse(cursor.getString(8));
                contactList.add(contact);
            } while (cursor.moveToNext());
        }

        cursor.close();
        // return contact list
        return contactList;
    }


    // Getting All Languages
    public List<language_entry> getAllLangs() {
        List<language_entry> contactList = new ArrayList<language_entry>();
        // Select All Query
        String selectQuery = "SELECT  * FROM " + LANGUAGES;

        SQLiteDatabase db = this.getWritableDatabase();
        // No arguments are bound; every language row is read.
        Cursor cursor = db.rawQuery(selectQuery, null);

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                language_entry contact = new language_entry();
                contact.setId(cursor.getString(0));
                contact.setName(cursor.getString(1));
                contact.setAbbr(cursor.getString(2));
                contactList.add(contact);
            } while (cursor.moveToNext());
        }

        cursor.close();
        // return language list
        return contactList;
    }
    // Getting Languages by abbreviation
    public List<language_entry> getMyLang(String code) {
        // Because lang_abbr is the primary key, the list holds at most one entry for a non-null
        // code and is empty for an unknown code.
        List<language_entry> contactList = new ArrayList<language_entry>();
        String selectQuery = "SELECT  * FROM " + LANGUAGES+" WHERE lang_abbr = ?";

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(code)});

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                language_entry contact = new language_entry();
                contact.setId(cursor.getString(0));
                contact.setName(cursor.getString(1));
                contact.setAbbr(cursor.getString(2));
                contactList.add(contact);
            } while (cursor.moveToNext());
        }

        cursor.close();
        // return language list
        return contactList;
    }

    public int testversion() {
        SQLiteDatabase db = this.getWritableDatabase();
        // Opening the database runs onCreate or onUpgrade first if needed, so the value returned
        // equals DATABASE_VERSION.
        version=db.getVersion();

        return version;

    }
}
