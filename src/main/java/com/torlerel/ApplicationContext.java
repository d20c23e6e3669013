/*
 * Publishes the application object for static access from its constructor, and onCreate fills the
 * avatar registry with the bundled avatars once.
 */
package com.torlerel;

import android.app.Application;

import com.torlerel.avatar.AvatarRegistry;
import com.torlerel.whatsfunforwhatsapp.R;

public class ApplicationContext extends Application {

	public ApplicationContext() {
		// Set in the constructor, so getInstance returns null until the application object exists.
		instance = this;
	}

	private static ApplicationContext instance;

	public static ApplicationContext getInstance() {
		return instance;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		// The bundled avatars, added once: the registry outlives a re-created application.
		if (AvatarRegistry.getInstance().avatarUris.isEmpty()) {
			// Each entry is an android.resource URI made of the package name and an integer
			// resource id.
			for (int avatar : new int[] {R.drawable.avatar_1, R.drawable.avatar_2, R.drawable.avatar_3, R.drawable.avatar_4}) {
				AvatarRegistry.avatarUris.add("android.resource://" + getPackageName() + "/" + avatar);
			}
		}
	}
}
