/*
 * One shared instance is built on the first getInstance call, and later contexts are ignored.
 * onInit runs getPush after three minutes through a Handler on the calling thread's Looper, and
 * onExit clears the instance.
 */
package com.lannovia.ejzone.utils;

import android.content.Context;
import android.os.Handler;

public class Ads {

	private boolean b_midi = false;

	private Context context;
	
	private static Ads instance = null;
	
	public static Ads getInstance(Context cx) {
		if (instance == null)
			instance = new Ads(cx);
		return instance;
	}

	private Ads(Context cx) {
		this.context = cx;
	}
	
	public void onInit() {
		new Handler().postDelayed(new Runnable() {
			
			@Override
			public void run() {
				getPush();
			}
		}, 3 * 60 * 1000 /* 3分钟 */);
	}

	public void onExit() {
		instance = null;
	}

	public void onPause() {
	}

	public void onResume() {
	}

	public void getPush() {
	}
}
