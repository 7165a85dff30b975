/*
 * Shows one article at a time from the shared MyData singleton, starting at the index passed in
 * the launching intent and stepping with the Next and Previous buttons within the range 0 to "max"
 * minus one. showElement fills every view for an index and also sets imgpath and ShareLink, which
 * the share dialog reads when an option is picked. The analytics tracker is started in onCreate
 * and reused by each share event.
 */
package www.urban.al;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.androidquery.AQuery;
import com.google.android.apps.analytics.GoogleAnalyticsTracker;

public class Urban_Details extends Activity {

	public Activity context;
	AQuery aq;
	 GoogleAnalyticsTracker tracker;
	TextView Titolo,Categoria,Creato,Video;
		WebView  Gallery,Introduzione;
		WebSettings webSettings;
	Bundle extras;
	MyData md;
	ViewFlipper mFlipper;
	ImageView image_path;
	/**
	 * imgpath and ShareLink are rewritten by every showElement call, so sharing uses the article
	 * currently shown.
	 */
	String title,introtext,catid,created,imagepath,video,gallery_link,imgpath,ShareLink;
	String mimeType,encoding;
	 /**
	  * position indexes MyData's lists; maxposition is an exclusive upper bound taken from the
	  * intent.
	  */
	 int position,maxposition;
	Button Next ,Previous,Share,Home;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		tracker = GoogleAnalyticsTracker.getInstance();
		tracker.startNewSession("UA-00000000-0", this);
		setContentView(R.layout.details);
		md = MyData.getInstance();
		aq = new AQuery(this);
		mimeType = "text/html";
        encoding = "UTF-8";
		Titolo  = (TextView) findViewById(R.id.titolo);
		Next  = (Button) findViewById(R.id.next_butt);
		Previous  = (Button) findViewById(R.id.prev_butt);
		Share  = (Button) findViewById(R.id.share);
		Home  = (Button) findViewById(R.id.main_home);
		Introduzione = (WebView) findViewById(R.id.web_description);
		Gallery = (WebView) findViewById(R.id.gallery);
		 // These settings are applied to Introduzione only; the Gallery view keeps WebView
		 // defaults.
		 webSettings = Introduzione.getSettings();
		 webSettings.setJavaScriptEnabled(true);
		
		 webSettings.setLoadsImagesAutomatically(true);
		
		 webSettings.setBuiltInZoomControls(true);
		
		webSettings.setLoadWithOverviewMode(true);
		
	
	     Categoria = (TextView) findViewById(R.id.categoria); 
	     Creato = (TextView) findViewById(R.id.created);
	     image_path = (ImageView) findViewById(R.id.imagineBig);
		
		// Bundle.getInt yields 0 for a missing key, so with no "max" extra the Next button never
		// advances.
		extras = getIntent().getExtras();
		position = extras.getInt("position");
		maxposition = extras.getInt("max");
		
		// Starts a new UrbanMenu activity on top without finishing this one.
		Home.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(Urban_Details.this, UrbanMenu.class);
				startActivity(intent);
			}
		});
		
		
		
		
		Share.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				final CharSequence[] items = { "Facebook", "Twitter", "email" };

				AlertDialog.Builder builder = new AlertDialog.Builder(
						Urban_Details.this);
				builder.setTitle("Share");
				// The item index follows the order of the items array: 0, 1 and 2 map to the three
				// branches below.
				builder.setItems(items, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int item) {

						if (item == 0) {
							tracker.trackEvent("Android-ShareFaceBook",
									"Android-Button", "clicked", 77);
							// Passes the link and image path set by the last showElement call.
							Intent i = new Intent(Urban_Details.this, ShareOnFaceBookUrban.class);
							i.putExtra("data", ShareLink);
							i.putExtra("img", imgpath);
							
							startActivity(i);

						}

						if (item == 1) {
							tracker.trackEvent("Android-ShareTwitter",
									"Android-Button", "clicked", 77);

							Intent intent = new Intent(Intent.ACTION_SEND);
							intent.setType("text/plain");
							intent.putExtra(Intent.EXTRA_SUBJECT, "I found an awesome app");
							intent.putExtra(Intent.EXTRA_TEXT, "Sample News Android: "+ShareLink);

							// The chooser lets the user pick any app that accepts a plain-text
							// send.
							Intent chooser = Intent.createChooser(intent,
									"Which app you want to share with");
							startActivity(chooser);

						}

						if (item == 2) {

							tracker.trackEvent("Android-ShareEmail",
									"Android-Button", "clicked", 77);
							// This option starts the send intent directly, without a chooser.
							final Intent shareIntent = new Intent(
									Intent.ACTION_SEND);
							shareIntent.setType("plain/text");

							shareIntent.putExtra(Intent.EXTRA_SUBJECT,
									"Sample News");
							

							shareIntent.putExtra(Intent.EXTRA_TEXT, 
									"Sample News : \n" + ShareLink +"\n");
							startActivity(shareIntent);

						}

					}
				});
				AlertDialog alert = builder.create();
				alert.show();

			}
		});

		
		// Renders the starting article; the views, md and aq must already be set up above.
		showElement(position);
		
		
		
		
		Next.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Example: with maxposition 10 and position 9, 10 < 10 is false, so the last
				// article stays shown.
				if(position+1<maxposition){
				position += 1;
				showElement(position);
				}
			}
		});
		
Previous.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(position>0){
					position -= 1;
					showElement(position);
				}
			}
		});
		
	
	}
	
   
 /**
  * Loads article num from MyData into the views and sets imgpath and ShareLink for sharing.
  */
 public void showElement(int num){
	 Titolo.setText(md.GetMyTitle(num));
	 
	 imgpath = md.GetMyImagepath(num);

	 // AQuery fetches the image with memory and file caching on and fades it in.
	 aq.id(image_path).image(md.GetMyImagepath(num), true, true, 0, 0, null, AQuery.FADE_IN, 1.0f);
	 
	 	 // The description string is rendered as HTML with an empty base URL.
	 	 Introduzione.loadDataWithBaseURL("", md.GetMyDescription(num), "text/html", "utf-8", "");
		 	 // Map the category id to the site's section name
		 	 String ct = "test";
		 // The checks are independent ifs on the string id; an unmatched id keeps "test", e.g.
		 // catid "5" gives "Shendeti".
		 if(md.GetMyCatId(num).equals("2"))
		  {
			   ct = "Teknologji";
		  }
		 if(md.GetMyCatId(num).equals("3"))
		  {
			   ct = "Sport";
		  }
		 if(md.GetMyCatId(num).equals("4"))
		  {
			   ct = "Mode";
		  }
		 if(md.GetMyCatId(num).equals("5"))
		  {
			   ct = "Shendeti";
		  }
		 if(md.GetMyCatId(num).equals("6"))
		  {
			   ct = "Kuzhina";
		  }
		 if(md.GetMyCatId(num).equals("7"))
		  {
			   ct = "Kuriozitete";
		  }
		 if(md.GetMyCatId(num).equals("8"))
		  {
			   ct = "Toplista";
		  }
		 if(md.GetMyCatId(num).equals("9"))
		  {
			   ct = "Auto";
		  }
		 if(md.GetMyCatId(num).equals("66"))
		  {
			   ct = "Video";
		  }
		 Categoria.setText(ct);
		 
		 // Example: section "Sport", article id 12 and alias "abc" give
		 // .../index.php/Sport/item/12-abc.
		 ShareLink = "http://news-portal.example/index.php/"+ct
			 	 	+"/item/"+md.GetMyIdArticle(num)+"-"+md.GetMyAlias(num);
		 
		 Creato.setText(md.GetMyCreated(num));
		 gallery_link = md.GetMyGallery(num);
		 // Prefixing with an empty string turns a null gallery link into the text "null".
		 Gallery.loadUrl(""+gallery_link);
 }

}
