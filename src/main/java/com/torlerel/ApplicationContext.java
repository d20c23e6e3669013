package com.torlerel;

import android.app.Application;

public class ApplicationContext extends Application {

	public ApplicationContext() {
		// Set when the platform constructs the Application, before onCreate. getInstance returns
		// null before that.
		instance = this;
	}

	private static ApplicationContext instance;

	public static ApplicationContext getInstance() {
		return instance;
	}

	@Override
	public void onCreate() {
		super.onCreate();
	}
}
