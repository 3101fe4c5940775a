package com.umeng.fb;

import android.content.Context;

/** 友盟反馈的替身：不连接反馈服务 */
public class UMFeedbackService {

	public static void setGoBackButtonVisible() {
	}

	/**
	 * Does nothing here, whereas Umeng's SDK checks for new feedback replies and notifies the
	 * user.
	 */
	public static void enableNewReplyNotification(Context context, NotificationType type) {
	}
}
