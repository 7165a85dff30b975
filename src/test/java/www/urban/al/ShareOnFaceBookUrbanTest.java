/*
 * Drives the Facebook share screen with the data and img extras that the details screen passes,
 * and checks what lands in Facebook.wall. The wall is a static list that lives for the whole run,
 * so each test empties it first; otherwise posts from earlier tests would change its size.
 */
package www.urban.al;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.facebook.android.Facebook;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ShareOnFaceBookUrbanTest {

	/**
	 * A null link still puts a data extra, only with no value, which is how the second test
	 * reaches the no-link case.
	 */
	static Activity post(String link) {
		Facebook.wall.clear();
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShareOnFaceBookUrban.class);
		intent.putExtra("data", link);
		intent.putExtra("img", "http://feeds.example/images/placeholder.png");
		return Robolectric.buildActivity(ShareOnFaceBookUrban.class, intent).setup().get();
	}

	@Test
	public void postsTheLinkAndPictureToTheWall() throws Exception {
		final Activity share = post("http://news-portal.example/index.php/Sport/item/102-kombetarja-fiton");
		// Runs the looper until the screen has finished and a toast exists, since both may come
		// only after queued work has run.
		Host.waitUntil(() -> share.isFinishing() && ShadowToast.getTextOfLatestToast() != null);
		assertEquals(1, Facebook.wall.size());
		Bundle posted = Facebook.wall.get(0);
		assertEquals("http://news-portal.example/index.php/Sport/item/102-kombetarja-fiton", posted.getString("link"));
		assertEquals("http://feeds.example/images/placeholder.png", posted.getString("picture"));
		assertEquals("Lajmi u postua ne facebook-un tuaj!", ShadowToast.getTextOfLatestToast());
		// restoreCredentials gives true on a fresh Facebook object once the post has gone through.
		assertTrue(((ShareOnFaceBookUrban) share).restoreCredentials(new Facebook(null)));
	}

	@Test
	public void withoutALinkNothingIsPosted() {
		Activity share = post(null);
		assertTrue(Facebook.wall.isEmpty());
		assertFalse(share.isFinishing());
	}
}
