/*
 * Exercises the details screen that a tapped feed row opens: its text fields, its two WebViews and
 * big image, the next and previous buttons, the home button back to the menu, and the three share
 * targets. Screens are reached through row clicks. Robolectric only records the intents that
 * activities start, so each recorded intent is then launched with Host.start.
 */
package www.urban.al;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class UrbanDetailsTest {

	/** Taps the row of the screen's list, as a user does, and starts the details screen it asks for. */
	static Activity open(Activity screen, int row) throws Exception {
		// waitForFeed lays the list out, so getChildAt(row) returns a real row view to click.
		ListView list = Host.waitForFeed(screen, null);
		list.getChildAt(row).performClick();
		// getNextStartedActivity removes the intent it returns, so each call sees only what the
		// latest click started.
		Intent intent = shadowOf(screen).getNextStartedActivity();
		assertEquals(Urban_Details.class.getName(), intent.getComponent().getClassName());
		return Host.start(intent);
	}

	@Test
	public void tappedRowOpensItsArticle() throws Exception {
		Activity details = open(Host.launch(), 3);
		View page = details.getWindow().getDecorView();
		assertEquals("Receta e bakllavase se shtepise", Host.text(page, R.id.titolo));
		assertEquals("Kuzhina", Host.text(page, R.id.categoria));
		assertEquals("2026-12-04 12:00", Host.text(page, R.id.created));
		WebView description = (WebView) details.findViewById(R.id.web_description);
		assertEquals("<p>Bakllavaja kerkon arra, gjalpe dhe durim.</p>",
				shadowOf(description).getLastLoadDataWithBaseURL().data);
		assertEquals("http://feeds.example/gallery/104",
				shadowOf((WebView) details.findViewById(R.id.gallery)).getLastLoadedUrl());
		final ImageView image = (ImageView) details.findViewById(R.id.imagineBig);
		// The big image is downloaded from the news server, so the looper is run until the
		// drawable is set.
		Host.waitUntil(() -> image.getDrawable() != null);
	}

	@Test
	public void nextAndPreviousStopAtTheEnds() throws Exception {
		Activity details = open(Host.launch(), 4);
		View page = details.getWindow().getDecorView();
		View next = details.findViewById(R.id.next_butt), previous = details.findViewById(R.id.prev_butt);
		// Row 4 is the fifth of six items, so one next reaches the last item, and the two further
		// clicks leave it there.
		next.performClick();
		assertEquals("Perendimi ne Durres", Host.text(page, R.id.titolo));
		assertEquals("Video", Host.text(page, R.id.categoria));
		next.performClick();
		next.performClick();
		assertEquals("Perendimi ne Durres", Host.text(page, R.id.titolo));
		previous.performClick();
		assertEquals("Makina elektrike behen me te lira", Host.text(page, R.id.titolo));
		// Six previous clicks from index 4 would go past the first item, but the title stops at
		// item 0, and one next then gives item 1.
		for (int i = 0; i < 6; i++) {
			previous.performClick();
		}
		assertEquals("Telefoni i ri mban bateri per dy dite", Host.text(page, R.id.titolo));
		next.performClick();
		assertEquals("Kombetarja fiton ndeshjen miqesore", Host.text(page, R.id.titolo));
	}

	@Test
	public void homeOpensAMenuWhoseRowsOpenItsOwnArticles() throws Exception {
		Activity menu = Host.launch();
		ListView list = Host.waitForFeed(menu, null);
		((UrbanMenu) menu).onSlideMenuItemClick(R.id.item_sport);
		Host.waitForFeed(menu, list.getAdapter());
		Activity details = open(menu, 0);
		details.findViewById(R.id.main_home).performClick();
		Intent home = shadowOf(details).getNextStartedActivity();
		assertEquals(UrbanMenu.class.getName(), home.getComponent().getClassName());
		// The home intent starts a fresh UrbanMenu that loads the home feed again, so its row 0 is
		// the first item of the full feed, not the Sport one.
		details = open(Host.start(home), 0);
		assertEquals("Telefoni i ri mban bateri per dy dite",
				Host.text(details.getWindow().getDecorView(), R.id.titolo));
	}

	/** Picks the given entry of the share dialog and returns the intent that it starts. */
	static Intent share(Activity details, int entry) {
		details.findViewById(R.id.share).performClick();
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		// The dialog's entries are, in order, Facebook, Twitter and email.
		shadowOf(dialog).clickOnItem(entry);
		return shadowOf(details).getNextStartedActivity();
	}

	@Test
	public void shareOffersFacebookTwitterAndEmail() throws Exception {
		Activity details = open(Host.launch(), 1);
		String link = "http://news-portal.example/index.php/Sport/item/102-kombetarja-fiton";
		// Twitter goes through a chooser that wraps an ACTION_SEND, whose text is the link with a
		// label in front. Email is a plain ACTION_SEND of type plain/text.
		Intent twitter = share(details, 1);
		assertEquals(Intent.ACTION_CHOOSER, twitter.getAction());
		Intent send = twitter.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("Sample News Android: " + link, send.getStringExtra(Intent.EXTRA_TEXT));
		Intent email = share(details, 2);
		assertEquals(Intent.ACTION_SEND, email.getAction());
		assertEquals("plain/text", email.getType());
		assertTrue(email.getStringExtra(Intent.EXTRA_TEXT).contains(link));
		// Facebook is picked last. Its intent names the share screen directly and carries the link
		// and the image as the data and img extras.
		Intent facebook = share(details, 0);
		assertEquals(ShareOnFaceBookUrban.class.getName(), facebook.getComponent().getClassName());
		assertEquals(link, facebook.getStringExtra("data"));
		assertEquals("http://feeds.example/images/placeholder.png", facebook.getStringExtra("img"));
	}
}
