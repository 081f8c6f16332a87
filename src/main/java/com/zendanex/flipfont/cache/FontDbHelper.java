/*
 * Stores per-font preview settings (description, color, scale) in one SQLite table keyed by font
 * name, through a single shared helper. getInstance creates the helper on its first call and opens
 * the writable database into a static field. Every static query and write then uses that field, so
 * getInstance must run before any of them, or they dereference null. queryPreview and savePreview
 * each first run hasPreview's count query, then either read the row or choose between update and
 * insert.
 */
package com.zendanex.flipfont.cache;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.zendanex.flipfont.model.FontPreview;
import com.zendanex.flipfont.util.Logger;
import com.zendanex.flipfont.util.StringUtils;

/**
 * SQLite helper for the font preview list settings.
 */
public class FontDbHelper extends SQLiteOpenHelper {

    private static final String DB_NAME = "FlipFont.db";
    private static final int DB_VERSION = 1;
    private static final String TABLE_NAME = "table_font_preview_list_setting";
    private static final String COL_FONT_NAME = "font_name";
    private static final String COL_FONT_DESC = "font_desc";
    private static final String COL_FONT_COLOR = "font_color";
    private static final String COL_FONT_SCALE = "font_scale";

    private static FontDbHelper instance;
    private static SQLiteDatabase database;

    private static final String TAG = FontDbHelper.class.getSimpleName();

    private FontDbHelper(Context context, String name,
                         SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    private FontDbHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    /**
     * Synchronized so concurrent first calls build only one helper; the context matters only on
     * the first call, and later calls return the same instance whatever context they pass.
     */
    public static synchronized FontDbHelper getInstance(Context context) {
        if (instance == null) {
            instance = new FontDbHelper(context);
            database = instance.getWritableDatabase();
        }
        return instance;
    }

    public static FontPreview queryPreview(String typeface) {
        FontPreview fontPreview = null;
        // Returns null when no row has this font name, so callers must check for null.
        if (hasPreview(typeface)) {
            fontPreview = new FontPreview();
            String selectSql = "select * from " + TABLE_NAME + " where font_name=?";
            Cursor cursor = database.rawQuery(selectSql, new String[]{ typeface });
            // If the row is gone by this second query, the FontPreview comes back with its fields
            // unset instead of null.
            if (cursor.moveToFirst()) {
                fontPreview.setTypefaceName(typeface);
                fontPreview.setDesc(cursor.getString(cursor.getColumnIndex(COL_FONT_DESC)));
                // sign is read from the font_name column, so it always equals typeface.
                fontPreview.setSign(cursor.getString(cursor.getColumnIndex(COL_FONT_NAME)));
                fontPreview.setColor(cursor.getInt(cursor.getColumnIndex(COL_FONT_COLOR)));
                fontPreview.setScale(cursor.getFloat(cursor.getColumnIndex(COL_FONT_SCALE)));
            }
            cursor.close();
            Logger.logDebug(TAG, "selete:", typeface, " success");
        } else {
            Logger.logDebug(TAG, "selete:", typeface, " failed");
        }
        return fontPreview;
    }

    /**
     * insert or update
     * insert if this font's scale or color not exists in database, else update it
     * @param fontPreview FontPreviewInfo
     */
    public static void savePreview(FontPreview fontPreview) {
        // The match is by name only, and font_name has no unique constraint, so if several rows
        // share a name the update rewrites all of them.
        if (hasPreview(fontPreview.getTypefaceName())) {
            ContentValues values = new ContentValues();
            values.put(COL_FONT_NAME, fontPreview.getTypefaceName());
            values.put(COL_FONT_DESC, fontPreview.getDesc());
            values.put(COL_FONT_COLOR, fontPreview.getColor());
            values.put(COL_FONT_SCALE, fontPreview.getScale());
            database.update(TABLE_NAME, values, StringUtils.concat(COL_FONT_NAME, "=?"),
                    new String[]{fontPreview.getTypefaceName()});
            Logger.logDebug(TAG, "update:", fontPreview.getTypefaceName());
        } else {
            ContentValues values = new ContentValues();
            values.put(COL_FONT_NAME, fontPreview.getTypefaceName());
            values.put(COL_FONT_DESC, fontPreview.getDesc());
            values.put(COL_FONT_COLOR, fontPreview.getColor());
            values.put(COL_FONT_SCALE, fontPreview.getScale());
            // insertOrThrow raises SQLException on failure instead of returning -1 as insert does.
            database.insertOrThrow(TABLE_NAME, null, values);
            Logger.logDebug(TAG, "insert:", fontPreview.getTypefaceName());
        }
    }

    /**
     * delete by name
     * @param name name of font
     */
    private static void deletePreview(String name) {
        database.delete(TABLE_NAME, StringUtils.concat(COL_FONT_NAME, "=?"),
                new String[]{ name });
        Logger.logDebug(TAG, "delete:", name);
    }

    /**
     * insertPreview, no need to check whether it exists
     * @param fontPreview
     */
    private static void insertPreview(FontPreview fontPreview) {
        // Builds the same four column values as savePreview's insert branch but skips the
        // existence check and the debug log.
        ContentValues values = new ContentValues();
        values.put(COL_FONT_NAME, fontPreview.getTypefaceName());
        values.put(COL_FONT_DESC, fontPreview.getDesc());
        values.put(COL_FONT_COLOR, fontPreview.getColor());
        values.put(COL_FONT_SCALE, fontPreview.getScale());
        database.insertOrThrow(TABLE_NAME, null, values);
    }

    private static void updatePreview(FontPreview fontPreview) {
        ContentValues values = new ContentValues();
        values.put(COL_FONT_NAME, fontPreview.getTypefaceName());
        values.put(COL_FONT_DESC, fontPreview.getDesc());
        values.put(COL_FONT_COLOR, fontPreview.getColor());
        values.put(COL_FONT_SCALE, fontPreview.getScale());
        database.update(TABLE_NAME, values, StringUtils.concat(COL_FONT_NAME, "=?"),
                new String[]{fontPreview.getTypefaceName()});
    }

    /**
     * check whether one entry exists in table FontPreviewListSetting
     * @return TRUE if  one exists
     */
    private static boolean hasPreview(String typeface) {
        String sql = "select font_name from " + TABLE_NAME + " where font_name = ?";
        Cursor cursor = database.rawQuery(sql, new String[]{ typeface });
        // Any positive count, including duplicate rows, counts as present.
        boolean result = cursor.getCount() > 0;
        cursor.close();
        return result;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Builds an autoincrement id column plus the four setting columns; nothing in the schema
        // keeps font names unique, so savePreview's existence check is what prevents duplicate
        // rows.
        String createTableSql = StringUtils.concat("CREATE TABLE ", TABLE_NAME, " ( id integer " +
                        "primary key autoincrement,",
                COL_FONT_NAME, " text,",
                COL_FONT_DESC, " text,",
                COL_FONT_COLOR, " int,",
                COL_FONT_SCALE, " float)");
        db.execSQL(createTableSql);
    }

    /**
     * Does nothing, so raising DB_VERSION leaves the existing table as it is.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }
}
