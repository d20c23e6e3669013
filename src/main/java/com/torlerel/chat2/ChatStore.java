/*
 * Gives the app one shared store for chat messages, backed by a MessageDatabase that is opened
 * with the application context when the class loads. The static accessors read single columns, by
 * name, from whatever row a cursor is currently on. insertMessage turns a Message into a database
 * row, and deleteMessage and clearAll pass straight through to the database.
 */
package com.torlerel.chat2;

import android.database.Cursor;

import com.torlerel.ApplicationContext;
import com.torlerel.chat.db.MessageDatabase;
import com.torlerel.message.Message;

import java.util.Date;

/**
 * Manages a local database of Chat messages.
 */
public class ChatStore {

    private static final ChatStore INSTANCE = new ChatStore();
    MessageDatabase database;

    public static ChatStore getInstance() {
        return INSTANCE;
    }

    /**
     * Creates a Chat store which stores the Chat messages in the applications database.
     */
    private ChatStore() {
        database = new MessageDatabase( ApplicationContext.getInstance() );
    }


    /**
     * These accessors need the cursor to be on a valid row of a query that includes the named
     * column.
     */
    public static long getId(Cursor cursor) {
        return cursor.getLong(cursor.getColumnIndex(MessageDatabase.COLUMN_ID));
    }

    public static String getText(Cursor cursor) {
        return cursor.getString(cursor.getColumnIndex(MessageDatabase.COLUMN_TEXT));
    }

    public static boolean isIncoming(Cursor cursor) {
        return cursor.getInt(cursor.getColumnIndex(MessageDatabase.COLUMN_INCOMING)) != 0;
    }

    public static long getTimestamp(Cursor cursor) {
        return cursor.getLong(cursor.getColumnIndex(MessageDatabase.COLUMN_TIMESTAMP));
    }

    public long insertMessage(Message message) {

        // The message timestamp fills both the timestamp and the delay timestamp columns. The
        // read, sent and error flags are always stored as false, and the tag as NULL, whatever the
        // Message holds.
        return database.insertMessage(
                message.getUser(),
                message.getText(),
                new Date(message.getTimestamp()),
                new Date(message.getTimestamp()),
                message.isIncoming(),
                false,
                false,
                false,
                null);


    }

    public boolean deleteMessage(Cursor cursor) {
        // Takes the id from the cursor's current row as a string, so the cursor must be on the row
        // to delete.
        return database.deleteMessage(cursor.getString(cursor.getColumnIndex(MessageDatabase.COLUMN_ID)));
    }

    public void clearAll() {
        this.database.clearAll();
    }

    public MessageDatabase getDatabase() {
        return this.database;
    }
}
