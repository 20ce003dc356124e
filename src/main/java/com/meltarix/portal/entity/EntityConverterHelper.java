package com.meltarix.portal.entity;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Reads single columns of the cursor's current row by name. A column that is not part of the
 * cursor's projection reads like a NULL value, so partial projections can be parsed.
 */
public final class EntityConverterHelper {

    private EntityConverterHelper() {
    }

    @Nullable
    public static Long readBoxedLong(Cursor cursor, String column) {
        int index = cursor.getColumnIndex(column);
        return index < 0 || cursor.isNull(index) ? null : cursor.getLong(index);
    }

    /**
     * @return the value, or 0 for NULL
     */
    public static long readLong(Cursor cursor, String column) {
        Long value = readBoxedLong(cursor, column);
        return value == null ? 0L : value;
    }

    @Nullable
    public static Integer readBoxedInt(Cursor cursor, String column) {
        int index = cursor.getColumnIndex(column);
        return index < 0 || cursor.isNull(index) ? null : cursor.getInt(index);
    }

    /**
     * @return the value, or 0 for NULL
     */
    public static int readInt(Cursor cursor, String column) {
        Integer value = readBoxedInt(cursor, column);
        return value == null ? 0 : value;
    }

    /**
     * @return true for any value other than 0; false for NULL
     */
    public static boolean readBoolean(Cursor cursor, String column) {
        return readInt(cursor, column) != 0;
    }

    @Nullable
    public static String readString(Cursor cursor, String column) {
        int index = cursor.getColumnIndex(column);
        return index < 0 || cursor.isNull(index) ? null : cursor.getString(index);
    }

    /**
     * @return the value, or an empty string for NULL
     */
    @NonNull
    public static String readStringNonNull(Cursor cursor, String column) {
        String value = readString(cursor, column);
        return value == null ? "" : value;
    }
}
