/*
 * Shows a list of places with an offset and a local time for a chosen clock time, measured from a
 * base place picked in a spinner. onCreate reads the TimeDifferenceList string array into
 * TimeDiffData entries and adds each same instance to both aryTimeDiff and diffDefaultList. It
 * then builds the spinner from the entry names. Picking a spinner item rewrites each entry's
 * offset against that place and saves the position in the default shared preferences. The time
 * button opens a picker that updates mHour and mMinute. Both paths end in updateDisplay, which
 * recomputes every entry and installs a fresh TimeDiffAdapter.
 */
package jp.co.ralmetra.android.gappendix.timediff.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ListActivity;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import jp.co.ralmetra.android.gappendix.R;
import jp.co.ralmetra.android.gappendix.common.CmnGApendixDefine;
import jp.co.ralmetra.android.gappendix.common.LanguageChange;
import jp.co.ralmetra.android.gappendix.timediff.data.TimeDiffData;

/**
 * 世界の時刻表示
 * 
 */
public class TimeDiffListActivity extends ListActivity implements CmnGApendixDefine {

	/** 日本時刻の基準 表示言語：日本語の場合 */
	private static final String LOCALE_JAPANESE_JAPAN = "日本";
	/** 日本時刻の基準 表示言語：英語の場合 */
	private static final String LOCALE_ENGLISH_JAPAN = "Japan";

	/** サマータイムを加味した時刻リスト */
	List<TimeDiffData> aryTimeDiff = null;

	/** 時差計算の元になる時刻リスト */
	ArrayList<TimeDiffData> diffDefaultList = new ArrayList<TimeDiffData>();

	/** 時刻ボタン */
	private Button mTimeView;

	/** 時 */
	private int mHour;
	/** 分 */
	private int mMinute;

	/** Spinnerの選択状態保存 */
	private SharedPreferences sp;
	/** Spinnerの選択状態保存 */
	private SharedPreferences.Editor ed;

	/**
	 * Order matters here: mTimeView must be found before updateDisplay writes to it. The first
	 * updateDisplay runs while aryTimeDiff is still empty, so only the button text changes until
	 * createTimeDiffList fills the list.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		LanguageChange.execute(this);

		// Layoutの設定
		setContentView(R.layout.time_difference_info);

		// 時刻リストの初期化
		aryTimeDiff = new ArrayList<TimeDiffData>();

		// 時刻ボタン生成
		mTimeView = (Button) findViewById(R.id.TIME_DIFF_CHG_BUTTON);
		// ListViewに時刻を表示
		setListAdapter(new TimeDiffAdapter(this, aryTimeDiff));

		// 時刻ボタンに現在の時刻を設定
		final Date now = new Date();
		// Starts from the device's current local hour (0 to 23) and minute.
		mHour = now.getHours();
		mMinute = now.getMinutes();
		// 現在の時刻を表示
		updateDisplay();

		// 時刻ボタンの設定
		((Button) findViewById(R.id.TIME_DIFF_CHG_BUTTON)).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				showDialog(0);
			}
		});

		// 時刻表示リストの作成
		createTimeDiffList(aryTimeDiff);
		// タイトル変更
		setTitle(getResources().getString(R.string.app_name) + " - "
				+ getResources().getString(R.string.title_timediff_list));

		// Spinner position i names the entry at index i of both lists, which onItemSelected relies
		// on when it indexes them by pos.
		List<String> timeDiffNames = new ArrayList<String>();
		for (int i = 0; i < aryTimeDiff.size(); i++) {
			timeDiffNames.add(aryTimeDiff.get(i).getCountryName());
		}

		Spinner spinner01 = (Spinner) findViewById(R.id.Spinner01);
		ArrayAdapter<CharSequence> spinTypeList = new ArrayAdapter<CharSequence>(this,
				android.R.layout.simple_spinner_item, timeDiffNames.toArray(new String[0]));
		spinTypeList.setDropDownViewResource(R.layout.time_difference_spinner_item);
		spinner01.setAdapter(spinTypeList);

		spinner01.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> adapter, View view, int pos, long id) {
				// 選択した地域の時刻を基準に時刻表を作成
				double selectedCountryDiff = Double.parseDouble(diffDefaultList.get(pos).getSummerTimeDiff()) * -1;
				// selectedCountryDiff is the chosen entry's summer-time offset, negated. Each
				// entry's offset becomes its parsed getTimeDiff value plus that number. For
				// example, a chosen offset of +9 and an entry of +1 give -8.0, written as "-8.0".
				// Positive results get a "+" prefix, and 0 gives "0.0" with no sign.
				for (int i = 0; i < aryTimeDiff.size(); i++) {
					// 一旦差分を元に戻して、計算します。
					double timeAdjustDiff = Double.parseDouble(diffDefaultList.get(i).getTimeDiff()) + selectedCountryDiff;
					if (timeAdjustDiff > 0) {
						aryTimeDiff.get(i).setTimeDiff("+" + String.valueOf(timeAdjustDiff));
					} else {
						aryTimeDiff.get(i).setTimeDiff(String.valueOf(timeAdjustDiff));
					}
					aryTimeDiff.get(i).setSummerTimeDiff();
					aryTimeDiff.get(i).setNowTime(mHour, mMinute);
				}
				// 計算したので画面表示します。
				updateDisplay();
				// The saved value is the spinner position, so it keeps its meaning only while the
				// TimeDifferenceList array keeps its order.
				saveSelection(pos);
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
				// 何もしない
			}
		});
		// 選択肢を保存していれば、読み込み、無ければデフォルトを選択します。
		SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(this);
		// The listener is registered before this point, so it also handles the selection made
		// below. A stored position is parsed back from the string that saveSelection wrote.
		String loadPos = pref.getString("timeDiffSelection", null);
		if (loadPos == null) {
			// この言語にあった国を選択します。
			String locale = Locale.getDefault().getLanguage();
			String countryName = "";
			// Japanese and English pick the entry named 日本 or Japan. For any other language, or
			// when no name matches, defaultPos stays 0 and the first entry is selected.
			if (locale.equals(Locale.JAPANESE.getLanguage())) {
				countryName = LOCALE_JAPANESE_JAPAN;
			} else if (locale.equals(Locale.ENGLISH.getLanguage())) {
				countryName = LOCALE_ENGLISH_JAPAN;
			}
			int defaultPos = 0;
			for (int i = 0; i < diffDefaultList.size(); i++) {
				if (diffDefaultList.get(i).getCountryName().equals(countryName)) {
					defaultPos = i;
					break;
				}
			}
			spinner01.setSelection(defaultPos);
		} else {
			spinner01.setSelection(Integer.parseInt(loadPos));
		}
	}

	/**
	 * 選択された場所を保存します。
	 * 
	 * @param position
	 */
	private void saveSelection(int position) {
		// Writes the position as a string under timeDiffSelection using commit, which saves
		// synchronously. onCreate reads the same key back with Integer.parseInt.
		sp = PreferenceManager.getDefaultSharedPreferences(this);
		ed = sp.edit();
		ed.putString("timeDiffSelection", String.valueOf(position));
		ed.commit();
	}

	/**
	 * 時刻リストを生成する（内部でlistにadd）
	 * 
	 * @param timeDiffList
	 */
	private void createTimeDiffList(List<TimeDiffData> timeDiffList) {
		// Each array item is parsed with setRawData, then given its summer-time offset and the
		// current mHour and mMinute, so those two fields must be set before this runs.
		String[] strDiffList = getResources().getStringArray(R.array.TimeDifferenceList);
		for (int i = 0; i < strDiffList.length; i++) {
			TimeDiffData timeDiffData = new TimeDiffData();
			timeDiffData.setRawData(strDiffList[i]);
			// サマータイムを加味するか判定
			timeDiffData.setSummerTimeDiff();
			// 現在の時刻を設定
			timeDiffData.setNowTime(mHour, mMinute);
			timeDiffList.add(timeDiffData);
			diffDefaultList.add(timeDiffData);
		}
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		// Every dialog id gets the same time picker, shown in 12-hour mode because is24HourView is
		// false.
		return new TimePickerDialog(this, mTimeSetListener, mHour, mMinute, false);
	}

	/**
	 * showDialog reuses a dialog it has already created, so this resets the picker to the current
	 * mHour and mMinute each time it opens.
	 */
	@Override
	protected void onPrepareDialog(int id, Dialog dialog) {
		((TimePickerDialog) dialog).updateTime(mHour, mMinute);
	}

	/**
	 * Created along with the activity instance, so it exists before onCreateDialog hands it to the
	 * picker.
	 */
	private TimePickerDialog.OnTimeSetListener mTimeSetListener = new TimePickerDialog.OnTimeSetListener() {
		public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
			mHour = hourOfDay;
			mMinute = minute;
			// 時刻調整した時刻を表示
			updateDisplay();
		}
	};

	/**
	 * 表示時刻の更新
	 */
	private void updateDisplay() {
		// Shows the time as HH:MM, for example 9 and 5 as "09:05". It then recomputes each entry
		// and sets a new adapter so the list redraws with the new values.
		mTimeView.setText(new StringBuilder().append(pad(mHour)).append(":").append(pad(mMinute)));
		// 時刻の差分の調整
		for (int i = 0; i < aryTimeDiff.size(); i++) {
			// サマータイムを加味するか判定
			aryTimeDiff.get(i).setSummerTimeDiff();
			aryTimeDiff.get(i).setNowTime(mHour, mMinute);
		}
		setListAdapter(new TimeDiffAdapter(this, aryTimeDiff));
	}

	/**
	 * パディング処理 一桁の時は0を付け加える
	 * 
	 * @param c
	 *            数値
	 */
	public static String pad(int c) {
		// Values of 10 and above are returned unchanged; 7 becomes "07".
		if (c >= 10)
			return String.valueOf(c);
		else
			return "0" + String.valueOf(c);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.contentshelp, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		AlertDialog alertDialog;
		Dialog dialog;
		View mDialogView;
		int id = item.getItemId();
		// Both menu items inflate a layout into an AlertDialog and dismiss it when its view is
		// tapped. Any other item returns false so the framework can handle it.
		switch (id) {
		case R.id.menu_about:
			// アプリ情報の表示 ここから
			// レイアウトファイルの読み込み
			mDialogView = LayoutInflater.from(this).inflate(R.layout.about_info, null);
			// AlertDialogの構築と表示
			AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
			alertDialogBuilder.setView(mDialogView);
			dialog = alertDialogBuilder.create();
			dialog.show();
			// アプリ情報のリンクを追加
			TextView txView = (TextView) mDialogView.findViewById(R.id.CompanyName);
			// LinkMovementMethod makes links in the CompanyName text respond to taps.
			txView.setMovementMethod(LinkMovementMethod.getInstance());

			mDialogView.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					dialog.dismiss();
				}
			});

			return true;
		case R.id.menu_help:
			mDialogView = LayoutInflater.from(this).inflate(R.layout.about_help, null);
			// AlertDialogの構築と表示
			AlertDialog.Builder alertDialogBuilderHelp = new AlertDialog.Builder(this);
			alertDialogBuilderHelp.setView(mDialogView);
			alertDialog = alertDialogBuilderHelp.create();
			alertDialog.show();

			TextView helpTextView = (TextView) mDialogView.findViewById(R.id.ApplicationHelp);
			helpTextView.setText(getResources().getString(R.string.help_timediff_list));
			mDialogView.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					alertDialog.dismiss();
				}
			});
			return true;
		}
		return false;
	}

	/**
	 * Keeps a reference to the list it is given, so each row shows whatever the activity last
	 * wrote into those entries.
	 */
	private static class TimeDiffAdapter extends BaseAdapter {

		private LayoutInflater mInflater;

		/** サマータイムを加味した時刻リスト */
		private List<TimeDiffData> aryTimeDiff;

		public TimeDiffAdapter(Context context, List<TimeDiffData> aryTimeDiff) {
			mInflater = LayoutInflater.from(context);
			this.aryTimeDiff = aryTimeDiff;
		}

		@Override
		public int getCount() {
			return this.aryTimeDiff.size();
		}

		@Override
		public Object getItem(int position) {
			return this.aryTimeDiff.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder;

			// Inflates a row only when no recycled view is passed in, and keeps its three
			// TextViews in the tag so reused rows skip findViewById.
			if (convertView == null) {

				convertView = mInflater.inflate(R.layout.time_diff_list_item, null);

				holder = new ViewHolder();
				holder.name = (TextView) convertView.findViewById(R.id.TIME_DIFF_NAME);
				holder.diff = (TextView) convertView.findViewById(R.id.TIME_DIFF_DIFF);
				holder.time = (TextView) convertView.findViewById(R.id.TIME_DIFF_TIME);
				convertView.setTag(holder);
			} else {

				holder = (ViewHolder) convertView.getTag();
			}

			holder.name.setText(this.aryTimeDiff.get(position).getCountryName());
			// The offset column shows the summer-time-adjusted value from getSummerTimeDiff, not
			// the getTimeDiff value.
			holder.diff.setText(this.aryTimeDiff.get(position).getSummerTimeDiff());
			holder.time.setText(this.aryTimeDiff.get(position).getCountryTime());

			return convertView;
		}

		static class ViewHolder {
			TextView name;
			TextView diff;
			TextView time;
		}
	}

}
