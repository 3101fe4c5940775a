package com.umeng.fb;

/** 友盟反馈的替身 */
public enum NotificationType {
	AlertDialog
}
