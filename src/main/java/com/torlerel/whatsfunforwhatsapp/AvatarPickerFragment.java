/*
 * Shows the registered avatars in a grid and returns the tapped position to the calling activity.
 * onCreate builds the adapter, initialises the shared image loader with a default config and sets
 * the display options. onCreateView, which the framework calls afterwards, inflates the layout and
 * wires the grid to that adapter and to this fragment's click handler. onResume asks the adapter
 * to redraw, so changes to the registry show up.
 */
package com.torlerel.whatsfunforwhatsapp;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import com.lantemex.core.DisplayImageOptions;
import com.lantemex.core.DisplayImageOptionsBuilder;
import com.lantemex.core.ImageLoader;
import com.lantemex.core.ImageLoaderConfig;

public class AvatarPickerFragment extends Fragment implements
		AdapterView.OnItemClickListener
{

	private AvatarGridAdapter gridAdapter;
	private int thumbnailSize;
	private int thumbnailSpacing;

	/**
	 * Shared image loader; onCreate fetches it again and initialises it before any grid cell asks
	 * it for an image.
	 */
	protected ImageLoader imageLoader = ImageLoader.getInstance();
	/**
	 * Read by AvatarGridAdapter for every cell, and null until onCreate runs.
	 */
	DisplayImageOptions photoOptions;

	@Override
	public View onCreateView(LayoutInflater paramLayoutInflater,
			ViewGroup paramViewGroup, Bundle paramBundle)
	{
		View localView = paramLayoutInflater.inflate(
				R.layout.activity_pick_image_avatar, paramViewGroup, false);

		GridView localGridView = (GridView) localView
				.findViewById(R.id.grd_main);
		// This is the adapter built in onCreate; it stays null until that method has run.
		localGridView.setAdapter(this.gridAdapter);
		localGridView.setOnItemClickListener(this);
		localGridView
				.setOnScrollListener(new AvatarGridScrollListener(this));
		localGridView
				.getViewTreeObserver()
				.addOnGlobalLayoutListener(new AvatarLayoutListener(this));

		return localView;
	}

	@Override
	public void onCreateOptionsMenu(Menu paramMenu, MenuInflater paramMenuInflater)
	{
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem paramMenuItem)
	{
		paramMenuItem.getItemId();
		return super.onOptionsItemSelected(paramMenuItem);
	}

	@Override
	public void onCreate(Bundle paramBundle)
	{
		super.onCreate(paramBundle);

		setHasOptionsMenu(true);

		this.thumbnailSize = getResources()
				.getDimensionPixelSize(R.dimen.image_thumbnail_size);
		this.thumbnailSpacing = getResources().getDimensionPixelSize(
				R.dimen.image_thumbnail_spacing);
		this.gridAdapter = new AvatarGridAdapter(this, getActivity());

		this.imageLoader = ImageLoader.getInstance();
		this.imageLoader.init(ImageLoaderConfig.createDefault(getActivity()));

        // Every placeholder case (loading, empty URI, failure) uses the same empty-photo drawable.
        // RGB_565 stores two bytes per pixel instead of four.
        photoOptions = new DisplayImageOptionsBuilder()
		.setStubImageResource(R.drawable.empty_photo)
		.setImageOnEmptyResource(R.drawable.empty_photo)
		.setImageOnFailResource(R.drawable.empty_photo)
		.setResetViewBeforeLoading(true)
		.setCacheOnDisk(true)
		.setConsiderExifParams(true)
		.setBitmapConfig(Bitmap.Config.RGB_565).build();

	}

	@Override
	public void onResume()
	{
		super.onResume();
		// Makes the grid re-read its size, since getCount queries AvatarRegistry on each call.
		this.gridAdapter.notifyDataSetChanged();
	}

	@Override
	public void onPause()
	{
		super.onPause();
	}

	@Override
	public void onDestroy()
	{
		super.onDestroy();
	}

	@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
	public void onItemClick(AdapterView paramAdapterView, View paramView,
			int paramInt, long paramLong)
	{
		// The grid position goes back as the int extra "result" with RESULT_OK, and the host
		// activity closes; for example, tapping the third cell returns 2.
		Intent localIntent;
		localIntent = new Intent();
		localIntent.putExtra("result", paramInt);
		getActivity().setResult(Activity.RESULT_OK, localIntent);
		getActivity().finish();
	}
}
