package pl.velvenix.wfppit.data.db.dao;

import android.database.Cursor;

import androidx.room.util.CursorUtil;

/**
 * The column lookups DistributionDaoImpl reads its rows with, handed on to Room's CursorUtil.
 */
public final class CursorColumns {
    private CursorColumns() {
    }

    public static int columnIndexOrThrow(Cursor cursor, String name) {
        return CursorUtil.getColumnIndexOrThrow(cursor, name);
    }

    public static int columnIndex(Cursor cursor, String name) {
        return CursorUtil.getColumnIndex(cursor, name);
    }
}
