package com.lannovia.ejzone.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.URL;

/** 在后台线程下载图片，在 UI 线程显示并交给 holder */
public final class UrlBitmapLoader {

	public static void loadBitmap(Context cx, final ImageView imageView, final String url,
			final IBitmapHolder holder) {
		final Handler handler = new Handler(Looper.getMainLooper());
		new Thread(new Runnable() {
			public void run() {
				try {
					InputStream in = new URL(url).openStream();
					final Bitmap bitmap = BitmapFactory.decodeStream(in);
					in.close();
					if (bitmap == null)
						return;

					handler.post(new Runnable() {
						public void run() {
							imageView.setImageBitmap(bitmap);
							holder.setBitmap(bitmap);
						}
					});
				} catch (Exception e) {
					Log.e("UrlBitmapLoader", "load " + url + " FAIL!", e);
				}
			}
		}).start();
	}
}
