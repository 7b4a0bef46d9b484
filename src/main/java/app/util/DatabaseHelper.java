package app.util;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The ad statistics database: one row per ad show or click (device id, ad type, view id, event type, time, extra).
 */
public class DatabaseHelper extends SQLiteOpenHelper {

    private static final String DB_NAME = "ad_stats.db";
    private static final int DB_VERSION = 1;

    public DatabaseHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS ad_event (_id INTEGER PRIMARY KEY AUTOINCREMENT, device_id TEXT, "
                + "ad_type INTEGER, view_id TEXT, type INTEGER, time INTEGER, extra TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
