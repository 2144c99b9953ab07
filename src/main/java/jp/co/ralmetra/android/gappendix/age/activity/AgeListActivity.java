/*
 * Shows a scrolling table of years from next year back to 1868. Each row gives the era name and
 * era year, the Western year, the age of someone born that year, and the zodiac animal. onCreate
 * builds everything once, in a fixed order: it parses the era rows from the EraList string array,
 * caches the unit strings in static fields, then computes one YearsData per year and hands the
 * list to the static AgeAdapter, which formats rows as they are shown. Era lookups need aryGengou
 * filled first, and row text needs the static unit strings set before the list is drawn. The
 * options menu opens an about or help dialog that closes when touched.
 */
package jp.co.ralmetra.android.gappendix.age.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ListActivity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;

import jp.co.ralmetra.android.gappendix.R;
import jp.co.ralmetra.android.gappendix.age.data.GengouData;
import jp.co.ralmetra.android.gappendix.age.data.YearsData;
import jp.co.ralmetra.android.gappendix.common.CmnGApendixDefine;
import jp.co.ralmetra.android.gappendix.common.LanguageChange;

/**
 * AgeListActivity（クラス）
 */
public class AgeListActivity extends ListActivity
							 implements CmnGApendixDefine
{
	/**
	 * Filled by createGengouData in EraList order; getGengou scans it front to back, so its order
	 * decides which era each year gets.
	 */
	private ArrayList<GengouData> aryGengou = new ArrayList<GengouData>();					// 元号データを保持
	
	private final static int VIEW_LAST_YEAR = 1868;						// 表示の最終の年（明治元年）
	/**
	 * Static so that the static AgeAdapter can read these without a reference to the activity;
	 * getUnitString sets them on every onCreate, before the adapter is created.
	 */
	private static String warekiFirstString = null;						// 元年文字列
	private static String yearString = null;							// 年文字列
	private static String yearsOldString = null;						// 年齢文字列
	
	/**
	 * ライフサイクルメソッド(onCreate)
	 * @param   Bundle savedInstanceState
	 * @return  なし
	 */
	@Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        
        // 言語設定の変更
        LanguageChange.execute(this);
        
        // 元号データの作成
        createGengouData();

        // 単位文字列の取得
        getUnitString();

        // 年齢データを作成
        ArrayList<YearsData> aryYears = createYearsData();
        
        //カスタムしたアダプタを使用
        AgeAdapter mAdapter = new AgeAdapter(this, aryYears);
        // The adapter keeps a reference to aryYears; the rows are computed once here and are not
        // recalculated while the activity lives.
        getListView().setAdapter(mAdapter);
        
        //アクションバーがある場合にアクションバーにもアプリ名を設定
        setTitle(getResources().getString(R.string.app_name) + " - " + getResources().getString(R.string.title_age_list));
    }

	/**
	 * 年齢データを作成
	 * @param   なし
	 * @return  aryYears   年齢データ返却
	 */
	private ArrayList<YearsData> createYearsData() {
		ArrayList<YearsData> aryYears = new ArrayList<YearsData>();						// 年齢データを保持
		// Starting at next year with nAge at -1 gives that row age -1 and the current year age 0;
		// for example, in 2024 the loop runs from 2025 down to 1868, giving 158 rows with ages -1
		// through 156.
		int nNow = GregorianCalendar.getInstance().get(Calendar.YEAR) + 1;			// 翌年の西暦年
		int nAge = -1;
		
		// 翌年～VIEW_LAST_YEAR(明治元年)までの、元号データを作成(逆順)
		for (int i = nNow; i >= VIEW_LAST_YEAR; i--) {
			YearsData years = new YearsData();		

			// 西暦を設定
			years.setSeireki(i);
			// 元号を設定
			years.setGengou(getGengou(i).getName());
			// 和暦を設定
			years.setWareki(getWareki(i));
			// 干支を設定
			years.setJunisi(getJunisi(i));
			// 年齢を設定
			years.setAge(nAge);
			aryYears.add(years);
			// Age rises by one as the year falls, so each row's age equals nNow minus its year
			// minus 1.
			nAge++; 
		}
		return aryYears;
	}

	/**
	 * 干支の取得
	 * @param   int   nYear　  年数
	 * @return  strJunisi      干支文字列返却
	 */
	private String getJunisi(int nYear) {
		
		String strJunisi = null;									// 干支の取得
		Resources res = getResources();								// リソースの取得
		// The index (nYear + 8) % 12 cycles through JunisiList with period 12; for example, 2020
		// gives 2028 % 12 = 0, the first entry, and 2021 gives 1. The array therefore needs at
		// least 12 entries. It is re-read from resources on every call.
		String junisis[] = res.getStringArray(R.array.JunisiList);	// 干支の配列取得
		
		// 干支文字列をセット
		strJunisi = junisis[(nYear + 8) % 12];
		
		return strJunisi;
	}

	/**
	 * 西暦年から元号データを取得
	 * @param  int nYear   年数
	 * @return GengouData  元号データ
	 */
	private GengouData getGengou(int nYear) {
		// With an empty era list this stays null and getWareki fails on it. If no start year fits,
		// the last entry is returned.
		GengouData gengou = null;
		// リストの最初のデータから元号データを取得し、西暦年と開始年を比べて適応する元号を返却
		for (int i = 0; i < aryGengou.size(); i++) {
			gengou = aryGengou.get(i);
			// The first entry whose start year is at or before nYear wins, so EraList must list
			// eras newest first, in descending start year, for a year to get its own era rather
			// than an older one.
			if (gengou.getStartYear() <= nYear) break;
		}
		
		return gengou;
	}

	/**
	 * 和暦の取得
	 * @param   int   nYear　  年数
	 * @return  int            和暦返却
	 */
	private int getWareki(int nYear) {
		GengouData gengou = getGengou(nYear);
		// The era's value is subtracted from the Western year. An entry whose value is one less
		// than its start year makes that start year come out as 1; for example, value 1988 with
		// year 1989 gives 1, which getView shows with the first-year string instead of a digit.
		int nWareki = nYear - gengou.getValue();
		
		// Only the remainder below 100 is kept, so a difference of 100 or more wraps around to two
		// digits.
		return (nWareki % 100);
	}

	/**
	 * 元号データの作成
	 * @param   なし
	 * @return  なし
	 */
	private void createGengouData() {
		String gengouList[] = getResources().getStringArray(R.array.EraList);	// 元号リスト
		// Each entry is split on tabs, and the pieces are mapped by position through the
		// GENGO_COL_* indexes. Missing trailing columns leave those setters uncalled, and extra
		// columns fall into default and are ignored. A non-numeric seq, year or value column makes
		// Integer.valueOf throw NumberFormatException, which aborts onCreate.
		for (int i = 0; i < gengouList.length; i++) {
			/* 文字列を分割(タブ区切り) */
			String data[] = gengouList[i].split("\t");
			GengouData gengouData = new GengouData();
			
			// 分割したデータをGengouDataにセットして、データを作成
			for (int j = 0; j < data.length; j++) {
				switch (j) {
				case GENGO_COL_SEQ:
					gengouData.setSeq(Integer.valueOf(data[j]));
					break;
				case GENGO_COL_NAME:
					gengouData.setName(data[j]);
					break;
				case GENGO_COL_YEAR:
					gengouData.setStartYear(Integer.valueOf(data[j]));
					break;
				case GENGO_COL_VALUE:
					gengouData.setValue(Integer.valueOf(data[j]));
					break;
				default:
					break;
				}
			}
			// Entries are appended without sorting, so lookup order is exactly the resource order.
			aryGengou.add(gengouData);
		}
	}

	/**
	 * 単位文字列のセット
	 * @param  なし
	 * @return  なし
	 */
	private void getUnitString() {
		// 元年文字列
		warekiFirstString = getResources().getString(R.string.AGE_FIRST);
		// 年文字列
		yearString = getResources().getString(R.string.AGE_YEAR);
		// 年齢文字列
		yearsOldString = getResources().getString(R.string.AGE_YEARSOLD);
	}
    
    /**
     * メニュー生成
     * @param   Menu	menu	メニュー
     * @return  boolean	true	true:メニュー生成を実行／false: メニュー生成を実行しない
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.contentshelp, menu);
        // Returning true makes the contentshelp menu appear.
        return true;
    }
	
    /**
     * メニュー選択
     * @param   MenuItem    item		選択されたメニュー
     * @return  boolean		true		true:メニュー選択を実行／false:メニュー選択を実行しない
     */
    @Override
	public boolean onOptionsItemSelected(MenuItem item) {
		
		switch (item.getItemId()) {
		// 情報
		case R.id.menu_about:
			// ダイアログの生成
			final View about_info = LayoutInflater.from(this).inflate(R.layout.about_info, null);
			final AlertDialog.Builder about = new AlertDialog.Builder(this);
			about.setView(about_info);
			final Dialog dialog = about.create();
			dialog.show();
			
			// ダイアログのTextView(CompanyName)を取得してsetMovementMethod、リンクが反応するようにする
			TextView CompanyName = (TextView) about_info.findViewById(R.id.CompanyName);
			// Without LinkMovementMethod, links in the CompanyName text would be displayed but
			// would not respond to taps.
			CompanyName.setMovementMethod(LinkMovementMethod.getInstance());
			
			// ダイアログをタッチしたときに閉じる
			about_info.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The builder adds no buttons, so touching the dialog's content view is how it
					// gets closed.
					dialog.dismiss();
				}
				
			});
			return true;

		// ヘルプ
		case R.id.menu_help:
			// ダイアログの生成
			final View about_help = LayoutInflater.from(this).inflate(R.layout.about_help, null);
			final AlertDialog.Builder help = new AlertDialog.Builder(this);
			help.setView(about_help);
			final Dialog dialogHelp = help.create();
			dialogHelp.show();
			
			// ヘルプ文字列をセット
			TextView ApplicationHelp = (TextView) about_help.findViewById(R.id.ApplicationHelp);
			// Only this text resource distinguishes the age screen's help dialog.
			ApplicationHelp.setText(getResources().getString(R.string.help_age_list));
			
			// ダイアログをタッチしたときに閉じる
			about_help.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					dialogHelp.dismiss();
				}
				
			});
			return true;		
		default:
			// Returning false leaves unhandled items to the default menu handling.
			return false;
		}
		
	}

    /**
     * 年齢一覧用アダプタ
     */
	private static class AgeAdapter extends BaseAdapter {
		private LayoutInflater mInflater;
		/**
		 * Holds the list built by createYearsData by reference; positions map directly to indexes,
		 * newest year first.
		 */
		ArrayList<YearsData> aryYears;// 年齢データのセット

        /**
         * コンストラクタ
         *
         * @param context
         */
		public AgeAdapter(Context context, ArrayList<YearsData> aryYears) {
			mInflater = LayoutInflater.from(context);
			this.aryYears = aryYears;
		}

		@Override
		public int getCount() {
			return aryYears.size();
		}

		@Override
		public Object getItem(int position) {
			return aryYears.get(position);
		}

		@Override
		public long getItemId(int position) {
			// The position doubles as the row id, which holds because the list never changes.
			return position;
		}

        /**
         * リストの生成
         * @param   position  現在の表示データのポジション
         * @param   convertView
         * @param   parent
         * @return  convertView  セット用ビュー
         */
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Rows are recycled. A row is inflated and its four TextViews cached in a ViewHolder
			// tag only when convertView is null; otherwise the tag stored at first inflation is
			// read back, so every recycled row must have come from this method.
			ViewHolder holder;

            //convertViewは使い回しされている可能性があるので判定
            if(convertView == null) {

                //行のレイアウトを生成する
                convertView = mInflater.inflate(R.layout.age_list_item, null);

                //holderを設定してcacheにデータをためる
                holder = new ViewHolder();
                holder.wareki = (TextView) convertView.findViewById(R.id.Wareki);
                holder.seireki = (TextView) convertView.findViewById(R.id.Seireki);
                holder.age = (TextView) convertView.findViewById(R.id.Age);
                holder.junisi = (TextView) convertView.findViewById(R.id.Junisi);
                convertView.setTag(holder);
            } else {
                //すでにholderに設定されたデータがあるのでそこから取得
                holder = (ViewHolder) convertView.getTag();
            }

            // 年齢データの取得
            YearsData ydata = aryYears.get(position);

            String strWa = ydata.getGengou();

			// Era year 1 is shown as name + first-year string + year string; any other value is
			// shown as name + number + year string.
			if(ydata.getWareki() == 1) {
				// 元年を適用
				strWa += warekiFirstString;
			} else {
				// 和暦を適用
				strWa += ydata.getWareki();
			}

			// 和暦をセット
			strWa += yearString;
			holder.wareki.setText(strWa);

			// 西暦をセット
			String strSe = aryYears.get(position).getSeireki() + yearString;
			holder.seireki.setText(strSe);

			// 年齢をセット
			String strAge = aryYears.get(position).getAge() + yearsOldString;
			// Next year's row shows -1 followed by yearsOldString.
			holder.age.setText(strAge);

			// 干支をセット
			String strJu = aryYears.get(position).getJunisi();
			holder.junisi.setText(strJu);

            return convertView;
		}

		static class ViewHolder {
			TextView wareki;	//和暦
			TextView age;		//年齢
			TextView seireki;	//西暦
			TextView junisi;	//干支
		}

	}
}
