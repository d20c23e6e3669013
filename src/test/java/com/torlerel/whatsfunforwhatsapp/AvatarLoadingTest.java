/*
 * Drives the shared ImageLoader with the avatar picker's display options and checks which drawable
 * an ImageView shows before and after a background load. Each display call sets the stub at once
 * and later swaps in the bitmap, the empty image or the fail image, so the tests call settle to
 * wait for that swap. A FadingView counts animations to show that FadeInImageListener fades a URI
 * only the first time, and a last check covers when RecyclingBitmapDrawable recycles its bitmap.
 */
package com.torlerel.whatsfunforwhatsapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.animation.Animation;
import android.widget.ImageView;

import com.lantemex.core.DisplayImageOptions;
import com.lantemex.core.DisplayImageOptionsBuilder;
import com.lantemex.core.ImageLoader;
import com.lantemex.core.ImageLoaderConfig;
import com.torlerel.bitmap.RecyclingBitmapDrawable;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The image loader as AvatarPickerFragment sets it up, and the fade-in listener of its grid. */
@RunWith(RobolectricTestRunner.class)
public class AvatarLoadingTest {

    /**
     * One singleton loader serves every test, and setUp re-initialises it with a default config
     * before each one.
     */
    ImageLoader loader = ImageLoader.getInstance();
    DisplayImageOptions options;
    String pkg;

    @Before
    public void setUp() {
        loader.init(ImageLoaderConfig.createDefault(RuntimeEnvironment.getApplication()));
        // The stub shows while loading, the empty image for an empty URI and the fail image when
        // loading fails, and decoded bitmaps use RGB_565.
        options = new DisplayImageOptionsBuilder().setStubImageResource(R.drawable.empty_photo)
                .setImageOnEmptyResource(R.drawable.input_emoji).setImageOnFailResource(R.drawable.input_mic)
                .setBitmapConfig(Bitmap.Config.RGB_565).build();
        // Prefix for android.resource URIs, followed either by a numeric resource id or by a
        // type/name path such as drawable/avatar_4.
        pkg = "android.resource://" + RuntimeEnvironment.getApplication().getPackageName();
    }

    ImageView view() {
        return new ImageView(RuntimeEnvironment.getApplication());
    }

    static int shown(ImageView view) {
        // Reads the resource id Robolectric recorded for the drawable, which is how the tests tell
        // the stub, empty and fail images apart.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    /** Lets the loader's thread finish and the main thread show its result. */
    static void settle(ImageView view, int stub) throws InterruptedException {
        // Polls up to 500 times at 10 ms, about five seconds, running queued main-thread work each
        // round and stopping once the view no longer shows the stub.
        for (int i = 0; i < 500 && view.getDrawable() != null && shown(view) == stub; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void aResourceUriShowsItsBitmapAfterTheStub() throws Exception {
        ImageView view = view();
        loader.displayImage(pkg + "/" + R.drawable.avatar_2, view, options, null);
        // The stub appears synchronously, before any background work runs.
        assertEquals(R.drawable.empty_photo, shown(view));

        settle(view, R.drawable.empty_photo);
        Bitmap bitmap = ((BitmapDrawable) view.getDrawable()).getBitmap();
        assertEquals(48, bitmap.getWidth());
        assertEquals(Bitmap.Config.RGB_565, bitmap.getConfig());
    }

    @Test
    public void anEmptyUriShowsTheEmptyImageAndAMissingOneTheFailImage() throws Exception {
        ImageView empty = view();
        loader.displayImage("", empty, options, null);
        // No settle is needed here because an empty URI is answered at once with the empty image.
        assertEquals(R.drawable.input_emoji, shown(empty));

        ImageView missing = view();
        loader.displayImage(pkg + "/drawable/no_such_avatar", missing, options, null);
        settle(missing, R.drawable.empty_photo);
        assertEquals(R.drawable.input_mic, shown(missing));
    }

    /** An ImageView that counts the animations started on it. */
    static class FadingView extends ImageView {
        int fades;

        FadingView() {
            super(RuntimeEnvironment.getApplication());
        }

        @Override
        public void startAnimation(Animation animation) {
            // Counts before calling super, so every started animation is seen.
            fades++;
            super.startAnimation(animation);
        }
    }

    @Test
    public void eachUriFadesInOnlyTheFirstTime() throws Exception {
        String uri = pkg + "/drawable/avatar_4";
        FadeInImageListener listener = new FadeInImageListener();
        FadingView first = new FadingView();
        FadingView second = new FadingView();
        loader.displayImage(uri, first, options, listener);
        settle(first, R.drawable.empty_photo);
        // The same listener serves both views, so it must remember which URIs it already faded,
        // and the second view gets its bitmap with no animation.
        loader.displayImage(uri, second, options, listener);
        settle(second, R.drawable.empty_photo);

        assertEquals(1, first.fades);
        assertEquals(0, second.fades);
        assertTrue(second.getDrawable() instanceof BitmapDrawable);
    }

    @Test
    public void aRecyclingDrawableRecyclesItsBitmapOnceShownAndReleased() {
        Bitmap bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        RecyclingBitmapDrawable drawable = new RecyclingBitmapDrawable(
                RuntimeEnvironment.getApplication().getResources(), bitmap);
        // Marking the drawable shown and then no longer shown is what lets it recycle the bitmap.
        drawable.setInUse(true);
        assertFalse(bitmap.isRecycled());
        drawable.setInUse(false);
        assertTrue(bitmap.isRecycled());
    }
}
