/*
 * When no SD card is mounted, start shows a toast and returns null, so callers must check for it.
 * Otherwise it starts a Downloader, given the listener, on a new thread and returns it at once.
 */
package com.lannovia.ejzone.utils;

import android.content.Context;
import android.widget.Toast;

import com.ralnorio.services.FileUtils;

import java.io.File;

public final class DownloadUtils {
	
	public static Downloader start(Context cx, File path, String downloadUrl, DownloadListener l){
		if(!FileUtils.isSDMounted()) {
			Toast.makeText(cx, "SD卡未挂载！", Toast.LENGTH_SHORT).show();
			return null;
		}
		
		Downloader df = new Downloader(path, downloadUrl, l);
		new Thread(df).start();
		
		return df;
	}
	
	public static interface DownloadListener {
		public void onStart(int contentLength);
		
		public void onProgress(int totalProgress, float percent);
		
		public void onFinish();
		
		public void onCancel();
	}
}
