/*
 * A BitmapDrawable that recycles its bitmap once it has been shown and no longer has any users.
 * setInUse keeps a count under the object's lock and then calls recycleIfUnused. After recycling,
 * hasBitmap reports false, so the bitmap is never recycled twice.
 */
package com.torlerel.bitmap;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

public class RecyclingBitmapDrawable extends BitmapDrawable {
    private boolean displayed;
    private int cacheCount;
    private int referenceCount;

    public RecyclingBitmapDrawable(Resources res, Bitmap bitmap) {
        super(res, bitmap);
    }

    /**
     * Recycling needs all three conditions, so a drawable that was never marked in use keeps its
     * bitmap even though its count is zero.
     */
    private synchronized void recycleIfUnused() {
        if (cacheCount <= 0 && referenceCount <= 0 && displayed && hasBitmap()) {
            getBitmap().recycle();
        }
    }

    private synchronized boolean hasBitmap() {
        final Bitmap bitmap = getBitmap();
        return bitmap != null && !bitmap.isRecycled();
    }

    /**
     * The count changes inside the lock, and the recycle check runs afterwards. For example,
     * setInUse(true) makes the count 1 and sets displayed; a later setInUse(false) drops it to 0,
     * and the bitmap is recycled.
     */
    public void setInUse(boolean inUse) {
        synchronized (this) {
            if (inUse) {
                referenceCount++;
                displayed = true;
            } else {
                referenceCount--;
            }
        }

        recycleIfUnused();
    }

}
