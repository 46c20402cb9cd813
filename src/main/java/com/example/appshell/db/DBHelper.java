/*
 * Opens the single local SQLite file that holds the search history, compare product and news type
 * tables used by the DAO classes. The DAO classes share one instance through getInstance.
 */
package com.example.appshell.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 本地库：搜索历史、对比商品、资讯分类缓存
 */
public class DBHelper extends SQLiteOpenHelper {
    private static final String DB_NAME = "appshell.db";
    private static final int DB_VERSION = 1;
    private static DBHelper instance;

    private DBHelper(Context context) {
        // The application context is kept so the process-wide singleton does not hold on to an
        // Activity.
        super(context.getApplicationContext(), DB_NAME, null, DB_VERSION);
    }

    public static synchronized DBHelper getInstance(Context context) {
        if (null == instance)
            instance = new DBHelper(context);
        return instance;
    }

    /**
     * SQLiteOpenHelper runs this only when the database file is first created. Editing these
     * statements does not change the tables of a database that already exists.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE search_history (_id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, type INTEGER, channel_id INTEGER)");
        // channel_id is TEXT here but INTEGER in search_history. CompareDaoManage binds it as a
        // String to match.
        db.execSQL("CREATE TABLE compare_product (_id INTEGER PRIMARY KEY AUTOINCREMENT, code TEXT, channel_id TEXT)");
        db.execSQL("CREATE TABLE news_type (_id INTEGER PRIMARY KEY AUTOINCREMENT, title TEXT, cat TEXT, alias TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
