/*
 * Holds app-wide settings as mutable public static fields that any class can read and change:
 * remote XML and script endpoints, a local PDF path, sharing text fields that start empty, and
 * counters shared across screens.
 */
package www.urban.al.utils;

import android.content.Context;

public class Utils {
	public static String URL_VIDEOS = "http://www.magazine.example/userdata/dati/apps/dati-video.xml";
	/**
	 * Ends with "=" so callers append the query value.
	 */
	public static String URL_COMPRA = "http://backend.example/editcoop-srv/ec-xml/lista_single.php?pubblicazione=";
	public static String URL_GALLERY = "http://www.magazine.example/userdata/dati/apps/dati-gallerie.xml";
	public static String PATH_PDF = "/mnt/sdcard/Download/4.pdf";
	public static String URL_SPLASH = "http://backend.example/editcoop-srv/ec-xml/pubblicita.php";
	public static String ID_PUB = "1";
	/**
	 * Also ends with "="; the value is appended by the caller.
	 */
	public static String URL_FREE = "http://backend.example/editcoop-srv/download-gratis.php?codice=";
	public static String URL_RASSEGNA = "http://www.magazine.example";
	public static String FB_NAME = "";
	public static String FB_CAPTION = "";
	public static String FB_DESCRIPTION = "";
	public static String FB_LINK = "";
	public static String FB_PICTURE = "";
	public static String TW_NAME = "";
	public static String TW_CAPTION = "";
	public static String TW_DESCRIPTION = "";
	public static String TW_LINK = "";
	public static String TW_PICTURE = "";
	/**
	 * These counters start at 0 and are changed by whichever code assigns them.
	 */
	public static int CURRENT_PAGE = 0;
	public static int ORIENTATION = 0;
	public static int SECONDI = 0;
	/**
	 * Stays null until some code assigns it.
	 */
	public static Context CONTEXT;
}
