/*
 * Caches news categories in the news_type table. insertOrDelete replaces the whole table in one
 * transaction, and findAll reads the rows back in the order they were written. The shared instance
 * uses the DBHelper singleton.
 */
package com.example.appshell.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.example.appshell.entity.CSNewsTypeVO;

import java.util.ArrayList;
import java.util.List;

/**
 * 资讯分类缓存：每次请求成功后整表替换
 */
public class NewsTypeDaoManage {
    private static final String TABLE = "news_type";
    private static NewsTypeDaoManage instance;
    private final DBHelper mHelper;

    private NewsTypeDaoManage(Context context) {
        mHelper = DBHelper.getInstance(context);
    }

    public static synchronized NewsTypeDaoManage getInstance(Context context) {
        if (null == instance)
            instance = new NewsTypeDaoManage(context);
        return instance;
    }

    public void insertOrDelete(List<CSNewsTypeVO> types) {
        SQLiteDatabase db = mHelper.getWritableDatabase();
        // The delete and all inserts commit together. If anything throws before
        // setTransactionSuccessful, endTransaction rolls back and the previous rows stay.
        db.beginTransaction();
        try {
            // The table is always cleared. A null or empty list therefore leaves the cache empty.
            db.delete(TABLE, null, null);
            if (null != types) {
                for (CSNewsTypeVO vo : types) {
                    ContentValues values = new ContentValues();
                    values.put("title", vo.getTitle());
                    values.put("cat", vo.getCat());
                    values.put("alias", vo.getAlias());
                    db.insert(TABLE, null, values);
                }
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    public List<CSNewsTypeVO> findAll() {
        List<CSNewsTypeVO> list = new ArrayList<>();
        // Ordering by ascending _id returns the categories in the order of the list last passed to
        // insertOrDelete.
        try (Cursor cursor = mHelper.getReadableDatabase().query(TABLE, new String[]{"title", "cat", "alias"}, null, null, null, null, "_id ASC")) {
            while (cursor.moveToNext())
                list.add(new CSNewsTypeVO().setTitle(cursor.getString(0)).setCat(cursor.getString(1)).setAlias(cursor.getString(2)));
        }
        return list;
    }
}
