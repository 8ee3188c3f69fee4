/*
 * Stores channel name and URL pairs in one SQLite table and answers whether a URL is already
 * stored. Each call first gets a database through the helper, which keeps it in the public
 * database field. The helper creates the table on first open and drops and recreates it when the
 * version changes.
 */
package app.player.ui.core.common.utils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Keeps the played links in the table MyChannel.
 */
public class DatabaseHelper extends SQLiteOpenHelper {

    public SQLiteDatabase database;

    public DatabaseHelper(Context context) {
        // Version 1; raising this number runs onUpgrade, which discards every stored row.
        super(context, "channels.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE MyChannel(channel_id INTEGER PRIMARY KEY AUTOINCREMENT, channel_name TEXT, channel_url TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS MyChannel");
        onCreate(db);
    }

    public void addChannel(String name, String url) {
        database = getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("channel_name", name);
        values.put("channel_url", url);
        // channel_url has no unique constraint, so callers that want one row per URL must check
        // containsUrl first.
        database.insert("MyChannel", null, values);
    }

    public boolean containsUrl(String url) {
        database = getReadableDatabase();
        Cursor cursor = database.query("MyChannel", new String[]{"channel_id"}, "channel_url=?", new String[]{url}, null, null, null);
        boolean found = cursor.getCount() > 0;
        cursor.close();
        return found;
    }
}
