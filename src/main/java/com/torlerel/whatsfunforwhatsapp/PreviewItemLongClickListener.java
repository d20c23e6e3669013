/*
 * Applies the same long-press rule as MainActivityItemLongClickListener, here for the preview
 * activity.
 */
package com.torlerel.whatsfunforwhatsapp;

import android.view.View;
import android.widget.AdapterView;

class PreviewItemLongClickListener implements AdapterView.OnItemLongClickListener
{
    final MainActivityPreviewClone activity;

    PreviewItemLongClickListener(MainActivityPreviewClone obj)
    {
        super();
        activity = obj;
    }

    public boolean onItemLongClick(AdapterView adapterview, View view, int i, long l)
    {
        // The action bar layout is hidden even when the press is refused.
        activity.actionBarLayout.setVisibility(View.GONE);
        boolean flag;
        // With no action mode, the row is toggled and true consumes the press; otherwise false
        // lets the list handle it.
        if (activity.actionMode == null)
        {
            MainActivity.toggleItemSelection(activity, i);
            flag = true;
        } else
        {
            flag = false;
        }
        return flag;
    }
}
