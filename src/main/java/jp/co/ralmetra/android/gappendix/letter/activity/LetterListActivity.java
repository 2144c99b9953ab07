/*
 * Builds a list screen of letter groups from two tab-separated string-array resources. The first
 * resource defines groups by id and name. The second attaches each word to the group with the
 * matching id, so groups must be read before words. The adapter builds the word rows at draw time,
 * styling them from template views in the item layout. The options menu opens a help or an about
 * dialog, and tapping a dialog's content closes it.
 */
package jp.co.ralmetra.android.gappendix.letter.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ListActivity;
import android.content.Context;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import jp.co.ralmetra.android.gappendix.R;
import jp.co.ralmetra.android.gappendix.common.CmnGApendixDefine;
import jp.co.ralmetra.android.gappendix.common.LanguageChange;
import jp.co.ralmetra.android.gappendix.letter.data.LetterGroupData;

public class LetterListActivity extends ListActivity implements CmnGApendixDefine {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Called right after super.onCreate and before any resource below is read.
		LanguageChange.execute(this);

		/** ListActivityを利用 */
		getListView().setAdapter( new LetterAdapter( this, createLetterData()));

		/** タイトルを変更 */
		setTitle(getResources().getString(R.string.app_name) + " - "
				+ getResources().getString(R.string.title_letter_list));
	}

	/**
	 * 便りのデータ取得
	 * 
	 * @return マスタデータ
	 */
	private ArrayList<LetterGroupData> createLetterData() {

		String[] datas;
		// Holds one entry per group line, in resource order; the word pass below appends to these
		// same objects.
		ArrayList<LetterGroupData> aryLetterData = new ArrayList<LetterGroupData>();

		// グループリスト取得
		datas = getResources().getStringArray(R.array.LetterGroupList);
		for (int groupLoop = 0; groupLoop < datas.length; groupLoop++) {
			// Each group line is split on tabs. The switch on column position picks the field each
			// piece fills, and positions matching neither constant are ignored.
			String[] group_datas = datas[groupLoop].split("\t");
			LetterGroupData wkLetterGroupData = new LetterGroupData();
			for (int dataLoop = 0; dataLoop < group_datas.length; dataLoop++) {
				switch (dataLoop) {
				case LTR_GROUP_COL_ID:
					// Integer.valueOf throws NumberFormatException if the id column is not a whole
					// number, which aborts onCreate.
					wkLetterGroupData.setGroupId(Integer
							.valueOf(group_datas[dataLoop]));
					break;
				case LTR_GROUP_COL_NAME:
					wkLetterGroupData.setGroupName(group_datas[dataLoop]);
					break;
				}
			}

			// Added even when the line lacks a column, leaving groupId at 0 or groupName null.
			aryLetterData.add(wkLetterGroupData);
		}

		// 語句を同じグループに入れる
		datas = getResources().getStringArray(R.array.LetterInfoList);
		// Set only by the id column and never reset, so in each word line the id column must come
		// before the word columns; otherwise the words go to the previous line's group.
		int loopGroup_id = 0;
		for (int dataLoop = 0; dataLoop < datas.length; dataLoop++) {
			String[] group_datas = datas[dataLoop].split("\t");
			for (int groupLoop = 0; groupLoop < group_datas.length; groupLoop++) {
				switch (groupLoop) {
				case LTR_INFO_COL_ID:
					loopGroup_id = Integer.valueOf(group_datas[groupLoop]);
					break;
				case LTR_INFO_COL_TOUGO:
				case LTR_INFO_COL_KETUGO:
					// Linear search for the group whose id matches. A word whose id matches no
					// group is dropped without notice.
					for (int loopGroupData = 0; loopGroupData < aryLetterData
							.size(); loopGroupData++) {
						LetterGroupData wkLetterGroupData = aryLetterData
								.get(loopGroupData);
						if (wkLetterGroupData.getGroupId() == loopGroup_id) {
							switch (groupLoop) {
							case LTR_INFO_COL_TOUGO:
								wkLetterGroupData.addTougo(group_datas[groupLoop]);
								break;
							case LTR_INFO_COL_KETUGO:
								wkLetterGroupData.addKetugo(group_datas[groupLoop]);
								break;
							}
							// Stops at the first match, so with duplicate group ids only the first
							// such group gets the word.
							break;
						}
					}
				}
			}
		}
		return aryLetterData;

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
					LetterListActivity.this);
			helpBuilder.setView(helpView);
			// The dialog is shown before the text is set; helpView is already the dialog's
			// content, so the text set afterwards still appears.
			final Dialog helpDialog = helpBuilder.create();
			helpDialog.show();
			TextView helpText = (TextView) helpView
					.findViewById(R.id.ApplicationHelp);
			/** 表示メッセージを設定 */
			helpText.setText(getResources().getString(R.string.help_leter_list));
			// The dialog variable is final so the listener can capture it; a tap on the content
			// view dismisses it.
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
					LetterListActivity.this);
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
	 * Adapter over the group list built in onCreate; positions index that list directly, and the
	 * item id is the position.
	 */
	private static class LetterAdapter extends BaseAdapter {

		private LayoutInflater mInflater;
		ArrayList<LetterGroupData> aryGroups;
		Context context;

		public LetterAdapter(Context context,
				ArrayList<LetterGroupData> aryGroups) {
			this.context = context;
			mInflater = LayoutInflater.from(context);
			this.aryGroups = aryGroups;
		}

		@Override
		public int getCount() {
			return aryGroups.size();
		}

		@Override
		public Object getItem(int position) {
			return aryGroups.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder;
			if (convertView == null) {
				convertView = mInflater.inflate(R.layout.letter_list_item, null);
				holder = new ViewHolder();
				holder.layoutBase = (LinearLayout) convertView
						.findViewById(R.id.LinearLayoutBase);
				holder.group = (TextView) convertView
						.findViewById(R.id.GroupName);
				holder.layoutSub = (LinearLayout) convertView
						.findViewById(R.id.LinearLayoutSub);
				holder.layoutItem = (LinearLayout) convertView
						.findViewById(R.id.LinearLayoutItem);
				holder.tougo = (TextView) convertView.findViewById(R.id.Tougo);
				holder.ketugo = (TextView) convertView.findViewById(R.id.Ketugo);

				// The single word-row template is detached and kept only in the holder. It serves
				// as a style source without showing an empty row.
				holder.layoutItem.removeView(holder.tougo);
				holder.layoutItem.removeView(holder.ketugo);
				holder.layoutBase.removeView(holder.layoutItem);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			// A recycled view still holds the rows of the group it showed before, so they are
			// cleared before rebuilding.
			holder.layoutSub.removeAllViews();
			LetterGroupData groupData = aryGroups.get(position);
			holder.group.setText(groupData.getGroupName());

			// One row per index up to the larger word count. With 3 tougo and 2 ketugo, the third
			// row gets an empty ketugo because getKetugo returns "" past the end.
			for (int loop = 0; loop < groupData.getMaxWordCount(); loop++) {
				LinearLayout layoutItem = new LinearLayout(context);
				// Each generated row copies the detached template's layout params, so changes to
				// the item layout carry over.
				layoutItem.setLayoutParams(holder.layoutItem.getLayoutParams());
				
				TextView tougo = new TextView(context);
				tougo.setTextColor(holder.tougo.getTextColors());
				// getTextSize returns pixels, so the size is set in COMPLEX_UNIT_PX to avoid
				// scaling it a second time.
				tougo.setTextSize(TypedValue.COMPLEX_UNIT_PX, holder.tougo.getTextSize());
				tougo.setLayoutParams(holder.tougo.getLayoutParams());
				tougo.setText(groupData.getTougo(loop));
				
				TextView ketugo = new TextView(context);
				ketugo.setTextColor(holder.ketugo.getTextColors());
				ketugo.setTextSize(TypedValue.COMPLEX_UNIT_PX, holder.ketugo.getTextSize());
				ketugo.setLayoutParams(holder.ketugo.getLayoutParams());
				ketugo.setText(groupData.getKetugo(loop));
				
				layoutItem.addView(tougo);
				layoutItem.addView(ketugo);
				holder.layoutSub.addView(layoutItem);
			}

			return convertView;
		}

		/**
		 * Caches the views found at inflation; layoutItem, tougo and ketugo are templates no
		 * longer attached to the row.
		 */
		static class ViewHolder {
			TextView group;
			LinearLayout layoutBase;
			LinearLayout layoutSub;
			LinearLayout layoutItem;
			TextView    tougo;
			TextView    ketugo;
		}

	}
}
