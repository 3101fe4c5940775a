package com.lannovia.ejzone;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebView;

public class BrowserActivity extends Activity {

	public static void openUrl(Context context, String url) {
		context.startActivity(new Intent(context, BrowserActivity.class).setData(Uri.parse(url)));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_browser);

		WebView webView = findViewById(R.id.webView1);
		webView.loadUrl(getIntent().getDataString());
	}
}
