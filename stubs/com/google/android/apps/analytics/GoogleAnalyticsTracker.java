/*
 * Stand-in for the analytics service's tracker: it sends nothing and writes each call to the log
 * under the tag GoogleAnalyticsTracker.
 */
package com.google.android.apps.analytics;

import android.content.Context;
import android.util.Log;

/**
 * Keeps one shared instance and stores nothing between calls, unlike the real tracker, which
 * queues hits for later dispatch; setCustomVar returns true for any arguments.
 */
public class GoogleAnalyticsTracker {
	private static final String TAG = "GoogleAnalyticsTracker";
	private static GoogleAnalyticsTracker instance;

	public static synchronized GoogleAnalyticsTracker getInstance() {
		if (instance == null)
			instance = new GoogleAnalyticsTracker();
		return instance;
	}

	public void startNewSession(String accountId, int dispatchPeriod, Context context) {
		Log.i(TAG, "startNewSession " + accountId + " " + dispatchPeriod);
	}

	public void startNewSession(String accountId, Context context) {
		Log.i(TAG, "startNewSession " + accountId);
	}

	public boolean setCustomVar(int index, String name, String value, int scope) {
		Log.i(TAG, "setCustomVar " + index + " " + name + "=" + value + " " + scope);
		return true;
	}

	public void trackPageView(String page) {
		Log.i(TAG, "trackPageView " + page);
	}

	public void trackEvent(String category, String action, String label, int value) {
		Log.i(TAG, "trackEvent " + category + " " + action + " " + label + " " + value);
	}
}
