package com.ralnorio.app;

import android.app.Activity;
import android.os.Bundle;

import com.ralnorio.core.EmuPath;

/** 模拟器库 com.ralnorio 的替身：应用界面的基类，启动时读入保存的 mythroad 路径 */
public class BaseActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		EmuPath.getInstance().init(this);
	}
}
