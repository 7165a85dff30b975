/*
 * Stand-in for the slide menu library (served by no registry reached here): a view that a layout
 * holds. init reads the items of a menu resource; show() slides them in over the screen, built
 * from the layouts slidemenu and slidemenu_listitem. Tapping an item closes the menu and hands its
 * id to the listener; tapping the overlay only closes it.
 */
package com.coboltforge.slidemenu;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupMenu;

import java.util.ArrayList;
import java.util.List;

public class SlideMenu extends FrameLayout {
	private int slideDuration;

	public SlideMenu(Context context, AttributeSet attrs) {
		super(context, attrs);
		setVisibility(GONE);
	}

	public void init(Activity act, int menuResource,
			final SlideMenuInterface.OnSlideMenuItemClickListener callback, int slideDuration) {
		this.slideDuration = slideDuration;
		LayoutInflater.from(act).inflate(R.layout.slidemenu, this, true);

		Menu menu = new PopupMenu(act, this).getMenu();
		act.getMenuInflater().inflate(menuResource, menu);
		final List<MenuItem> items = new ArrayList<MenuItem>();
		for (int i = 0; i < menu.size(); i++) {
			items.add(menu.getItem(i));
		}

		ListView list = (ListView) findViewById(R.id.menu_listview);
		// an item's label is its title, the text that MenuItem.toString gives
		list.setAdapter(new ArrayAdapter<MenuItem>(act, R.layout.slidemenu_listitem,
				R.id.menu_label, items) {
			@Override
			public View getView(int position, View row, ViewGroup parent) {
				row = super.getView(position, row, parent);
				((ImageView) row.findViewById(R.id.menu_icon)).setImageDrawable(getItem(position).getIcon());
				return row;
			}
		});
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				hide();
				callback.onSlideMenuItemClick(items.get(position).getItemId());
			}
		});
		findViewById(R.id.overlay).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				hide();
			}
		});
	}

	public void setHeaderImage(Drawable image) {
		((ImageView) findViewById(R.id.menu_header)).setImageDrawable(image);
	}

	public void show() {
		setVisibility(VISIBLE);
		Animation slide = new TranslateAnimation(Animation.RELATIVE_TO_SELF, -1,
				Animation.RELATIVE_TO_SELF, 0, Animation.ABSOLUTE, 0, Animation.ABSOLUTE, 0);
		slide.setDuration(slideDuration);
		startAnimation(slide);
	}

	private void hide() {
		setVisibility(GONE);
	}
}
