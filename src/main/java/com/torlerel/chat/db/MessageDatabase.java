/*
 * Stores chat messages in a local SQLite database that has two tables with the same columns: a
 * main messages table and a notification table. Inserts go through one precompiled statement that
 * binds dates as epoch milliseconds and flags as 1 or 0. Reads return a raw cursor over the main
 * table, ordered by timestamp. clearAll empties both tables, deleteMessage removes one main-table
 * row by id, and a version upgrade drops and rebuilds both tables, which discards every stored
 * row.
 */
package com.torlerel.chat.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;

import java.util.Date;

/**
 * A database for storing chat messages.
 */
public class MessageDatabase extends SQLiteOpenHelper {

    public static final String TABLE_NAME = "messages";
    public static final String NOTIFICATION_TABLE_NAME = "notification_messages";

    public static final String COLUMN_ID = "_id";
    public static final String COLUMN_USER = "user";
    public static final String COLUMN_TEXT = "text";
    public static final String COLUMN_TIMESTAMP = "timestamp";
    public static final String COLUMN_DELAY_TIMESTAMP = "delay_timestamp";
    public static final String COLUMN_INCOMING = "incoming";
    public static final String COLUMN_READ = "read";
    public static final String COLUMN_SENT = "sent";
    public static final String COLUMN_ERROR = "error";
    public static final String COLUMN_TAG = "tag";

    private static final String[] COLUMNS = new String[] {"_id", COLUMN_USER, COLUMN_TEXT, COLUMN_TIMESTAMP,
            COLUMN_DELAY_TIMESTAMP, COLUMN_INCOMING, COLUMN_READ, COLUMN_SENT, COLUMN_ERROR, COLUMN_TAG};

    /**
     * Raising this value makes SQLiteOpenHelper run onUpgrade on existing installs, which wipes
     * both tables.
     */
    private static final int DB_VERSION = 8;
    private static final String DB_NAME = "ChatXampp";

    /**
     * Compiled on the first insert and reused for every later one. Each call rebinds all nine
     * parameters, so no value carries over from a previous row.
     */
    private SQLiteStatement insertStatement;

    public MessageDatabase(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    /**
     * Returns the row id of the new message, which executeInsert reports as -1 when the insert
     * fails. timestamp must not be null because getTime is called on it. delayTimestamp and tag
     * may be null; they are then stored as SQL NULL.
     */
    public long insertMessage(String user, String text, Date timestamp, Date delayTimestamp, boolean incoming,
                              boolean read, boolean sent, boolean error, String tag) {
        if (insertStatement == null) {
            insertStatement = getWritableDatabase().compileStatement("INSERT INTO " + TABLE_NAME
                    + " (user, text, timestamp, delay_timestamp, incoming, read, sent, error, tag) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?);");
        }
        insertStatement.bindString(1, user);
        insertStatement.bindString(2, text);
        insertStatement.bindLong(3, timestamp.getTime());

        if (delayTimestamp == null) {
            insertStatement.bindNull(4);
        } else {
            insertStatement.bindLong(4, delayTimestamp.getTime());
        }

        // Flags are stored as 1 for true and 0 for false. Readers such as ChatStore.isIncoming
        // therefore treat any non-zero value as true.
        insertStatement.bindLong(5, (incoming ? 1 : 0));
        insertStatement.bindLong(6, (read ? 1 : 0));
        insertStatement.bindLong(7, (sent ? 1 : 0));
        insertStatement.bindLong(8, (error ? 1 : 0));

        if (tag == null) {
            insertStatement.bindNull(9);
        } else {
            insertStatement.bindString(9, tag);
        }

        return insertStatement.executeInsert();
    }

    /**
     * Removes rows but not the tables. Because the ids use AUTOINCREMENT, SQLite keeps counting
     * from the highest id it has issued, so new rows do not reuse old ids.
     */
    public void clearAll() {
        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL("delete from " + TABLE_NAME);
        db.execSQL("delete from " + NOTIFICATION_TABLE_NAME);
    }

    public boolean deleteMessage(String messageId) {
        SQLiteDatabase db = this.getWritableDatabase();
        // a null id matches no row
        if (messageId == null) {
            return false;
        }
        // The id is bound as text and compared with the integer key; for example, "42" deletes the
        // row whose _id is 42. The method returns true only when at least one row was removed.
        return db.delete(TABLE_NAME, "_id=?", new String[] {messageId}) > 0;
    }

    /**
     * Returns a cursor over all messages ordered by timestamp.
     * @param user not used; all messages are returned.
     * @return cursor for all messages.
     */
    public Cursor getAllMessages(String user) {
        SQLiteDatabase db = this.getReadableDatabase();
        // Reads only the main table. Rows with equal timestamps have no defined order among
        // themselves, and the caller owns the returned cursor and must close it.
        final String MY_QUERY = "SELECT  * FROM " + TABLE_NAME + " ORDER BY " + COLUMN_TIMESTAMP + " " + "ASC";
        return db.rawQuery(MY_QUERY, null);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Both tables get the same ten columns. Timestamps are INTEGER epoch milliseconds, and the
        // BOOLEAN columns hold the 0 or 1 values bound on insert.
        StringBuilder builder = new StringBuilder();
        builder.append("CREATE TABLE " + TABLE_NAME + " (");
        builder.append(COLUMN_ID + " INTEGER PRIMARY KEY AUTOINCREMENT,");
        builder.append(COLUMN_USER + " TEXT,");
        builder.append(COLUMN_TEXT + " TEXT,");
        builder.append(COLUMN_TIMESTAMP + " INTEGER,");
        builder.append(COLUMN_DELAY_TIMESTAMP + " INTEGER,");
        builder.append(COLUMN_INCOMING + " BOOLEAN,");
        builder.append(COLUMN_READ + " BOOLEAN,");
        builder.append(COLUMN_SENT + " BOOLEAN,");
        builder.append(COLUMN_ERROR + " BOOLEAN,");
        builder.append(COLUMN_TAG + " TEXT);");
        db.execSQL(builder.toString());

        builder = new StringBuilder();
        builder.append("CREATE TABLE " + NOTIFICATION_TABLE_NAME + " (");
        builder.append(COLUMN_ID + " INTEGER PRIMARY KEY AUTOINCREMENT,");
        builder.append(COLUMN_USER + " TEXT,");
        builder.append(COLUMN_TEXT + " TEXT,");
        builder.append(COLUMN_TIMESTAMP + " INTEGER,");
        builder.append(COLUMN_DELAY_TIMESTAMP + " INTEGER,");
        builder.append(COLUMN_INCOMING + " BOOLEAN,");
        builder.append(COLUMN_READ + " BOOLEAN,");
        builder.append(COLUMN_SENT + " BOOLEAN,");
        builder.append(COLUMN_ERROR + " BOOLEAN,");
        builder.append(COLUMN_TAG + " TEXT);");
        db.execSQL(builder.toString());
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Any version change drops both tables with their rows, then rebuilds the current schema
        // through onCreate.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
        db.execSQL("DROP TABLE IF EXISTS " + NOTIFICATION_TABLE_NAME);
        this.onCreate(db);
    }

}
