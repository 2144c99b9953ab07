/*
 * Shows a list of longevity celebrations read from one string-array resource. onCreate splits each
 * tab-separated line into name, age and reason and stores them in LongevityData objects. It hands
 * the list to an adapter that fills three text views per row. The options menu opens a help or an
 * about dialog, and tapping a dialog's content closes it.
 */
package jp.co.ralmetra.android.gappendix.longevity.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ListActivity;
import android.content.Context;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import jp.co.ralmetra.android.gappendix.R;
import jp.co.ralmetra.android.gappendix.common.CmnGApendixDefine;
import jp.co.ralmetra.android.gappendix.common.LanguageChange;
import jp.co.ralmetra.android.gappendix.longevity.data.LongevityData;

public class LongevityActivity extends ListActivity implements CmnGApendixDefine {

	// Data Item
	private static final int longNameIndex = 0;
	/**
	 * Column positions within one line: name 0, age 1, reason 2.
	 */
	private static final int longAgeIndex = longNameIndex + 1;
	private static final int longReasonIndex = longAgeIndex + 1;

	
	//Longivity Data
	static String longevityName;
	static String longevityAge;
	static String longevityReason;

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LanguageChange.execute(this);

		/** ListActivityを利用 */
		getListView().setAdapter(
				new LongevityAdapter(this, createLongevityData()));
		// With the scrolling cache off, rows are drawn directly while scrolling instead of from a
		// cached bitmap.
		getListView().setScrollingCacheEnabled(false);
		
		/** タイトルを変更 */
		setTitle(getResources().getString(R.string.app_name) + " - "
				+ getResources().getString(R.string.title_longevity_congratulation));
	}

	/**
	 * 長寿祝いのデータ取得
	 * @return マスタデータ
	 */
	private ArrayList<LongevityData> createLongevityData() {

		ArrayList<LongevityData> longList = new ArrayList<LongevityData>();
		String[] longDat = getResources().getStringArray(R.array.LongevityList);

		for (int loop = 0; loop < longDat.length; loop++) {

			LongevityData longData = new LongevityData();
			// split drops trailing empty strings. A line such as "name\t70" or "name\t70\t" yields
			// only two pieces, so reading the reason index throws ArrayIndexOutOfBoundsException.
			String[] dat = longDat[loop].split("\t");

			longData.setMeisyo(dat[longNameIndex]);
			longData.setNenrei(dat[longAgeIndex]);
			longData.setRiyu(dat[longReasonIndex]);
			longList.add(longData);

		}

		// Order matches the resource array, and the adapter shows rows in that order.
		return longList;
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Both menu items come from the shared help/about menu; returning true shows it.
		getMenuInflater().inflate(R.menu.contentshelp, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case R.id.menu_help:
			/** ApplicationHelpメッセージを表示 */
			View helpView = LayoutInflater.from(this).inflate(
					R.layout.about_help, null);
			AlertDialog.Builder helpBuilder = new AlertDialog.Builder(
					LongevityActivity.this);
			helpBuilder.setView(helpView);
			final Dialog helpDialog = helpBuilder.create();
			// The dialog is shown before the text is set; helpView is already its content, so the
			// later setText still appears.
			helpDialog.show();
			TextView helpText = (TextView) helpView
					.findViewById(R.id.ApplicationHelp);
			/** 表示メッセージを設定 */
			helpText.setText(getResources().getString(R.string.help_longevity_congratulation));
			helpView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					/** AlertDialogを閉じる */
					helpDialog.dismiss();
				}
			});
			return true;
		case R.id.menu_about:
			/** CompanyInfoを表示 */
			View infoView = LayoutInflater.from(this).inflate(
					R.layout.about_info, null);
			AlertDialog.Builder infoBuilder = new AlertDialog.Builder(
					LongevityActivity.this);
			infoBuilder.setView(infoView);
			final Dialog dialog = infoBuilder.create();
			dialog.show();

			/** リンクを有効にする */
			TextView TextViewLink = (TextView) infoView
					.findViewById(R.id.CompanyName);
			// LinkMovementMethod makes links in this text respond to taps.
			TextViewLink.setMovementMethod(LinkMovementMethod.getInstance());

			infoView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					/** AboutDialogを閉じる */
					dialog.dismiss();
				}
			});
			return true;
		default:
			// Returning false for other items leaves them to default handling.
			return false;
		}
	}

	/**
	 * Position-indexed adapter over the parsed list; the item id equals the position.
	 */
	public static class LongevityAdapter extends BaseAdapter {

		private LayoutInflater mInflater;
		ArrayList<LongevityData> aryLongList;

		public LongevityAdapter(Context context,
				ArrayList<LongevityData> longList) {
			mInflater = LayoutInflater.from(context);
			aryLongList = longList;
		}

		@Override
		public int getCount() {
			return aryLongList.size();
		}

		@Override
		public Object getItem(int position) {
			return aryLongList.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder;
			// Views are inflated once and their text views cached in the tag, so a recycled row
			// skips the findViewById lookups.
			if (convertView == null) {
				convertView = mInflater.inflate(
						R.layout.longevity_congratulation_list, null);
				holder = new ViewHolder();
				holder.Meisyo = (TextView) convertView.findViewById(R.id.Meisyo);
				holder.Nenrei = (TextView) convertView.findViewById(R.id.Nenrei);
				holder.Riyu = (TextView) convertView.findViewById(R.id.Riyu);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			// Concatenating with "" turns a null field into the text "null".
			holder.Meisyo.setText("" + aryLongList.get(position).getMeisyo());
			holder.Nenrei.setText("" + aryLongList.get(position).getNenrei());
			holder.Riyu.setText("" + aryLongList.get(position).getRiyu());

			return convertView;
		}

		/**
		 * Holds the three text views of one inflated row.
		 */
		static class ViewHolder {
			TextView Meisyo;
			TextView Nenrei;
			TextView Riyu;
		}
	}
}
