/*
 * Lists every state from the PrefList string array. Each row is turned into a StateData through
 * setRawData and shown by StateAdapter as a name and a symbol drawable looked up by name. Tapping
 * a row starts StateInfoActivity with that StateData as a Serializable extra under
 * StateInfoActivity's key. The options menu opens the same about dialog as the info screen and a
 * help dialog with list-specific text.
 */
package jp.co.ralmetra.android.gappendix.state.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ListActivity;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import jp.co.ralmetra.android.gappendix.R;
import jp.co.ralmetra.android.gappendix.common.CmnGApendixDefine;
import jp.co.ralmetra.android.gappendix.common.LanguageChange;
import jp.co.ralmetra.android.gappendix.state.data.StateData;

/**
 * 州リストアクティビティクラス
 */
public class StateListActivity extends ListActivity implements CmnGApendixDefine
{
	/** INFO：Activity間引数 */
	private static final int GID_INFO = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		// INFO：言語変換
		LanguageChange.execute(this);

		// データ生成
	    List<StateData> aryState = new ArrayList<StateData>();
	    // The list is filled before the adapter is built. The adapter keeps this same list object,
	    // not a copy.
	    createStateList(aryState);

	    // アダプタ生成
	    StateAdapter adapter = new StateAdapter(this, aryState);
	    setListAdapter(adapter);

	    // INFO：リストビューのアイテムイベントを定義
		getListView().setOnItemClickListener
		(
			new AdapterView.OnItemClickListener()
			{
				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position, long id)
				{
					// getItem returns the StateData at this position, so the cast always matches.
					StateData item = (StateData)(parent.getAdapter().getItem(position));

					// インテントで送る
					Intent intent = new Intent(StateListActivity.this, StateInfoActivity.class);
					intent.putExtra(StateInfoActivity.INTENT_PARAM_PREF_INFO, item);
					// GID_INFO is only a request code, and this class has no onActivityResult, so
					// any result is ignored.
					startActivityForResult(intent, GID_INFO); // リターンの必要なし
				}
			}
		);

		// INFO：タイトルセット
		setTitle
		(
			getResources().getString(R.string.app_name)
			+ " - "
			+ getResources().getString(R.string.title_state_list)
		);
	}

	/** INFO：州リストの生成 */
	private void createStateList(List<StateData> aryState)
	{
		// Array order sets list order, and each entry is one tab-separated row in the layout
		// setRawData expects.
		String[] states	= getResources().getStringArray(R.array.PrefList);

		for (int nCnt = 0; nCnt < states.length; nCnt++)
		{
			// インスタンス化
			StateData data = new StateData();
			data.setRawData(states[nCnt]); // 生データを対応する変数へセットする

			// 州リストに生成した州オブジェクトを追加する
			aryState.add(data);
		}
	}

	/** INFO：州リストアダプタ */
	private static class StateAdapter extends BaseAdapter
	{
		/**
		 * Caches a row's child views once per inflated row and stores them as the view's tag, so
		 * recycled rows skip findViewById.
		 */
		static class ViewHolder
		{
			TextView text;
			ImageView icon;
		}

		private LayoutInflater mInflater;
		private List<StateData> aryState;
		/**
		 * Kept so getView can look up and decode drawables through its resources.
		 */
		Context context;

		public StateAdapter(Context context, List<StateData> aryState)
		{
			this.context		= context;
			mInflater			= LayoutInflater.from(context);
			this.aryState		= aryState;
		}

		/** リストアイテム数を返す */
		@Override
		public int getCount() { return aryState.size(); }

		/** アイテムを取得 */
		@Override
		public Object getItem(int position) { return aryState.get(position); }

		/**
		 * The row id is just its position.
		 */
		@Override
		public long getItemId(int position) { return position; }

		@Override
		public View getView(int position, View convertView, ViewGroup parent)
		{
			// A null convertView means no recycled row is available, so a new one is inflated;
			// otherwise the stored holder is reused.
			ViewHolder holder = null;

			// 利用するリソースファイルのレイアウトを生成
			if (convertView == null)
			{
				convertView = mInflater.inflate(R.layout.state_list_item, null);

				// 生成したレイアウトからテキストを表示するオブジェクトを取得
				holder = new ViewHolder();
				holder.text = (TextView)convertView.findViewById(R.id.stateName);
				holder.icon = (ImageView)convertView.findViewById(R.id.stateIcon);
				convertView.setTag(holder);
			}
			else
			{
				holder = (ViewHolder)convertView.getTag();
			}

			// テキストを表示するオブジェクトにテキストを設定
			holder.text.setText(aryState.get(position).getStateName());

			// 州のシンボルマークを表示
			String stateSymbolId = aryState.get(position).getStateSymbolId();

			// The symbol id is used as a drawable resource name in the app package. getIdentifier
			// returns 0 when no drawable has that name.
			int rsID = context.getResources().getIdentifier(stateSymbolId, "drawable", "jp.co.ralmetra.android.gappendix");

			// The bitmap is decoded again on every getView call, for new and recycled rows alike.
			holder.icon.setImageBitmap(BitmapFactory.decodeResource(context.getResources(), rsID));

			return convertView;
		}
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
				dialogView.setOnClickListener(new View.OnClickListener() { @Override public void onClick(View v) { dialog.dismiss(); } });
				return true;

			case R.id.menu_help:
				dialogView		= LayoutInflater.from(this).inflate(R.layout.about_help, null);
				dialogBuilder	= new AlertDialog.Builder(this);
				dialogBuilder.setView(dialogView);
				dialog			= dialogBuilder.create();
				dialog.show();

				((TextView)dialogView.findViewById(R.id.ApplicationHelp)).setText(getResources().getString(R.string.help_state_list));
				dialogView.setOnClickListener(new View.OnClickListener() { @Override public void onClick(View v) { dialog.dismiss(); } });
				return true;

			default:
				return false;
		}
	}

}
