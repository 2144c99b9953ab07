/*
 * Checks that the country list shows calling codes and that its jump dialog either moves the
 * selection to a matching row or leaves it alone. It also checks that an all-digit emergency
 * number is dialled only after a confirmation dialog, while #7119 shows no dialog. Each test opens
 * its screen fresh from the main menu by row position.
 */
package jp.co.ralmetra.android.gappendix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import jp.co.ralmetra.android.gappendix.country.activity.CountryListActivity;
import jp.co.ralmetra.android.gappendix.emergency.activity.EmergencyListActivity;

/** The country list with its jump dialog, and the emergency numbers. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "ja")
public class CountryEmergencyTest {

    @Test
    public void countriesWithCallingCodes() {
        CountryListActivity screen = (CountryListActivity) Screens.openFromMenu(2);
        List<String> rows = Screens.rows(screen.getListView());
        assertEquals("アイルランド | 353", rows.get(0));
        assertEquals("カナダ | 1", rows.get(6));
    }

    /** Jumps with the label picked in the jump dialog and returns the list's selection. */
    private static int jump(CountryListActivity screen, String label) {
        // Reads the most recent dialog, so the jump dialog must be the latest one shown.
        ListView popup = ShadowDialog.getLatestDialog().findViewById(R.id.ListPopup);
        for (int i = 0; i < popup.getAdapter().getCount(); i++) {
            if (popup.getAdapter().getItem(i).equals(label)) {
                // Clicks every entry equal to the label, not only the first, and passes no row
                // view.
                popup.performItemClick(null, i, i);
            }
        }
        // Idling the main looper runs the work the click queued, so the selection is current when
        // it is read.
        shadowOf(Looper.getMainLooper()).idle();
        return screen.getListView().getSelectedItemPosition();
    }

    @Test
    public void jumpScrollsToThePrefixElseToItsFallbacks() {
        CountryListActivity screen = (CountryListActivity) Screens.openFromMenu(2);
        // The search menu item opens the jump dialog.
        shadowOf(screen).clickMenuItem(R.id.item_search);
        assertEquals("ジャンプ", shadowOf(ShadowDialog.getLatestDialog()).getTitle().toString());
        // ▼カ: カナダ itself
        assertEquals(6, jump(screen, "▼カ"));

        // ▼ナ: no country starts with ナ, so the fallback ニ finds ニュージーランド (from a long press)
        ListView list = screen.getListView();
        // A long press on row 0 opens the jump dialog again, and jump() then finds it as the
        // latest dialog.
        list.getOnItemLongClickListener().onItemLongClick(list, null, 0, 0);
        assertEquals(11, jump(screen, "▼ナ"));

        // ▼ワ: neither the prefix nor a fallback matches, so the list stays where it was
        screen.getListView().getOnItemLongClickListener().onItemLongClick(list, null, 0, 0);
        // 11 is the selection left by the ▼ナ jump, which shows that an unmatched label moves
        // nothing.
        assertEquals(11, jump(screen, "▼ワ"));
    }

    @Test
    public void allDigitNumberIsDialledAfterConfirmingOthersAreNot() {
        EmergencyListActivity screen = (EmergencyListActivity) Screens.openFromMenu(3);
        ListView list = screen.getListView();
        List<String> rows = Screens.rows(list);

        // This number contains a non-digit, so tapping it must show no dialog.
        int hotline = rows.indexOf("救急安心センター（救急車を呼ぶか迷ったとき） | #7119");
        list.performItemClick(null, hotline, hotline);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // Row 1 holds the 119 entry, which asks for confirmation first.
        list.performItemClick(null, 1, 1);
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("消防・救急（119）に電話をかけますか？", shadowOf(confirm).getMessage().toString());
        // Nothing may be started before the positive button is pressed.
        assertNull(shadowOf(screen).getNextStartedActivity());
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent dial = shadowOf(screen).getNextStartedActivity();
        // ACTION_DIAL with a tel: URI opens the dialer with the number instead of placing the
        // call.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:119", dial.getDataString());
    }
}
