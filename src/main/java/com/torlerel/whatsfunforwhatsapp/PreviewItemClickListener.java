/*
 * Lets plain taps extend a selection that a long press has already started.
 */
package com.torlerel.whatsfunforwhatsapp;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

class PreviewItemClickListener implements android.widget.AdapterView.OnItemClickListener
{

    final MainActivityPreviewClone activity;

    PreviewItemClickListener(MainActivityPreviewClone obj)
    {
        super();
        activity = obj;
    }

    public void onItemClick(AdapterView adapterview, View view, int i, long l)
    {
        // A tap toggles a row only while rows are selected or an action mode is running; otherwise
        // a tap on a row does nothing.
        boolean flag = activity.chatAdapter.getSelectedCount() > 0;
        Log.i("Giang", "i = " + i);
        if (flag || activity.actionMode != null)
        {
            MainActivity.toggleItemSelection(activity, i);
        }
    }
}
