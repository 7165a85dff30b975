/*
 * Posts a link with a picture to the signed-in user's Facebook feed, then closes itself. onCreate
 * reads the link and the image from the launching intent's extras and restores any saved token
 * from shared preferences. With a valid session it posts at once; otherwise it opens the Facebook
 * login first. After a successful login, LoginDialogListener saves the new token and then posts,
 * while a login failure or cancel shows a toast and finishes. postToWall sends the request on a
 * background thread and reports the outcome through showToast, which runs on the UI thread.
 */
package www.urban.al;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;
import android.widget.Toast;

import com.facebook.android.AsyncFacebookRunner;
import com.facebook.android.DialogError;
import com.facebook.android.Facebook;
import com.facebook.android.Facebook.DialogListener;
import com.facebook.android.FacebookError;

@SuppressWarnings("deprecation")
public class ShareOnFaceBookUrban extends Activity {

	 private static final String APP_ID = "YOUR_FACEBOOK_APP_ID";

	    private Facebook facebook;
	    private String messageToPost;
	    AsyncFacebookRunner mAsyncRunner;
	    Bundle extras;
	    String title,  text,  url, link2, image_link;

	    // key for tokens and session data
	    private static final String KEY = "facebook-credentials";
	    /**
	     * Preference keys under which the token and its expiry time are stored in the KEY
	     * preferences file.
	     */
	    private static final String TOKEN = "access_token";

	    private static final String EXPIRES = "expires_in";

	    /**
	     * Permission requested from the user in authorize before anything is posted to the feed.
	     */
	    private static final String[] PERMISSIONS = new String[] {"publish_stream"};


	    /**
	     * Stores the token and expiry under KEY, with a silentMode flag, for restoreCredentials.
	     */
	    public boolean saveCredentials(Facebook facebook) {
	        SharedPreferences sharedPreferences =
	            getSharedPreferences(KEY, Context.MODE_PRIVATE);
	        Editor editor = sharedPreferences.edit();
	        editor.putString(TOKEN, facebook.getAccessToken());
	        editor.putLong(EXPIRES, facebook.getAccessExpires());
	        editor.putBoolean("silentMode", true);
	        return editor.commit();
	    }

	    /**
	     * Loads what saveCredentials wrote. With nothing stored, the token is null and the expiry
	     * is 0, so the session check returns false and onCreate takes the login path.
	     */
	    public boolean restoreCredentials(Facebook facebook) {
	        SharedPreferences sharedPreferences =
	            getApplicationContext().getSharedPreferences(KEY, Context.MODE_PRIVATE);
	        facebook.setAccessToken(sharedPreferences.getString(TOKEN, null));
	        facebook.setAccessExpires(sharedPreferences.getLong(EXPIRES, 0));
	        return facebook.isSessionValid();
	    }

	    @Override
	    protected void onCreate(Bundle savedInstanceState) {
	        super.onCreate(savedInstanceState);

	        facebook = new Facebook(APP_ID);
	        restoreCredentials(facebook);

	        //display no title bar
	        requestWindowFeature(Window.FEATURE_NO_TITLE);

	        String wallMessage = getIntent().getStringExtra("facebookMessage");
	        if (wallMessage == null) {
	            wallMessage = "Test wall post";
	        }
	        messageToPost = wallMessage;
	        
	        // getExtras returns null when the intent carries no extras, so the launcher must
	        // supply the data and img strings.
	        extras = getIntent().getExtras();
	        link2  = extras.getString("data");
	        image_link = extras.getString("img");
	        // messageToPost ends up as the link. LoginDialogListener posts only when it is
	        // non-null, so with no data extra the login succeeds but nothing is posted.
	        messageToPost = link2;
	        if (!facebook.isSessionValid()) {   
	        	System.out.println("session Not Valid");
	            loginAndPostToWall();
	        }
	        else {
	        	System.out.println("session Valid");
	            postToWall(messageToPost);
	        }

	    }// end onCreate

	    public void loginAndPostToWall() {
	        // A negative activity code makes the SDK use its login dialog instead of single
	        // sign-on; the outcome arrives in LoginDialogListener.
	        facebook.authorize(this,PERMISSIONS,-1, new LoginDialogListener());
	    }

	    public void postToWall(String message) {
	        // The post is built from fixed name, title and caption strings plus the link2 and
	        // image_link fields set in onCreate.
	        Bundle params = new Bundle();
	        
	        params.putString("name", "UrbanAl Android");
	        params.putString("title", "Nepermjet: 'UrbanAl 1.0");
	        params.putString("caption", "Nepermjet: 'UrbanAl 1.0");
	        params.putString("link", link2);
	        params.putString("picture", image_link);
	        
	        // The requests go over the network, which the main thread may not use; the toast and
	        // finish follow from this thread.
	        new Thread() {
	            @Override
	            public void run() {
	                try {
	                    // Fetches the current user first; if this throws, the feed post is skipped
	                    // and the catch runs.
	                    facebook.request("me");
	                    String response = facebook.request("me/feed", params, "POST");
	                    Log.d("Tests", "got response: " + response);
	                    // The response body comes back as text; a null, empty or literal false
	                    // body is reported as a blank response.
	                    if (response == null || response.equals("") ||
	                            response.equals("false")) {
	                        showToast("Blank response.");
	                    }
	                    else {
	                        showToast("Lajmi u postua ne facebook-un tuaj!");
	                    }
	                    // finish runs on both branches and in the catch, so the activity closes
	                    // after the request whatever the outcome.
	                    ShareOnFaceBookUrban.this.finish();
	                }
	                catch(Exception e) {
	                    showToast("Impossibile inviare!");
	                    e.printStackTrace();
	                    ShareOnFaceBookUrban.this.finish();
	                }
	            }
	        }.start();
	    }

	    /**
	     * Toasts must be shown from the UI thread, and postToWall calls this from its worker
	     * thread.
	     */
	    private void showToast(final String message) {
	        runOnUiThread(new Runnable() {
	            @Override
	            public void run() {
	                Toast.makeText(getApplicationContext(), message,
	                    Toast.LENGTH_SHORT).show();
	            }
	        });
	    }

	    class LoginDialogListener implements DialogListener {
	        @Override
	        public void onComplete(Bundle values) {
	            // Saved before posting so that the next launch can restore the session and skip
	            // the login.
	            saveCredentials(facebook);
	            System.out.println("saved");
	            if (messageToPost != null){
	                System.out.println("making post");
	                postToWall(messageToPost);
	            }
	        }

	        @Override
	        public void onFacebookError(FacebookError error) {
	            showToast("Autenticazione con Facebook fallito!");
	            ShareOnFaceBookUrban.this.finish();
	        }

	        @Override
	        public void onError(DialogError error) {
	            showToast("Autenticazione con Facebook fallito!");
	            ShareOnFaceBookUrban.this.finish();
	        }

	        @Override
	        public void onCancel() {
	            showToast("Autenticazione con Facebook annullato!");
	            ShareOnFaceBookUrban.this.finish();
	        }
	    }
}
