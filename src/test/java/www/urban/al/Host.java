package www.urban.al;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import news.NewsServer;

/** What the tests and the start share: the feed server stand-in, the launcher, the wait for a feed. */
class Host {
	static HttpServer server;

	static synchronized void serve() throws Exception {
		if (server == null) {
			server = NewsServer.start(80);
		}
	}

	/** Starts the launcher activity of the manifest, as the host does. */
	static Activity launch() throws Exception {
		serve();
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("www.urban.al");
		return start(launch);
	}

	/** Starts the activity that the intent names, as the host does. */
	static Activity start(Intent intent) throws Exception {
		Class<?> activity = Class.forName(intent.getComponent().getClassName());
		return Robolectric.buildActivity(activity.asSubclass(Activity.class), intent).setup().get();
	}

	/** Runs the main looper until the condition holds, for at most ten seconds. */
	static void waitUntil(BooleanSupplier condition) throws InterruptedException {
		long deadline = System.currentTimeMillis() + 10000;
		while (!condition.getAsBoolean() && System.currentTimeMillis() < deadline) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertTrue("timed out", condition.getAsBoolean());
	}

	/** Waits until the screen's list shows another adapter than the given one, then lays out its rows. */
	static ListView waitForFeed(Activity screen, final Object oldAdapter) throws InterruptedException {
		final ListView list = (ListView) screen.findViewById(R.id.listView1);
		waitUntil(() -> list.getAdapter() != null && list.getAdapter() != oldAdapter);
		list.measure(480, 4000);
		list.layout(0, 0, 480, 4000);
		return list;
	}

	static String text(View parent, int id) {
		return ((TextView) parent.findViewById(id)).getText().toString();
	}
}
