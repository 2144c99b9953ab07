/*
 * Lists every calendar month built from the KoyomiInfoList string array and opens
 * KoyomiInfoActivity for the tapped entry. onCreate uses createKoyomiList to parse each array
 * entry into a KoyomiData and hands the resulting list to KoyomiAdapter. It then wires an item
 * click that reads the data back from the adapter by position and passes it on as a serializable
 * extra. The adapter holds the same list that onCreate builds. The options menu offers the same
 * about and help dialogs as the detail screen, with help text for the list.
 */
package jp.co.ralmetra.android.gappendix.koyomi.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ListActivity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import jp.co.ralmetra.android.gappendix.R;
import jp.co.ralmetra.android.gappendix.common.CmnGApendixDefine;
import jp.co.ralmetra.android.gappendix.common.LanguageChange;
import jp.co.ralmetra.android.gappendix.koyomi.data.KoyomiData;

public class KoyomiListActivity extends ListActivity implements CmnGApendixDefine {
	//=====================================================================
	//　インテントＩＤ定義
	//=====================================================================
	private static final int	GID_INFO				= 0;		//詳細情報のインテントＩＤ

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		//Activity上の言語文字を変更
		LanguageChange.execute(this);
		
		// createKoyomiList fills this list in place before the adapter is created, so the adapter
		// sees every entry from its first getCount.
		ArrayList<KoyomiData> aryKoyomi = new ArrayList<KoyomiData>();
		createKoyomiList(aryKoyomi);
		
		setListAdapter(new KoyomiAdapter(this, aryKoyomi));
		
	    // Get the ListView and wire the listener
		ListView lv = getListView();
		lv.setOnItemClickListener(new OnItemClickListener() {
			// The row's data is taken from the adapter by position, so the extra is the same
			// KoyomiData object that row displays. For example, tapping the third row sends the
			// object parsed from the third array entry.
			public void onItemClick( AdapterView<?> parent, // The AdapterView where the
					// click happened.
					View v, // The view within the AdapterView that was clicked.
					int position, // The position of the view in the adapter.
					long id // The row id of the item that was clicked.
			) {
				//クリックされたデータを取得
				KoyomiData koyomi = (KoyomiData) parent.getAdapter().getItem(position);
				//暦情報に遷移する
				Intent intent = new Intent(KoyomiListActivity.this, KoyomiInfoActivity.class);

				//パラメータの受渡し
				intent.putExtra(KoyomiInfoActivity.INTENT_PARAM_KOYOMI_INFO, koyomi);
				// The KoyomiData travels inside the intent as a serialized extra under the key the
				// detail screen reads.
				startActivityForResult(intent, GID_INFO);		//サブ画面へ
			}
		});
		
		//---------------------------------------------------
		//タイトルを設定（アプリ名 - サブ画面名）
		//---------------------------------------------------
		String strTitle = getResources().getString(R.string.app_name) + " - " +
						  getResources().getString(R.string.title_koyomi_list);
		// Unlike the detail screen, this title ends at the list title with no month.
		setTitle(strTitle);
	}

	//=====================================================
	//　　暦情報を作成する
	//=====================================================
	private void createKoyomiList(List<KoyomiData> aryKoyomi) {
		// Each array entry yields one KoyomiData in the same order, so list position i matches
		// array index i. An empty array gives an empty list and an empty ListView.
		String[] infoList = getResources().getStringArray(R.array.KoyomiInfoList);
		for (int i = 0; i < infoList.length; i++) {
			KoyomiData data = new KoyomiData();
			// Each entry is a tab-separated line that setRawData splits into fields.
			data.setRawData(infoList[i]);	//暦情報の１行を設定
			aryKoyomi.add(data);
		}
	}
	
	//===================================================================
	//オプションメニュー定義
	//===================================================================
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		//アプリケーション　ヘッダ情報定義のメニューを表示
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.contentshelp, menu);
		return true;
	}

	//===================================================================
	// メニュー選択処理
	//===================================================================
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Same about dialog as the detail screen, showing about_info with a tappable company link.
		if (R.id.menu_about == item.getItemId()) {
			//アプリケーションの情報
			//ＬａｙｏｕｔInflaterの作成
			LayoutInflater factory = LayoutInflater.from(this);
			//レイアウトファイルより　Viewの作成
			final View textEntryView = factory.inflate(R.layout.about_info, null);
			//ダイアログの作成（表示）
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setView(textEntryView);
			final Dialog dialog = builder.create();
			dialog.show();
			//会社名(URL)
			((TextView)textEntryView.findViewById(R.id.CompanyName))
					.setMovementMethod(LinkMovementMethod.getInstance());
			//クリックでダイアログを閉じる
			textEntryView.setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
					dialog.dismiss();
				}
			});
			return true;
			
		} else if (R.id.menu_help == item.getItemId()) {
			//アプリケーションのヘルプ
			//ＬａｙｏｕｔInflaterの作成
			LayoutInflater factory = LayoutInflater.from(this);
			//レイアウトファイルより　Viewの作成
			final View textEntryView = factory.inflate(R.layout.about_help, null);
			//ダイアログの作成（表示）
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setView(textEntryView);
			final Dialog dialog = builder.create();
			// Only the help string differs from the detail screen's dialog: help_koyomi_list fills
			// ApplicationHelp here.
			dialog.show();
			//ヘルプ情報を設定
			((TextView)textEntryView.findViewById(R.id.ApplicationHelp))
					.setText(getResources().getString(R.string.help_koyomi_list));
			
			//クリックでダイアログを閉じる
			textEntryView.setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
					dialog.dismiss();
				}
			});
			return true;
			
		} else {
			// Any other item is left to the framework's default handling.
			return false;
		}
	}
	
	//=====================================================================
	// リストビューを表示するためのアダプター
	//=====================================================================
	private static class KoyomiAdapter extends BaseAdapter {
 
		/**
		 * Created once from the context and reused each time a new row must be inflated.
		 */
		private LayoutInflater mInflater;

		/**
		 * The list passed in is kept by reference, not copied, so later changes to it appear when
		 * the adapter redraws.
		 */
		private List<KoyomiData> aryKoyomi;

		public KoyomiAdapter(Context context, List<KoyomiData> aryKoyomi) {
			mInflater = LayoutInflater.from(context);
			this.aryKoyomi = aryKoyomi;
		}

		public int getCount() {
			return aryKoyomi.size();
		}

		public Object getItem(int position) {
			return aryKoyomi.get(position);
		}

		/**
		 * The position doubles as the row id, so id and position are equal for every row of this
		 * adapter.
		 */
		public long getItemId(int position) {
			return position;
		}

		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder;
			// A null convertView means no row is being recycled, so a new one is inflated. Its
			// three TextViews are looked up once and stored as the tag. A recycled row reuses the
			// stored holder and skips findViewById.
			if (convertView == null) {
				// Viewの初期化
				convertView = mInflater.inflate(R.layout.koyomi_list_item, null);
				// Holderの初期化
				holder = new ViewHolder();
				holder.month = (TextView) convertView.findViewById(R.id.KOYOMI_MONTH);
				holder.japanese = (TextView) convertView.findViewById(R.id.KOYOMI_JAPANESE);
				holder.english = (TextView) convertView.findViewById(R.id.KOYOMI_ENGLISH);
				// viewにholderを保存する
				convertView.setTag(holder);
			} else {
				// 再利用のため、viewからholderを取り出す
				holder = (ViewHolder) convertView.getTag();
			}
			holder.month.setText(aryKoyomi.get(position).getMonth());
			holder.japanese.setText(aryKoyomi.get(position).getJapanese());
			// The row shows only the full English name; the abbreviation appears on the detail
			// screen alone.
			holder.english.setText(aryKoyomi.get(position).getEnglish());
			return convertView;
		}

		/**
		 * Keeps a row's three text views between getView calls; it is reachable only through that
		 * row's tag.
		 */
		static class ViewHolder {
			TextView month;
			TextView japanese;
			TextView english;
		}
	}
}
