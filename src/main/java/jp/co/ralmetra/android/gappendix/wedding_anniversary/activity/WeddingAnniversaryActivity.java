/*
 * Shows a list of wedding anniversaries read from a string-array resource. Each resource row is
 * split on tabs into years, name, comment and gift, kept in a WeddingAnniversaryData, and bound to
 * a row layout by a view-holder adapter. The options menu opens an about dialog or a help dialog,
 * and either one closes when its content is tapped.
 */
package jp.co.ralmetra.android.gappendix.wedding_anniversary.activity;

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
import jp.co.ralmetra.android.gappendix.wedding_anniversary.data.WeddingAnniversaryData;

public class WeddingAnniversaryActivity extends ListActivity implements
		CmnGApendixDefine {

	/**
	 * Field positions inside each tab-separated resource row.
	 */
	private static final int yearsIndex = 0;
	private static final int weddingNameIndex = 1;
	private static final int commentIndex = 2;
	private static final int giftIndex = 3;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Runs before the list and title strings are read from resources.
		LanguageChange.execute(this);

		ArrayList<WeddingAnniversaryData> weddingList = createWeddingAnniversaryData();

		getListView().setAdapter(new WeddingAnniversaryAdapter(this, weddingList));
		getListView().setScrollingCacheEnabled(false);

		// タイトルをapp名 - 結婚記念日にする
		setTitle(getResources().getString(R.string.app_name) + " - "
				+ getResources().getString(R.string.title_wedding_anniversary));

	}

	/**
	 * Every row must split into at least four fields, or onCreate fails with
	 * ArrayIndexOutOfBoundsException; String.split drops trailing empty strings, so a row whose
	 * last fields are empty also fails.
	 */
	private ArrayList<WeddingAnniversaryData> createWeddingAnniversaryData() {
		String[] data;

		ArrayList<WeddingAnniversaryData> weddingList = new ArrayList<WeddingAnniversaryData>();
		data = getResources().getStringArray(R.array.wedding_anniversaryList);

		for (int i = 0; i < data.length; i++) {

			WeddingAnniversaryData Wd = new WeddingAnniversaryData();

			String[] w = data[i].split("\t");

			Wd.setYear(w[yearsIndex]);
			Wd.setWeddingname(w[weddingNameIndex]);
			Wd.setComment(w[commentIndex]);
			Wd.setGift(w[giftIndex]);

			System.out.println(w[yearsIndex] + " " + w[weddingNameIndex] + " "
					+ w[commentIndex] + " " + w[giftIndex]);
			weddingList.add(Wd);
		}
		return weddingList;

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.contentshelp, menu);
		// Returning true lets the inflated menu be shown.
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle item selection
		switch (item.getItemId()) {
		case R.id.menu_about:
			LayoutInflater inflater = LayoutInflater.from(this);
			final View infoView = inflater.inflate(R.layout.about_info, null);
			// アラートダイアログのビルダーを生成
			AlertDialog.Builder ab = new AlertDialog.Builder(this);

			ab.setView(infoView);

			final Dialog alertDialog = ab.create();
			alertDialog.show();
			// The lookup runs after show() and uses the inflated view kept from the builder.
			final TextView CompanyName = (TextView) infoView
					.findViewById(R.id.CompanyName);
			// LinkMovementMethod makes links in this text clickable inside the dialog.
			CompanyName.setMovementMethod(LinkMovementMethod.getInstance());
			// ダイアログ内をタッチしたら閉じる
			infoView.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					alertDialog.dismiss();
				}

			});

			return true;
		// Same pattern as the about dialog, with a different layout and this screen's help text
		// put into it.
		case R.id.menu_help:
			LayoutInflater inflater2 = LayoutInflater.from(this);
			final View helpView = inflater2.inflate(R.layout.about_help, null);
			// アラートダイアログのビルダーを生成
			AlertDialog.Builder ab2 = new AlertDialog.Builder(this);
			ab2.setView(helpView);

			final Dialog alertDialog2 = ab2.create();
			alertDialog2.show();

			final TextView helpInformation = (TextView) helpView
					.findViewById(R.id.ApplicationHelp);
			helpInformation.setText(getResources().getString(
					R.string.help_wedding_anniversary));

			// ダイアログ内をタッチしたら閉じる
			helpView.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					alertDialog2.dismiss();
				}

			});

			return true;
		default:
			// Any other item is left to default handling.
			return false;
		}
	}

	/**
	 * Keeps a reference to the list passed in, not a copy, so the items it shows are those in the
	 * activity's list.
	 */
	private static class WeddingAnniversaryAdapter extends BaseAdapter {
		static class ViewHolder {
			TextView year;
			TextView wedding_name;
			TextView comment;
			TextView gift;
		}

		private LayoutInflater mInflater;

		ArrayList<WeddingAnniversaryData> weddingList;

		public WeddingAnniversaryAdapter(Context context, ArrayList<WeddingAnniversaryData> list) {
			super();
			mInflater = LayoutInflater.from(context);
			weddingList = list;
		}

		/*
		 * （非 Javadoc）
		 * 
		 * @see android.widget.Adapter#getCount()
		 */
		@Override
		public int getCount() {
			return weddingList.size();
		}

		/*
		 * （非 Javadoc）
		 * 
		 * @see android.widget.Adapter#getItem(int)
		 */
		@Override
		public Object getItem(int position) {
			return weddingList.get(position);
		}

		/*
		 * （非 Javadoc）
		 * 
		 * @see android.widget.Adapter#getItemId(int)
		 */
		@Override
		public long getItemId(int position) {
			// Item ids are just list positions.
			return position;
		}

		/*
		 * （非 Javadoc）
		 * 
		 * @see android.widget.Adapter#getView(int, android.view.View,
		 * android.view.ViewGroup)
		 */
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			final ViewHolder holder;

			// A new row is inflated only when no recycled view is given; the ViewHolder in its tag
			// lets later calls skip the findViewById lookups.
			if (convertView == null) {
				convertView = mInflater.inflate(R.layout.wedding_anniversary,
						null);
				holder = new ViewHolder();

				holder.year = (TextView) convertView.findViewById(R.id.year);
				holder.wedding_name = (TextView) convertView
						.findViewById(R.id.wedding_name);
				holder.comment = (TextView) convertView
						.findViewById(R.id.comment);
				holder.gift = (TextView) convertView.findViewById(R.id.gift);

				convertView.setTag(holder);

			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			// Concatenating with "" turns a null field into the text "null" instead of failing.
			holder.year.setText("" + weddingList.get(position).getYear());
			holder.wedding_name.setText(""+ weddingList.get(position).getWeddingname());
			holder.gift.setText("" + weddingList.get(position).getGift());
			holder.comment.setText("" + weddingList.get(position).getComment());

			return convertView;

		}

	}

}
