/*
 * Shows emergency contacts from a string-array resource as a two-line list, and when a tapped
 * row's number is made only of digits, asks for confirmation and opens the phone dialer with it.
 * onCreate fills aryEmergency through createEmergencyList and binds it with a SimpleAdapter.
 * onItemClick reads the same list by position and stores the chosen row in selectName and
 * selectTel, which the dialog's Yes listener then uses. The options menu opens About and Help
 * dialogs that close when tapped.
 */
package jp.co.ralmetra.android.gappendix.emergency.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ListActivity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.co.ralmetra.android.gappendix.R;
import jp.co.ralmetra.android.gappendix.common.CmnGApendixDefine;
import jp.co.ralmetra.android.gappendix.common.LanguageChange;

public class EmergencyListActivity extends ListActivity implements
        AdapterView.OnItemClickListener, CmnGApendixDefine {

    /** 辞書ID */
    private static final String COLUMN_LABEL = "EMERGENCY_LABEL";
    /**
     * Map keys shared by createEmergencyList, which writes them, the adapter's from-array, which
     * shows them in text1 and text2, and onItemClick, which reads them back.
     */
    private static final String COLUMN_TEL = "EMERGENCY_TEL";
    /**
     * Kept as a field because onItemClick looks rows up by list position, which matches the index
     * here since the adapter shows this same list in the same order.
     */
    private List<Map<String, String>> aryEmergency = new ArrayList<Map<String, String>>();

    /**
     * These hold the last tapped entry. The Yes button listener reads selectTel when it is pressed,
     * not when the dialog is built.
     */
    private String selectName = "";
    private String selectTel = "";

    /**
     * 
     * Create View<br />
     * <br />
     * [Precondition]<br />
     * Set view<br />
     * Call constructor<br />
     * <br />
     * 
     * @param savedInstanceState saved instance state
     */
    @Override
    protected void onCreate(final Bundle savedInstanceState) {

        // Set content
        super.onCreate(savedInstanceState);

        // Language Change
        LanguageChange.execute(this);

        // Set list view item
        getListView().setOnItemClickListener(this);

        // Set data
        createEmergencyList();

        // ListView Create
        SimpleAdapter adapter = new SimpleAdapter(this, aryEmergency,
                R.layout.emergency_list_item, new String[] { COLUMN_LABEL,
                        COLUMN_TEL }, new int[] { android.R.id.text1,
                        android.R.id.text2 });

        // The adapter is set only after createEmergencyList has filled the list, so the rows
        // appear when the screen is first drawn.
        setListAdapter(adapter);

        // Chang Activity Title
        setTitle(this.getResources().getString(R.string.app_name)
                + " - "
                + this.getResources().getString(R.string.title_emergency_list));

    }

    /*
     * (non-Javadoc)
     * 
     * @see android.widget.AdapterView.OnItemClickListener#onItemClick
     * (android.widget.AdapterView, android.view.View, int, long)
     */
    public void onItemClick(final AdapterView<?> parent, final View view,
            final int position, final long id) {

        // Instance Map
        final Map<String, String> selectData = aryEmergency.get(position);
        // Both values are overwritten on every tap, so the dialog always shows the most recently
        // tapped row.
        selectTel = selectData.get(COLUMN_TEL);
        selectName = selectData.get(COLUMN_LABEL);

        // Set to false as soon as one character is not a digit; for example "110" stays true,
        // while "03-1234" stops at the '-'.
        boolean bret = true;
        // 電話番号による発信判定
        // 入力された文字列を１文字ずつ取り出す
        char[] ctel = selectTel.toCharArray();
        // 上記１文字を判定
        for (int i = 0, len = selectTel.length(); i < len; i++) {
            // 数値ではない場合は判定を中断
            if (!Character.isDigit(ctel[i])) {
                // Character.isDigit also accepts non-ASCII digits such as full-width ones, so
                // those numbers pass this check too.
                bret = false;
                break;
            }
        }

        // 入力した文字列が数字の場合のみ発信する
        if (bret == true) {

            // 発信の確認を出す
            //電話をかけるよ
            String strMessage = this.getResources().getString(
                    R.string.EMERGENCY_CALL_MESSAGE);
            // In the message pattern {0} becomes the name and {1} the number; the number is passed
            // as a String, so MessageFormat adds no digit grouping to it.
            Object[] args = new Object[] { selectName, selectTel };
            // A message that fails the check gets no dialog at all, so tapping such a row does
            // nothing.
            new AlertDialog.Builder(this).setMessage(
                    // 第1引数はフォーマット、第２引数以降に置換したいものを渡す
                    MessageFormat.format(strMessage, args))
                    .setPositiveButton(R.string.BUTTON_YES,
                            new DialogInterface.OnClickListener() {
                                public void onClick(
                                        final DialogInterface dialog,
                                        final int whichButton) {
                                    // Intent Send
                                    Intent intent = new Intent(
                                            Intent.ACTION_DIAL, Uri
                                                    .parse("tel:" + selectTel));
                                    // ACTION_DIAL only opens the dialer with the number filled in;
                                    // the user still has to place the call.
                                    startActivity(intent);
                                }
                            })
                    .setNegativeButton(R.string.BUTTON_NO,
                            new DialogInterface.OnClickListener() {
                                // An empty listener, so the No button just closes the dialog.
                                public void onClick(
                                        final DialogInterface dialog,
                                        final int whichButton) {
                                    // None Action
                                }
                            }).show();
        }
    }

    /**
     * 
     * Data Create<br />
     * <br />
     * [Precondition]<br />
     * None<br />
     * Data Create<br />
     * 
     */
    private void createEmergencyList() {

        // Get EmergencyInfoList
        String aryList[] = this.getResources().getStringArray(
                R.array.EmergencyList);

        // Data Create
        for (int i = 0; i < aryList.length; i++) {
            // Map
            HashMap<String, String> mapData = new HashMap<String, String>();
            // Tab Split
            String[] splitData = aryList[i].split("\t");
            // Set Data
            for (int j = 0; j < splitData.length; j++) {
                // The constants from CmnGApendixDefine are used as case labels, so they must be
                // compile-time constants. Extra tab-separated fields fall into default and are
                // dropped. For example, "Police\t110" gives label "Police" and tel "110".
                // String.split removes trailing empty strings, so a line ending in a tab gets no
                // tel key.
                switch (j) {
                case EMERGENCY_COL_NAME:
                    mapData.put(COLUMN_LABEL, splitData[j]);
                    break;
                case EMERGENCY_COL_TEL:
                    mapData.put(COLUMN_TEL, splitData[j]);
                    break;
                default:
                    break;
                }
            }

            // Each resource line adds exactly one map, in resource order, so list positions match
            // the array's indexes.
            aryEmergency.add(mapData);
        }
    }

    /* (非 Javadoc)
     * オプションメニュー作成
    */
    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {

        // The same contentshelp menu supplies the menu_about and menu_help items that
        // onOptionsItemSelected handles.
        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.contentshelp, menu);
        
        // 正常に処理された
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {

        // Both branches inflate a layout into a dialog and dismiss it when the layout's root view
        // is tapped.
        switch (item.getItemId()) {
        case R.id.menu_about:
            LayoutInflater msg_window = LayoutInflater.from(this);
            View msg_view = msg_window.inflate(R.layout.about_info, null);
            AlertDialog.Builder dlgAlertBuilder = new AlertDialog.Builder(this);
            dlgAlertBuilder.setView(msg_view);
            final Dialog mdia = dlgAlertBuilder.create();
            mdia.show();
            TextView mainText = (TextView) msg_view
                    .findViewById(R.id.CompanyName);
            // Makes links in the CompanyName text respond to taps inside the dialog.
            mainText.setMovementMethod(LinkMovementMethod.getInstance());
            // タップでダイアログを閉じる
            msg_view.setOnClickListener(new View.OnClickListener() {
                public void onClick(final View v) {
                    // mdia is final so this listener can capture it; the dialog was created before
                    // this listener was attached.
                    mdia.dismiss();
                }
            });
            // 正常に処理された
            return true;
        case R.id.menu_help:

            LayoutInflater hlp_window = LayoutInflater.from(this);
            View hlp_view = hlp_window.inflate(R.layout.about_help, null);
            AlertDialog.Builder hlpAlertBuilder = new AlertDialog.Builder(this);
            hlpAlertBuilder.setView(hlp_view);
            final Dialog hdia = hlpAlertBuilder.create();
            hdia.show();
            TextView hlpText = (TextView) hlp_view
                    .findViewById(R.id.ApplicationHelp);
            hlpText.setText(this.getResources().getString(
                    R.string.help_emergency_list));
            // タップでダイアログを閉じる
            hlp_view.setOnClickListener(new View.OnClickListener() {
                public void onClick(final View v) {
                    hdia.dismiss();
                }
            });
            // 正常に処理された
            return true;
        default:
            // Returning false lets the framework's default handling deal with other menu items.
            return false;
        }
    }

}
