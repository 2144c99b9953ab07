/*
 * Shows a list of flower names, each with its word, read from a tab-separated string-array
 * resource. onCreate builds a local list through createFlowerList, binds it to the FlowerName and
 * FlowerWord views with a SimpleAdapter, and sets the title. The options menu opens About and Help
 * dialogs that close when tapped.
 */
package jp.co.ralmetra.android.gappendix.flower.activity;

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
import java.util.List;
import java.util.Map;

import jp.co.ralmetra.android.gappendix.R;
import jp.co.ralmetra.android.gappendix.common.CmnGApendixDefine;
import jp.co.ralmetra.android.gappendix.common.LanguageChange;

public class FlowerListActivity extends ListActivity implements
        CmnGApendixDefine {

    /** 辞書ID */
    private static final String COLUMN_FLOWER = "FLOWER_NAME";
    /**
     * Every map built in createFlowerList holds both keys, so the adapter always finds a value for
     * each view.
     */
    private static final String COLUMN_WORD = "FLOWER_WORD";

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

        // Data Create
        ArrayList<Map<String, String>> aryFlower = new ArrayList<Map<String, String>>();
        // The list is created here and filled by createFlowerList before the adapter gets it, so
        // no field keeps it after onCreate.
        createFlowerList(aryFlower);

        // ListView Create
        SimpleAdapter adapter = new SimpleAdapter(this, aryFlower,
                R.layout.flower_list_item, new String[] { COLUMN_FLOWER,
                        COLUMN_WORD }, new int[] { R.id.FlowerName,
                        R.id.FlowerWord });

        // The title set below is the app name and the list title joined by " - ".
        setListAdapter(adapter);

        // Chang Activity Title
        setTitle(this.getResources().getString(R.string.app_name)
                + " - "
                + this.getResources().getString(R.string.title_flower_list));

    }

    /**
     * 
     * Data Create<br />
     * <br />
     * [Precondition]<br />
     * None<br />
     * Data Create<br />
     * 
     * @param aryFlower flower list
     */
    private void createFlowerList(final List<Map<String, String>> aryFlower) {

        // Get FlowerInfoList
        String aryList[] = this.getResources().getStringArray(
                R.array.FlowerInfoList);

        // Data Create
        for (int i = 0; i < aryList.length; i++) {
            // Map
            HashMap<String, String> mapData = new HashMap<String, String>();
            // Tab Split
            String[] splitData = aryList[i].split("\t");
            // Set Name
            String name = "";
            // The length check defaults missing columns to an empty string instead of letting the
            // index go out of bounds. For example, a line with no tab yields only a name, and its
            // word stays "".
            if (splitData.length > FLOWER_COL_NAME && splitData[FLOWER_COL_NAME] != null) {
                name = splitData[FLOWER_COL_NAME];
            }
            // Set Word
            String word = "";
            // Because String.split drops trailing empty strings, a line ending in a tab also gets
            // an empty word from this default.
            if (splitData.length > FLOWER_COL_WORD && splitData[FLOWER_COL_WORD] != null) {
                word = splitData[FLOWER_COL_WORD];
            }

            // Data Set
            mapData.put(COLUMN_FLOWER, name);
            // Both keys are always put, even when empty, so rows never miss a column.
            mapData.put(COLUMN_WORD, word);
            // List Set
            aryFlower.add(mapData);
        }
    }

    /* (非 Javadoc)
     * オプションメニュー作成
    */
    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {

        // Inflates the same contentshelp menu whose menu_about and menu_help items are handled
        // below.
        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.contentshelp, menu);

        // 正常に処理された
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {

        // Each branch shows an inflated layout in a dialog and returns true to mark the item as
        // handled.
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
                    // Tapping anywhere on the dialog's root view closes it.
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
            // The shared help layout is filled with the flower list's help text.
            hlpText.setText(this.getResources().getString(
                    R.string.help_flower_list));
            // タップでダイアログを閉じる
            hlp_view.setOnClickListener(new View.OnClickListener() {
                public void onClick(final View v) {
                    hdia.dismiss();
                }
            });
            // 正常に処理された
            return true;
        default:
            // Other items are left to the framework's default handling.
            return false;
        }
    }

}
