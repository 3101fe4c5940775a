package com.lannovia.ejzone;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

/** 下拉菜单 */
public class PopMenu implements AdapterView.OnItemClickListener {

	public interface OnItemClickListener {
		void onItemClick(int index);
	}

	private ArrayAdapter<String> adapter;
	private PopupWindow popupWindow;
	private OnItemClickListener listener;

	public PopMenu(Context context) {
		View view = LayoutInflater.from(context).inflate(R.layout.popmenu, null);
		ListView listView = view.findViewById(R.id.listView);
		adapter = new ArrayAdapter<String>(context, R.layout.pomenu_item, R.id.textView);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);

		popupWindow = new PopupWindow(view, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, true);
	}

	public void addItems(String[] items) {
		adapter.addAll(items);
	}

	public void setOnItemClickListener(OnItemClickListener l) {
		listener = l;
	}

	public void showAsDropDown(View parent) {
		popupWindow.showAsDropDown(parent);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		popupWindow.dismiss();
		if (listener != null)
			listener.onItemClick(position);
	}
}
