package com.lannovia.ejzone.utils;

import android.app.Activity;

import com.ralnorio.sdk.ISdk;

public class SdkImpl implements ISdk {
	private Activity activity;

	public SdkImpl(Activity activity) {
		this.activity = activity;
	}
}
