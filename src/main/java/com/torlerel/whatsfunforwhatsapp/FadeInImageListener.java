package com.torlerel.whatsfunforwhatsapp;

import com.lantemex.core.display.FadeInBitmapDisplayer;
import com.lantemex.core.listener.SimpleImageLoadingListener;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

class FadeInImageListener extends SimpleImageLoadingListener
{

    /**
     * Static and synchronized: the URIs that have already faded in, shared by every listener
     * instance.
     */
    static final List loadedUris = Collections.synchronizedList(new LinkedList());

    FadeInImageListener()
    {
        super();
    }

    @Override
    public void onLoadingComplete(String s, View view, Bitmap bitmap)
    {
        boolean flag;
        if (bitmap != null)
        {
            ImageView imageview = (ImageView)view;
            if (!loadedUris.contains(s))
            {
                flag = true;
            } else
            {
                flag = false;
            }
            // Only the first successful load of a URI gets the fade. Later loads of it are left as
            // delivered.
            if (flag)
            {
                FadeInBitmapDisplayer.animate(imageview, 500);
                loadedUris.add(s);
            }
        }
    }

}
