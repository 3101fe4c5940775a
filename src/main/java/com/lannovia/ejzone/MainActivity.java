/*
 * Drives the launcher's main screen: a grid of app entries that opens built-in mrp programs,
 * downloads and installs or runs apk packages, and opens web pages. The list starts with three
 * built-in mrp entries, then adds entries from a locally cached index JSON. A background thread
 * then refetches that index and posts it through mHandler, so the list is only changed on the UI
 * thread. Taps go through pressItem, which starts a download via DownloadUtils and tracks it in
 * DownloadManager by URL, and MyAdapter.updateItem repaints progress. Remote config values from
 * MobclickAgent fill the greeting text, its colours, the menu button and the dialog contents.
 */
package com.lannovia.ejzone;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.lannovia.ejzone.entity.Item;
import com.lannovia.ejzone.utils.ApkUtils;
import com.lannovia.ejzone.utils.DownloadManager;
import com.lannovia.ejzone.utils.DownloadUtils;
import com.lannovia.ejzone.utils.Downloader;
import com.lannovia.ejzone.utils.Globals;
import com.lannovia.ejzone.utils.HttpUtils;
import com.lannovia.ejzone.utils.LocalDataUtils;
import com.lannovia.ejzone.utils.NetUtils;
import com.lannovia.ejzone.utils.SdkImpl;
import com.ralnorio.app.BaseActivity;
import com.ralnorio.app.HelpActivity;
import com.ralnorio.app.MyPreferenceActivity;
import com.ralnorio.core.EmuPath;
import com.ralnorio.core.Emulator;
import com.ralnorio.core.MrpFile;
import com.ralnorio.core.Res;
import com.ralnorio.sdk.SdkUtils;
import com.ralnorio.services.FileUtils;
import com.umeng.analytics.MobclickAgent;
import com.umeng.fb.NotificationType;
import com.umeng.fb.UMFeedbackService;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class MainActivity extends BaseActivity implements AdapterView.OnItemClickListener,
		Handler.Callback, PopMenu.OnItemClickListener, View.OnClickListener {
	public static final String TAG = "MainActivity";

	GridView gridView;
	ArrayList<Item> items;
	MyAdapter adapter;
	LayoutInflater inflater;

	Handler mHandler;
	/**
	 * Index of the last tapped grid cell; dialog 1005 reads it to show that item's details.
	 */
	private int pressedPosition = 0;

	PopMenu popMenu;
	TextView tvHello;
	Button btnRight;
	Bitmap bmpIconBg;
	EmuPath.OnPathChangeListener pathListener;

	private Activity getActivity() {
		return this;
	}

	/**
	 * Message 1 carries a freshly fetched index, and -1 reports a failed or rejected fetch. Case 1
	 * falls through to return true, so both are marked as handled and any other code returns
	 * false.
	 */
	@Override
	public boolean handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			// Everything past the three built-in entries is dropped before reparsing, so entries
			// loaded earlier from the local cache are replaced rather than duplicated.
			int i = 3; // 保留自带的三个Item
			while (i < items.size()) {
				items.remove(i);
			}

			try {
				parseIndex((JSONObject) msg.obj);
			} catch (Exception e) {
				e.printStackTrace();
			}
			adapter.notifyDataSetChanged();
		case -1:
			return true;
		}

		return false;
	}

	// 解析指定JSONObject
	private void parseIndex(JSONObject jsonObject) throws Exception {
		JSONArray array = jsonObject.getJSONArray("apps");
		int count = array.length();
		for (int i = 0; i < count; i++) {
			jsonObject = array.getJSONObject(i);

			Item item = new Item(jsonObject.getInt("type"),
					jsonObject.getString("url"),
					jsonObject.getString("title"),
					jsonObject.getString("icon"), jsonObject.getInt("id"),
					jsonObject.getString("des"), jsonObject.getString("pkg"));

			items.add(item);
		}
	}

	/**
	 * Runs on a worker thread. Only a response whose "code" is 200 is cached and handed to the UI
	 * thread; a null body or any other code sends -1. A malformed body throws to the caller, which
	 * also sends -1.
	 */
	private void loadIndexReal() throws Exception {
		String jsonRet = HttpUtils.get("http://mopo.example/eyou/index");
		if (jsonRet != null) {
			JSONObject jsonObject = new JSONObject(jsonRet);
			if (jsonObject.getInt("code") == 200) {
				// 将json实时保存到私有目录
				LocalDataUtils.toPrivate("index", jsonRet);

				mHandler.obtainMessage(1, jsonObject).sendToTarget(); // 列表只在UI线程修改

				return;
			}
		}

		mHandler.sendEmptyMessage(-1);
	}

	/**
	 * Parses the cached index straight into items on the UI thread, so the grid has content before
	 * the network answers. The refresh thread is started only when NetUtils reports a connection,
	 * so offline the cached list stays as is.
	 */
	private void loadIndex() {
		String jsonRet = LocalDataUtils.getStringFromPrivate("index");
		if (jsonRet != null) {
			try {
				parseIndex(new JSONObject(jsonRet));
			} catch (Exception e) {
				Log.e(TAG, "load index from local FAIL!");
				e.printStackTrace();
			}
		}

		if (NetUtils.isNetConnectivity(getActivity())) {
			new Thread(new Runnable() {
				public void run() {
					try {
						long t0 = SystemClock.uptimeMillis();

						loadIndexReal();

						Log.e(TAG, "loadTime=" + (SystemClock.uptimeMillis() - t0));
					} catch (Exception e) {
						e.printStackTrace();
						mHandler.sendEmptyMessage(-1);
					}
				}
			}).start();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The download manager, SDK bridge and the framework superclass are set up before
		// super.onCreate, following the comment's rule that Globals comes first.
		Globals.init(this); // 首先初始化
		
		DownloadManager.init();
		
		SdkUtils.setRealImpl(new SdkImpl(this));
		
		super.onCreate(savedInstanceState);
		// requestWindowFeature must precede setContentView, or Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_main);

		// The handler is created on the UI thread, so messages posted from the index thread are
		// handled there.
		mHandler = new Handler(this);

		bmpIconBg = BitmapFactory.decodeResource(getResources(), R.drawable.item_bg);

		// items must exist before the adapter is attached and before loadIndex appends to it.
		addLocalItems();

		inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
		gridView = this.findViewById(R.id.gridView1);
		adapter = new MyAdapter();
		gridView.setAdapter(adapter);
		gridView.setOnItemClickListener(this);

		btnRight = findViewById(R.id.button2);
		btnRight.setOnClickListener(this);
		tvHello = this.findViewById(R.id.tv_hello);
		tvHello.setOnClickListener(this);
		tvHello.requestFocus();
		findViewById(R.id.button1).setOnClickListener(this);
		((TextView) findViewById(R.id.textView1)).setText(getString(R.string.app_name));

		MobclickAgent.setDebugMode(false);

		UMFeedbackService.setGoBackButtonVisible(); // 显示返回去

		// 在线反馈提醒
		UMFeedbackService.enableNewReplyNotification(this,
				NotificationType.AlertDialog);

		//path初始化
		EmuPath.getInstance().addOnPathChangeListener(pathListener =
				new EmuPath.OnPathChangeListener() {

					public void onPathChanged(String newPath, String oldPath) {
						initMythroadPath();
					}
				});
		// Called once directly because the listener fires only on later path changes.
		initMythroadPath();

		// Runs after tvHello and btnRight are found, because it restyles both.
		getOnlineParams();

		// 初始化popmenu
		popMenu = new PopMenu(this);
		popMenu.addItems(new String[] { "关于", "设置" });
		popMenu.setOnItemClickListener(this);

		loadIndex();
	}

	protected void onPause() {
		Log.i(TAG, "onPause");
		super.onPause();
	}

	/**
	 * The greeting is reread on every resume so that updated remote config shows without
	 * restarting the screen.
	 */
	protected void onResume() {
		Log.i(TAG, "onResume");
		super.onResume();

		tvHello.setText(MobclickAgent.getConfigParams(this, "helloString"));
	}

	@Override
	protected void onDestroy() {
		// The listener is removed because the EmuPath singleton would otherwise keep calling back
		// into this destroyed activity. The shared icon background bitmap is recycled here.
		EmuPath.getInstance().removeOnPathChangeListener(pathListener);
		bmpIconBg.recycle();
		bmpIconBg = null;

		super.onDestroy();
	}

	// 添加本地自定义应用
	private void addLocalItems() {
		// These three entries occupy indexes 0 to 2, which handleMessage relies on when trimming
		// the list.
		items = new ArrayList<Item>();

		items.add(new Item(Item.TYPE_MRP, "社区", "gwyaz.mrp", "apk://" + R.drawable.app1));
		items.add(new Item(Item.TYPE_MRP, "网游", "hxsg.mrp", "apk://" + R.drawable.app2));
		items.add(new Item(Item.TYPE_MRP, "棋牌", "mpqp.mrp",
				"apk://" + R.drawable.app3));
	}

	/**
	 * Resolves in order: read the package name from an already downloaded apk and cache it under
	 * keyName; otherwise use the cached name; then run it if installed, install it if the file
	 * exists, or else start a download. A corrupt apk is deleted so that the next tap downloads it
	 * again.
	 */
	private void handleApk(final Item item, final int position) {
		final String keyName = LocalDataUtils.genName(item.downloadUrl);
		final File apk = new File(Globals.APK_STORE_PATH, keyName + ".apk");

		// 文件存在则，识别apk包名
		if (apk.exists()) {
			PackageInfo info = ApkUtils.getPackageInfo(getActivity(),
					apk.getAbsolutePath());
			if (info == null) {
				apk.delete();
				Toast.makeText(this, "读取apk包信息失败，将重新下载！", Toast.LENGTH_SHORT)
						.show();
			} else {
				item.pkg = info.packageName;

				// 存储 包名-name 映射
				SharedPreferences sp = getPreferences(MODE_PRIVATE);
				sp.edit().putString(keyName, item.pkg).commit();
			}
		}

		// A package name equal to the literal text "null" means it is unknown, for example when
		// the index JSON held null, which getString returns as "null".
		if ("null".equals(item.pkg)) {
			// 从缓存读取包名
			SharedPreferences sp = getPreferences(MODE_PRIVATE);
			item.pkg = sp.getString(keyName, "null");
		}

		if (!ApkUtils.isInstalled(this, item.pkg)) {
			if (!apk.exists()) {
				// Keying tasks by URL means repeated taps during a download start no second task.
				if(!DownloadManager.exist(item.downloadUrl)) { // 如果下载任务不存在，才开始下载
					Downloader downloader = DownloadUtils.start(this, apk,
							item.downloadUrl,
							new DownloadUtils.DownloadListener() {
	
								@Override
								public void onStart(int length) {
									// The listener callbacks may run off the UI thread; updateItem
									// posts the redraw to the UI thread. onFinish and onCancel
									// both clear the flag and unregister the URL, so the next tap
									// retries or opens the file.
									item.isDownloading = true;
									adapter.updateItem(position, 0);
								}
	
								@Override
								public void onProgress(int finished, float progress) {
									adapter.updateItem(position, progress);
								}
	
								@Override
								public void onFinish() {
									item.isDownloading = false;
									adapter.updateItem(position, 100);
									DownloadManager.remove(item.downloadUrl);
								}
	
								@Override
								public void onCancel() {
									item.isDownloading = false;
									adapter.updateItem(position, 100);
									DownloadManager.remove(item.downloadUrl);
								}
							});
					
					// 添加到下载管理器
					if(downloader != null)
						DownloadManager.add(item.downloadUrl, downloader);
				}
			} else {
				ApkUtils.install(this, apk);
			}
		} else {
			ApkUtils.runPackage(this, item.pkg);
		}
	}
	
	private void showAppDetail() {
		showDialog(1005);
	}

	/**
	 * Taps on an entry that is already downloading are ignored. An mrp entry launches when its
	 * file exists under the current emulator path, otherwise it is downloaded there. A web entry
	 * opens its downloadUrl in BrowserActivity.
	 */
	private void pressItem(final int position) {
		final Item item = items.get(position);

		pressedPosition = position;

		switch (item.type) {
		case Item.TYPE_APK:
			if (!item.isDownloading) {
				handleApk(item, position);
			}
			break;
		case Item.TYPE_MRP:
			if (!item.isDownloading) {
				File mrp = EmuPath.getInstance().getFilePath(item.pkg);
				if (!mrp.exists()) {
					if(!DownloadManager.exist(item.downloadUrl)) { // 如果下载任务不存在，才开始下载
						Downloader downloader = DownloadUtils.start(this, mrp, item.downloadUrl,
								new DownloadUtils.DownloadListener() {
	
									@Override
									public void onStart(int length) {
										item.isDownloading = true;
										adapter.updateItem(position, 0);
									}
	
									@Override
									public void onProgress(int finished,
											float progress) {
										adapter.updateItem(position, progress);
									}
	
									@Override
									public void onFinish() {
										DownloadManager.remove(item.downloadUrl);
										
										item.isDownloading = false;
										adapter.updateItem(position, 100);
									}
	
									@Override
									public void onCancel() {
										DownloadManager.remove(item.downloadUrl);
										
										item.isDownloading = false;
										adapter.updateItem(position, 100);
									}
								});
						
						// 添加到下载管理器
						if(downloader != null)
							DownloadManager.add(item.downloadUrl, downloader);
					}
				} else {
					// The launch label joins a fixed prefix with the entry title.
					String exApp = "掌上E游 - 冒泡" + item.title;
					
					Emulator.startMrp(this, item.pkg, new MrpFile(exApp));
				}
			}
			break;
		case Item.TYPE_WEB:
			BrowserActivity.openUrl(this, item.downloadUrl);
			break;
		default:
			break;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		pressItem(position);
	}

	@Override
	public void onItemClick(int index) {
		switch (index) {
		case 0:
			startActivity(new Intent(this, HelpActivity.class).setData(Res.ABOUT_URI_ASSET));
			break;
		case 1:
			startActivity(new Intent(this, MyPreferenceActivity.class));
			break;
		default:
			break;
		}
	}
	
    private void hintExit() {
		showDialog(1003);
	}
	
	@Override
	public void onBackPressed() {
		hintExit();
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.button1: // 退出
			hintExit();
			break;
		
		case R.id.button2: //菜单
			popMenu.showAsDropDown(view);
			break;
			
		case R.id.tv_hello:
			showDialog(1001);
			break;
		}
	}

	
	String actionContent;
	
	String leftBtnTitle;
	String dlgTitle;
	String rightBtnTitle;
	String urlLeft;
	String urlRight;
	String shareUrl;
	String actionButtonTitle;
	
	/**
	 * Android builds each id's dialog only once and then reuses it. Dialog 1001 shows the greeting
	 * with two buttons that open urlLeft or urlRight, skipped when the value is null or the text
	 * "null". Dialog 1003 confirms exit, and 1005 shows the pressed item's details.
	 */
	protected Dialog onCreateDialog(int id) {
		// 固定对话框
		if (id == 1001) { 
			return new AlertDialog.Builder(this)
					.setTitle(dlgTitle)
					.setMessage(tvHello.getText())
					.setPositiveButton(leftBtnTitle, new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {
							if(urlLeft != null && !urlLeft.equals("null")) {
								startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(urlLeft)));
							}
						} //左边.   
					})
					.setNegativeButton(rightBtnTitle, new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {
							if(urlRight != null && !urlRight.equals("null")) {
								startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(urlRight)));
							}
						}
					}).create();
		} else if(id == 1002) { // 动态对话框
			return new AlertDialog.Builder(this)
					.setTitle("这里面的内容会变的")
					.setMessage(actionContent)
					.setPositiveButton(R.string.ok, null)
					.create();
		} else if(id == 1003) {
			return new AlertDialog.Builder(this)
						.setTitle("确定退出么？")
						.setIcon(R.drawable.ic_launcher)
						.setNegativeButton("是的", new DialogInterface.OnClickListener() {
							
							@Override
							public void onClick(DialogInterface dialog, int which) {
								finish();
							}
						})
						.setPositiveButton("点错了", new DialogInterface.OnClickListener() {
							
							@Override
							public void onClick(DialogInterface dialog, int which) {
							}
						}).create();
		} else if(id == 1005) {
			Item item = items.get(pressedPosition);
			return new AlertDialog.Builder(this)
						.setTitle(item.title)
						.setIcon(new BitmapDrawable(getResources(), item.iconBitmap))
						.setMessage(item.des)
						.create();
		}
		return super.onCreateDialog(id);
	}
	
	/**
	 * Because dialog 1005 is cached after its first creation, its title, icon and text are
	 * refreshed here for the current pressedPosition.
	 */
	protected void onPrepareDialog(int id, Dialog dialog) {
		if(id == 1005) {
			Item item = items.get(pressedPosition);
			dialog.setTitle(item.title);
			((AlertDialog)dialog).setIcon(new BitmapDrawable(getResources(), item.iconBitmap));
			((AlertDialog)dialog).setMessage(item.des);
		}
	}

	/**
	 * Reads remote config into fields used later by the dialogs.
	 */
	private void getOnlineParams() {
		bOfferOn = Boolean.valueOf(MobclickAgent.getConfigParams(this,
				"offerOn"));
		bPushOn = Boolean.valueOf(MobclickAgent.getConfigParams(this, "pushOn"));

		urlLeft = MobclickAgent.getConfigParams(this, "urlLeft");
		urlRight = MobclickAgent.getConfigParams(this, "urlRight");
		dlgTitle = MobclickAgent.getConfigParams(this, "dlgTitle");
		leftBtnTitle = MobclickAgent.getConfigParams(this, "leftBtnTitle");
		rightBtnTitle = MobclickAgent.getConfigParams(this, "rightBtnTitle");
		shareUrl = MobclickAgent.getConfigParams(this, "shareUrl");

		actionButtonTitle = MobclickAgent.getConfigParams(this, "actionButton");
		actionContent = MobclickAgent.getConfigParams(this, "actionContent");

		String value = MobclickAgent.getConfigParams(this, "textBg");
		if(value.length() >= 6) {
			// Colours are hex text parsed through long so that eight digits with the top bit set
			// fit. For example "FF336699" gives 0xFF336699, which is opaque after the int cast,
			// while a six-digit "336699" leaves the alpha byte at zero.
			textBg = (int)Long.parseLong(value, 16);
			tvHello.setBackgroundColor(textBg);
		}

		value = MobclickAgent.getConfigParams(this, "textFg");
		if(value.length() >= 6) {
			textFg = (int)Long.parseLong(value, 16);
			tvHello.setTextColor(textFg);
		}

		// An empty title falls back to "菜单" (menu), and the text "hide" makes the button invisible
		// while keeping its space in the layout.
		if (actionButtonTitle != null) {
			if (actionButtonTitle.length() == 0) {
				actionButtonTitle = "菜单";
			}

			if ("hide".equals(actionButtonTitle))
				btnRight.setVisibility(View.INVISIBLE);
			else {
				btnRight.setVisibility(View.VISIBLE);
			}

			btnRight.setText(actionButtonTitle);
		}
	}

	boolean bOfferOn;
	boolean bPushOn;
	int textBg;
	int textFg;

	/**
	 * Runs at startup and on every path change. It copies the bundled asset data to each built-in
	 * mrp's path under the current root and creates the system folder. If userinfo2.sys is missing
	 * there, it copies it from the last root, or else from the default root.
	 */
	private void initMythroadPath() {
		EmuPath emuPath = EmuPath.getInstance();
		
		FileUtils.assetToFile(this, "userdata.bin", emuPath.getFilePath("hxsg.mrp"));
		FileUtils.assetToFile(this, "userdata1.bin", emuPath.getFilePath("gwyaz.mrp"));
		FileUtils.assetToFile(this, "userdata2.bin", emuPath.getFilePath("mpqp.mrp"));

		// 初始化友盟数据文件夹
		FileUtils.createDir(new File(
				Environment.getExternalStorageDirectory(),
				"download/.um"));
		
		File sysDir = emuPath.getFilePath("system");
		FileUtils.createDir(sysDir);
		
		File to = new File(sysDir, "userinfo2.sys");
		
		if (!to.exists()) {
			File userinfo2 = new File(
					emuPath.getLastRootDir() + "system",
					"userinfo2.sys");
			
			if(!userinfo2.isFile())
				userinfo2 = new File(emuPath.getDefRootDir() + "system", 
						"userinfo2.sys");
			
			if(userinfo2.isFile())
				FileUtils.copyTo(to, userinfo2);
		}
	}

	private class MyAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return items.size();
		}

		@Override
		public Object getItem(int position) {
			return items.get(position);
		}

		@Override
		public long getItemId(int position) {
			return items.get(position).id;
		}

		/**
		 * Only visible cells are repainted: the child index is position minus the first visible
		 * position, so an off-screen row is skipped and is redrawn by getView when it scrolls in.
		 * The percentage is truncated, so 42.7 shows as 42%.
		 */
		public void updateItem(final int position, final float progress) {
			runOnUiThread(new Runnable() {

				@Override
				public void run() {
					int firstPosition = gridView.getFirstVisiblePosition();
					View itemView = gridView.getChildAt(position - firstPosition);
					if (itemView != null) {
						ViewHolder holder = (ViewHolder) itemView.getTag();
						Item item = items.get(position);
						if (holder != null) {
							if(item.isDownloading) {
								holder.progressBar.setVisibility(View.VISIBLE);
								holder.textView.setText("下载中 " + (int) progress + "%");
							} else {
								holder.progressBar.setVisibility(View.GONE);
								holder.textView.setText(item.title);
							}
						}
					}
				}
			});
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			Item item = items.get(position);

			ViewHolder holder;
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.grid_item, null);

				holder = new ViewHolder();
				convertView.setTag(holder);
				holder.imageView = convertView
						.findViewById(R.id.imageView1);
				holder.textView = convertView
						.findViewById(R.id.textView1);
				holder.progressBar = convertView
						.findViewById(R.id.progressBar1);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			if(item.iconBitmap == null) {
				item.loadIcon(getActivity(), holder.imageView);
			} else {
				holder.imageView.setImageBitmap(item.iconBitmap);
			}
			
			if (item.isDownloading) {
				holder.progressBar.setVisibility(View.VISIBLE);
				holder.textView.setText("下载中");
			} else {
				holder.progressBar.setVisibility(View.GONE);
				holder.textView.setText(item.title);
			}

			return convertView;
		}

		final class ViewHolder {
			ImageView imageView;
			TextView textView;
			ProgressBar progressBar;
		}
	}
}
