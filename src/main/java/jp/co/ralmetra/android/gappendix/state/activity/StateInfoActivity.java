/*
 * Shows one state's details, received from the list screen as a serialized StateData extra. It
 * fills the symbol image, name, code, capital contact data, tree, bird and flower, and puts the
 * state name in the title. The map button hands the capital name and coordinates to
 * StateMapActivity. The Wikipedia button opens the mobile Japanese page for the state's Japanese
 * name through ACTION_VIEW. The options menu opens about and help dialogs that close on a tap.
 */
package jp.co.ralmetra.android.gappendix.state.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import jp.co.ralmetra.android.gappendix.R;
import jp.co.ralmetra.android.gappendix.common.CmnGApendixDefine;
import jp.co.ralmetra.android.gappendix.common.LanguageChange;
import jp.co.ralmetra.android.gappendix.state.data.StateData;

/**
 * 州情報アクティビティクラス
 */
public class StateInfoActivity extends Activity implements CmnGApendixDefine
{
	/** INFO：Intent切り替え用名称 */
	public static final String INTENT_PARAM_PREF_INFO = "INTENT_INFO_PREF";

	/**
	 * Set in onCreate and read again by the Wikipedia click listener, so it must stay set for the
	 * screen's life.
	 */
	private StateData data;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		// INFO：言語変換
		LanguageChange.execute(this);

		setContentView(R.layout.state_info);

		// オブジェクト利用準備
		Bundle extras = getIntent().getExtras();

		// With no extras the screen closes at once, and the return stops the code below from
		// reading data.
		if (extras == null) { finish(); return;	}

		// INFO：Serializableでパラメータを受け取る
		data = (StateData)extras.getSerializable(INTENT_PARAM_PREF_INFO);

		// INFO：Resourcesは、アプリケーションパッケージを指定してドローアブルIDを取得する
		int rsID = getResources().getIdentifier(data.getStateSymbolId(), "drawable", "jp.co.ralmetra.android.gappendix");

		// INFO：画像をImageViewにセットする
		((ImageView)findViewById(R.id.StateSymbol)).setImageBitmap(BitmapFactory.decodeResource(getResources(), rsID));

		// INFO：表示処理
		((TextView)findViewById(R.id.StateName)).setText(data.getStateName());
		((TextView)findViewById(R.id.StateCode)).setText(data.getStateNo());
		((TextView)findViewById(R.id.StateCapital)).setText(data.getStateCapital());
		((TextView)findViewById(R.id.PostNo)).setText(data.getStateCapitalPostNo());
		((TextView)findViewById(R.id.Address)).setText(data.getStateCapitalAddress());
		((TextView)findViewById(R.id.TelNo)).setText(data.getStateCapitalTel());
		((TextView)findViewById(R.id.Tree)).setText(data.getStateTree());
		((TextView)findViewById(R.id.Bird)).setText(data.getStateBird());
		((TextView)findViewById(R.id.Flower)).setText(data.getStateFlower());
		// Builds a title such as "app name - state list title - state name" from two string
		// resources and this state.
		setTitle
		(
			getResources().getString(R.string.app_name)
			+ " - "
			+ getResources().getString(R.string.title_state_list)
			+ " - "
			+ data.getStateName()
		);

		// StateMapActivity にわたす情報を設定
		final CharSequence capital_name		= data.getStateCapital();
		// Capital name and coordinates are read once here, so the map button always sends the
		// values held at creation.
		final CharSequence capital_ido		= data.getStateMapIdo();
		final CharSequence capital_keido	= data.getStateMapKeido();

		// 地図表示
		((Button)findViewById(R.id.MapButton)).setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// StateMapActivity クラスを呼び出して画面遷移
				Intent intent = new Intent(StateInfoActivity.this, StateMapActivity.class);

				// 州都名、緯度、経度をインテントで送る
				intent.putExtra("NAME",		capital_name);
				// The keys "NAME", "IDO" and "KEIDO" must match what StateMapActivity reads. That
				// activity parses IDO and KEIDO with Double.valueOf, so they must hold numeric
				// text.
				intent.putExtra("IDO",		capital_ido);
				intent.putExtra("KEIDO",	capital_keido);

				startActivity(intent);
			}
		});

		// wikipedia リンク
		((Button)findViewById(R.id.WikiButton)).setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// The page is chosen by the Japanese state name, which can differ from the name
				// shown on screen.
				String sURL = "http://ja.m.wikipedia.org/wiki/" + data.getJapaneseStateName();
				Uri uri		= Uri.parse(sURL);
				Intent it	= new Intent(Intent.ACTION_VIEW, uri);
				startActivity(it);
			}
		});
	}

	/** INFO：オプションメニュー作成 */
	@Override
	public boolean onCreateOptionsMenu (Menu menu)
	{
		// オプションメニューを追加する
		this.getMenuInflater().inflate(R.menu.contentshelp, menu);
		return true;
	}

	/** INFO：メニューが選択された処理 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		// Final so the anonymous click listeners can capture the dialog and dismiss it.
		final Dialog dialog;

		View dialogView;
		AlertDialog.Builder dialogBuilder;

		switch (item.getItemId())
		{
			case R.id.menu_about:
				dialogView		= LayoutInflater.from(this).inflate(R.layout.about_info, null);
				dialogBuilder	= new AlertDialog.Builder(this);
				dialogBuilder.setView(dialogView);
				dialog			= dialogBuilder.create();
				dialog.show();

				((TextView)dialogView.findViewById(R.id.CompanyName)).setMovementMethod(LinkMovementMethod.getInstance());
				// A tap anywhere on the dialog's content view closes it.
				dialogView.setOnClickListener(new View.OnClickListener() { @Override public void onClick(View v) { dialog.dismiss(); } });
				return true;

			// Same dialog as the about case, but the help text is set to the state-info help
			// string.
			case R.id.menu_help:
				dialogView		= LayoutInflater.from(this).inflate(R.layout.about_help, null);
				dialogBuilder	= new AlertDialog.Builder(this);
				dialogBuilder.setView(dialogView);
				dialog			= dialogBuilder.create();
				dialog.show();

				((TextView)dialogView.findViewById(R.id.ApplicationHelp)).setText(getResources().getString(R.string.help_state_info));
				dialogView.setOnClickListener(new View.OnClickListener() { @Override public void onClick(View v) { dialog.dismiss(); } });
				return true;

			// Other menu ids return false so the framework handles them.
			default:
				return false;
		}
	}

}
