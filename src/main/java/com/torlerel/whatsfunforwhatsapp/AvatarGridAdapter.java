/*
 * Feeds a grid with one image view per URI in the AvatarRegistry singleton's avatarUris list, so
 * the count, the items and the views all follow that shared list. Each cell is loaded through the
 * owning fragment's image loader with the fragment's display options. A FadeInImageListener fades
 * in each URI the first time it loads. Item ids are simply positions.
 */
package com.torlerel.whatsfunforwhatsapp;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.torlerel.avatar.AvatarRegistry;
import com.torlerel.bitmap.ThumbnailImageView;
import com.lantemex.core.ImageLoader;
import com.lantemex.core.listener.ImageLoadingListener;

class AvatarGridAdapter
    extends BaseAdapter
{

    final AvatarPickerFragment fragment;
    private final Context context;
    private int placeholderHeight;
    private android.widget.AbsListView.LayoutParams layoutParams;
    /**
     * One listener instance is shared by every cell, and its record of loaded URIs is static
     * anyway.
     */
    private ImageLoadingListener loadingListener;

    public AvatarGridAdapter(AvatarPickerFragment avatarpickerfragment, Context context1)
    {
        super();
        placeholderHeight = 0;
        loadingListener = new FadeInImageListener();
        fragment = avatarpickerfragment;
        context = context1;
        layoutParams = new android.widget.AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
    }

    public int getCount() {
    	AvatarRegistry instance = AvatarRegistry.getInstance();
    	Log.e("Giang", "getview = "+instance.avatarUris.size());
        return instance.avatarUris.size();
    }

    public Object getItem(int i)
    {
        return AvatarRegistry.getInstance().avatarUris.get(i);
    }

    public long getItemId(int i)
    {
        return i;
    }

    public int getItemViewType(int i)
    {
        return 0;
    }

    public View getView(int position, View paramView, ViewGroup paramViewGroup)
    {
        // A recycled cell is reused as is; otherwise a new center-cropped ThumbnailImageView that
        // fills its grid slot is made.
        ImageView imageView = (ImageView) paramView;
        if (imageView == null)
        {
            imageView = new ThumbnailImageView(context);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setLayoutParams(this.layoutParams);
        }
        // Any height other than placeholderHeight, which the constructor sets to zero, makes the
        // cell take the shared layout params again.
        if (imageView.getLayoutParams().height != this.placeholderHeight) 
            imageView.setLayoutParams(this.layoutParams);
        
        //fetch image from registry
        ImageLoader imageLoader = this.fragment.imageLoader;

        String uri = (String) AvatarRegistry.getInstance().avatarUris.get(position);

        // The fragment's options decide the stub, empty and failure images shown around this load.
        imageLoader.displayImage(uri, imageView, this.fragment.photoOptions, loadingListener);
    
        return imageView;
    }

    public int getViewTypeCount()
    {
        return 2;
    }

    public boolean hasStableIds()
    {
        return true;
    }
}
