/*
 * Holds article records as nine parallel static lists, one per field, which callers append to with
 * the Fill methods and read back by index with the Get methods. A record's fields line up by
 * position only if every list gets one entry per record, in the same record order. Because the
 * lists are static, every MyData object shares them, and getInstance hands out one lazily created
 * object under the class lock. ClearAllData empties every list so that a new batch starts again
 * from index zero.
 */
package www.urban.al;

import java.util.ArrayList;
import java.util.List;

public class MyData{
	private static MyData instance;
	 static List<String> title = new ArrayList<String>();
	 static List<String> id_article = new ArrayList<String>();
	 static List<String> alias = new ArrayList<String>();
	 static List<String> introtext = new ArrayList<String>();
	 static List<String> imagepath = new ArrayList<String>();
	 static List<String> catid = new ArrayList<String>();
	 static List<String> video = new ArrayList<String>();
	 static List<String> created = new ArrayList<String>();
	 static List<String> gallery = new ArrayList<String>();
	
	/**
	 * Synchronized so that two threads cannot both see null and each create their own object.
	 */
	public static synchronized MyData getInstance(){
		if (instance==null)
			instance=new MyData();
		return instance;
	}
	
	public void FillMyTitles(String str) {
		title.add(str);
	}
	public void FillMyIdArticle(String str) {
		id_article.add(str);
	}
	public void FillMyAlias(String str) {
		alias.add(str);
	}
	public void FillMyDescription(String str) {
		introtext.add(str);
	}
	public void FillMyImagepath(String str) {
		imagepath.add(str);
	}
	public void FillMyCatId(String str) {
		catid.add(str);
	}
	public void FillMyVideo(String str) {
		video.add(str);
	}
	public void FillMyCreated(String str) {
		created.add(str);
	}
	public void FillMyGallery(String str) {
		gallery.add(str);
	}
	
	/**
	 * Each getter throws IndexOutOfBoundsException when pos is negative or not below that list's
	 * size; for example, pos 3 fails after only three Fill calls.
	 */
	public String GetMyTitle(int pos){
		return title.get(pos).toString();
	}
	public String GetMyIdArticle(int pos){
		return id_article.get(pos).toString();
	}
	public String GetMyAlias(int pos){
		return alias.get(pos).toString();
	}
	public String GetMyDescription(int pos){
		return introtext.get(pos).toString();
	}
	public String GetMyImagepath(int pos){
		return imagepath.get(pos).toString();
	}
	public String GetMyCatId(int pos){
		return catid.get(pos).toString();
	}
	public String GetMyVideo(int pos){
		return video.get(pos).toString();
	}
	public String GetMyCreated(int pos){
		return created.get(pos).toString();
	}
	public String GetMyGallery(int pos){
		return gallery.get(pos).toString();
	}
	public  void ClearAllData(){
		title.clear();
		id_article.clear();
		introtext.clear();
		imagepath.clear();
		catid.clear();
		video.clear();
		created.clear();
		gallery.clear();
		alias.clear();
	}
}
