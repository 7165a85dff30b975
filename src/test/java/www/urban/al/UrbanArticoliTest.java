/*
 * Checks that the articles screen fetches the full feed on its own, keeps its image flipper
 * turning, opens a row's details and starts the about screen.
 */
package www.urban.al;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.ViewFlipper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UrbanArticoliTest {

	@Test
	public void fixedFeedLoadsAndItsRowsOpenDetails() throws Exception {
		Host.serve();
		// MyData is filled with a stale value first, yet the list still shows all six items, so
		// the screen fetches the feed again rather than reusing MyData.
		MyData.getInstance().FillMyTitles("stale");
		Activity articoli = Host.start(new Intent(RuntimeEnvironment.getApplication(), Urban_Articoli.class));
		ListView list = Host.waitForFeed(articoli, null);
		assertEquals(6, list.getAdapter().getCount());
		assertTrue(((ViewFlipper) articoli.findViewById(R.id.flipper)).isFlipping());

		// Row 2 of the six items is the marathon story.
		Activity details = UrbanDetailsTest.open(articoli, 2);
		assertEquals("Maratona e Tiranes mbledh mijera vrapues",
				Host.text(details.getWindow().getDecorView(), R.id.titolo));

		articoli.findViewById(R.id.aboutus).performClick();
		assertEquals(Urban_AboutUs.class.getName(),
				shadowOf(articoli).getNextStartedActivity().getComponent().getClassName());
	}
}
