package com.lannovia.ejzone.entity;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.DisplayMetrics;
import android.widget.ImageView;

import com.lannovia.ejzone.utils.IBitmapHolder;
import com.lannovia.ejzone.utils.LocalDataUtils;
import com.lannovia.ejzone.utils.UrlBitmapLoader;

public class Item implements IBitmapHolder{
	public static final int TYPE_MRP = 1;
	public static final int TYPE_APK = 2;
	public static final int TYPE_WEB = 3;
	public static final int TYPE_LIST = 4;
	
	// 1, mrp　2, apk　3, web　4, list
	public int type;
	public Bitmap iconBitmap;
	public String title;
	public String des;
	public int id;
	public String downloadUrl;
	public String iconUrl;
	public String pkg;
	
	public boolean isDownloading;
	
	public Item() {}

	public Item(int type, String title, String pkg, String iconUrl) {
		this.type = type;
		this.title = title;
		this.pkg = pkg;
		this.iconUrl = iconUrl;
	}
	
	public Item(int type, String url, String title, String iconUrl, int id, String des, String pkg) {
		this.type = type;
		this.downloadUrl = url;
		this.title = title;
		this.iconUrl = iconUrl;
		this.id = id;
		this.des = des;
		this.pkg = pkg;
	}
	
	@Override
	public void setBitmap(Bitmap bitmap) {
		iconBitmap = bitmap;
		LocalDataUtils.toLocal(iconUrl, iconBitmap);
	}
	
	public void parseFromJson(String json) {
	}
	
	public void loadIcon(Context context, ImageView imageView) {
		// iconUrl must not be null here. The six-character prefix is dropped and the rest must
		// parse as an int resource id, or a NumberFormatException is thrown.
		if (iconUrl.startsWith("apk://")) { //系统内置 icon
			iconBitmap = BitmapFactory.decodeResource(context.getResources(), Integer.parseInt(iconUrl.substring(6)));
			imageView.setImageBitmap(iconBitmap);
		} else {
			iconBitmap = LocalDataUtils.getBitmap(iconUrl);
			if (iconBitmap == null)
				UrlBitmapLoader.loadBitmap(context, imageView, iconUrl, this);
			else { //根据屏幕分辨率设置适当的高度
				DisplayMetrics dm = context.getResources().getDisplayMetrics();
				if (dm.densityDpi != DisplayMetrics.DENSITY_HIGH) { //不是标准分辨率240dpi
					// Side length is 64 scaled from 240 dpi with integer division: at 320 dpi
					// 64*320/240 gives 85 px, at 160 dpi 42 px.
					Bitmap tmpBitmap = Bitmap.createScaledBitmap(iconBitmap, 
							64*dm.densityDpi/DisplayMetrics.DENSITY_HIGH, 64*dm.densityDpi/DisplayMetrics.DENSITY_HIGH, true);
					// Same size gives back the same bitmap: recycle only a replaced one.
					if (tmpBitmap != iconBitmap)
						iconBitmap.recycle();
					iconBitmap = tmpBitmap;
				}
				imageView.setImageBitmap(iconBitmap);
			}
		}
	}
}
