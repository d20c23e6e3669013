/*
 * Gives each test a new MessageDatabase inside the shared ChatStore, so messages stored by one
 * test never reach the next.
 */
package com.torlerel.chat2;

import com.torlerel.ApplicationContext;
import com.torlerel.chat.db.MessageDatabase;

/** Points the one ChatStore at the current test's application, whose database starts empty. */
public final class TestStore {

    public static void reset() {
        ChatStore.getInstance().database = new MessageDatabase(ApplicationContext.getInstance());
    }
}
