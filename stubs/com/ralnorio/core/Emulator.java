package com.ralnorio.core;

import android.content.Context;
import android.widget.Toast;

/** 模拟器库 com.ralnorio 的替身：MRP 引擎不在此实现，startMrp 只提示要启动的文件 */
public class Emulator {

	public static void startMrp(Context context, String path, MrpFile mrpFile) {
		Toast.makeText(context, mrpFile.name + ": " + EmuPath.getInstance().getFilePath(path),
				Toast.LENGTH_SHORT).show();
	}
}
