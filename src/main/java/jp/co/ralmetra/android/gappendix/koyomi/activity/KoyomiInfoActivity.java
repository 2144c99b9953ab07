/*
 * Shows the details of one calendar month, which arrives as a serialized KoyomiData extra. The
 * screen shows the month, its Japanese and English names, and one row for each birthstone, birth
 * flower and annual event, then sets the title to app name, list title and month. setContentView
 * must run before the findViewById calls. Each list section copies its style from a placeholder
 * TextView in the layout and then removes that placeholder. The options menu opens an about dialog
 * or a help dialog for this screen, and tapping the dialog's content closes it.
 */
package jp.co.ralmetra.android.gappendix.koyomi.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.LinearLayout;
import android.widget.TextView;

import jp.co.ralmetra.android.gappendix.R;
import jp.co.ralmetra.android.gappendix.common.CmnGApendixDefine;
import jp.co.ralmetra.android.gappendix.common.LanguageChange;
import jp.co.ralmetra.android.gappendix.koyomi.data.KoyomiData;

public class KoyomiInfoActivity extends Activity implements CmnGApendixDefine {
	//=================================================
	//　　インテント引数
	//=================================================
	public static final String INTENT_PARAM_KOYOMI_INFO = "INTENT_INFO_KOYOMI";	//暦情報
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		//Activity上の言語文字を変更
		LanguageChange.execute(this);
		
		setContentView(R.layout.koyomi_info);

		// Without extras there is no KoyomiData to show, so the activity closes. The return is
		// needed because finish() does not end onCreate, and the lookups below would run anyway.
		Bundle bundle = getIntent().getExtras();
		if (null == bundle) {
			finish();
			return;
		}
		// Reading the object back works because KoyomiData is Serializable. The key must match the
		// one KoyomiListActivity uses with putExtra.
		KoyomiData koyomi = (KoyomiData)bundle.getSerializable(INTENT_PARAM_KOYOMI_INFO);
		//暦の月
		((TextView)findViewById(R.id.KOYOMI_MONTH)).setText(koyomi.getMonth());
		//和名の名称
		((TextView)findViewById(R.id.KOYOMI_JAPANESE)).setText(koyomi.getJapanese());
		//英名の名称
		((TextView)findViewById(R.id.KOYOMI_ENGLISH)).setText(koyomi.getEnglish() + "," + koyomi.getEnRyaku());
		
		//==========================================
		//　　誕生石
		//==========================================
		//誕生石の配置IDを取得
		LinearLayout layout = (LinearLayout)findViewById(R.id.LinearLayoutStone);
		// The layout's single placeholder serves only as a style template. It is removed from the
		// container, but its colors, size and layout params are still read for every row built
		// below. A month with three birthstones gets three styled rows, and one with none gets an
		// empty section.
		TextView txtView = (TextView)findViewById(R.id.KOYOMI_STONE);
		//誕生石は個数が違うため,１個は削除
		layout.removeView(txtView);
		for (int i = 0; i < koyomi.getStoneList().size(); i++) {
			TextView textView = new TextView(this);
			textView.setTextColor(txtView.getTextColors());
			// getTextSize returns pixels, so the unit is given as PX. Passing the same number with
			// the default scaled-pixel unit would enlarge the text a second time on dense screens.
			textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, txtView.getTextSize());
			textView.setLayoutParams(txtView.getLayoutParams());
			textView.setText(koyomi.getStoneList().get(i));
			layout.addView(textView);
		}
		
		//==========================================
		//　　誕生花
		//==========================================
		//誕生花の配置IDを取得
		layout = (LinearLayout)findViewById(R.id.LinearLayoutFlower);
		// Same template-and-replace pattern as the birthstones, applied to the flower list.
		txtView = (TextView)findViewById(R.id.KOYOMI_FLOWER);
		//誕生花は個数が違うため,１個は削除
		layout.removeView(txtView);
		for (int i = 0; i < koyomi.getFlowerList().size(); i++) {
			TextView textView = new TextView(this);
			textView.setTextColor(txtView.getTextColors());
			textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, txtView.getTextSize());
			textView.setLayoutParams(txtView.getLayoutParams());
			textView.setText(koyomi.getFlowerList().get(i));
			layout.addView(textView);
		}
		
		//==========================================
		//　　年中行事
		//==========================================
		//年中行事の配置IDを取得
		layout = (LinearLayout)findViewById(R.id.LinearLayoutEvent);
		// Same pattern again for annual events, so rows appear in the order the data line lists
		// them.
		txtView = (TextView)findViewById(R.id.KOYOMI_EVENT);
		//年中行事は個数が違うため,１個は削除
		layout.removeView(txtView);
		for (int i = 0; i < koyomi.getEventList().size(); i++) {
			TextView textView = new TextView(this);
			textView.setTextColor(txtView.getTextColors());
			textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, txtView.getTextSize());
			textView.setLayoutParams(txtView.getLayoutParams());
			textView.setText(koyomi.getEventList().get(i));
			layout.addView(textView);
		}
	
		//---------------------------------------------------
		//タイトルを設定（アプリ名 - サブ画面名）
		//---------------------------------------------------
		String strTitle = getResources().getString(R.string.app_name) + " - " +
						  getResources().getString(R.string.title_koyomi_list) + " - " + koyomi.getMonth();
		// With this month's value appended, the title reads as app name, then list title, then
		// month, joined by " - ".
		setTitle(strTitle);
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
		// Both handled items come from the contentshelp menu. This branch shows the about_info
		// layout inside a dialog.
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
			// The text views are looked up on the inflated view itself, so they can be set up
			// after show(). The LinkMovementMethod lets links in the company name text respond to
			// taps.
			dialog.show();
			//会社名(URL)
			((TextView)textEntryView.findViewById(R.id.CompanyName))
					.setMovementMethod(LinkMovementMethod.getInstance());
			//クリックでダイアログを閉じる
			textEntryView.setOnClickListener(new OnClickListener() {
				// A tap anywhere on the dialog's root view closes it. The dialog is final so the
				// anonymous listener can capture it.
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
			// Only the help string differs from the list screen's dialog: help_koyomi_info fills
			// ApplicationHelp here.
			dialog.show();
			//ヘルプ情報を設定
			((TextView)textEntryView.findViewById(R.id.ApplicationHelp))
					.setText(getResources().getString(R.string.help_koyomi_info));
			
			//クリックでダイアログを閉じる
			textEntryView.setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
					dialog.dismiss();
				}
			});
			return true;
			
		} else {
			// Returning false for any other item leaves it to the framework's default handling.
			return false;
		}
	}
}
