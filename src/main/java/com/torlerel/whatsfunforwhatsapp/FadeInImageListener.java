/*
 * Fades in a loaded image over 500 ms, but only the first time its URI finishes loading.
 */
package com.torlerel.whatsfunforwhatsapp;

import com.lantemex.core.display.FadeInBitmapDisplayer;
import com.lantemex.core.listener.SimpleImageLoadingListener;

import android.graphics.Bitmap;
import android.view.View;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

class FadeInImageListener extends SimpleImageLoadingListener
{

    /**
     * Static and synchronized, so all instances share one record across threads. The shown code
     * only adds to it, so a URI fades at most once per process.
     */
    static final List loadedUris = Collections.synchronizedList(new LinkedList());

    FadeInImageListener()
    {
        super();
    }

    @Override
    public void onLoadingComplete(String s, View view, Bitmap bitmap)
    {
        // A null bitmap, such as from a failed load, is neither animated nor recorded.
        if (bitmap != null)
        {
            if (!loadedUris.contains(s))
            {
                FadeInBitmapDisplayer.animate(view, 500);
                loadedUris.add(s);
            }
        }
    }

}
