package com.ralnorio.services;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/** 模拟器库 com.ralnorio 的替身：文件工具 */
public class FileUtils {

	public static boolean isSDMounted() {
		return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
	}

	public static void createDir(File dir) {
		dir.mkdirs();
	}

	/** 目标文件不存在时才从 assets 复制 */
	public static void assetToFile(Context context, String asset, File to) {
		if (to.exists())
			return;
		createDir(to.getParentFile());
		try {
			copy(context.getAssets().open(asset), to);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public static void copyTo(File to, File from) {
		try {
			copy(new FileInputStream(from), to);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	private static void copy(InputStream in, File to) throws IOException {
		OutputStream out = new FileOutputStream(to);
		try {
			byte[] buf = new byte[8192];
			int n;
			while ((n = in.read(buf)) != -1)
				out.write(buf, 0, n);
		} finally {
			out.close();
			in.close();
		}
	}
}
