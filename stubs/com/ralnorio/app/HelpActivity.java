package com.ralnorio.app;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

/** 模拟器库 com.ralnorio 的替身：在 WebView 中显示 intent data 指向的页面 */
public class HelpActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		WebView webView = new WebView(this);
		setContentView(webView);
		webView.loadUrl(getIntent().getDataString());
	}
}
