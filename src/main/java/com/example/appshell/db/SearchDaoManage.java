/*
 * Records search terms in search_history, keyed by name, type and channel id. Type 1 is used for
 * products, 2 for stores and 3 for news. The public find methods fix the type and call findByType
 * or findByName. Both go through one private query that returns rows oldest first. The shared
 * instance uses the DBHelper singleton.
 */
package com.example.appshell.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.example.appshell.entity.LocalHistorySearchVO;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索历史：type 1 商品、2 门店、3 资讯；按写入先后排列
 */
public class SearchDaoManage {
    private static final String TABLE = "search_history";
    private static SearchDaoManage instance;
    private final DBHelper mHelper;

    private SearchDaoManage(Context context) {
        mHelper = DBHelper.getInstance(context);
    }

    public static synchronized SearchDaoManage getInstance(Context context) {
        if (null == instance)
            instance = new SearchDaoManage(context);
        return instance;
    }

    public void insert(LocalHistorySearchVO vo) {
        ContentValues values = new ContentValues();
        values.put("name", vo.getName());
        values.put("type", vo.getType());
        values.put("channel_id", vo.getChannel_id());
        // Rows are not checked for duplicates, so inserting the same name, type and channel twice
        // stores two rows.
        mHelper.getWritableDatabase().insert(TABLE, null, values);
    }

    public void delete(LocalHistorySearchVO vo) {
        // All three values must match, and every matching row is removed, duplicates included.
        // Type and channel are passed as strings. The INTEGER affinity of those columns lets "2"
        // match the stored 2.
        mHelper.getWritableDatabase().delete(TABLE, "name = ? AND type = ? AND channel_id = ?",
                new String[]{vo.getName(), String.valueOf(vo.getType()), String.valueOf(vo.getChannel_id())});
    }

    private List<LocalHistorySearchVO> query(String selection, String... args) {
        List<LocalHistorySearchVO> list = new ArrayList<>();
        // Ascending _id puts the oldest entry first. The result is an empty list when nothing
        // matches.
        try (Cursor cursor = mHelper.getReadableDatabase().query(TABLE, new String[]{"name", "type", "channel_id"}, selection, args, null, null, "_id ASC")) {
            while (cursor.moveToNext())
                list.add(new LocalHistorySearchVO().setName(cursor.getString(0)).setType(cursor.getInt(1)).setChannel_id(cursor.getInt(2)));
        }
        return list;
    }

    private List<LocalHistorySearchVO> findByType(int type, int channelId) {
        // Example: findStores(5) runs this with the arguments "2" and "5".
        return query("type = ? AND channel_id = ?", String.valueOf(type), String.valueOf(channelId));
    }

    private List<LocalHistorySearchVO> findByName(int type, String name, int channelId) {
        return query("type = ? AND name = ? AND channel_id = ?", String.valueOf(type), name, String.valueOf(channelId));
    }

    public List<LocalHistorySearchVO> findProducts(int channelId) {
        // 1 is the product type. findStores and findNews use 2 and 3 the same way.
        return findByType(1, channelId);
    }

    public List<LocalHistorySearchVO> findStores(int channelId) {
        return findByType(2, channelId);
    }

    public List<LocalHistorySearchVO> findNews(int channelId) {
        return findByType(3, channelId);
    }

    public List<LocalHistorySearchVO> findProductByName(String name, int channelId) {
        return findByName(1, name, channelId);
    }

    public List<LocalHistorySearchVO> findStoreByName(String name, int channelId) {
        return findByName(2, name, channelId);
    }

    public List<LocalHistorySearchVO> findNewsByName(String name, int channelId) {
        return findByName(3, name, channelId);
    }
}
