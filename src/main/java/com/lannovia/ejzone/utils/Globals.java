/*
 * Holds the app context, null until init is called, and the storage paths. Both paths are fixed
 * when the class loads and end in a slash so file names can be appended.
 */
package com.lannovia.ejzone.utils;

import android.content.Context;
import android.os.Environment;

/** 使用该类前需在 Application 中调用 init(context) */
public final class Globals {
	public static Context context;
	
	public static final String HOME_PAGE = "http://homepage.example/eyou/index";
	
	/** 下载的应用存放路径 */
	public static final String APK_STORE_PATH = 
			Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath() + "/lannovia/";
	
	public static final String ICON_STORE_PATH = 
			Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath() + "/lannovia/";

	public static void init(Context cx) {
		context = cx;
	}
	
}
