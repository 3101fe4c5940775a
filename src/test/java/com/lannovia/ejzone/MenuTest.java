package com.lannovia.ejzone;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.preference.EditTextPreference;
import android.preference.PreferenceScreen;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.ralnorio.app.HelpActivity;
import com.ralnorio.app.MyPreferenceActivity;
import com.ralnorio.core.EmuPath;
import com.ralnorio.core.Res;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class MenuTest extends AppFixture {

	private static Intent chooseFromMenu(MainActivity a, int index) {
		a.findViewById(R.id.button2).performClick();
		PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		assertTrue(popup.isShowing());
		ListView list = (ListView) popup.getContentView();
		assertEquals("关于", list.getItemAtPosition(0));
		assertEquals("设置", list.getItemAtPosition(1));
		list.performItemClick(null, index, index);
		return shadowOf(a).getNextStartedActivity();
	}

	@Test
	public void menuOpensAboutPageAndSettings() {
		MainActivity a = start();

		Intent about = chooseFromMenu(a, 0);
		assertEquals(HelpActivity.class.getName(), about.getComponent().getClassName());
		HelpActivity help = Robolectric.buildActivity(HelpActivity.class, about).setup().get();
		WebView page = (WebView) ((ViewGroup) help.findViewById(android.R.id.content)).getChildAt(0);
		assertEquals(Res.ABOUT_URI_ASSET.toString(), shadowOf(page).getLastLoadedUrl());

		Intent settings = chooseFromMenu(a, 1);
		assertEquals(MyPreferenceActivity.class.getName(), settings.getComponent().getClassName());
	}

	@Test
	public void newMythroadPathGetsBuiltInFilesAndStays() throws Exception {
		MainActivity a = start();
		String defRoot = EmuPath.getInstance().getDefRootDir();
		for (String name : new String[] { "hxsg.mrp", "gwyaz.mrp", "mpqp.mrp", "system" })
			assertTrue(name, new File(defRoot, name).exists());
		Files.write(new File(defRoot, "system/userinfo2.sys").toPath(), "user".getBytes());

		MyPreferenceActivity settings = Robolectric
				.buildActivity(MyPreferenceActivity.class, chooseFromMenu(a, 1)).setup().get();
		PreferenceScreen screen = settings.getPreferenceScreen();
		EditTextPreference path = (EditTextPreference) screen.findPreference(EmuPath.KEY_PATH);
		path.performClick(screen);
		File newRoot = folder.newFolder("sd2");
		path.getEditText().setText(newRoot.getPath());
		((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();

		for (String name : new String[] { "hxsg.mrp", "gwyaz.mrp", "mpqp.mrp" })
			assertArrayEquals(Files.readAllBytes(new File(defRoot, name).toPath()),
					Files.readAllBytes(new File(newRoot, name).toPath()));
		assertEquals("user", new String(Files.readAllBytes(new File(newRoot, "system/userinfo2.sys").toPath())));

		click(start(), 0); // 重新启动后仍是新路径
		assertEquals("掌上E游 - 冒泡社区: " + new File(newRoot, "gwyaz.mrp"), ShadowToast.getTextOfLatestToast());
	}
}
