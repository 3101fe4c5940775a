package com.ralnorio.core;

import android.net.Uri;

/** 模拟器库 com.ralnorio 的替身：内置页面的地址 */
public class Res {
	public static final Uri ABOUT_URI_ASSET = Uri.parse("file:///android_asset/about.html");
}
