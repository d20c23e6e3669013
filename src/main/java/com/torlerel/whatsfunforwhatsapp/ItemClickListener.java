/*
 * Toggles selection of a tapped chat row, but only while selecting is under way, that is when some
 * item is already selected or an action mode is open; otherwise a tap does nothing here.
 */
package com.torlerel.whatsfunforwhatsapp;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

class ItemClickListener implements AdapterView.OnItemClickListener {
    final MainActivity activity;
    ItemClickListener(MainActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        boolean hasSelection = activity.chatAdapter.getSelectedCount() > 0;
        Log.i("Jordan", "i = " + i);
        if (hasSelection || activity.actionMode != null) {
            MainActivity.toggleItemSelection(activity, i);
        }
    }
}
