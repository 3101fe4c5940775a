package com.ralnorio.core;

/** 模拟器库 com.ralnorio 的替身：MRP 程序的显示名 */
public class MrpFile {
	final String name;

	public MrpFile(String name) {
		this.name = name;
	}
}
