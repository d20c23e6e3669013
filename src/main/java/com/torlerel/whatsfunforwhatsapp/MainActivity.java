/*
 * Runs the main chat screen. It lists stored messages through a cursor adapter over ChatStore,
 * sends and selects messages through listener objects that each hold this activity, and lets the
 * user change the avatar from the gallery or from a list of avatars. A preference picks one of two
 * header and input styles, and isPreview decides which controls are wired up and shown. onCreate
 * first prepares the context, preferences and dialogHelper, then the list, emoji popup and input,
 * and calls setupViews last. The adapter's cursor stays open until onDestroy.
 */
package com.torlerel.whatsfunforwhatsapp;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.torlerel.avatar.AvatarRegistry;
import com.torlerel.chat.ChatMessageCursorAdapter;
import com.torlerel.chat2.ChatStore;
import com.torlerel.message.Message;
import com.torlerel.prefs.Preferences;
import com.torlerel.view.CircleImageView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import github.ankushsachdeva.emojicon.EmojiconEditText;
import github.ankushsachdeva.emojicon.EmojiconsPopup;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public class MainActivity extends Activity {

    /**
     * Set to the activity itself in onCreate; it is null before then.
     */
    Context context = null;

    /**
     * Created in onCreate before setupViews, which registers the avatar and name listeners on it.
     */
    DialogHelper dialogHelper;
    EmojiconsPopup popupWindow;
    View actionBarLayout;
    /**
     * updateSelection starts this mode when it is null and items become selected, and finishes it
     * when the selection becomes empty.
     */
    ActionMode actionMode;

    Preferences preferences;
    LinearLayout listParent;

    /**
     * Opens the store page for this app's own package. When no installed activity can handle the
     * market URI, the method does nothing.
     */
    final void openMarketPage() {
        Intent intent = new Intent(
                Intent.ACTION_VIEW,
                Uri.parse("market://details?id=" + MainActivity.this.getPackageName()));

        // Checking first avoids the exception that startActivity throws when no activity matches
        // the intent.
        if (MainActivity.this.getPackageManager().queryIntentActivities(intent,
                PackageManager.MATCH_DEFAULT_ONLY).size() >= 1) {
            MainActivity.this.startActivity(intent);
        }
    }


    /**
     * Needs listParent and context to be set already, so onCreate calls it after finding
     * list_parent. The popup is anchored to that layout, and each listener receives this activity.
     */
    private void setupEmojiconPopup() {
        popupWindow = new EmojiconsPopup(listParent, context);
        popupWindow.setSizeForSoftKeyboard();
        popupWindow.setOnEmojiconClickedListener(new EmojiAppendListener(this));
        popupWindow.setOnSoftKeyboardOpenCloseListener(new EmojiPopupListener2(this));
        popupWindow.setOnEmojiconBackspaceClickedListener(new BackspaceListener(this));
    }

    private ImageView backIcon;
    private ImageView previewIcon;
    private ImageView moreButton;
    private ImageView moreButton2;
    private ImageView avatarView2;
    private ImageView sendLeftButton;

    private CircleImageView avatarView;
    TextView nameText;
    private TextView onlineText;

    private RelativeLayout previewRightIconLayout;
    private RelativeLayout realRightIconLayout;
    private RelativeLayout infoLayout;

    private ImageView callButton;

    private ListView chatList;
    ChatMessageCursorAdapter chatAdapter;

    EmojiconEditText txtMessage;
    ImageButton emoticonsButton;
    ImageButton attachmentButton;
    ImageView sendRightButton;

    private RelativeLayout inputRootLayout;
    private ImageView attachButton;
    private LinearLayout inputBackground;

    /**
     * Uses request code 0, which onActivityResult handles by saving the picked image's URI as the
     * avatar.
     */
    final void openGalleryPicker() {
        Log.d("", "background");
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_PICK);
        // only offer the chooser when some app can pick an image
        final List<ResolveInfo> list = context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        if (list.size() > 0) {
            MainActivity.this.startActivityForResult(Intent.createChooser(intent,  null), 0);
        } else {
            Toast.makeText(context, "Error - No gallery app(?)", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Toggles one item, then starts or ends the action mode to match the new selection count. For
     * example, the first selected item takes the count from 0 to 1, starts the mode and sets the
     * title "1 Selected". Toggling that same item again brings the count to 0 and finishes the
     * mode.
     */
    private void updateSelection(int position) {
        chatAdapter.toggleSelection(position);
        boolean hasCheckedItems = chatAdapter.getSelectedCount() > 0;

        if (hasCheckedItems && actionMode == null) {
            // there are some selected items, start the actionMode
            actionMode = startActionMode(new ActionModeCallback(MainActivity.this));
        } else if (!hasCheckedItems && actionMode != null) {
            // there no selected items, finish the actionMode
            actionMode.finish();
        }

        if (actionMode != null) {
            actionMode.setTitle(String.valueOf(chatAdapter.getSelectedCount()) + " Selected");
        }
    }

    // Lets the list listeners change the selection.
    static void toggleItemSelection(MainActivity activity, int position) {
        activity.updateSelection(position);
    }

    /**
     * Chooses between the preview and normal wiring in onCreate and setupViews, for example
     * whether the left send button is shown.
     */
    boolean isPreview = false;


    /**
     * Returns a power of two by which the decoder shrinks the image, halving it while both halves
     * still reach the requested size. For example, 4000x3000 with 200x200 requested goes to
     * 2000x1500, 1000x750, 500x375 and 250x187, giving 16; a further halving would make the width
     * 125, below 200. An image already smaller than the request gives 1.
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        int inSampleSize = 1;
        int width = options.outWidth;
        int height = options.outHeight;

        // Integer division means odd sizes round down at each step, as in 375 / 2 = 187.
        while(width / 2 >= reqWidth && height / 2 >= reqHeight) {
            width /= 2;
            height /= 2;
            inSampleSize *= 2;
        }

        return inSampleSize;
    }

    /**
     * Needs the inflated layout, preferences and dialogHelper, so onCreate calls it last.
     */
    private void setupViews() {
        backIcon = (ImageView) findViewById(R.id.ic_back);
        backIcon.setVisibility(View.GONE);
        actionBarBackground = (ImageView) findViewById(R.id.bg_action_bar);

        // Only the avatar view for the chosen style is looked up, so the other avatar field stays
        // null. For that reason, later code chooses between avatarView and avatarView2 by checking
        // the same preference again.
        if (preferences.isNewInterface()) {
            backIcon.setImageResource(R.drawable.ic_back_shadow);
            actionBarBackground.setVisibility(View.VISIBLE);
            actionBarBackground.setBackgroundColor(0xff075e54);
            avatarView = (CircleImageView) findViewById(R.id.ic_avatar);
            avatarView.setVisibility(View.VISIBLE);
            // Avatar decoding failures are caught and printed, and the view keeps whatever image
            // the layout gave it. The bitmap is downsampled to the avatar dimension.
            if (preferences.getAvatarUri() != null) {
                try {
                    avatarView.setImageBitmap(decodeSampledBitmap(Uri.parse(preferences.getAvatarUri()),
                            getResources().getDimensionPixelSize(R.dimen.image_avatar_width_height),
                            getResources().getDimensionPixelSize(R.dimen.image_avatar_width_height)));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Preview mode skips the dialog listener here, because the preview branch further down
            // gives the avatar a close listener instead.
            if (!isPreview) {
                avatarView.setOnClickListener(new OpenHelpDialogListener(this));
            }
        } else {
            avatarView2 = (ImageView) findViewById(R.id.ic_avatar2);
            avatarView2.setVisibility(View.VISIBLE);
            if (preferences.getAvatarUri() != null) {
                try {
                    avatarView2.setImageBitmap(decodeSampledBitmap(Uri.parse(preferences.getAvatarUri()),
                            getResources().getDimensionPixelSize(R.dimen.image_avatar_width_height),
                            getResources().getDimensionPixelSize(R.dimen.image_avatar_width_height)));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (!isPreview) {
                avatarView2.setOnClickListener(new OpenInfoDialogListener(this));
            }
        }

        backgroundImage = (ImageView) findViewById(R.id.img_bg_main);
        // Requires dialogHelper, which onCreate creates before it calls this method.
        dialogHelper.setAvatarListener(new AvatarChoiceHandler(this));

        previewIcon = (ImageView) findViewById(R.id.ic_preview);
        previewIcon.setOnClickListener(new PreviewOpenListener(this));

        moreButton2 = (ImageView) findViewById(R.id.ic_more2);
        moreButton2.setOnClickListener(new PopupButtonListener(this));

        moreButton = (ImageView) findViewById(R.id.ic_more);
        moreButton.setOnClickListener(new PopupPreviewListener(this));

        infoLayout = (RelativeLayout) findViewById(R.id.layout_info);
        dialogHelper.setNameListener(new ShowMessageListener(this));
        infoLayout.setOnClickListener(new ShareDialogListener(this));

        nameText = (TextView) findViewById(R.id.txt_name);
        nameText.setText(preferences.getUsername());

        onlineText = (TextView) findViewById(R.id.txt_online);

        // Preview mode swaps in the preview icon set, shows the back icon and makes the avatar of
        // the active style close the screen when tapped.
        if (isPreview) {
            realRightIconLayout = (RelativeLayout) findViewById(R.id.layout_real_right_icon);
            realRightIconLayout.setVisibility(View.GONE);
            previewRightIconLayout = (RelativeLayout) findViewById(R.id.layout_preview_right_icon);
            previewRightIconLayout.setVisibility(View.VISIBLE);

            backIcon.setVisibility(View.VISIBLE);

            (preferences.isNewInterface() ? avatarView : avatarView2).setOnClickListener(new CloseListener(this));
        } else {
            backIcon.setVisibility(View.GONE);
        }

        attachButton = (ImageView) findViewById(R.id.ic_attach);
        callButton = (ImageView) findViewById(R.id.ic_call);

        // The new interface swaps in the shadowed and action-style icons; the old style keeps the
        // layout's images.
        if (preferences.isNewInterface()) {
            moreButton.setImageResource(R.drawable.ic_more_shadow);
            moreButton2.setImageResource(R.drawable.ic_more_shadow);
            attachButton.setImageResource(R.drawable.ic_action_attach);
            callButton.setImageResource(R.drawable.ic_action_call);
        }
    }


    /**
     * Decodes in two passes, opening the URI once for each pass because the first pass consumes
     * its stream. The first pass reads only the dimensions, the second decodes at the computed
     * sample size, and a 4000x3000 image at 200x200 is decoded at 1/16 scale. Failing to open the
     * URI throws, and callers catch that.
     */
    public Bitmap decodeSampledBitmap(Uri uri, int reqWidth, int reqHeight) throws IOException {
        // First decode with inJustDecodeBounds=true to check dimensions
        final BitmapFactory.Options options = new BitmapFactory.Options();
        // With inJustDecodeBounds set, decodeStream fills only outWidth and outHeight and returns
        // no bitmap.
        options.inJustDecodeBounds = true;
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            BitmapFactory.decodeStream(in, null, options);
        }
        // Calculate inSampleSize
        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);
        // Decode bitmap with inSampleSize set
        options.inJustDecodeBounds = false;
        // Both streams are opened with try-with-resources, so each one is closed even if decoding
        // throws.
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            return BitmapFactory.decodeStream(in, null, options);
        }
    }

    /**
     * Save a message in the database and add it to the message list.
     *
     * @param message the message to save
     */
    public void saveMessage(Message message) {
        // store message in db
        ChatStore.getInstance().insertMessage(message);
        // Inserts the message first and then refreshes on the UI thread, so this method can be
        // called off that thread. runOnUiThread runs the task immediately when the caller is
        // already on the UI thread.
        runOnUiThread(new RefreshListTask(this));
    }


    private ImageView actionBarBackground;
    private ImageView backgroundImage;

    /**
     * Request 0 comes from the gallery picker, and its returned URI becomes the avatar. Request
     * 1002 returns an index into the AvatarRegistry URI list, with -1 meaning that nothing was
     * chosen. In both cases, the new avatar is decoded into the view for the current style.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        Log.d("", "onActivityResult");
        if (requestCode == 0 && resultCode == Activity.RESULT_OK) {
            // The URI is stored as a string and parsed back when decoding. The toast appends it
            // directly after the text with no separator.
            String imagePath = intent.getData().toString();
            preferences.setAvatarUri(imagePath);
            if (preferences.getAvatarUri() != null) {
                try {
                    if (preferences.isNewInterface()) {
                        avatarView.setImageBitmap(decodeSampledBitmap(Uri.parse(preferences.getAvatarUri()),
                                getResources().getDimensionPixelSize(R.dimen.image_avatar_width_height),
                                getResources().getDimensionPixelSize(R.dimen.image_avatar_width_height)));
                    } else {
                        avatarView2.setImageBitmap(decodeSampledBitmap(Uri.parse(preferences.getAvatarUri()),
                                getResources().getDimensionPixelSize(R.dimen.image_avatar_width_height),
                                getResources().getDimensionPixelSize(R.dimen.image_avatar_width_height)));
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            Toast.makeText(context, "Avatar changed" + imagePath, Toast.LENGTH_SHORT).show();
        }
        if (requestCode == 1002 && resultCode == Activity.RESULT_OK) {
            // An index of -1, which is also the default when the extra is missing, returns early.
            // In that case super.onActivityResult is not called.
            int index = intent.getIntExtra("result", -1);
            if (index == -1) {
                return;
            }
            // getInstance creates the URI list if it does not exist yet. The chosen index selects
            // which stored URI becomes the avatar.
            preferences.setAvatarUri((String) AvatarRegistry.getInstance().avatarUris.get(index));
            if (preferences.getAvatarUri() != null) {
                try {
                    if (preferences.isNewInterface()) {
                    avatarView.setImageBitmap(decodeSampledBitmap(Uri.parse(preferences.getAvatarUri()),
                            getResources().getDimensionPixelSize(R.dimen.image_avatar_width_height),
                            getResources().getDimensionPixelSize(R.dimen.image_avatar_width_height)));
                    } else {
                        avatarView2.setImageBitmap(decodeSampledBitmap(Uri.parse(preferences.getAvatarUri()),
                                getResources().getDimensionPixelSize(R.dimen.image_avatar_width_height),
                                getResources().getDimensionPixelSize(R.dimen.image_avatar_width_height)));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }
        // Reached for every other request code and after handling either code that does not return
        // early.
        super.onActivityResult(requestCode, resultCode, intent);
    }




    /**
     * Window features have to be requested before the content is set, so requestFeature runs
     * before super.onCreate and setContentView. The action bar is then hidden, and the layout
     * provides its own header.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        this.getWindow().requestFeature(Window.FEATURE_ACTION_BAR);
        super.onCreate(savedInstanceState);

        getActionBar().hide();

        setContentView(R.layout.activity_main);

        context = this;

        // Both objects must exist before setupViews, which onCreate calls last.
        dialogHelper = new DialogHelper();
        preferences = new Preferences(context);

        listParent = (LinearLayout) findViewById(R.id.list_parent);

        chatList = (ListView) findViewById(R.id.lst_chat_main);

        actionBarLayout = findViewById(R.id.actionbar_layout);

        chatList.setOnItemLongClickListener(new MainActivityItemLongClickListener(this));

        chatList.setOnItemClickListener(new ItemClickListener(this));

        setupEmojiconPopup();

        // The user argument is ignored: all messages are listed in timestamp order, and the cursor
        // stays open for the adapter until onDestroy.
        Cursor cursor = ChatStore.getInstance().getDatabase().getAllMessages("");
        chatAdapter = new ChatMessageCursorAdapter(context, cursor);

        // The list shows the cursor's rows in ascending timestamp order, so the newest message
        // comes last.
        chatList.setAdapter(chatAdapter);
        sendRightButton = (ImageView) findViewById(R.id.chat_send_to_right_button);
        sendRightButton.setOnClickListener(new SendMessageListener(this));

        sendLeftButton = (ImageView) findViewById(R.id.chat_send_to_left_button);
        // In preview mode the left send button is hidden, but its listener is still attached.
        if (isPreview) {
            sendLeftButton.setVisibility(View.GONE);
        }
        sendLeftButton.setOnClickListener(new SendFlaggedMessageListener(this));

        attachmentButton = (ImageButton) findViewById(R.id.chat_attatchment_button);

        txtMessage = (EmojiconEditText) findViewById(R.id.chat_message_edit_text);

        // Only a preview with the new interface gets this initial state. Empty input shows a
        // disabled mic icon next to the attachment button; otherwise an enabled send icon appears
        // and the attachment button is hidden.
        if (preferences.isNewInterface() && isPreview) {
            if (txtMessage.getText().toString().length() == 0) {
                sendRightButton.setBackground(context.getResources().getDrawable(R.drawable.input_circle_normal));
                sendRightButton.setImageResource(R.drawable.input_mic_white);
                sendRightButton.setEnabled(false);

                attachmentButton.setVisibility(View.VISIBLE);
            } else {
                // button sent
                sendRightButton.setEnabled(true);
                attachmentButton.setVisibility(View.GONE);

                sendRightButton.setImageResource(R.drawable.input_send);
            }
        }

        // The text watcher is added only in preview mode, so only that mode reacts to typing.
        if (isPreview) {
            txtMessage.addTextChangedListener(new InputTextWatcher2(this));
        }

        emoticonsButton = (ImageButton) findViewById(R.id.emoticons_button);
        emoticonsButton.setOnClickListener(new EmojiToggleListener(this));

        inputRootLayout = (RelativeLayout) findViewById(R.id.bg_root_input_text_layout);
        inputBackground = (LinearLayout) findViewById(R.id.bg_input_text);
        // The new interface drops the input's own background in favour of a transparent root with
        // a drawable behind the text. The bottom margin always applies; the side margins are added
        // only in preview mode.
        if (preferences.isNewInterface()) {
            inputRootLayout.setBackgroundColor(getResources().getColor(android.R.color.transparent));
            RelativeLayout.LayoutParams parms =
                    new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                            RelativeLayout.LayoutParams.WRAP_CONTENT);

            parms.bottomMargin = getResources().getDimensionPixelSize(R.dimen.new_interface_margin_left_right);
            if (isPreview) {
                parms.leftMargin = getResources().getDimensionPixelSize(R.dimen.new_interface_margin_left_right);
                parms.rightMargin = getResources().getDimensionPixelSize(R.dimen.new_interface_margin_left_right);

                inputRootLayout.setLayoutParams(parms);
            }

            inputRootLayout.setLayoutParams(parms);
            inputRootLayout.setMinimumHeight(getResources().getDimensionPixelSize(R.dimen.chat_edit_text_height));
            inputBackground.setBackground(getResources().getDrawable(R.drawable.input));

            txtMessage.setHint("Type a message");
            txtMessage.setHintTextColor(0x99cccccc);
            // Removing the edit text's background lets the input drawable set on inputBackground
            // show through.
            txtMessage.setBackground(null);
        }

        FrameLayout adLayout = (FrameLayout) findViewById(R.id.layout_ad);
        adLayout.setVisibility(View.VISIBLE);
        adView = (AdView) findViewById(R.id.adView);
        // The request marks the emulator as a test device, so ads loaded there are test ads.
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
                .build();
        adView.loadAd(adRequest);

        setupViews();
    }

    @Override
    protected void onDestroy() {
        // Closes the adapter's cursor, which stays open while the activity lives.
        chatAdapter.changeCursor(null);
        super.onDestroy();
    }

    AdView adView;


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        // Returning true lets the inflated menu be shown.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // No menu item is handled here; every selection goes to the default handling.
        return super.onOptionsItemSelected(item);
    }


    /**
     * The standard popup shows the main menu with MainMenuListener. The preview variant below uses
     * its own menu and ShareMenuListener.
     */
    public void onPopupButtonClick(View button) {
        PopupMenu popup = new PopupMenu(this, button);
        popup.getMenuInflater().inflate(R.menu.main, popup.getMenu());

        popup.setOnMenuItemClickListener(new MainMenuListener(this));

        popup.show();
    }

    public void onPopupButtonClickPreview(View button) {
        PopupMenu popup = new PopupMenu(this, button);
        popup.getMenuInflater().inflate(R.menu.main_activity_preview_clone, popup.getMenu());
        popup.setOnMenuItemClickListener(new ShareMenuListener(this));
        popup.show();
    }



    /**
     * Passes the item count, one past the last index. For example, with 10 messages it passes 10,
     * while the last index is 9.
     */
    final void scrollToBottom() {
        chatList.setSelection(
                chatList.getCount());
    }
}
