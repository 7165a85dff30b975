/*
 * Shows one fixed article feed in the same urbanmenu layout that UrbanMenu uses, with an about
 * button and a flipping view. onCreate issues the request once. picasaCb turns each item element
 * into parallel field lists for Urban_Articoli_Adapter and also appends them to MyData, which it
 * clears first.
 */
package www.urban.al;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.ViewFlipper;

import com.androidquery.AQuery;
import com.androidquery.callback.AjaxStatus;
import com.androidquery.util.XmlDom;

import java.util.ArrayList;
import java.util.List;

public class Urban_Articoli extends Activity {
	Button AboutUs;
	ProgressBar Pb;
	ListView lv;
	MyData md;
	AQuery aq;
	Urban_Articoli_Adapter aa;

	String ParseUrl;

	ImageView publicity;
	ViewFlipper mFlipper;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Reuses the menu screen's layout, so the ids looked up below (aboutus, progressBar1,
		// listView1, imageLoader, flipper) must all exist in urbanmenu.
		setContentView(R.layout.urbanmenu);
		AboutUs = (Button) findViewById(R.id.aboutus);
		md = MyData.getInstance();
		Pb = (ProgressBar) findViewById(R.id.progressBar1);
		lv = (ListView) findViewById(R.id.listView1);

		aq = new AQuery(this);
		ParseUrl = "http://feeds.example/rss_android/rss.php";
		xml_ajax(ParseUrl);

		publicity = (ImageView) findViewById(R.id.imageLoader);

		mFlipper = (ViewFlipper) findViewById(R.id.flipper);
		// Flipping starts before the animations are set; they still apply from the first automatic
		// flip, which only happens after the flip interval.
		mFlipper.startFlipping();

		mFlipper.setInAnimation(AnimationUtils.loadAnimation(this,
				R.anim.push_left_in));
		mFlipper.setOutAnimation(AnimationUtils.loadAnimation(this,
				R.anim.push_left_out));

		AboutUs.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(Urban_Articoli.this,
						Urban_AboutUs.class);
				startActivity(intent);
			}
		});

	}

	/**
	 * Same request path as in UrbanMenu: progressBar1 is shown during the load, and picasaCb is
	 * looked up by name, so renaming it stops results from arriving without any error.
	 */
	public void xml_ajax(String url) {
		aq.progress(R.id.progressBar1).ajax(url, XmlDom.class, this,
				"picasaCb");
	}

	public void picasaCb(String url, XmlDom xml, AjaxStatus status) {
		// the request failed, nothing to show
		if (xml == null) {
			return;
		}
		md.ClearAllData();
		// Every list is filled in the same loop, so one index refers to the same feed item in all
		// nine lists and in the adapter.
		List<XmlDom> entries = xml.tags("item");
		List<String> title = new ArrayList<String>();
		List<String> id_article = new ArrayList<String>();
		List<String> alias = new ArrayList<String>();
		List<String> introtext = new ArrayList<String>();
		List<String> imagepath = new ArrayList<String>();
		List<String> catid = new ArrayList<String>();
		List<String> video = new ArrayList<String>();
		List<String> created = new ArrayList<String>();
		List<String> gallery = new ArrayList<String>();

		for (XmlDom entry : entries) {
			title.add(entry.text("title"));
			id_article.add(entry.text("id"));
			alias.add(entry.text("alias"));
			introtext.add(entry.text("introtext"));
			imagepath.add(entry.text("imagepath"));
			catid.add(entry.text("catid"));
			video.add(entry.text("video"));
			created.add(entry.text("created"));
			gallery.add(entry.text("gallery_path"));

			// These calls append to MyData, cleared above, so its indexes match the adapter's.
			md.FillMyTitles(entry.text("title"));
			md.FillMyIdArticle(entry.text("id"));
			md.FillMyAlias(entry.text("alias"));
			md.FillMyDescription(entry.text("introtext"));
			md.FillMyImagepath(entry.text("imagepath"));
			md.FillMyCatId(entry.text("catid"));
			md.FillMyVideo(entry.text("video"));
			md.FillMyCreated(entry.text("created"));
			md.FillMyGallery(entry.text("gallery_path"));
		}

		aa = new Urban_Articoli_Adapter(this, title, id_article, alias,
				introtext, imagepath, catid, video, created, gallery);

		lv.setAdapter(aa);
	}
}
