/*
 * Keeps the compare list as rows of product code and channel id in the compare_product table of
 * the DBHelper database, and reads them back newest first. One instance is created lazily under
 * the class lock and holds the helper. Every read goes through the private query, which maps the
 * code and channel_id columns into LocalProductVO objects; the lookup, per-channel and paged
 * readers differ only in selection and limit.
 */
package com.example.appshell.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;

import com.example.appshell.entity.LocalProductVO;

import java.util.ArrayList;
import java.util.List;

/**
 * 对比商品列表，按渠道区分
 */
public class CompareDaoManage {
    private static final String TABLE = "compare_product";
    private static CompareDaoManage instance;
    private final DBHelper mHelper;

    private CompareDaoManage(Context context) {
        mHelper = DBHelper.getInstance(context);
    }

    public static synchronized CompareDaoManage getInstance(Context context) {
        if (null == instance)
            instance = new CompareDaoManage(context);
        return instance;
    }

    public boolean insert(LocalProductVO vo) {
        ContentValues values = new ContentValues();
        values.put("code", vo.getCode());
        values.put("channel_id", vo.getChannel_id());
        // SQLiteDatabase.insert returns -1 when the row could not be written, so false means
        // nothing was saved.
        return mHelper.getWritableDatabase().insert(TABLE, null, values) != -1;
    }

    public void deleteByCodeAndChannel(String code, String channelId) {
        mHelper.getWritableDatabase().delete(TABLE, "code = ? AND channel_id = ?", new String[]{code, channelId});
    }

    private List<LocalProductVO> query(String selection, String[] args, String limit) {
        List<LocalProductVO> list = new ArrayList<>();
        // Ordering by _id descending puts the newest rows first. Try-with-resources closes the
        // cursor even if mapping throws, and columns 0 and 1 follow the projection order.
        try (Cursor cursor = mHelper.getReadableDatabase().query(TABLE, new String[]{"code", "channel_id"}, selection, args, null, null, "_id DESC", limit)) {
            while (cursor.moveToNext())
                list.add(new LocalProductVO().setCode(cursor.getString(0)).setChannel_id(cursor.getString(1)));
        }
        return list;
    }

    public LocalProductVO findByCODEAndChannel(String code, String channelId) {
        // With newest-first order and a limit of 1, this yields the latest matching row, or null
        // when the pair is not on the list.
        List<LocalProductVO> list = query("code = ? AND channel_id = ?", new String[]{code, channelId}, "1");
        return list.isEmpty() ? null : list.get(0);
    }

    public List<LocalProductVO> findByChannel(String channelId) {
        return query("channel_id = ?", new String[]{channelId}, null);
    }

    /** pageIndex 从 1 开始；deleted 为前面的页里已删掉的条数 */
    public List<LocalProductVO> findAllByChannelAndPage(int pageIndex, int pageSize, int deleted, String channelId) {
        // SQLite reads the limit as "offset,count", and the offset steps back by the rows already
        // deleted from earlier pages. With pageSize 20, page 1 is "0,20" and page 2 after one
        // deletion is "19,20", so it starts at the row that moved up into the gap.
        return query("channel_id = ?", new String[]{channelId}, ((pageIndex - 1) * pageSize - deleted) + "," + pageSize);
    }

    public long getTotalCountByChannel(String channelId) {
        return DatabaseUtils.queryNumEntries(mHelper.getReadableDatabase(), TABLE, "channel_id = ?", new String[]{channelId});
    }
}
