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

/**
 * Adapter over the registry's avatar URI list. Positions index that list directly, so ids equal
 * positions.
 */
class AvatarGridAdapter
    extends BaseAdapter
{

    final AvatarPickerFragment fragment;
    private final Context context;
    private int placeholderHeight;
    private android.widget.AbsListView.LayoutParams layoutParams;
    private ImageLoadingListener loadingListener;

    public AvatarGridAdapter(AvatarPickerFragment avatarpickerfragment, Context context1)
    {
        super();
        placeholderHeight = 0;
        loadingListener = new FadeInImageListener();
        fragment = avatarpickerfragment;
        context = context1;
        // -1, -1 is MATCH_PARENT for both width and height.
        layoutParams = new android.widget.AbsListView.LayoutParams(-1, -1);
    }

    /**
     * The count is read from the registry each time, so list changes show after
     * notifyDataSetChanged.
     */
    public int getCount() {
    	AvatarRegistry instance = AvatarRegistry.getInstance();
    	Log.e("Giang", "getview = "+instance.avatarUris.size());
    	instance = AvatarRegistry.getInstance();
        return instance.avatarUris.size();
    }

    public Object getItem(int i)
    {
        AvatarRegistry instance = AvatarRegistry.getInstance();
        return instance.avatarUris.get(i);
    }

    public long getItemId(int i)
    {
        return (long)i;
    }

    public int getItemViewType(int i)
    {
        return 0;
    }

    public View getView(int position, View paramView, ViewGroup paramViewGroup)
    {
        Object localObject = paramView;
        // A recycled view keeps its setup. Only new views get center crop and the shared layout
        // params.
        if (localObject == null)
        {
            localObject = new ThumbnailImageView(context);
            ((ImageView)localObject).setScaleType(ImageView.ScaleType.CENTER_CROP);
            ((ImageView)localObject).setLayoutParams(this.layoutParams);
        }
        // placeholderHeight is only ever 0 here, so any view with a nonzero height gets the shared
        // params reapplied.
        if (((View)localObject).getLayoutParams().height != this.placeholderHeight) 
            ((View)localObject).setLayoutParams(this.layoutParams);
        
        //fetch image from registry
        ImageLoader imageLoader = this.fragment.imageLoader;

        AvatarRegistry instance = AvatarRegistry.getInstance();
        String uri = (String) instance.avatarUris.get(position);

        // Every bind requests the image for this position into the view, passing the fade-in
        // listener.
        imageLoader.displayImage(uri, (ImageView) localObject, this.fragment.photoOptions, loadingListener);
    
        return (View) localObject;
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
