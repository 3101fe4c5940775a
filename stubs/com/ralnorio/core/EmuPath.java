package com.ralnorio.core;

import android.content.Context;
import android.os.Environment;
import android.preference.PreferenceManager;

import java.io.File;
import java.util.ArrayList;

/** 模拟器库 com.ralnorio 的替身：mythroad 根目录，保存在默认 SharedPreferences 中 */
public class EmuPath {
	public static final String KEY_PATH = "mythroad_path";

	public interface OnPathChangeListener {
		void onPathChanged(String newPath, String oldPath);
	}

	private static EmuPath instance;

	private String rootDir;
	private String lastRootDir;
	private final ArrayList<OnPathChangeListener> listeners = new ArrayList<OnPathChangeListener>();

	public static EmuPath getInstance() {
		if (instance == null)
			instance = new EmuPath();
		return instance;
	}

	public void init(Context context) {
		rootDir = PreferenceManager.getDefaultSharedPreferences(context).getString(KEY_PATH, null);
		lastRootDir = null;
	}

	public String getDefRootDir() {
		return Environment.getExternalStorageDirectory().getAbsolutePath() + "/mythroad/";
	}

	public String getRootDir() {
		return rootDir == null || rootDir.length() == 0 ? getDefRootDir() : rootDir;
	}

	public String getLastRootDir() {
		return lastRootDir == null ? getRootDir() : lastRootDir;
	}

	public void setRootDir(String path) {
		if (!path.endsWith("/"))
			path += "/";
		String oldPath = getRootDir();
		lastRootDir = oldPath;
		rootDir = path;
		for (OnPathChangeListener l : listeners)
			l.onPathChanged(path, oldPath);
	}

	public File getFilePath(String name) {
		return new File(getRootDir(), name);
	}

	public void addOnPathChangeListener(OnPathChangeListener l) {
		listeners.add(l);
	}

	public void removeOnPathChangeListener(OnPathChangeListener l) {
		listeners.remove(l);
	}
}
