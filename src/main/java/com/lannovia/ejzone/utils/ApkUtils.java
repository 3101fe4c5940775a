package com.lannovia.ejzone.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;

import java.io.File;

public final class ApkUtils {

	/** 读取 apk 文件的包信息，无法读取时返回 null */
	public static PackageInfo getPackageInfo(Context cx, String apkPath) {
		return cx.getPackageManager().getPackageArchiveInfo(apkPath, 0);
	}

	public static boolean isInstalled(Context cx, String pkg) {
		try {
			cx.getPackageManager().getPackageInfo(pkg, 0);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

	public static void install(Context cx, File apk) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setDataAndType(Uri.fromFile(apk), "application/vnd.android.package-archive");
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		cx.startActivity(intent);
	}

	public static void runPackage(Context cx, String pkg) {
		Intent intent = cx.getPackageManager().getLaunchIntentForPackage(pkg);
		if (intent != null)
			cx.startActivity(intent);
	}
}
