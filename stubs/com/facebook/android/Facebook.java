/*
 * Stand-in for the Facebook sign-in service and its Graph API, which are not rebuilt here.
 * authorize signs in at once; request answers without the network, and a POST to a feed is kept
 * in wall and answered with a reply built from what was posted.
 */
package com.facebook.android;

import android.app.Activity;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public class Facebook {
	/** What was posted to a feed, oldest first. */
	public static final List<Bundle> wall = new ArrayList<Bundle>();

	private String accessToken;
	private long accessExpires;

	public Facebook(String appId) {
	}

	public String getAccessToken() {
		return accessToken;
	}

	public long getAccessExpires() {
		return accessExpires;
	}

	public void setAccessToken(String token) {
		accessToken = token;
	}

	public void setAccessExpires(long time) {
		accessExpires = time;
	}

	/** A token that has not expired; an expiry of 0 never expires. */
	public boolean isSessionValid() {
		return accessToken != null
				&& (accessExpires == 0 || System.currentTimeMillis() < accessExpires);
	}

	public void authorize(Activity activity, String[] permissions, int activityCode,
			DialogListener listener) {
		setAccessToken("stand-in-token");
		setAccessExpires(System.currentTimeMillis() + 3600 * 1000L);
		Bundle values = new Bundle();
		values.putString("access_token", accessToken);
		values.putString("expires_in", "3600");
		listener.onComplete(values);
	}

	public String request(String graphPath) {
		return request(graphPath, new Bundle(), "GET");
	}

	public String request(String graphPath, Bundle params, String httpMethod) {
		if ("POST".equals(httpMethod) && graphPath.endsWith("/feed")) {
			wall.add(params);
			return "{\"id\":\"" + wall.size() + "\",\"link\":\"" + params.getString("link") + "\"}";
		}
		return "{\"id\":\"" + graphPath + "\"}";
	}

	public static interface DialogListener {
		public void onComplete(Bundle values);

		public void onFacebookError(FacebookError e);

		public void onError(DialogError e);

		public void onCancel();
	}
}
