/*
 * Holds the schema version that Database passes to SQLiteOpenHelper.
 */
package com.fenvatec.thwimbe;

public class Constant {

    public static int DB_VERSION = 16;
}
