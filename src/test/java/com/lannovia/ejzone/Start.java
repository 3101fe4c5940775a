/*
 * Boots MainActivity under Robolectric with external storage reported as mounted, lets background
 * work and the main looper run for about two seconds, then prints the title, notice and grid cell
 * texts; nothing is asserted, so it passes unless something throws.
 */
package com.lannovia.ejzone;

import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.os.Looper;
import android.widget.GridView;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

/** 启动示例（不在默认测试中）：由 Robolectric 充当宿主，建起 MainActivity，等目录加载，打印屏幕内容 */
@RunWith(RobolectricTestRunner.class)
public class Start {

	@Test
	public void start() throws Exception {
		// Must come before buildActivity, because setup() drives the activity through create,
		// start and resume at once.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
		// Twenty rounds of a real 100 ms sleep plus 100 ms of looper time give other threads
		// roughly two seconds and run what they post to the main thread.
		for (int i = 0; i < 20; i++) {
			Thread.sleep(100);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		}

		System.out.println("标题: " + ((TextView) a.findViewById(R.id.textView1)).getText());
		System.out.println("公告: " + ((TextView) a.findViewById(R.id.tv_hello)).getText());
		GridView grid = a.findViewById(R.id.gridView1);
		// Counts only cells the GridView has laid out as children, not every adapter item.
		for (int i = 0; i < grid.getChildCount(); i++)
			System.out.println("格子 " + (i + 1) + ": " + ((TextView) grid.getChildAt(i).findViewById(R.id.textView1)).getText());
	}
}
