package com.lannovia.ejzone.utils;

import java.util.HashMap;

/** 正在进行的下载，以 url 为键 */
public final class DownloadManager {
	private static HashMap<String, Downloader> downloads;

	public static void init() {
		downloads = new HashMap<String, Downloader>();
	}

	public static boolean exist(String url) {
		return downloads.containsKey(url);
	}

	public static void add(String url, Downloader downloader) {
		downloads.put(url, downloader);
	}

	public static void remove(String url) {
		downloads.remove(url);
	}
}
