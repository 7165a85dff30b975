/*
 * Tests the home menu screen against the local news server: the first load and its rows, the
 * refresh button, the slide menu and its section picks, the about button, picks that overlap, and
 * a server that has stopped. Besides the list, the tests check the static MyData store, which the
 * screen fills along with the list, and the analytics calls, read back from log lines under the
 * tracker's tag.
 */
package www.urban.al;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class UrbanMenuTest {

	/**
	 * Collects the messages logged under the tracker's tag, in the order they were logged, so
	 * tests can compare them with the exact calls.
	 */
	static List<String> analytics() {
		List<String> calls = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("GoogleAnalyticsTracker")) {
			calls.add(item.msg);
		}
		return calls;
	}

	/**
	 * Only rows that layout has created are children, so the list must be measured and laid out
	 * before this reads one text view per row.
	 */
	static List<String> column(ListView list, int id) {
		List<String> texts = new ArrayList<String>();
		for (int i = 0; i < list.getChildCount(); i++) {
			texts.add(Host.text(list.getChildAt(i), id));
		}
		return texts;
	}

	@Test
	public void launchShowsTheHomeFeed() throws Exception {
		Activity menu = Host.launch();
		assertTrue(menu instanceof UrbanMenu);
		ListView list = Host.waitForFeed(menu, null);
		assertEquals(6, list.getAdapter().getCount());
		assertEquals("Kombetarja fiton ndeshjen miqesore", Host.text(list.getChildAt(1), R.id.title));
		assertEquals("2026-12-02 21:30", Host.text(list.getChildAt(1), R.id.descrizione));
		assertEquals(List.of("Teknologji", "Sport", "Sport", "Guzhina", "Auto", "test"), column(list, R.id.cat));
		final ImageView image = (ImageView) list.getChildAt(1).findViewById(R.id.feed_image);
		Host.waitUntil(() -> image.getDrawable() != null);
		// Once a row image has loaded, the progress bar is gone and MyData holds the same six
		// titles as the list, along with the alias of each.
		assertEquals(View.GONE, menu.findViewById(R.id.progressBar1).getVisibility());
		assertEquals(6, MyData.title.size());
		assertEquals("Kombetarja fiton ndeshjen miqesore", MyData.getInstance().GetMyTitle(1));
		assertEquals("kombetarja-fiton", MyData.getInstance().GetMyAlias(1));
		// Launch makes exactly two tracker calls, in this order: a session with dispatch period
		// 20, then the HomeScreen page view.
		assertEquals(List.of("startNewSession UA-XXXXXXXX-X 20", "trackPageView /HomeScreen"), analytics());
	}

	@Test
	public void refreshReloadsTheDefaultFeed() throws Exception {
		Activity menu = Host.launch();
		ListView list = Host.waitForFeed(menu, null);
		// Stale data before the click shows that refresh empties MyData at once and shows the
		// progress bar, before the reply fills MyData with six titles again.
		MyData.getInstance().FillMyTitles("stale");
		menu.findViewById(R.id.update).performClick();
		assertEquals(View.VISIBLE, menu.findViewById(R.id.progressBar1).getVisibility());
		assertEquals(0, MyData.title.size());
		// Passing the old adapter makes the wait last until the refresh has set a new one.
		Host.waitForFeed(menu, list.getAdapter());
		assertEquals(6, list.getAdapter().getCount());
		assertEquals(6, MyData.title.size());
	}

	@Test
	public void slideMenuSwitchesTheSection() throws Exception {
		Activity menu = Host.launch();
		ListView list = Host.waitForFeed(menu, null);
		View slide = menu.findViewById(R.id.slideMenu);
		assertEquals(View.GONE, slide.getVisibility());
		menu.findViewById(R.id.buttonMenu).performClick();
		assertEquals(View.VISIBLE, slide.getVisibility());
		ListView sections = (ListView) slide.findViewById(R.id.menu_listview);
		sections.measure(480, 4000);
		sections.layout(0, 0, 480, 4000);
		assertEquals(List.of("Kreu", "Teknologji", "Sport", "Mode", "Shendeti", "Kuzhine", "Top Lista",
				"Kuriozitete", "Auto", "Video"), column(sections, R.id.menu_label));

		// Position 2 is Sport. Picking it hides the menu, loads only the two Sport items and logs
		// a Menu event labeled Sport.
		shadowOf(sections).performItemClick(2);
		assertEquals(View.GONE, slide.getVisibility());
		Host.waitForFeed(menu, list.getAdapter());
		assertEquals(List.of("Sport", "Sport"), column(list, R.id.cat));
		assertEquals(2, MyData.title.size());
		assertTrue(analytics().contains("trackEvent Menu Klikim Sport 0"));
	}

	@Test
	public void actionBarHomeOpensAndOverlayClosesTheSlideMenu() throws Exception {
		Activity menu = Host.launch();
		// The action bar is found by its framework id, and its last ImageButton child is clicked
		// as the home control.
		ViewGroup bar = (ViewGroup) menu.getWindow().getDecorView().findViewById(
				Resources.getSystem().getIdentifier("action_bar", "id", "android"));
		View home = null;
		for (int i = 0; i < bar.getChildCount(); i++) {
			if (bar.getChildAt(i) instanceof ImageButton) {
				home = bar.getChildAt(i);
			}
		}
		home.performClick();
		View slide = menu.findViewById(R.id.slideMenu);
		assertEquals(View.VISIBLE, slide.getVisibility());
		slide.findViewById(R.id.overlay).performClick();
		assertEquals(View.GONE, slide.getVisibility());
	}

	@Test
	public void aSecondPickBeforeTheFirstReplyKeepsMyDataToTheList() throws Exception {
		UrbanMenu menu = (UrbanMenu) Host.launch();
		ListView list = Host.waitForFeed(menu, null);
		// Two picks are made before either reply arrives. Whichever reply lands last must leave
		// MyData matching the list, not a mix of both sections.
		menu.onSlideMenuItemClick(R.id.item_sport);
		menu.onSlideMenuItemClick(R.id.item_auto);
		Host.waitForFeed(menu, list.getAdapter());
		// gives the other reply time to arrive as well
		Thread.sleep(500);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(list.getAdapter().getCount(), MyData.title.size());
		assertEquals(list.getAdapter().getItem(0), MyData.getInstance().GetMyTitle(0));
	}

	@Test
	public void failedRequestLeavesTheListEmpty() throws Exception {
		final UrbanMenu shown = (UrbanMenu) Host.launch();
		final ListView shownList = Host.waitForFeed(shown, null);
		// With the server stopped, both a fresh launch and a section pick on the menu already
		// shown fail; each hides its progress bar and leaves its list with no adapter.
		Host.server.stop(0);
		try {
			final Activity menu = Robolectric.buildActivity(UrbanMenu.class).setup().get();
			Host.waitUntil(() -> menu.findViewById(R.id.progressBar1).getVisibility() == View.GONE);
			assertNull(((ListView) menu.findViewById(R.id.listView1)).getAdapter());
			shown.onSlideMenuItemClick(R.id.item_sport);
			Host.waitUntil(() -> shown.findViewById(R.id.progressBar1).getVisibility() == View.GONE);
			assertNull(shownList.getAdapter());
		} finally {
			// serve starts a server only when the field is null, so resetting the field lets it
			// start a new one on port 80 for later tests.
			Host.server = null;
			Host.serve();
		}
	}

	@Test
	public void aboutUsOpensItsScreen() throws Exception {
		Activity menu = Host.launch();
		menu.findViewById(R.id.aboutus).performClick();
		Activity about = Host.start(shadowOf(menu).getNextStartedActivity());
		assertTrue(about instanceof Urban_AboutUs);
		ViewGroup content = (ViewGroup) about.findViewById(android.R.id.content);
		// The about screen's first content child shows the about_text string, and the click logs
		// the button event with value 77.
		assertEquals(about.getString(R.string.about_text), ((TextView) content.getChildAt(0)).getText().toString());
		assertTrue(analytics().contains("trackEvent Android-RethNesh Android-Button clicked 77"));
	}
}
