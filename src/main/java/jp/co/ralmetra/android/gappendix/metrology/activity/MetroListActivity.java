/*
 * Lists the unit groups read from a tab-separated string-array resource and opens the conversion
 * screen for the tapped group. createUnitGroupList fills aryData, and enumUnitGroupName turns it
 * into list labels in the same order, so a tapped position indexes straight into aryData. The
 * chosen group is passed serialized under INTENT_PARAM_METRO_SELECTGROUP, which MetroInfoActivity
 * reads back with the same key. The options menu opens help and about dialogs.
 */
package jp.co.ralmetra.android.gappendix.metrology.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ListActivity;
import android.content.Intent;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import jp.co.ralmetra.android.gappendix.R;
import jp.co.ralmetra.android.gappendix.common.CmnGApendixDefine;
import jp.co.ralmetra.android.gappendix.common.LanguageChange;
import jp.co.ralmetra.android.gappendix.metrology.data.MetroUnitGroupData;

/**
 * このクラスは、単位一覧画面のクラスです。
 *
 */
public class MetroListActivity extends ListActivity implements AdapterView.OnItemClickListener, CmnGApendixDefine {

    /**
     * Intent extra key shared with MetroInfoActivity, which reads the group back as a
     * Serializable.
     */
    protected static final String INTENT_PARAM_METRO_SELECTGROUP = "INTENT_PARAM_METRO_SELECTGROUP";

    /**
     * Filled once in onCreate; the list labels follow its order.
     */
    private ArrayList<MetroUnitGroupData> aryData = new ArrayList<MetroUnitGroupData>();

    /* (非 Javadoc)
     * @see android.app.Activity#onCreate(android.os.Bundle)
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The group data has to be built before the adapter, because the labels are taken from
        // aryData.
        super.onCreate(savedInstanceState);

        //言語チェンジがあれば、実行
        LanguageChange.execute(this);

        //リスナを設定
        getListView().setOnItemClickListener(this);

        //単位グループデータを取得
        createUnitGroupList();

        //リストにセット
        setListAdapter(new ArrayAdapter<String>
                (this, R.layout.metrology_list_item, R.id.Label, enumUnitGroupName().toArray(new String[0])));
        //タイトルの変更
        this.setTitle(this.getResources().getString(R.string.app_name) + " - " +
                this.getResources().getString(R.string.title_metrology_list));
    }

    /**
     * 単位グループリスト作成
     */
    private void createUnitGroupList() {
        // Each row holds tab-separated columns read by position; a missing column leaves that
        // field unset, and a non-numeric id makes Integer.valueOf throw.
        String[] info = getResources().getStringArray(R.array.UnitGroupList);
        for(int i=0; i<info.length; i++){
            String[] value = info[i].split("\t");
            MetroUnitGroupData objData = new MetroUnitGroupData();
            for(int j=0; j<value.length; j++){
                switch(j){
                case METRO_COL_GROUP_ID:
                    objData.setGroupId(Integer.valueOf(value[j]));
                    break;
                case METRO_COL_GROUP_NAME:
                    objData.setGroupName(value[j]);
                    break;
                }
            }
            aryData.add(objData);
        }
    }

    /* (非 Javadoc)
     * @see android.widget.AdapterView.OnItemClickListener#onItemClick(android.widget.AdapterView, android.view.View, int, long)
     */
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        //単位詳細画面に遷移する
        Intent intent = new Intent(this, MetroInfoActivity.class);
        // The position indexes aryData directly because the labels were built from it in the same
        // order.
        intent.putExtra(INTENT_PARAM_METRO_SELECTGROUP, aryData.get(position));
        startActivity(intent);
    }

    /**
     * グループ名を列挙します。
     *
     * @return グループ名のArrayList
     */
    private ArrayList<String> enumUnitGroupName() {
        ArrayList<String> ary = new ArrayList<String>();
        for(int i=0; i<aryData.size(); i++){
            ary.add(aryData.get(i).getGroupName());
        }
        return ary;
    }

    /**
     * （非 Javadoc）
     * メニューを作成します。
     *
     * @param menu メニュー
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.contentshelp, menu);
        return true;
    }

    /**
     * （非 Javadoc）
     * メニュー選択時の処理を行います。
     *
     * @param item MenuItem
     * @return true:処理済み  false:未処理
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returns true only for the help and about items; each dialog closes when its layout is
        // tapped.
        boolean bRet = false;

        switch (item.getItemId()) {
        case R.id.menu_help: // ヘルプ
            LayoutInflater inflaterHelp = LayoutInflater.from(MetroListActivity.this);
            View layoutHelp = inflaterHelp.inflate(R.layout.about_help, null);

            AlertDialog.Builder builder = new AlertDialog.Builder(MetroListActivity.this);
            builder.setView(layoutHelp);
            final Dialog helpDialog = builder.create();
            helpDialog.show();
            TextView helpWord = (TextView)layoutHelp.findViewById(R.id.ApplicationHelp);
            helpWord.setText(this.getResources().getString(R.string.help_metrology_list));

            layoutHelp.setOnClickListener(new View.OnClickListener() {

                public void onClick(View v) {
                    helpDialog.dismiss();
                }
            });

            bRet = true;
            break;
        case R.id.menu_about: // バージョン情報
            LayoutInflater inflaterAbout = LayoutInflater.from(MetroListActivity.this);
            View layoutAbout = inflaterAbout.inflate(R.layout.about_info, null);

            AlertDialog.Builder builder2 = new AlertDialog.Builder(MetroListActivity.this);
            builder2.setView(layoutAbout);
            final Dialog dialog = builder2.create();
            dialog.show();
            TextView companyName = (TextView)layoutAbout.findViewById(R.id.CompanyName);
            companyName.setMovementMethod(LinkMovementMethod.getInstance());

            layoutAbout.setOnClickListener(new View.OnClickListener() {

                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            bRet = true;
            break;
        }
        return bRet;
    }
}
