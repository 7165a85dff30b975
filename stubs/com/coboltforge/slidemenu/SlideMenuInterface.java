/*
 * Stand-in for the slide menu library's listener interface (the library is served by no registry
 * reached here).
 */
package com.coboltforge.slidemenu;

public interface SlideMenuInterface {

	public interface OnSlideMenuItemClickListener {
		public void onSlideMenuItemClick(int itemId);
	}
}
