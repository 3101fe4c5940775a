package com.ralnorio.app;

import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceActivity;

import com.ralnorio.R;
import com.ralnorio.core.EmuPath;

/** 模拟器库 com.ralnorio 的替身：设置界面，只有 mythroad 路径一项 */
public class MyPreferenceActivity extends PreferenceActivity implements Preference.OnPreferenceChangeListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addPreferencesFromResource(R.xml.preferences_new);
		Preference pref = findPreference(EmuPath.KEY_PATH);
		pref.setSummary(EmuPath.getInstance().getRootDir());
		pref.setOnPreferenceChangeListener(this);
	}

	@Override
	public boolean onPreferenceChange(Preference preference, Object newValue) {
		EmuPath.getInstance().setRootDir((String) newValue);
		preference.setSummary(EmuPath.getInstance().getRootDir());
		return true;
	}
}
