/*
 * Builds the main menu screen: onCreate parses each entry of a string array resource into a
 * ContentsInfo, lists the entries' names with one icon per row, and loads a banner ad. Tapping a
 * row starts the activity class held by the matching ContentsInfo. The options menu opens a
 * settings screen, an about dialog showing the version name, or a help dialog. The static
 * aryContents list is read by onCreate, onItemClick and the adapter's getView, all by the same
 * list position, so it must keep the same length and order as the adapter's name list. Coming back
 * from settings finishes this activity and starts a new instance, so the screen is rebuilt.
 */
package jp.co.ralmetra.android.gappendix.main.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ListActivity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import jp.co.ralmetra.android.gappendix.R;
import jp.co.ralmetra.android.gappendix.common.CmnGApendixDefine;
import jp.co.ralmetra.android.gappendix.common.LanguageChange;
import jp.co.ralmetra.android.gappendix.main.data.ContentsInfo;
import jp.co.ralmetra.android.gappendix.preference.activity.PreferenceInfoActivity;

public class ContentsListActivity extends ListActivity implements OnItemClickListener,CmnGApendixDefine {
	/** リクエストコード */
	private static final int REQUEST_CODE = 0;
	/** リスト配列 */
	private static ArrayList<ContentsInfo> aryContents;
	
    /*
     * 初期処理
     */
    @Override
    public void onCreate( Bundle savedInstanceState ) {
	    super.onCreate( savedInstanceState );
	    this.setContentView(R.layout.main_menu);
	    //言語切替処理
	    LanguageChange.execute(this);

    	//リスト項目選択イベント
    	this.getListView().setOnItemClickListener(this);

		//配列
		aryContents = new ArrayList<ContentsInfo>();
		
		//コンテンツ項目配列取得
		String[] arrContentsList = getResources().getStringArray(R.array.ContentsList);
		
		// Each array entry is a tab-separated row parsed by ContentsInfo; the array order fixes
		// the positions that onItemClick and getView index by.
		for (int i = 0; i < arrContentsList.length; i++) {
			ContentsInfo info = new ContentsInfo(arrContentsList[i]);
			aryContents.add(info);
		}
		
		// Only the display names go to the adapter, so index i here and index i in aryContents are
		// the same entry.
		ArrayList<String> aryViewStr = new ArrayList<String>();
		for (int i = 0 ; i< aryContents.size() ; i++){
			aryViewStr.add(aryContents.get(i).getName());
		}
	
		//リストに設定
		this.setListAdapter(new ContentsListAdapter(this,aryViewStr));

	    // The initialization listener does nothing, and the ad request is built and loaded right
	    // away without waiting for it.
	    AdView adView = (AdView) findViewById(R.id.adView);
	    MobileAds.initialize(this, new OnInitializationCompleteListener() {
		    @Override
		    public void onInitializationComplete(InitializationStatus initializationStatus) {
			    }
		    });
	    AdRequest adRequest = new AdRequest.Builder().build();
	    adView.loadAd(adRequest);
    }
    
    /** 
     * リスト項目クリックイベント処理
     */
	@Override
	public void onItemClick(AdapterView<?> l, View view, int position, long id) {
	   
    	//タップした項目のインデックス
    	ContentsInfo contentsInfo = aryContents.get(position);
   	 	// ContentsInfo leaves the class null when it never set one, for example after
   	 	// Class.forName failed, so such a tap is ignored rather than building an Intent with a
   	 	// null class.
   	 	if (contentsInfo.getClsContents() == null)
   	 	{
   	 		return ;
   	 	}
    	Intent intent = new Intent(this, contentsInfo.getClsContents());
    	startActivity(intent);
	}
	
	/** オプションメニュー生成 */
	@Override
	public boolean onCreateOptionsMenu( Menu menu ) {
		MenuInflater inflater = getMenuInflater();
    	inflater.inflate( R.menu.contents, menu );
    	return true;
    }
    
    /**
     *  選択肢がタップされると呼ばれる
     */
    @Override
	public boolean onOptionsItemSelected( MenuItem item ) {
        // タップした項目のIDで処理を分ける
        switch( item.getItemId() ) {
        // The result comes back to onActivityResult, which restarts this screen.
        case R.id.item_setting: // 設定画面表示
        	Intent intent = new Intent(this , PreferenceInfoActivity.class);
	        startActivityForResult(intent, REQUEST_CODE);
        	return true;
        case R.id.menu_about:  // バージョン情報
            // レイアウト設定
            View layout = LayoutInflater.from( this ).inflate( R.layout.about_info, null );
            // アラートダイアログ表示
            AlertDialog.Builder builder = new AlertDialog.Builder( this );
            builder.setView( layout );
            // Kept final so the click listener below can dismiss it.
            final Dialog _dialog = builder.create();
            _dialog.show();
            
            // The dialog is already showing when the version text is filled in; if the package
            // lookup fails, the exception is swallowed and the version TextView keeps the text
            // from its layout.
            PackageManager pmManager = getPackageManager();
    	    PackageInfo   pInfo = null;
            try {
    	        pInfo = pmManager.getPackageInfo(getPackageName(), 0);
    	        //AndroidManifest.xmlに設定されているバージョン名(versionName)を取得する。
    	        TextView vr = (TextView) layout.findViewById( R.id.TextView02 );
    	        //表示
    	        vr.setText(pInfo.versionName);
            } catch (NameNotFoundException e) {
    	    }
            
            TextView cname = (TextView) layout.findViewById( R.id.CompanyName );
            // LinkMovementMethod makes the links in this text and the privacy policy text
            // tappable.
            cname.setMovementMethod(LinkMovementMethod.getInstance());
            
            TextView privacyPolicy = (TextView) layout.findViewById( R.id.PrivacyPolicy );
            privacyPolicy.setMovementMethod(LinkMovementMethod.getInstance());
            
            // レイアウトタップ時に閉じる
            layout.setOnClickListener( new View.OnClickListener() {
                public void onClick( View v ) {
                    _dialog.dismiss();
                }
            });
            return true;
        case R.id.menu_help:   // ヘルプ
            // レイアウト設定
            LayoutInflater layoutInflater = LayoutInflater.from( this );
            final View layoutHelp = layoutInflater.inflate( R.layout.about_help, null );
            // アラートダイアログ表示
            AlertDialog.Builder builderHelp = new AlertDialog.Builder( this );
            builderHelp.setView( layoutHelp );
            final Dialog _dialogHelp = builderHelp.create();
            _dialogHelp.show();
            
            TextView layoutHelpView = (TextView) layoutHelp.findViewById(R.id.ApplicationHelp);
            // The help text is set in code from the help_main string rather than coming from the
            // layout.
            layoutHelpView.setText(this.getResources().getString(R.string.help_main));
            
            // レイアウトタップ時に閉じる
            layoutHelp.setOnClickListener( new View.OnClickListener() {
                public void onClick( View v ) {
                    _dialogHelp.dismiss();
                }
            });
            return true;
        }
        return false;
    }
    
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Any result for REQUEST_CODE, whatever its resultCode, replaces this activity with a new
		// instance, so onCreate runs again and reads the resources anew.
		switch(requestCode){
			case REQUEST_CODE:				//設定情報
				finish();
				Intent i = new Intent(this , ContentsListActivity.class);
				startActivity(i );
				break;
		}
    }
	
	/**
	 * Maps a few exact screen heights to a margin: 320 and 480 give 50, 800 and 854 give 100, and
	 * any other height, for example 720, gives 0.
	 */
	private int getBarHeight(int heightPixels){
		int margin = 0;
		switch(heightPixels){
		case 320:
			margin = 50;
			break;
		case 480:
			margin = 50;
			break;
		case 800:
			margin = 100;
			break;
		case 854:
			margin = 100;
			break;
		}
		return margin;
		
	}
	
	/**
	 * Serves the display strings as row labels; each row's icon comes from the shared static
	 * aryContents at the same position.
	 */
	private static class ContentsListAdapter extends BaseAdapter{
		private LayoutInflater mInflater;
		private List<String> aryViewStr;
		private Context context;
		public ContentsListAdapter(Context context,List<String> aryStr){
			mInflater = LayoutInflater.from(context);
			aryViewStr = aryStr;
			this.context = context;
		}
		@Override
		public int getCount() {
			return aryViewStr.size();
		}

		@Override
		public Object getItem(int position) {
			return aryViewStr.get(position);
		}

		@Override
		public long getItemId(int position) {
			// The position doubles as the row id.
			return position;
		}
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder;
			// A row is inflated only when no recycled view is passed in; its child views are
			// cached in a ViewHolder tag, so recycled rows skip findViewById.
			if (convertView == null) {
				convertView = mInflater.inflate(R.layout.contents_list_item, null);
				holder = new ViewHolder();
				holder.contentIcon = (ImageView) convertView.findViewById(R.id.ImageView01);
				holder.Label = (TextView) convertView.findViewById(R.id.Label);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			String listStr = aryViewStr.get(position);
			holder.Label.setText(listStr);

			// The drawable name is "content" plus the entry's id padded to two digits, so id 3
			// gives content03 and id 12 gives content12; it is looked up under the fixed package
			// name, and a new bitmap is decoded on every call, even for recycled rows.
			ContentsInfo info = aryContents.get(position);
			DecimalFormat df = new DecimalFormat("00");
			int resid = context.getResources().getIdentifier("content" + df.format(info.getId()),"drawable","jp.co.ralmetra.android.gappendix");
			holder.contentIcon.setImageBitmap(BitmapFactory.decodeResource(context.getResources(),resid));

			return convertView;
		}
		/**
		 * Caches the label and icon views of one row so they are found only once.
		 */
		static class ViewHolder {
			TextView Label;
			ImageView contentIcon;
		}
	}
}
