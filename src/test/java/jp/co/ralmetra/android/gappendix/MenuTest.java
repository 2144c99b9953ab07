/*
 * Checks the main menu's fourteen rows with their icons, ad view and navigation, and the about and
 * help dialogs on the menu and on every screen it opens. It also checks how ContentsInfo parses a
 * tab-separated entry of id, name and class name. The help test pairs each menu row with its
 * expected help string by position.
 */
package jp.co.ralmetra.android.gappendix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import jp.co.ralmetra.android.gappendix.main.activity.ContentsListActivity;
import jp.co.ralmetra.android.gappendix.main.data.ContentsInfo;

/** The main menu, the about dialog and the help dialog; ContentsInfo's parsing. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "ja")
public class MenuTest {

    @Test
    public void menuListsEveryScreenWithItsIconAndOpensIt() {
        ContentsListActivity menu = Robolectric.setupActivity(ContentsListActivity.class);
        ListView list = menu.getListView();
        List<String> rows = Screens.rows(list);
        // Exactly 14 rows, from the age chart at 0 to wedding anniversaries at 13.
        assertEquals(14, rows.size());
        assertEquals("年齢早見表", rows.get(0));
        assertEquals("結婚記念日", rows.get(13));
        for (int i = 0; i < rows.size(); i++) {
            ImageView icon = list.getAdapter().getView(i, null, list).findViewById(R.id.ImageView01);
            assertNotNull("icon of row " + i, icon.getDrawable());
        }
        // The layout's ad slot must hold an AdView.
        assertTrue(menu.findViewById(R.id.adView) instanceof AdView);

        // Row 11 opens the prefecture screen, which is checked through its title.
        Activity screen = Screens.tap(menu, list, 11);
        assertEquals("GAppendix - 都道府県", screen.getTitle().toString());
    }

    @Test
    public void aboutAndHelpDialogsOnEveryScreen() {
        ContentsListActivity menu = Robolectric.setupActivity(ContentsListActivity.class);
        shadowOf(menu).clickMenuItem(R.id.menu_about);
        Dialog about = ShadowDialog.getLatestDialog();
        // The about dialog's second text view must read 2.1.8.
        assertEquals("2.1.8", ((TextView) about.findViewById(R.id.TextView02)).getText().toString());
        assertEquals(menu.getString(R.string.about_company),
                ((TextView) about.findViewById(R.id.CompanyName)).getText().toString());
        shadowOf(menu).clickMenuItem(R.id.menu_help);
        assertEquals(menu.getString(R.string.help_main), helpText());

        // The order follows menu rows 0 to 13, so help[row] is the text expected on the screen
        // opened from that row.
        int[] help = { R.string.help_age_list, R.string.help_astrogy_list, R.string.help_country_list,
                R.string.help_emergency_list, R.string.help_flower_list, R.string.help_giftpaper_list,
                R.string.help_holiday_list, R.string.help_koyomi_list, R.string.help_leter_list,
                R.string.help_longevity_congratulation, R.string.help_metrology_list, R.string.help_state_list,
                R.string.help_timediff_list, R.string.help_wedding_anniversary };
        for (int row = 0; row < help.length; row++) {
            // Each screen is opened anew from the menu, so the row order must stay in step with
            // the array.
            Activity screen = Screens.openFromMenu(row);
            shadowOf(screen).clickMenuItem(R.id.menu_about);
            assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.CompanyName));
            shadowOf(screen).clickMenuItem(R.id.menu_help);
            assertEquals(screen.getString(help[row]), helpText());
        }
    }

    /**
     * Reads the latest dialog, so it must be called right after the help item is clicked.
     */
    private static String helpText() {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.ApplicationHelp)).getText().toString();
    }

    @Test
    public void contentsEntryParsing() {
        // The entry is tab-separated: a numeric id, a name and a fully qualified class name, which
        // is loaded as a Class.
        ContentsInfo info = new ContentsInfo("7\t祝日\tjp.co.ralmetra.android.gappendix.holiday.activity.HolidayListActivity");
        assertEquals(7, info.getId());
        assertEquals("祝日", info.getName());
        assertEquals("HolidayListActivity", info.getClsContents().getSimpleName());

        // An unknown class leaves the entry without a screen; a short entry keeps its defaults.
        assertNull(new ContentsInfo("8\tなし\tno.such.Activity").getClsContents());
        // With only an id, the name and the class stay null.
        ContentsInfo bare = new ContentsInfo("9");
        assertEquals(9, bare.getId());
        assertNull(bare.getName());
        assertNull(bare.getClsContents());
    }

    /**
     * The id part is parsed as an int, so a non-numeric id throws NumberFormatException.
     */
    @Test(expected = NumberFormatException.class)
    public void contentsEntryWithoutNumericIdIsRejected() {
        new ContentsInfo("x\t祝日");
    }
}
