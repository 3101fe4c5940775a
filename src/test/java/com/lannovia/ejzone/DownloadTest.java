package com.lannovia.ejzone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Environment;

import com.lannovia.ejzone.utils.Globals;
import com.lannovia.ejzone.utils.LocalDataUtils;
import com.ralnorio.core.EmuPath;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

public class DownloadTest extends AppFixture {
	static final String APK = "http://mopo.example/apk/game.apk";

	private static File storedApk(String url) {
		return new File(Globals.APK_STORE_PATH, LocalDataUtils.genName(url) + ".apk");
	}

	@Test
	public void mrpItemDownloadsWithProgressThenStarts() throws Exception {
		put("mrp/game.mrp", new byte[300000]);
		putCatalogue(200, app(1, "http://mopo.example/mrp/game.mrp", "三国", "apk://2130837504", "game.mrp"));
		MainActivity a = startWithCells(4);

		click(a, 0); // 自带的 MRP 直接启动
		assertEquals("掌上E游 - 冒泡社区: " + EmuPath.getInstance().getFilePath("gwyaz.mrp"),
				ShadowToast.getTextOfLatestToast());

		List<String> shown = download(a, 3);
		assertTrue(shown.toString(), shown.stream().anyMatch(s -> s.matches("下载中 [1-9]\\d?%")));
		File mrp = EmuPath.getInstance().getFilePath("game.mrp");
		assertEquals(300000, mrp.length());

		click(a, 3);
		assertEquals("掌上E游 - 冒泡三国: " + mrp, ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void apkItemDownloadsInstallsThenLaunches() throws Exception {
		put("apk/game.apk", Files.readAllBytes(new File("target/game.apk").toPath()));
		putCatalogue(200, app(2, APK, "游戏", "apk://2130837504", "null"));
		MainActivity a = startWithCells(4);

		File apk = storedApk(APK);
		download(a, 3);

		click(a, 3);
		Intent install = shadowOf(a).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, install.getAction());
		assertEquals(Uri.fromFile(apk), install.getData());
		assertEquals("application/vnd.android.package-archive", install.getType());

		// 系统安装器装好了它
		PackageInfo info = a.getPackageManager().getPackageArchiveInfo(apk.getPath(), 0);
		shadowOf(a.getPackageManager()).installPackage(info);
		ComponentName main = new ComponentName("com.example.game", "com.example.game.Main");
		shadowOf(a.getPackageManager()).addActivityIfNotPresent(main);
		IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
		filter.addCategory(Intent.CATEGORY_LAUNCHER);
		shadowOf(a.getPackageManager()).addIntentFilterForActivity(main, filter);

		click(a, 3);
		assertEquals(main, shadowOf(a).getNextStartedActivity().getComponent());
	}

	@Test
	public void unreadableApkIsDeletedAndFetchedAgain() throws Exception {
		put("apk/bad.apk", "not an apk".getBytes());
		putCatalogue(200, app(2, "http://mopo.example/apk/bad.apk", "游戏", "apk://2130837504", "null"));
		MainActivity a = startWithCells(4);
		File apk = storedApk("http://mopo.example/apk/bad.apk");
		download(a, 3);

		click(a, 3);
		assertEquals("读取apk包信息失败，将重新下载！", ShadowToast.getTextOfLatestToast());
		// 只有删掉了才会再下载；新的下载线程可能已建好文件，所以不查 exists()
		waitFor(() -> served.get() == 3 && apk.isFile());
	}

	@Test
	public void unmountedCardStartsNothingUntilMounted() throws Exception {
		put("apk/game.apk", "apk".getBytes());
		putCatalogue(200, app(2, APK, "游戏", "apk://2130837504", "null"));
		MainActivity a = startWithCells(4);

		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
		click(a, 3);
		assertEquals("SD卡未挂载！", ShadowToast.getTextOfLatestToast());

		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		download(a, 3);
		assertTrue(storedApk(APK).isFile());
	}

	@Test
	public void downloadFailingMidwayLeavesNoFileAndCanBeRetried() throws Exception {
		AtomicInteger requests = new AtomicInteger();
		HttpServer broken = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		broken.createContext("/", exchange -> {
			requests.incrementAndGet();
			exchange.sendResponseHeaders(200, 100000);
			exchange.getResponseBody().write(new byte[1000]);
			exchange.getResponseBody().flush();
			exchange.close();
		});
		broken.start();
		putCatalogue(200, app(1, "http://mopo.example/mrp/broken.mrp", "三国", "apk://2130837504", "broken.mrp"));
		MainActivity a = startWithCells(4);
		proxyTo(broken.getAddress().getPort());

		File mrp = EmuPath.getInstance().getFilePath("broken.mrp");
		download(a, 3);
		assertEquals(1, requests.get());
		assertFalse(mrp.exists());

		click(a, 3);
		waitFor(() -> requests.get() == 2);
		broken.stop(0);
	}
}
