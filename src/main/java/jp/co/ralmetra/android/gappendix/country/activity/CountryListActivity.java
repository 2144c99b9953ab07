/*
 * Shows the country list from R.array.CountryList, each row giving a name and a number. A long
 * press on a row or the search menu item opens a jump dialog that scrolls to a matching row.
 * onCreate applies the saved language first and then builds aryCountry. The list adapter and the
 * jump dialog both read aryCountry by position, so on-screen row i is entry i. The options menu
 * also opens about and help dialogs that close when their view is tapped.
 */
package jp.co.ralmetra.android.gappendix.country.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ListActivity;
import android.graphics.Color;
import android.graphics.drawable.PaintDrawable;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import jp.co.ralmetra.android.gappendix.R;
import jp.co.ralmetra.android.gappendix.common.CmnGApendixDefine;
import jp.co.ralmetra.android.gappendix.common.LanguageChange;

/**
 * 各国データ一覧
 *
 */
public class CountryListActivity extends ListActivity implements CmnGApendixDefine {
	/** 国 リストラベル */
	private static final String COLUMN_LABEL = "COUNTRY_LABEL";

	/** 国 リスト番号 */
	private static final String COLUMN_NUM = "COUNTRY_NUM";

	/** 国リスト */
	private List<Map<String, String>> aryCountry = new ArrayList<Map<String, String>>();

	/*
	 * (非 Javadoc)
	 * @see android.app.Activity#onCreate(android.os.Bundle)
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Runs before any resource is read, so the list, title and menus come out in the chosen
		// language.
		LanguageChange.execute(this);
		this.createCountryList();

		// Each row maps COUNTRY_LABEL to text1 and COUNTRY_NUM to text2.
		setListAdapter(new SimpleAdapter(this, aryCountry, R.layout.country_list_item, new String[] { COLUMN_LABEL,
				COLUMN_NUM }, new int[] { android.R.id.text1, android.R.id.text2 }));

		getListView().setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
			@Override
			public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
				showJumper();
				// Returning false reports the long press as not consumed.
				return false;
			}
		});

		// The title is the app name and the screen name joined by " - ".
		setTitle(this.getResources().getString(R.string.app_name) + TITLE_CONNECT_IDENTIFIER
				+ getResources().getString(R.string.title_country_list));
	}

	private void createCountryList() {
		String[] cntList = getResources().getStringArray(R.array.CountryList);

		for (int rec = 0; rec < cntList.length; rec++) {
			HashMap<String, String> countryMap = new HashMap<String, String>();
			// Only columns 1 and 2 are kept. A record with fewer than three columns gives a map
			// missing a key, and SimpleAdapter shows that text as empty.
			String cntData[] = cntList[rec].split("\t");

			for (int i = 0; i < cntData.length; i++) {
				if (i == COUNTRY_COL_NAME) {
					countryMap.put(COLUMN_LABEL, cntData[i]);
				} else if (i == COUNTRY_COL_NUM) {
					countryMap.put(COLUMN_NUM, cntData[i]);
				}
			}
			// Every record is added, even with missing keys, so list positions follow the resource
			// array's order.
			aryCountry.add(countryMap);
		}

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {

		MenuInflater inflater = new MenuInflater(this);
		inflater.inflate(R.menu.country, menu);
		return super.onCreateOptionsMenu(menu);

	}

	@Override
	public boolean onMenuItemSelected(int featureId, MenuItem item) {

		switch (item.getItemId()) {
			case R.id.item_search:
				// Breaks instead of returning, so the result comes from super.onMenuItemSelected.
				this.showJumper();
				break;
			case R.id.menu_about:
				// バージョン情報の表示
				View v = LayoutInflater.from(CountryListActivity.this).inflate(R.layout.about_info, null);

				AlertDialog.Builder dlgResponse = new AlertDialog.Builder(CountryListActivity.this);
				dlgResponse.setView(v);
				final Dialog dialog = dlgResponse.create();
				dialog.show();

				TextView textViewResponse = (TextView) v.findViewById(R.id.CompanyName);
				// LinkMovementMethod makes links in the company name text respond to taps.
				textViewResponse.setMovementMethod(LinkMovementMethod.getInstance());

				// 画面押下で、ダイアログを閉じる
				v.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View arg0) {
						dialog.dismiss();
					}

				});
				return true;
			case R.id.menu_help:
				// ヘルプの表示
				View vHelp = LayoutInflater.from(CountryListActivity.this).inflate(R.layout.about_help, null);

				AlertDialog.Builder dlgHelp = new AlertDialog.Builder(CountryListActivity.this);
				dlgHelp.setView(vHelp);
				final Dialog dlHelp = dlgHelp.create();
				dlHelp.show();

				// textViewResponse was declared in the about case and is in scope across the
				// switch. Here it is assigned anew before use.
				textViewResponse = (TextView) vHelp.findViewById(R.id.ApplicationHelp);
				textViewResponse.setText(this.getResources().getString(R.string.help_country_list));

				// 画面押下で、ダイアログを閉じる
				vHelp.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View arg0) {
						dlHelp.dismiss();
					}

				});
				return true;
		}
		return super.onMenuItemSelected(featureId, item);
	}

	/**
	 * 国一覧ジャンプダイアログ
	 */
	public void showJumper() {

		// LinkedHashMap keeps resource order, so headings appear in array order. A repeated
		// heading replaces its earlier children but keeps its first position.
		final Map<String, List<String>> prefix = new LinkedHashMap<String, List<String>>();
		String[] setList = getResources().getStringArray(R.array.country_search_list);

		for (int i = 0; i < setList.length; i++) {
			// Column 0 is the heading shown in the dialog. The remaining columns are name
			// prefixes, tried only when the heading itself matches nothing.
			String[] lineCountry = setList[i].split("\t");
			List<String> childCountry = new ArrayList<String>();
			for (int j = 1; j < lineCountry.length; j++) {
				childCountry.add(lineCountry[j]);
			}
			prefix.put(lineCountry[0], childCountry);
		}

		final LayoutInflater inflater = LayoutInflater.from(this);
		final View fwv = inflater.inflate(R.layout.country_popup, null);
		final ListView lst = (ListView) fwv.findViewById(R.id.ListPopup);
		AlertDialog.Builder dlgJump = new AlertDialog.Builder(this);
		dlgJump.setView(fwv);
		dlgJump.setCancelable(true);
		final AlertDialog dlg = dlgJump.create();
		dlg.setTitle(R.string.dialog_title_jump);

		Set<String> mapKeys = prefix.keySet();

		lst.setSelector(new PaintDrawable(Color.BLUE));
		lst.setAdapter(new ArrayAdapter<String>(this, R.layout.country_popup_list_item,
				mapKeys.toArray(new String[0])));

		lst.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The heading's first character is dropped and the rest is used as a prefix. A
				// one-character heading leaves an empty prefix, which matches the first country.
				String subMatchWord = lst.getItemAtPosition(position).toString().substring(1);
				boolean get = false;

				for (int i = 0; i < aryCountry.size(); i++) {
					Map<String,String> countryData = aryCountry.get(i);
					String rawCountryName = countryData.get(COLUMN_LABEL);
					if (rawCountryName.startsWith(subMatchWord)) {
						// setSelection scrolls to the first matching row, and later matches are
						// ignored.
						getListView().setSelection(i);
						get = true;
						break;
					}
				}
				// 先頭一致のデータが無ければ、シリーズルートから検索
				if (get == false) {
					// Child prefixes are tried in listed order, and the first one that matches any
					// country wins, even if a later prefix matches an earlier row.
					List<String> primaryData = prefix.get(lst.getItemAtPosition(position).toString());

					// The label lets the inner break leave both loops at once.
					search_loop1: for (int j = 0; j < primaryData.size(); j++) {
						for (int i = 0; i < aryCountry.size(); i++) {
							Map<String,String> countryData = aryCountry.get(i);
							String rawCountryName = countryData.get(COLUMN_LABEL);
							if (rawCountryName.startsWith(primaryData.get(j))) {
								getListView().setSelection(i);
								break search_loop1;
							}
						}
					}
				}

				// The dialog closes whether or not anything matched. With no match, the list
				// position is unchanged.
				dlg.dismiss();
			}
		});

		dlg.show();
	}

}
