/*
 * Lists astrological signs from the AstrogyInfoList string array, one row per entry, in resource
 * order. onCreate wraps each raw string in an AstrogyData through setRawData and passes the filled
 * list to the static AstrogyListAdapter. The adapter reads the kanji and kana names, the period
 * and the symbol resource name back from each item to build its row. The symbol image is looked up
 * by name when the row is shown, so each item's symbol id must name a drawable. The options menu
 * opens about and help dialogs that close when touched.
 */
package jp.co.ralmetra.android.gappendix.astrogy.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ListActivity;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import jp.co.ralmetra.android.gappendix.R;
import jp.co.ralmetra.android.gappendix.astrogy.data.AstrogyData;
import jp.co.ralmetra.android.gappendix.common.CmnGApendixDefine;
import jp.co.ralmetra.android.gappendix.common.LanguageChange;

/**
 * AstrogyListActivity（クラス）
 */
public class AstrogyListActivity extends ListActivity
								 implements CmnGApendixDefine
{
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
        
        // 占星術リストの作成
        ArrayList<AstrogyData> aryAstrogy = new ArrayList<>();
        // The list is filled completely before it reaches the adapter, which keeps a reference to
        // this same list.
        createAstrogyList(aryAstrogy);
        
        // カスタムしたアダプタを使用
        AstrogyListAdapter mAdapter = new AstrogyListAdapter(this, aryAstrogy);

        setListAdapter(mAdapter);

        //アクションバーがある場合にアクションバーにもアプリ名を設定
        setTitle(getResources().getString(R.string.app_name) + " - " +
                getResources().getString(R.string.title_astrogy_list));
    }
	
	/**
	 * 占星術リストの作成
	 * @param   aryAstrogy   占星術リスト
	 * @return  なし
	 */
	private void createAstrogyList(List<AstrogyData> aryAstrogy) {
		String astrogyInfoList[] = getResources().getStringArray(R.array.AstrogyInfoList);	// 占星術のリスト
		
		// An empty AstrogyInfoList gives an empty list and an empty screen; otherwise there is one
		// AstrogyData per string, and setRawData decides how each string is read.
		for (int i = 0; i < astrogyInfoList.length; i++) {
			// 占星術の作成
			AstrogyData adata = new AstrogyData();
			
			// 占星術の登録
			adata.setRawData(astrogyInfoList[i]);
			
			aryAstrogy.add(adata);
		}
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
			// Makes links in the CompanyName text respond to taps.
			CompanyName.setMovementMethod(LinkMovementMethod.getInstance());
			
			// ダイアログをタッチしたときに閉じる
			about_info.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// With no buttons added, touching the content view is how the dialog gets
					// closed.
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
			// Only this text resource distinguishes this screen's help dialog.
			ApplicationHelp.setText(getResources().getString(R.string.help_astrogy_list));
			
			// ダイアログをタッチしたときに閉じる
			about_help.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					dialogHelp.dismiss();
				}
				
			});
			return true;		
		default:
			// Returning false leaves other items to the default menu handling.
			return false;
		}
		
	}
    
    /**
     * 占星術一覧用アダプタ
     *
     */
	private static class AstrogyListAdapter extends BaseAdapter {
		private LayoutInflater mInflater;
		/**
		 * This is the activity passed in onCreate. It is kept for the adapter's lifetime so that
		 * getView can reach resources for the symbol lookup.
		 */
		Context context;						// コンテキスト
		private List<AstrogyData> aryAstrogy;	// 占星術リスト
		
		/**
         * コンストラクタ
         *
         * @param  context
         */
		public AstrogyListAdapter(Context context, List<AstrogyData> aryAstrogy) {
			this.context = context;
			mInflater = LayoutInflater.from(context);
			this.aryAstrogy = aryAstrogy;
		}

		@Override
		public int getCount() {
			return aryAstrogy.size();
		}

		@Override
		public Object getItem(int position) {
			return aryAstrogy.get(position);
		}

		@Override
		public long getItemId(int position) {
			// The position doubles as the row id, since the list is not changed after creation.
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
			// Rows are recycled. The three views are looked up and cached on the row's tag only
			// when a new row is inflated; recycled rows read the holder back from the tag.
			ViewHolder holder;

            //convertViewは使い回しされている可能性があるので判定
            if(convertView == null) {

                //行のレイアウトを生成する
                convertView = mInflater.inflate(R.layout.astrogy_list_item, null);

                //holderを設定してcacheにデータをためる
                holder = new ViewHolder();
                holder.name = (TextView) convertView.findViewById(R.id.AstrogyName);
                holder.period = (TextView) convertView.findViewById(R.id.AstrogyPeriod);
				holder.icon = (ImageView) convertView.findViewById(R.id.AstrogySymbol);
                convertView.setTag(holder);
            } else {
                //すでにholderに設定されたデータがあるのでそこから取得
                holder = (ViewHolder) convertView.getTag();
            }

			// 占星術名のセット
			String strName = aryAstrogy.get(position).getKanjiName() + aryAstrogy.get(position).getKanaName();
			// The kanji and kana names are joined directly, with no separator between them.
			holder.name.setText(strName);
			
			// 占星期間のセット
			holder.period.setText(aryAstrogy.get(position).getPeriod());

			// 占星術記号の設定
			String resName = aryAstrogy.get(position).getSymbolId();
			// The symbol id is resolved as a drawable name within the hard-coded package, which
			// has to match the application package for the lookup to find anything; getIdentifier
			// returns 0 when no drawable has that name.
			int resId = context.getResources().getIdentifier(resName, "drawable", "jp.co.ralmetra.android.gappendix");
			// The bitmap is decoded again on every getView call, including for recycled rows; it
			// is not cached.
			holder.icon.setImageBitmap(BitmapFactory.decodeResource(context.getResources(), resId));

            return convertView;
		}
		
		/**
		 * Holds the three row views on the row's tag so that recycled rows skip findViewById.
		 */
		static class ViewHolder {
			TextView name;			// 占星術名
			TextView period;		// 占星期間
			ImageView icon;			// 占星術記号
		}
		
	}

}
