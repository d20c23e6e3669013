/*
 * Scroll listener attached to the avatar grid; it keeps a reference to its fragment, but both
 * callbacks are empty, so scrolling changes no state.
 */
package com.torlerel.whatsfunforwhatsapp;

import android.widget.AbsListView;

class AvatarGridScrollListener
    implements android.widget.AbsListView.OnScrollListener
{

    final AvatarPickerFragment fragment;

    AvatarGridScrollListener(AvatarPickerFragment obj)
    {
        super();
        fragment = obj;
    }

    public void onScroll(AbsListView abslistview, int i, int j, int k)
    {
    }

    public void onScrollStateChanged(AbsListView abslistview, int i)
    {
    }
}
