package com.lantemex.core.display;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.DecelerateInterpolator;

/** Fades a view in */
public final class FadeInBitmapDisplayer {

	private FadeInBitmapDisplayer() {
	}

	/** Animates the view's alpha from 0 to 1, decelerating. A null view is ignored. */
	public static void animate(View imageView, int durationMillis) {
		if (imageView != null) {
			AlphaAnimation fadeImage = new AlphaAnimation(0, 1);
			fadeImage.setDuration(durationMillis);
			fadeImage.setInterpolator(new DecelerateInterpolator());
			imageView.startAnimation(fadeImage);
		}
	}
}
