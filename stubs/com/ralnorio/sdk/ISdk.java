package com.ralnorio.sdk;

/** 模拟器库 com.ralnorio 的替身：应用提供给模拟器的实现 */
public interface ISdk {
}
