package com.umeng.analytics;

import android.content.Context;

/** 友盟统计的替身：在线参数取自本地的 SharedPreferences 文件 umeng_online_params */
public class MobclickAgent {
	public static final String PARAMS = "umeng_online_params";

	public static void setDebugMode(boolean debug) {
	}

	/**
	 * Reads only a local preferences file here, giving "" when absent; Umeng's SDK fills these
	 * values from its servers.
	 */
	public static String getConfigParams(Context context, String key) {
		return context.getSharedPreferences(PARAMS, Context.MODE_PRIVATE).getString(key, "");
	}
}
