/*
 * Binds chat message rows from a cursor and tracks which rows are selected for deletion. bindView
 * reads a row's text, time and direction through ChatStore. It aligns the bubble right for
 * outgoing messages or left for incoming ones, and picks the background and top margin by whether
 * the previous row has the same direction. It then posts a MessageInfoLayoutUpdater to place the
 * time block once the text is laid out. Selection lives in a SparseBooleanArray keyed by cursor
 * position, and deleteSelected removes those rows through ChatStore and requeries the cursor.
 */
package com.torlerel.chat;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.format.DateFormat;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.CursorAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torlerel.chat2.ChatStore;
import com.torlerel.prefs.Preferences;
import com.torlerel.whatsfunforwhatsapp.R;

import github.ankushsachdeva.emojicon.EmojiconTextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ChatMessageCursorAdapter extends CursorAdapter {

	private static String TAG = "ChatCursorAdapter";

	Context context;
	/**
	 * Keys are row positions. Deselecting deletes the key, so only selected positions are stored
	 * and size() counts selected rows.
	 */
	private SparseBooleanArray selectedItems;
	private Preferences settings;

	public ChatMessageCursorAdapter(Context context, Cursor cursor) {
		super(context, cursor);
		this.context = context;
		selectedItems = new SparseBooleanArray();
		settings = new Preferences(context);
	}

	/**
	 * 
	 * @param timeInMillis
	 *            : time in millis
	 * @return formatted time.
	 */
	private String formatTime(long timeInMillis) {
		// A new formatter is made per call and follows the device's 24-hour setting: 14:05 in
		// 24-hour mode, 02:05 PM otherwise.
		SimpleDateFormat simpleDateFormat;
		if (DateFormat.is24HourFormat(context)) { // 24h format
			simpleDateFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
		} else {
			simpleDateFormat = new SimpleDateFormat("hh:mm a", Locale.getDefault());
		}
		return simpleDateFormat.format(timeInMillis);
	}

	private ArrayList extractImageUrls(String text) {
		ArrayList imageUrls = new ArrayList();
		// Matches only http, https, ftp or file URLs whose text right after :// starts with the
		// fixed literal in the second group; other links are not returned.
		String regex = "\\b((?:https?|ftp|file)://(fbcdn-sphotos-h-a)[-a-zA-Z0-9+&@#/%?=~_|!:,.;]*[-a-zA-Z0-9+&@#/%=~_|])";
		Pattern patt = Pattern.compile(regex);
		Matcher matcher = patt.matcher(text);

		while (matcher.find()) {
			String urlStr = matcher.group();
			if (urlStr.startsWith("(") && urlStr.endsWith(")")) {
				urlStr = urlStr.substring(1, urlStr.length() - 1);
			}
			imageUrls.add(urlStr);
		}
		return imageUrls;
	}

	public void clearSelection() {
		// Replaces the array and redraws, so highlighted rows lose their color.
		selectedItems = new SparseBooleanArray();
		notifyDataSetChanged();
	}

	public void toggleSelection(int position) {
		// An absent position reads as false, so the first toggle selects it.
		setItemSelected(position, !selectedItems.get(position));
	}

	public void setItemSelected(int position, boolean selected) {
		if (selected) {
			selectedItems.put(position, selected);
		} else {
			selectedItems.delete(position);
		}
		notifyDataSetChanged();
	}

	public void deleteSelected() {
		for (int i = 0; i < selectedItems.size(); i++) {
			if (selectedItems.valueAt(i) == true) {
				// getItem moves the adapter's cursor to that position and returns it, so the
				// delete call sees that row.
				Cursor mCs = (Cursor) getItem(selectedItems.keyAt(i));
				boolean test = ChatStore.getInstance().deleteMessage(mCs);
				Log.i("DevUser", "i = " + selectedItems.keyAt(i) + "ID  = " + ChatStore.getInstance().getId(mCs)
						+ " test = " + test);
			}
		}

		// Reloads the cursor so the deleted rows are gone before the redraw.
		this.getCursor().requery();
		notifyDataSetChanged();
	}

	@Override
	public void bindView(View view, Context context, Cursor cursor) {
		Log.i("DevUser", "onGlobalLayout");
		RelativeLayout layoutParent = (RelativeLayout) view.findViewById(R.id.root_view);
		final RelativeLayout layoutContent = (RelativeLayout) view.findViewById(R.id.content);
		ImageView instatusSent = (ImageView) view.findViewById(R.id.img_client_read);
		final EmojiconTextView msgText = (EmojiconTextView) view.findViewById(R.id.txtMessage);
		TextView txtMessageTime = (TextView) view.findViewById(R.id.txtDate);
		final TextView txtFriendName = (TextView) view.findViewById(R.id.txt_friend_name);
		txtFriendName.setTypeface(Typeface.createFromAsset(this.context.getAssets(), "fonts/Roboto-Medium.ttf"));
		final LinearLayout layoutContentWithBackground = (LinearLayout) view.findViewById(R.id.contentWithBackground);
		final LinearLayout layoutMainContent = (LinearLayout) view.findViewById(R.id.linear_main_content);
		final ImageView imageView = (ImageView) view.findViewById(R.id.imgMessage);
		final LinearLayout mLlinfo = (LinearLayout) view.findViewById(R.id.layout_info);
		final String messageText = ChatStore.getInstance().getText(cursor);
		msgText.setText(messageText);

		// Only the count matters here: any match shows the image view, and no match hides it.
		ArrayList<String> images = extractImageUrls(messageText);
		if (images.size() > 0) {
			imageView.setVisibility(View.VISIBLE);
		} else {
			imageView.setVisibility(View.GONE);
			msgText.setVisibility(View.VISIBLE);
		}

		String timeText = formatTime(ChatStore.getInstance().getTimestamp(cursor));

		txtMessageTime.setText(timeText + "  ");

		// False lays the row out on the right with the sent-status icon; true lays it out on the
		// left without the icon.
		boolean isIncoming = ChatStore.getInstance().isIncoming(cursor);

		// Hightlight Item selected.
		layoutParent.setBackgroundColor(selectedItems.get(cursor.getPosition()) ? 0x9934b5e4 : Color.TRANSPARENT);

		// The position is saved before getItem below moves this same cursor to the previous row;
		// nothing from the current row is read after that call.
		int mPosition = cursor.getPosition();
		boolean prevInComming = false;
		// Row 0 has no previous row, so prevInComming stays false.
		if (mPosition > 0) {
			Cursor prevCsor = (Cursor) getItem(cursor.getPosition() - 1);
			prevInComming = ChatStore.getInstance().isIncoming(prevCsor);
		}
		// Outgoing rows are aligned right and show the sent-status icon.
		if (isIncoming == false) {

			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
			// Starts from the not-same margin; the branches below overwrite topMargin on these
			// same params.
			params.topMargin = this.context.getResources().getDimensionPixelSize(R.dimen.margin_top_item_not_same);
			layoutContent.setLayoutParams(params);

			txtFriendName.setVisibility(View.GONE);
			instatusSent.setVisibility(View.VISIBLE);

			RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
					LayoutParams.WRAP_CONTENT);
			layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);

			// With the new interface the bubble gets a side margin, and continuing runs use the
			// _ext balloon.
			if (settings.isNewInterface()) {
				layoutParams.rightMargin = this.context.getResources().getDimensionPixelSize(
						R.dimen.new_interface_margin_left_right);
			}
			layoutContentWithBackground.setLayoutParams(layoutParams);

			if (settings.isNewInterface()) {
				// The same direction as the previous row marks a continuing run, which gets the
				// same-item margin. The position check matters: on row 0 prevInComming defaults to
				// false, which equals false for an outgoing message, so without the check row 0
				// would count as a continuation.
				if (prevInComming == isIncoming && mPosition != 0) {
					layoutContentWithBackground.setBackgroundResource(R.drawable.new_balloon_outgoing_normal_ext);

					RelativeLayout.LayoutParams mPrarames = (RelativeLayout.LayoutParams) layoutContent
							.getLayoutParams();
					mPrarames.topMargin = this.context.getResources().getDimensionPixelSize(
							R.dimen.margin_top_item_same);
					layoutContent.setLayoutParams(mPrarames);
				} else {
					layoutContentWithBackground.setBackgroundResource(R.drawable.new_balloon_outgoing_normal);

					RelativeLayout.LayoutParams mPrarames = (RelativeLayout.LayoutParams) layoutContent
							.getLayoutParams();
					mPrarames.topMargin = this.context.getResources().getDimensionPixelSize(
							R.dimen.margin_top_item_not_same);
					layoutContent.setLayoutParams(mPrarames);

				}

			} else {
				if (prevInComming == isIncoming && mPosition != 0) {
					RelativeLayout.LayoutParams mPrarames = (RelativeLayout.LayoutParams) layoutContent
							.getLayoutParams();
					mPrarames.topMargin = this.context.getResources().getDimensionPixelSize(
							R.dimen.margin_top_item_same);
					layoutContent.setLayoutParams(mPrarames);
				} else {
					RelativeLayout.LayoutParams mPrarames = (RelativeLayout.LayoutParams) layoutContent
							.getLayoutParams();
					mPrarames.topMargin = this.context.getResources().getDimensionPixelSize(
							R.dimen.margin_top_item_not_same);
					layoutContent.setLayoutParams(mPrarames);
				}

				// The old interface uses one balloon for both run cases.
				layoutContentWithBackground.setBackgroundResource(R.drawable.balloon_outgoing_normal);
			}
		} else {
			// Incoming rows mirror the outgoing layout on the left and hide the sent-status icon.
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
					LayoutParams.WRAP_CONTENT);
			params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
			params.topMargin = this.context.getResources().getDimensionPixelSize(R.dimen.margin_top_item_not_same);
			layoutContent.setLayoutParams(params);

			txtFriendName.setVisibility(View.GONE);
			instatusSent.setVisibility(View.GONE);

			RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
					LayoutParams.WRAP_CONTENT);
			layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);

			if (settings.isNewInterface()) {
				layoutParams.leftMargin = this.context.getResources().getDimensionPixelSize(
						R.dimen.new_interface_margin_left_right);
			}
			layoutContentWithBackground.setLayoutParams(layoutParams);

			if (settings.isNewInterface()) {
				// Uses the same run rule as outgoing rows, with the incoming _ext balloon for a
				// continuation.
				if (prevInComming == isIncoming && mPosition != 0) {
					layoutContentWithBackground.setBackgroundResource(R.drawable.new_balloon_incoming_normal_ext);

					RelativeLayout.LayoutParams mPrarames = (RelativeLayout.LayoutParams) layoutContent
							.getLayoutParams();
					mPrarames.topMargin = this.context.getResources().getDimensionPixelSize(
							R.dimen.margin_top_item_same);
					layoutContent.setLayoutParams(mPrarames);
				} else {
					layoutContentWithBackground.setBackgroundResource(R.drawable.new_balloon_incoming_normal);

					RelativeLayout.LayoutParams mPrarames = (RelativeLayout.LayoutParams) layoutContent
							.getLayoutParams();
					mPrarames.topMargin = this.context.getResources().getDimensionPixelSize(
							R.dimen.margin_top_item_not_same);
					layoutContent.setLayoutParams(mPrarames);

				}
			} else {
				if (prevInComming == isIncoming && mPosition != 0) {
					RelativeLayout.LayoutParams mPrarames = (RelativeLayout.LayoutParams) layoutContent
							.getLayoutParams();
					mPrarames.topMargin = this.context.getResources().getDimensionPixelSize(
							R.dimen.margin_top_item_same);
					layoutContent.setLayoutParams(mPrarames);
				} else {
					RelativeLayout.LayoutParams mPrarames = (RelativeLayout.LayoutParams) layoutContent
							.getLayoutParams();
					mPrarames.topMargin = this.context.getResources().getDimensionPixelSize(
							R.dimen.margin_top_item_not_same);
					layoutContent.setLayoutParams(mPrarames);
				}
				layoutContentWithBackground.setBackgroundResource(R.drawable.balloon_incoming_normal);
			}
		}
		// Posted to the message view's queue so it runs after the text has been laid out, when
		// getLayout and the info block's width are available.
		msgText.post(new MessageInfoLayoutUpdater(this, msgText, mLlinfo, layoutMainContent));
	}

	public int getSelectedCount() {
		return selectedItems.size();
	}

	@Override
	public View newView(Context context, Cursor cursor, ViewGroup parent) {
		// Inflated with the parent to get layout params, but not attached; the adapter attaches
		// it.
		return LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chat_message, parent, false);
	}
}
