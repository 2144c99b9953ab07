/*
 * Switches the display language through the settings screen and checks the main menu that restarts
 * afterwards, for English, for Japanese and for an unlisted value. pick() opens the settings from
 * the menu, writes the preference, finishes the settings and hands the result back. The menu is
 * expected to finish and start a new instance, which pick() returns.
 */
package jp.co.ralmetra.android.gappendix;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ListActivity;
import android.preference.ListPreference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Calendar;

import jp.co.ralmetra.android.gappendix.main.activity.ContentsListActivity;

/** The settings screen switches the display language; the menu restarts in it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "ja")
public class LanguageTest {

    /** Opens the settings from the menu, picks the language and returns; gives the restarted menu. */
    @SuppressWarnings("deprecation")
    private static ListActivity pick(ContentsListActivity menu, String language) {
        shadowOf(menu).clickMenuItem(R.id.item_setting);
        PreferenceActivity settings = (PreferenceActivity) Screens.next(menu);
        ListPreference locale = (ListPreference) settings.findPreference("localeSetting");
        // The displayed entries must be exactly the string array used for the locale list.
        assertArrayEquals(settings.getResources().getStringArray(R.array.pref_locale_list), locale.getEntries());
        // The stored values are the language names themselves; positions 1 and 2 are checked.
        assertEquals("日本語", locale.getEntryValues()[1]);
        assertEquals("English", locale.getEntryValues()[2]);
        locale.setValue(language);
        settings.finish();
        // Hands the settings screen's cancel result to the menu by hand, and the menu is expected
        // to finish and restart itself.
        shadowOf(menu).receiveResult(shadowOf(menu).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        assertTrue(menu.isFinishing());
        return (ListActivity) Screens.next(menu);
    }

    @Test
    public void englishThenJapaneseAgain() {
        ListActivity menu = pick(Robolectric.setupActivity(ContentsListActivity.class), "English");
        assertEquals("Age Chart", Screens.rows(menu.getListView()).get(0));
        ListActivity ages = (ListActivity) Screens.tap(menu, menu.getListView(), 0);
        assertEquals("GAppendix - Age Chart", ages.getTitle().toString());
        // The age is the current year minus 2019, to match the row for Reiwa 1.
        int age = Calendar.getInstance().get(Calendar.YEAR) - 2019;
        assertTrue(Screens.rows(ages.getListView()).contains("Reiwa 1 | 2019 | " + age + " years old | Boar"));

        menu = pick((ContentsListActivity) menu, "日本語");
        assertEquals("年齢早見表", Screens.rows(menu.getListView()).get(0));
    }

    @Test
    public void anyOtherValueFallsBackToTheDeviceLanguageAndIsReset() {
        ListActivity menu = pick(Robolectric.setupActivity(ContentsListActivity.class), "English");
        // "Français" is not among the listed values, so the app falls back to the device language
        // and rewrites the stored value, as checked below.
        menu = pick((ContentsListActivity) menu, "Français");
        assertEquals("年齢早見表", Screens.rows(menu.getListView()).get(0));
        assertEquals("端末の言語", PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .getString("localeSetting", null));
    }
}
