package com.torlerel.bitmap;

import android.content.Context;
import android.widget.ImageView;

/**
 * A grid cell's ImageView: as tall as it is wide.
 */
public class ThumbnailImageView extends ImageView {

    public ThumbnailImageView(Context context) {
        super(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
