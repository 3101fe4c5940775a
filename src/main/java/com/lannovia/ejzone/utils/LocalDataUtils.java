package com.lannovia.ejzone.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigInteger;
import java.security.MessageDigest;

/** 本地数据：私有目录中的文本，SD 卡上的图标 */
public final class LocalDataUtils {

	/** url 对应的文件名（md5） */
	public static String genName(String url) {
		try {
			byte[] md5 = MessageDigest.getInstance("MD5").digest(url.getBytes("UTF-8"));
			return String.format("%032x", new BigInteger(1, md5));
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	public static void toPrivate(String name, String text) {
		try {
			OutputStream out = Globals.context.openFileOutput(name, Context.MODE_PRIVATE);
			out.write(text.getBytes("UTF-8"));
			out.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public static String getStringFromPrivate(String name) {
		try {
			return HttpUtils.toText(Globals.context.openFileInput(name));
		} catch (IOException e) { // 没有保存过
			return null;
		}
	}

	public static void toLocal(String url, Bitmap bitmap) {
		File file = new File(Globals.ICON_STORE_PATH, genName(url));
		file.getParentFile().mkdirs();
		try {
			OutputStream out = new FileOutputStream(file);
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
			out.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public static Bitmap getBitmap(String url) {
		File file = new File(Globals.ICON_STORE_PATH, genName(url));
		return file.isFile() ? BitmapFactory.decodeFile(file.getAbsolutePath()) : null;
	}
}
