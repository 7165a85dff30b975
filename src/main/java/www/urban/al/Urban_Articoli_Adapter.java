/*
 * Binds parallel lists of feed fields to the rows of a ListView. Each row shows an article's
 * title, creation text, a category label and a cached image. All nine lists must have the same
 * length, because getCount uses title and each row reads the other lists at the same position.
 * Tapping a row opens Urban_Details with that position's fields, the position itself and the total
 * count as intent extras.
 */
package www.urban.al;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.androidquery.AQuery;

import java.util.ArrayList;
import java.util.List;

public class Urban_Articoli_Adapter extends BaseAdapter {

	public Activity context;
	public LayoutInflater inflater;

	List<String> title;
	List<String> id_article;
	List<String> alias;
	List<String> introtext;
	List<String> imagepath;
	List<String> catid;
	List<String> video;
	List<String> created;
	List<String> gallery;
	MyData md;

	ViewHolder holder;
	ArrayList<Object> itemList;
	AQuery aq;

	TelephonyManager manager;
	String serial;

	/**
	 * mypos holds the position of the row being bound and is overwritten on every getView call.
	 */
	int size, mypos;
	String urlUp;
	

	public Urban_Articoli_Adapter(Activity context, List<String> title,
			List<String> id_article, List<String> alias,
			List<String> introtext, List<String> imagepath, List<String> catid,
			List<String> video, List<String> created, List<String> gallery) {

		super();
		this.context = context;
		this.title = title;
		this.id_article = id_article;
		this.alias = alias;
		this.introtext = introtext;
		this.imagepath = imagepath;
		this.catid = catid;
		this.video = video;
		this.created = created;
		this.gallery = gallery;

		md = new MyData();
		aq = new AQuery(context);

		manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		// getDeviceId needs the phone-state permission; without it the platform throws a
		// SecurityException and the adapter is never built.
		serial = manager.getDeviceId();
		
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	public int getCount() {
		return title.size();
	}

	public Object getItem(int position) {
		return title.get(position);
	}

	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(final int position, View row, ViewGroup parent) {

		// Only new rows are inflated and have their views looked up; recycled rows reuse the
		// ViewHolder stored as their tag, which avoids repeated findViewById calls.
		if (row == null) {
			holder = new ViewHolder();
			row = inflater.inflate(R.layout.listview_structure, null);
			holder.title = (TextView) row.findViewById(R.id.title);
			holder.title.setSelected(true);
			holder.created = (TextView) row.findViewById(R.id.descrizione);
			holder.cat = (TextView) row.findViewById(R.id.cat);
			holder.image = (ImageView) row.findViewById(R.id.feed_image);

			mypos = position;

			row.setTag(holder);
		} else {
			holder = (ViewHolder) row.getTag();
		}

		mypos = position;

		row.setOnClickListener(new View.OnClickListener() {
			// pp copies mypos when the listener is created, which ties this listener to the
			// position being bound. Each getView sets a new listener, so a recycled row always
			// opens the item it currently shows.
			private int pp = mypos;

			@Override
			public void onClick(View v) {
				Intent detail_intent = new Intent(context,
						Urban_Details.class);

				md.FillMyImagepath(imagepath.get(pp));

				detail_intent.putExtra("title", title.get(pp));
				detail_intent.putExtra("id_article", id_article.get(pp));
				detail_intent.putExtra("alias", alias.get(pp));
				detail_intent.putExtra("introtext", introtext.get(pp));
				detail_intent.putExtra("imagepath", imagepath.get(pp));
				detail_intent.putExtra("catid", catid.get(pp));
				detail_intent.putExtra("video", video.get(pp));
				detail_intent.putExtra("created", created.get(pp));
				detail_intent.putExtra("gallery", gallery.get(pp));

				detail_intent.putExtra("title", title.get(pp));
				detail_intent.putExtra("id_article", id_article.get(pp));
				detail_intent.putExtra("alias", alias.get(pp));
				detail_intent.putExtra("introtext", introtext.get(pp));
				detail_intent.putExtra("imagepath", imagepath.get(pp));
				detail_intent.putExtra("catid", catid.get(pp));
				detail_intent.putExtra("video", video.get(pp));
				detail_intent.putExtra("created", created.get(pp));
				detail_intent.putExtra("gallery", gallery.get(pp));

				// position and max tell the details screen where this item sits, e.g. tapping the
				// third of ten rows sends position 2 and max 10.
				detail_intent.putExtra("position", pp);
				detail_intent.putExtra("max", getCount());
				context.startActivity(detail_intent);
			}
		});

		holder.title.setText(title.get(mypos));
		holder.created.setText(created.get(mypos));
		// catid codes 2 to 9 map to section labels, e.g. "6" shows Guzhina; any other code, such
		// as "1", leaves the placeholder "test".
		String ct = "test";
		if(catid.get(mypos).equals("2")){
			ct="Teknologji";
		}
		if(catid.get(mypos).equals("3")){
			ct="Sport";
		}
		if(catid.get(mypos).equals("4")){
			ct="Mode";
		}
		if(catid.get(mypos).equals("5")){
			ct="Shendeti";
		}
		if(catid.get(mypos).equals("6")){
			ct="Guzhina";
		}
		if(catid.get(mypos).equals("7")){
			ct="Kuriozitete";
		}
		if(catid.get(mypos).equals("8")){
			ct="Toplista";
		}
		if(catid.get(mypos).equals("9")){
			ct="Auto";
		}
		holder.cat.setText(ct);

		aq.id(holder.image).image(imagepath.get(mypos), true, true,
				0, 0, null, R.anim.flash);

		// The image request above uses memory and file caching and plays the flash animation when
		// the bitmap arrives.
		return row;
	}

	/**
	 * Holds the looked-up views of one row so a recycled row can be rebound without searching its
	 * view hierarchy again; getView fills title, created, cat and image.
	 */
	public static class ViewHolder {
		TextView title;
		TextView id_article;
		TextView alias;
		TextView introtext;
		ImageView image;
		TextView catid;
		TextView video;
		TextView created;
		TextView gallery;
		TextView cat;
		Animation slide_text;

	}

}
