package com.ralnorio.sdk;

/** 模拟器库 com.ralnorio 的替身：保存应用提供的实现 */
public class SdkUtils {
	private static ISdk realImpl;

	public static void setRealImpl(ISdk impl) {
		realImpl = impl;
	}
}
