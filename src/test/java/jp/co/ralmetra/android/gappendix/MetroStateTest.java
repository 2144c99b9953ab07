/*
 * Checks the unit converter, which recomputes a group's other units as a value is typed, and the
 * number formatting it uses. It then checks the prefecture detail screen, its Wikipedia link and
 * the map with its satellite toggle. The screens are reached from main-menu rows 10 and 11.
 */
package jp.co.ralmetra.android.gappendix;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ListActivity;
import android.content.Intent;
import android.os.Looper;
import android.text.InputType;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;

import jp.co.ralmetra.android.gappendix.metrology.activity.MetroInfoActivity;

/** Unit conversion, and the prefectures with their detail, map and link. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "ja")
public class MetroStateTest {

    /**
     * Menu row 10 must list 14 unit groups before a group row is tapped.
     */
    private static ListActivity unitGroup(int row) {
        ListActivity groups = (ListActivity) Screens.openFromMenu(10);
        assertEquals(14, groups.getListView().getAdapter().getCount());
        return (ListActivity) Screens.tap(groups, groups.getListView(), row);
    }

    /**
     * The rows are read right after setText, so the list must update synchronously from the text
     * change.
     */
    private static List<String> typed(ListActivity screen, String value) {
        ((EditText) screen.findViewById(R.id.EditText01)).setText(value);
        return Screens.rows(screen.getListView());
    }

    @Test
    public void typedValueIsConvertedToTheGroupsOtherUnits() {
        ListActivity temperature = unitGroup(6);
        assertEquals("温度", ((TextView) temperature.findViewById(R.id.GroupName)).getText().toString());
        // The field accepts signed decimals, so negative and fractional temperatures can be typed.
        assertEquals(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED | InputType.TYPE_NUMBER_FLAG_DECIMAL,
                ((EditText) temperature.findViewById(R.id.EditText01)).getInputType());
        // nothing typed counts as 1
        assertEquals(Arrays.asList("華氏 (℉) | 33.8", "ケルビン (K) | 274.15"), Screens.rows(temperature.getListView()));
        // 100 °C gives 100 × 1.8 + 32 = 212.0 °F and 100 + 273.15 = 373.15 K.
        assertEquals(Arrays.asList("華氏 (℉) | 212.0", "ケルビン (K) | 373.15"), typed(temperature, "100"));
        // a sign alone counts as 1 too
        assertEquals(Arrays.asList("華氏 (℉) | 33.8", "ケルビン (K) | 274.15"), typed(temperature, "-"));
    }

    @Test
    public void unreadableValueShowsTheFormulasPlainNumbers() {
        ListActivity length = unitGroup(0);
        // A lone dot cannot be read as a number, so each row shows its plain conversion factor:
        // 100 for centimetres and 0.001 for kilometres.
        List<String> rows = typed(length, ".");
        assertEquals("センチメートル (cm) | 100", rows.get(0));
        assertEquals("キロメートル (km) | 0.001", rows.get(1));
    }

    @Test
    public void exponentFormIsWrittenOut() {
        // Exponent forms are written out in full digits. 1.5E10 becomes eleven digits, 1.25E-5
        // gains four zeros after the point, and a value with no exponent, such as 2.5, stays as it
        // is.
        assertEquals("15000000000", MetroInfoActivity.convDoubleToString(1.5E10));
        assertEquals("0.0000125", MetroInfoActivity.convDoubleToString(1.25E-5));
        assertEquals("0.00062137", MetroInfoActivity.convDoubleToString(6.2137E-4));
        assertEquals("2.5", MetroInfoActivity.convDoubleToString(2.5));
    }

    @Test
    public void prefectureDetailMapWithSatelliteToggleAndWikipediaLink() {
        ListActivity prefectures = (ListActivity) Screens.openFromMenu(11);
        assertEquals("東京都", Screens.rows(prefectures.getListView()).get(1));
        // Row 1 is Tokyo; its detail lists the prefecture's data, followed by the map and
        // Wikipedia buttons.
        Activity info = Screens.tap(prefectures, prefectures.getListView(), 1);
        assertEquals("GAppendix - 都道府県 - 東京都", info.getTitle().toString());
        assertEquals("東京都 | 13 | 新宿区 | 163-8001 | 新宿区西新宿2-8-1 | 03-5321-1111 | イチョウ | ユリカモメ"
                + " | ソメイヨシノ | 地図 | Wikipedia", Screens.texts(info.findViewById(android.R.id.content)));

        info.findViewById(R.id.WikiButton).performClick();
        Intent wiki = shadowOf(info).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, wiki.getAction());
        // The link is the mobile Wikipedia page named after the prefecture, opened with
        // ACTION_VIEW.
        assertEquals("http://ja.m.wikipedia.org/wiki/東京都", wiki.getDataString());

        info.findViewById(R.id.MapButton).performClick();
        Activity map = Screens.next(info);
        // Idling lets the map screen finish its pending setup before its title and view are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("新宿区", map.getTitle().toString());
        // The map view's first child is a TextView whose text gives the centre coordinates and the
        // map type.
        TextView mapView = (TextView) ((ViewGroup) map.findViewById(R.id.mapview)).getChildAt(0);
        assertEquals("35.6895, 139.6917 (normal)", mapView.getText().toString());

        Button satellite = map.findViewById(R.id.buttonSatellite);
        // Each click toggles between satellite and normal, and the button label and the map type
        // change together.
        satellite.performClick();
        assertEquals("Satellite On", satellite.getText().toString());
        assertEquals("35.6895, 139.6917 (satellite)", mapView.getText().toString());
        satellite.performClick();
        assertEquals("Satellite Off", satellite.getText().toString());
        assertEquals("35.6895, 139.6917 (normal)", mapView.getText().toString());
    }
}
