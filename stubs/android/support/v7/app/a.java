/*
 * Stand-in for the support library's ActionBar (obfuscated as android.support.v7.app.a): it hands
 * its two calls on to the platform action bar.
 */
package android.support.v7.app;

import android.app.ActionBar;
import android.graphics.drawable.Drawable;

public class a {

    private final ActionBar actionBar;

    a(ActionBar actionBar) {
        this.actionBar = actionBar;
    }

    /** Hides the action bar. */
    public void b() {
        actionBar.hide();
    }

    /** Sets the action bar's background. */
    public void a(Drawable background) {
        actionBar.setBackgroundDrawable(background);
    }
}
