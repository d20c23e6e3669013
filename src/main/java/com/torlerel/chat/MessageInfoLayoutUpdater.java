/*
 * Places the time-and-status block of a chat bubble after the message text has been laid out,
 * either beside the last line or below the text. For multi-line text it compares the character
 * counts of the last two lines, and for single-line text it compares the text width with the
 * screen width. It edits the info block's margins and gravity and the content layout's
 * orientation, then applies the params.
 */
package com.torlerel.chat;

import android.text.Layout;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.widget.LinearLayout;

import com.torlerel.whatsfunforwhatsapp.R;

import github.ankushsachdeva.emojicon.EmojiconTextView;

class MessageInfoLayoutUpdater implements Runnable {

	final ChatMessageCursorAdapter adapter;
	final EmojiconTextView messageView;
	final LinearLayout infoLayout;
	final LinearLayout contentLayout;

	MessageInfoLayoutUpdater(ChatMessageCursorAdapter adapter, EmojiconTextView messageView,
			LinearLayout mLlInfomation, LinearLayout mainLayout) {
		this.adapter = adapter;
		this.messageView = messageView;
		this.infoLayout = mLlInfomation;
		this.contentLayout = mainLayout;
	}

	@Override
	public void run() {
		Layout layout = messageView.getLayout();
		LinearLayout.LayoutParams params;

		// With two or more lines, the block goes beside the last line only when that line is
		// clearly shorter than the one above it.
		if (layout.getLineCount() >= 2) {
			// Số ký tự dòng cuối cùng
			int charCountLastLine = layout.getLineEnd(layout.getLineCount() - 1)
					- layout.getLineStart(layout.getLineCount() - 1);
			// Số ký tự dòng gần cuối cùng
			int charCountPreLastLine = layout.getLineEnd(layout.getLineCount() - 2)
					- layout.getLineStart(layout.getLineCount() - 2);

			// For example, 30 characters above and 20 on the last line gives 10, which is more
			// than 7, so the block sits beside the last line; 30 and 25 gives 5, and it goes
			// below.
			if ((charCountPreLastLine - charCountLastLine) > 7) {

				params = (LinearLayout.LayoutParams) infoLayout.getLayoutParams();
				// A negative left margin equal to the block's own width pulls it back over the
				// free space at the end of the last line in the horizontal layout.
				params.leftMargin = -infoLayout.getWidth();
				params.bottomMargin = adapter.context.getResources().getDimensionPixelSize(
						R.dimen.margin_bottom_info_layout_normal);
				params.gravity = Gravity.BOTTOM;
				infoLayout.setLayoutParams(params);

				contentLayout.setOrientation(LinearLayout.HORIZONTAL);
			} else {
				// The block goes below the text, right-aligned, with no overlap.
				params = (LinearLayout.LayoutParams) infoLayout.getLayoutParams();
				contentLayout.setOrientation(LinearLayout.VERTICAL);
				
				params.leftMargin = 0;
				params.gravity = Gravity.RIGHT;
			}
		} else {
			DisplayMetrics displaymetrics = adapter.context.getResources().getDisplayMetrics();
			int screenWidth = displaymetrics.widthPixels;
			// For example, a 1080 px screen and a 150 px block give a 780 px limit: text 800 px
			// wide puts the block below, and text 500 px wide puts it beside.
			if (layout.getWidth() > screenWidth - (infoLayout.getWidth() * 2)) {
				params = (LinearLayout.LayoutParams) infoLayout.getLayoutParams();
				contentLayout.setOrientation(LinearLayout.VERTICAL);
				params.leftMargin = 0;
				params.gravity = Gravity.RIGHT;
			} else {
				params = (LinearLayout.LayoutParams) infoLayout.getLayoutParams();
				contentLayout.setOrientation(LinearLayout.HORIZONTAL);
				params.leftMargin = 0;
				params.bottomMargin = adapter.context.getResources().getDimensionPixelSize(
						R.dimen.margin_bottom_info_layout_normal);
				params.gravity = Gravity.BOTTOM;
			}
		}
		// Applies the params chosen by whichever branch ran.
		infoLayout.setLayoutParams(params);
	}
}
