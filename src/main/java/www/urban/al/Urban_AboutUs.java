/*
 * Shows a short text about the app; UrbanMenu and Urban_Articoli open it from their about button.
 */
package www.urban.al;

import android.app.Activity;
import android.os.Bundle;

public class Urban_AboutUs extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.aboutus);
	}
}
