/*
 * Shows a list of news articles fetched from one of ten RSS feeds, lets the user switch feeds
 * through a slide-out menu, and reloads the first feed with a button. Every load follows the same
 * order: a fresh AQuery, then clearing the shared MyData store, then xml_ajax, whose asynchronous
 * response arrives in picasaCb. picasaCb clears MyData too, copies each item's fields into
 * parallel lists for a new Urban_Articoli_Adapter and also appends them to MyData. MyData therefore
 * holds the entries of the feed shown. Analytics page views and events are recorded on startup and
 * on most menu and button clicks.
 */
package www.urban.al;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ProgressBar;

import com.androidquery.AQuery;
import com.androidquery.callback.AjaxStatus;
import com.androidquery.util.XmlDom;
import com.coboltforge.slidemenu.SlideMenu;
import com.coboltforge.slidemenu.SlideMenuInterface;
import com.google.android.apps.analytics.GoogleAnalyticsTracker;

import java.util.ArrayList;
import java.util.List;

public class UrbanMenu extends Activity implements SlideMenuInterface.OnSlideMenuItemClickListener {
	Button AboutUs, Refresh;
	ProgressBar Pb;
	ListView lv;
	MyData md;
	AQuery aq;
	Urban_Articoli_Adapter aa;
	Context mCtx = UrbanMenu.this;
	/**
	 * Feed addresses chosen by menu item; ParseUrl1 is the default, loaded at startup, on refresh
	 * and from the first menu entry.
	 */
	String ParseUrl1, ParseUrl2, ParseUrl3, ParseUrl4, ParseUrl5,
			ParseUrl6, ParseUrl7, ParseUrl8, ParseUrl9, ParseUrl10, ParseUrl11;
	GoogleAnalyticsTracker tracker;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		tracker = GoogleAnalyticsTracker.getInstance();
		tracker.startNewSession("UA-XXXXXXXX-X", 20, this);
		if (isFirstTimeRunningApplication()) {
			tracker.setCustomVar(1, "Hapja e Pare", "Demo", 1);
		}
		tracker.trackPageView("/HomeScreen");

		setContentView(R.layout.urbanmenu);
		AboutUs = (Button) findViewById(R.id.aboutus);
		Refresh = (Button) findViewById(R.id.update);
		md = MyData.getInstance();
		Pb = (ProgressBar) findViewById(R.id.progressBar1);
		lv = (ListView) findViewById(R.id.listView1);

		aq = new AQuery(this);
		ParseUrl1 = "http://feeds.example/other/android/rss_kreu.php";
		ParseUrl2 = "http://feeds.example/other/android/rss_auto.php";
		ParseUrl3 = "http://feeds.example/other/android/rss_guzhina.php";

		ParseUrl4 = "http://feeds.example/other/android/rss_kuriozitete.php";
		ParseUrl5 = "http://feeds.example/other/android/rss_mode.php";
		ParseUrl6 = "http://feeds.example/other/android/rss_shendeti.php";
		ParseUrl7 = "http://feeds.example/other/android/rss_sport.php";
		ParseUrl8 = "http://feeds.example/other/android/rss_teknologji.php";
		ParseUrl9 = "http://feeds.example/other/android/rss_toplista.php";
		ParseUrl10 = "http://feeds.example/other/android/rss_video.php";

		// Loads the default feed right away; the list stays empty until picasaCb runs on the
		// response.
		xml_ajax(ParseUrl1);

		// slidemenu
		slidemenu = (SlideMenu) findViewById(R.id.slideMenu);
		// slidemenu is assigned here even though its field is declared further down; init binds
		// the menu resource and this activity as listener, so choices arrive in
		// onSlideMenuItemClick.
		slidemenu.init(this, R.menu.titlemenu, this, 333);
		slidemenu.setHeaderImage(getResources().getDrawable(
				R.drawable.logo_menu));
		slidemenu.setBackgroundResource(R.color.urban_color);

		Refresh.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				aq = new AQuery(UrbanMenu.this);
				// Clearing before the request keeps the previous feed's entries out of MyData.
				md.ClearAllData();
				xml_ajax(ParseUrl1);
			}
		});

		AboutUs.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(UrbanMenu.this, Urban_AboutUs.class);
				startActivity(intent);

				tracker.trackEvent("Android-RethNesh", "Android-Button",
						"clicked", 77);
			}
		});

		Button b = (Button) findViewById(R.id.buttonMenu);
		b.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				slidemenu.show();
			}
		});

	}

	private SlideMenu slidemenu;
	private static final int MYITEMID = 42;

	private boolean isFirstTimeRunningApplication() {
		return false;
	}

	@Override
    public void onSlideMenuItemClick(int itemId) {
        // Each case repeats the refresh order but targets its own feed, e.g. item_sport loads
        // ParseUrl7 and item_kuzhine loads ParseUrl3. Ids without a case are ignored, and the auto
        // and video entries record no analytics event.
        switch (itemId) {
        case R.id.item_kreu :
        	//kreu
        	tracker.trackEvent("Menu", "Klikim", "Kreu", 77);
        	aq = new AQuery(UrbanMenu.this);
			md.ClearAllData();
			xml_ajax(ParseUrl1);
            break;
        
        case R.id.item_teknologji :
        	//teknologji
        	tracker.trackEvent("Menu", "Klikim", "Teknologji", 0);
        	aq = new AQuery(UrbanMenu.this);
			md.ClearAllData();
			xml_ajax(ParseUrl8);
        	break;
        	
        case R.id.item_sport :
        	//sport
        	tracker.trackEvent("Menu", "Klikim", "Sport", 0);
        	aq = new AQuery(UrbanMenu.this);
			md.ClearAllData();
			xml_ajax(ParseUrl7);
        	break;
        	
        case R.id.item_mode :
        	//mode
        	tracker.trackEvent("Menu", "Klikim", "Mode", 0);
        	aq = new AQuery(UrbanMenu.this);
			md.ClearAllData();
			xml_ajax(ParseUrl5);
        	break;
        	
        case R.id.item_shendeti :
        	//shendeti
        	tracker.trackEvent("Menu", "Klikim", "Shendeti", 0);
        	aq = new AQuery(UrbanMenu.this);
			md.ClearAllData();
			xml_ajax(ParseUrl6);
            break;
            
        case R.id.item_kuzhine :
        	//kuzhine
        	tracker.trackEvent("Menu", "Klikim", "Kuzhine", 0);
        	aq = new AQuery(UrbanMenu.this);
			md.ClearAllData();
			xml_ajax(ParseUrl3);
        	break;
        	
        case R.id.item_top_lista :
        	//top lista
        	tracker.trackEvent("Menu", "Klikim", "Top Lista", 0);
        	aq = new AQuery(UrbanMenu.this);
			md.ClearAllData();
			xml_ajax(ParseUrl9);
        	break;
        	
        case R.id.item_kuriozitete :
            //kuriozitete
        	tracker.trackEvent("Android-KategoriKuriozitete", "Android-KaltegoriLajme", "clicked", 0);
        	aq = new AQuery(UrbanMenu.this);
			md.ClearAllData();
			xml_ajax(ParseUrl4);
            break;
            
        case R.id.item_auto :
        	aq = new AQuery(UrbanMenu.this);
			md.ClearAllData();
			xml_ajax(ParseUrl2);
        	break;
        	
        case R.id.item_video :
        	aq = new AQuery(UrbanMenu.this);
			md.ClearAllData();
			xml_ajax(ParseUrl10);
        	break;
       
        }
    }

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		// The home icon opens the slide menu just as the menu button does; the event still goes to
		// the superclass, and its result is returned.
		case android.R.id.home:
			slidemenu.show();
			break;
		default:
			break;
		}
		return super.onOptionsItemSelected(item);
	}

	// override pending transitions
	@Override
	protected void onResume() {
		super.onResume();
		// Passing 0 for both animations shows this screen with no transition whenever it starts or
		// returns to the front.
		overridePendingTransition(0, 0);
	}

	/**
	 * Starts an asynchronous XML request while AQuery shows progressBar1. AQuery then calls
	 * picasaCb on this activity by name, so that method must stay public, keep its name and keep
	 * the (String, XmlDom, AjaxStatus) signature.
	 */
	public void xml_ajax(String url) {
		aq.progress(R.id.progressBar1).ajax(url, XmlDom.class, this,
				"picasaCb");
	}

	public void picasaCb(String url, XmlDom xml, AjaxStatus status) {
		// the request failed, nothing to show; the list empties, as a pick or refresh cleared MyData
		if (xml == null) {
			lv.setAdapter(null);
			return;
		}
		// A reply to an earlier request may have filled MyData since it was cleared.
		md.ClearAllData();
		List<XmlDom> entries = xml.tags("item");
		// These are nine parallel lists: index i in each one belongs to the i-th item element. A
		// feed with three items gives every list size three, and the adapter reports three rows.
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

			// The same values are appended to the shared MyData store, which matches these lists
			// because it was cleared above.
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

		// A new adapter replaces the old one instead of updating it, so the list shows exactly
		// this response.
		aa = new Urban_Articoli_Adapter(this, title, id_article, alias,
				introtext, imagepath, catid, video, created, gallery);

		lv.setAdapter(aa);
	}
	
	
	
	  @Override
	  public void onStart() {
	    super.onStart();
	  }

	  @Override
	  public void onStop() {
	    super.onStop();
	  }

}
