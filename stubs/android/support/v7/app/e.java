/*
 * Stand-in for the support library's action-bar activity base class (obfuscated as
 * android.support.v7.app.e), which no registry serves under this name. It is the platform Activity;
 * g() hands on to the platform action bar.
 */
package android.support.v7.app;

import android.app.Activity;

public class e extends Activity {

    /** The support action bar of this activity, backed by getActionBar(). */
    public a g() {
        return new a(getActionBar());
    }
}
