package com.lannovia.ejzone;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

public class OnlineParamsTest extends AppFixture {

	private static void setParams(String... keyValues) {
		android.content.SharedPreferences.Editor editor = RuntimeEnvironment.getApplication()
				.getSharedPreferences(MobclickAgent.PARAMS, Context.MODE_PRIVATE).edit();
		for (int i = 0; i < keyValues.length; i += 2)
			editor.putString(keyValues[i], keyValues[i + 1]);
		editor.commit();
	}

	@Test
	public void paramsSetHelloTextMenuButtonAndHelloDialog() {
		setParams("helloString", "欢迎", "textBg", "ff102030", "textFg", "ffffff00", "actionButton", "更多",
				"dlgTitle", "公告", "leftBtnTitle", "去看看", "rightBtnTitle", "论坛",
				"urlLeft", "http://mopo.example/left", "urlRight", "http://mopo.example/right");
		MainActivity a = start();

		TextView hello = a.findViewById(R.id.tv_hello);
		assertEquals("欢迎", hello.getText().toString());
		assertEquals(0xff102030, ((ColorDrawable) hello.getBackground()).getColor());
		assertEquals(0xffffff00, hello.getCurrentTextColor());
		assertEquals("更多", ((Button) a.findViewById(R.id.button2)).getText().toString());

		hello.performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("公告", shadowOf(dialog).getTitle().toString());
		assertEquals("欢迎", shadowOf(dialog).getMessage().toString());
		String[] urls = { "http://mopo.example/left", "http://mopo.example/right" };
		int[] buttons = { DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE };
		for (int i = 0; i < 2; i++) {
			hello.performClick();
			dialog.getButton(buttons[i]).performClick();
			shadowOf(Looper.getMainLooper()).idle();
			assertEquals(urls[i], shadowOf(a).getNextStartedActivity().getDataString());
		}
		assertEquals("去看看", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
		assertEquals("论坛", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());

		setParams("actionButton", "hide");
		assertEquals(View.INVISIBLE, start().findViewById(R.id.button2).getVisibility());
	}
}
