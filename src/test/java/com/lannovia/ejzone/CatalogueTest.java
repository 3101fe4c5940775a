package com.lannovia.ejzone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.webkit.WebView;

import com.lannovia.ejzone.utils.LocalDataUtils;
import com.sun.net.httpserver.HttpExchange;

import catalogue.CatalogueServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

public class CatalogueTest extends AppFixture {
	static final String ICON = "http://mopo.example/icons/a.png";

	@Test
	public void catalogueFollowsBuiltInsAndIsShownAgainFromKeptCopy() throws Exception {
		putCatalogue(200, app(3, "http://mopo.example/a", "甲", "apk://2130837504", "null"),
				app(3, "http://mopo.example/b", "乙", "apk://2130837505", "null"));
		MainActivity a = startWithCells(5);
		List<String> expected = Arrays.asList("社区", "网游", "棋牌", "甲", "乙");
		assertEquals(expected, titles(a));

		server.stop();
		assertEquals(expected, titles(start()));
	}

	@Test
	public void answerWithOtherCodeLeavesGridAndKeptCopy() throws Exception {
		putCatalogue(200, app(3, "http://mopo.example/a", "甲", "apk://2130837504", "null"));
		MainActivity a = startWithCells(4);
		String kept = LocalDataUtils.getStringFromPrivate("index");

		putCatalogue(500, app(3, "http://mopo.example/b", "乙", "apk://2130837505", "null"));
		MainActivity b = start();
		waitForServed(2);
		new File(site, "eyou/index").delete(); // 404
		MainActivity c = start();
		waitForServed(3);

		assertEquals(Arrays.asList("社区", "网游", "棋牌", "甲"), titles(b));
		assertEquals(Arrays.asList("社区", "网游", "棋牌", "甲"), titles(c));
		assertEquals(kept, LocalDataUtils.getStringFromPrivate("index"));
	}

	@Test
	public void newAnswerReachesGridOnlyOnMainThread() throws Exception {
		putCatalogue(200, app(3, "http://mopo.example/a", "甲", "apk://2130837504", "null"));
		startWithCells(4);
		putCatalogue(200);
		CountDownLatch answer = new CountDownLatch(1);
		CatalogueServer late = new CatalogueServer(site, 0) {
			@Override
			public void handle(HttpExchange exchange) throws IOException {
				try {
					answer.await(5, TimeUnit.SECONDS);
				} catch (InterruptedException e) {
				}
				super.handle(exchange);
			}
		};
		proxyTo(late.getPort());
		MainActivity b = start();
		answer.countDown(); // 界面建好之后应答才到
		ShadowLooper looper = shadowOf(Looper.getMainLooper());
		for (int i = 0; i < 250 && looper.isIdle(); i++)
			Thread.sleep(20); // 只等后台线程，不运行主线程

		assertEquals(4, grid(b).getAdapter().getCount());
		waitFor(() -> grid(b).getChildCount() == 3);
		late.stop();
	}

	@Test
	public void iconsAreFetchedKeptAndThenTakenFromDisk() throws Exception {
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		ImageIO.write(new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB), "png", png);
		put("icons/a.png", png.toByteArray());
		putCatalogue(200, app(3, "http://mopo.example/a", "甲", ICON, "null"),
				app(3, "http://mopo.example/b", "乙", "http://mopo.example/icons/none.png", "null"));
		MainActivity a = start();
		// 显示与存盘在同一步；回收的格子在下载完之前还显示旧图标
		waitFor(() -> grid(a).getChildCount() == 5 && LocalDataUtils.getBitmap(ICON) != null);
		Bitmap shown = ((BitmapDrawable) cellIcon(a, 3).getDrawable()).getBitmap();
		assertEquals(64, shown.getWidth());
		assertNotNull(shadowOf(shown).getCreatedFromStream());
		waitForServed(3);
		assertNull(cellIcon(a, 4).getDrawable());

		server.stop();
		MainActivity b = start();
		Bitmap icon = ((BitmapDrawable) cellIcon(b, 3).getDrawable()).getBitmap();
		assertEquals(42, icon.getWidth()); // 64 * 160dpi / 240
		assertEquals(42, icon.getHeight());
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE) // 真实的 Bitmap：尺寸不变时 createScaledBitmap 返回原图
	public void keptIconOfScreenSizeIsShownUnrecycled() throws Exception {
		LocalDataUtils.toLocal(ICON, Bitmap.createBitmap(42, 42, Bitmap.Config.ARGB_8888));
		putCatalogue(200, app(3, "http://mopo.example/a", "甲", ICON, "null"));
		MainActivity a = startWithCells(4);

		assertFalse(((BitmapDrawable) cellIcon(a, 3).getDrawable()).getBitmap().isRecycled());
	}

	@Test
	public void webItemOpensInBrowser() throws Exception {
		putCatalogue(200, app(3, "http://mopo.example/web", "网页", "apk://2130837504", "null"));
		MainActivity a = startWithCells(4);

		click(a, 3);
		Intent intent = shadowOf(a).getNextStartedActivity();
		assertEquals(BrowserActivity.class.getName(), intent.getComponent().getClassName());
		BrowserActivity browser = Robolectric.buildActivity(BrowserActivity.class, intent).setup().get();
		assertEquals("http://mopo.example/web",
				shadowOf((WebView) browser.findViewById(R.id.webView1)).getLastLoadedUrl());
	}
}
