/*
 * Callback that receives a bitmap; Item stores and caches it.
 */
package com.lannovia.ejzone.utils;

import android.graphics.Bitmap;

public interface IBitmapHolder {
	void setBitmap(Bitmap bm);
}
