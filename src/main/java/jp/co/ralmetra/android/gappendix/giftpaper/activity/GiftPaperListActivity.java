/*
 * Lists gift-paper events and their words from a tab-separated string-array resource. onCreate
 * fills the aryEvent field through createGiftPaperEventData, binds it to text1 and text2 with a
 * SimpleAdapter, and sets the title. The options menu opens About and Help dialogs that close when
 * tapped.
 */
package jp.co.ralmetra.android.gappendix.giftpaper.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ListActivity;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import jp.co.ralmetra.android.gappendix.R;
import jp.co.ralmetra.android.gappendix.common.CmnGApendixDefine;
import jp.co.ralmetra.android.gappendix.common.LanguageChange;

public class GiftPaperListActivity extends ListActivity implements
        CmnGApendixDefine {

    /** データ表示用の項目名 */
    private static final String COLUMN_EVENT = "GiftPaper_Event";
    /**
     * These keys link the maps built in createGiftPaperEventData to the adapter's from-array.
     */
    private static final String COLUMN_WORD = "GiftPaper_Word";

    /**
     * Starts empty for each activity instance and is only added to by createGiftPaperEventData.
     */
    private ArrayList<Map<String, String>> aryEvent = new ArrayList<Map<String, String>>();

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

        // Create Data
        createGiftPaperEventData();

        // ListView Create
        SimpleAdapter adapter = new SimpleAdapter(this, aryEvent,
                R.layout.giftpaper_list_item, new String[] { COLUMN_EVENT,
                        COLUMN_WORD }, new int[] { android.R.id.text1,
                        android.R.id.text2 });

        // The data is loaded before this call, so the adapter shows the full list right away.
        setListAdapter(adapter);

        // Chang Activity Title
        setTitle(this.getResources().getString(R.string.app_name)
                + " - "
                + this.getResources().getString(R.string.title_giftpaper_list));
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
    private void createGiftPaperEventData() {

        String aryList[] = this.getResources().getStringArray(
                R.array.GiftPaperList);

        // Each resource line becomes exactly one map, in resource order.
        for (int i = 0; i < aryList.length; i++) {
            // Tab Split
            String[] splitData = aryList[i].split("\t");
            // Map
            Map<String, String> giftpaper = new HashMap<String, String>();

            // Data Set
            for (int j = 0; j < splitData.length; j++) {
                // Fields are matched to keys by their index against the constants from
                // CmnGApendixDefine, and any further fields are ignored. If a line has fewer
                // fields, for example no tab, only the event key is set.
                switch (j) {
                case GPAPER_COL_EVENT:
                    giftpaper.put(COLUMN_EVENT, splitData[j]);
                    break;
                case GPAPER_COL_WORD:
                    giftpaper.put(COLUMN_WORD, splitData[j]);
                    break;
                default:
                    break;
                }
            }

            // Appending means a second call would add duplicates; onCreate calls this once.
            aryEvent.add(giftpaper);
        }
    }
    
    /* (非 Javadoc)
    * オプションメニュー作成
    */
    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {

        // Adds the menu_about and menu_help items handled in onOptionsItemSelected.
        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.contentshelp, menu);

        // 正常に処理された
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {

        // Both branches show an inflated layout in a dialog and return true; any other item
        // returns false.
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
            // Makes links in the CompanyName text respond to taps.
            mainText.setMovementMethod(LinkMovementMethod.getInstance());

            // タップでダイアログを閉じる
            msg_view.setOnClickListener(new View.OnClickListener() {
                public void onClick(final View v) {
                    // Tapping the dialog's root view closes it.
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
            // The shared help layout shows the gift-paper list's help text.
            hlpText.setText(this.getResources().getString(
                    R.string.help_giftpaper_list));
            // タップでダイアログを閉じる
            hlp_view.setOnClickListener(new View.OnClickListener() {
                public void onClick(final View v) {
                    hdia.dismiss();
                }
            });
            // 正常に処理された
            return true;
        default:
            // The item is left to the framework's default handling.
            return false;
        }
    }
}
