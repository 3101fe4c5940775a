package com.lannovia.ejzone.utils;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/** 把 url 下载到文件；监听器在 UI 线程上被调用 */
public class Downloader implements Runnable {
	private final File path;
	private final String url;
	private final DownloadUtils.DownloadListener listener;
	private final Handler handler = new Handler(Looper.getMainLooper());

	public Downloader(File path, String url, DownloadUtils.DownloadListener l) {
		this.path = path;
		this.url = url;
		this.listener = l;
	}

	@Override
	public void run() {
		try {
			HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
			if (conn.getResponseCode() != HttpURLConnection.HTTP_OK)
				throw new IOException("HTTP " + conn.getResponseCode());

			final int length = conn.getContentLength();
			handler.post(new Runnable() {
				public void run() {
					listener.onStart(length);
				}
			});

			path.getParentFile().mkdirs();
			InputStream in = conn.getInputStream();
			OutputStream out = new FileOutputStream(path);
			try {
				byte[] buf = new byte[8192];
				int n, finished = 0;
				while ((n = in.read(buf)) != -1) {
					out.write(buf, 0, n);
					finished += n;
					postProgress(finished, length > 0 ? finished * 100f / length : 0);
				}
			} finally {
				out.close();
				in.close();
			}
			if (length > 0 && path.length() != length)
				throw new IOException("incomplete");

			handler.post(new Runnable() {
				public void run() {
					listener.onFinish();
				}
			});
		} catch (IOException e) {
			e.printStackTrace();
			path.delete();
			handler.post(new Runnable() {
				public void run() {
					listener.onCancel();
				}
			});
		}
	}

	private void postProgress(final int finished, final float percent) {
		handler.post(new Runnable() {
			public void run() {
				listener.onProgress(finished, percent);
			}
		});
	}
}
