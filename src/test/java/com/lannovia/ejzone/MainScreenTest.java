package com.lannovia.ejzone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.Button;
import android.widget.TextView;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

public class MainScreenTest extends AppFixture {

	@Test
	public void showsTitleBuiltInItemsAndDefaultMenuButton() {
		MainActivity a = start();

		assertEquals("掌上E游", ((TextView) a.findViewById(R.id.textView1)).getText().toString());
		assertEquals(Arrays.asList("社区", "网游", "棋牌"), titles(a));
		int[] icons = { R.drawable.app1, R.drawable.app2, R.drawable.app3 };
		for (int i = 0; i < 3; i++) {
			BitmapDrawable icon = (BitmapDrawable) cellIcon(a, i).getDrawable();
			assertEquals(icons[i], shadowOf(icon.getBitmap()).getCreatedFromResId());
		}
		assertEquals("菜单", ((Button) a.findViewById(R.id.button2)).getText().toString());
	}

	@Test
	public void exitAsksFirst() {
		MainActivity a = start();

		a.findViewById(R.id.button1).performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("确定退出么？", shadowOf(dialog).getTitle().toString());
		Button stay = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
		assertEquals("点错了", stay.getText().toString());
		stay.performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(a.isFinishing());

		a.onBackPressed();
		dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		Button leave = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
		assertEquals("是的", leave.getText().toString());
		leave.performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(a.isFinishing());
	}
}
