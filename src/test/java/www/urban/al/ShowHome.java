package www.urban.al;

import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The README's start: launches the app with the feed server stand-in and prints the home rows. */
@RunWith(RobolectricTestRunner.class)
public class ShowHome {

	@Test
	public void show() throws Exception {
		ListView list = Host.waitForFeed(Host.launch(), null);
		for (int i = 0; i < list.getChildCount(); i++) {
			System.out.println(Host.text(list.getChildAt(i), R.id.title) + " | "
					+ Host.text(list.getChildAt(i), R.id.cat));
		}
	}
}
