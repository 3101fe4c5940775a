package com.lannovia.ejzone;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.lannovia.ejzone.utils.Globals;
import com.sun.net.httpserver.HttpExchange;

import catalogue.CatalogueServer;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** 在本机回环地址上起目录服务器，应用的请求经 http.proxyHost 到达它 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppFixture {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	protected File site;
	protected CatalogueServer server;
	protected final AtomicInteger served = new AtomicInteger();

	@Before
	public void startServer() throws IOException {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		for (String dir : new String[] { Globals.APK_STORE_PATH, Globals.ICON_STORE_PATH }) {
			File[] files = new File(dir).listFiles();
			for (int i = 0; files != null && i < files.length; i++)
				files[i].delete();
		}
		site = folder.newFolder("site");
		server = new CatalogueServer(site, 0) {
			@Override
			public void handle(HttpExchange exchange) throws IOException {
				super.handle(exchange);
				served.incrementAndGet();
			}
		};
		proxyTo(server.getPort());
	}

	@After
	public void stopServer() {
		server.stop();
	}

	protected static void proxyTo(int port) {
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(port));
	}

	protected void put(String path, byte[] data) throws IOException {
		File file = new File(site, path);
		file.getParentFile().mkdirs();
		Files.write(file.toPath(), data);
	}

	protected void putCatalogue(int code, String... apps) throws IOException {
		put("eyou/index", ("{\"code\":" + code + ",\"apps\":[" + String.join(",", apps) + "]}").getBytes("UTF-8"));
	}

	protected static String app(int type, String url, String title, String icon, String pkg) {
		return "{\"type\":" + type + ",\"url\":\"" + url + "\",\"title\":\"" + title + "\",\"icon\":\"" + icon
				+ "\",\"id\":7,\"des\":\"说明\",\"pkg\":\"" + pkg + "\"}";
	}

	protected static MainActivity start() {
		return Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	/** 启动并等目录加载到 cells 个格子 */
	protected static MainActivity startWithCells(int cells) throws Exception {
		MainActivity a = start();
		waitFor(() -> grid(a).getChildCount() == cells);
		return a;
	}

	/** 运行主线程的消息，直到条件成立 */
	protected static void waitFor(Callable<Boolean> condition) throws Exception {
		ShadowLooper looper = shadowOf(Looper.getMainLooper());
		for (int i = 0; i < 500 && !condition.call(); i++) {
			if (looper.isIdle()) {
				Thread.sleep(20);
				looper.idleFor(Duration.ofMillis(20));
			} else {
				looper.runOneTask();
			}
		}
		assertTrue(condition.call());
	}

	/** 等服务器答完 n 个请求，再让应用处理应答 */
	protected void waitForServed(int n) throws Exception {
		waitFor(() -> served.get() >= n);
		Thread.sleep(300);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
	}

	protected static GridView grid(MainActivity a) {
		return a.findViewById(R.id.gridView1);
	}

	protected static TextView cellText(MainActivity a, int position) {
		return grid(a).getChildAt(position).findViewById(R.id.textView1);
	}

	protected static ImageView cellIcon(MainActivity a, int position) {
		return grid(a).getChildAt(position).findViewById(R.id.imageView1);
	}

	protected static List<String> titles(MainActivity a) {
		List<String> titles = new ArrayList<String>();
		for (int i = 0; i < grid(a).getChildCount(); i++)
			titles.add(cellText(a, i).getText().toString());
		return titles;
	}

	/** 点击格子，等它的下载开始又结束，返回格子先后显示的文字 */
	protected static List<String> download(MainActivity a, int position) throws Exception {
		String title = cellText(a, position).getText().toString();
		List<String> shown = new ArrayList<String>();
		cellText(a, position).addTextChangedListener(new TextWatcher() {
			public void onTextChanged(CharSequence text, int start, int before, int count) {
				shown.add(text.toString());
			}

			public void beforeTextChanged(CharSequence text, int start, int count, int after) {
			}

			public void afterTextChanged(Editable text) {
			}
		});
		click(a, position);
		waitFor(() -> {
			int started = shown.indexOf("下载中 0%");
			return started >= 0 && shown.subList(started, shown.size()).contains(title);
		});
		return shown;
	}

	protected static void click(MainActivity a, int position) {
		GridView g = grid(a);
		g.performItemClick(g.getChildAt(position), position, g.getItemIdAtPosition(position));
	}
}
