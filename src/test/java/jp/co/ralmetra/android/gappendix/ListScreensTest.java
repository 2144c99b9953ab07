/*
 * Opens each list screen from its main-menu row and checks row counts and sample rows as joined
 * text: the age chart, zodiac signs with their images, flower words, gift paper words, months with
 * one month's detail, letter phrases, longevity celebrations and wedding anniversaries. Several
 * checks use a lower bound or contains, so the data can grow without breaking them.
 */
package jp.co.ralmetra.android.gappendix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.ListActivity;
import android.widget.ImageView;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Calendar;
import java.util.List;

/** The list screens, each opened from the menu. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "ja")
public class ListScreensTest {

    /**
     * Shortcut for screens where only the rows are checked.
     */
    private static List<String> rowsOf(int menuRow) {
        return Screens.rows(((ListActivity) Screens.openFromMenu(menuRow)).getListView());
    }

    @Test
    public void agesFromNextYearTo1868WithEraAgeAndZodiac() {
        List<String> rows = rowsOf(0);
        int next = Calendar.getInstance().get(Calendar.YEAR) + 1;
        // Rows run from next year down to 1868 inclusive; with next = 2026 that is 2026 - 1868 + 1
        // = 159 rows.
        assertEquals(next - 1868 + 1, rows.size());
        // Next year's row shows age -1, and with next = 2026 the era year is 2026 - 2018 = 8. Only
        // the start is compared, so the zodiac part is not checked.
        assertTrue(rows.get(0), rows.get(0).startsWith("令和" + (next - 2018) + "年 | " + next + "年 | -1歳"));
        // Row i holds year next - i, and its age is the current year minus the birth year, so 2019
        // sits at index next - 2019.
        assertEquals("令和元年 | 2019年 | " + (next - 1 - 2019) + "歳 | 亥（いのしし）", rows.get(next - 2019));
        assertEquals("平成元年 | 1989年 | " + (next - 1 - 1989) + "歳 | 巳（へび）", rows.get(next - 1989));
        assertEquals("昭和63年 | 1988年 | " + (next - 1 - 1988) + "歳 | 辰（たつ）", rows.get(next - 1988));
        assertEquals("昭和元年 | 1926年 | " + (next - 1 - 1926) + "歳 | 寅（とら）", rows.get(next - 1926));
        assertEquals("明治元年 | 1868年 | " + (next - 1 - 1868) + "歳 | 辰（たつ）", rows.get(rows.size() - 1));
    }

    @Test
    public void zodiacSignsWithPeriodAndSymbol() {
        ListActivity screen = (ListActivity) Screens.openFromMenu(1);
        List<String> rows = Screens.rows(screen.getListView());
        assertEquals(12, rows.size());
        assertEquals("牡羊座（おひつじ座） | 3/21～4/19", rows.get(0));
        ListView list = screen.getListView();
        for (int i = 0; i < rows.size(); i++) {
            // Each row is built fresh and must carry a zodiac image.
            ImageView symbol = list.getAdapter().getView(i, null, list).findViewById(R.id.AstrogySymbol);
            assertNotNull(rows.get(i), symbol.getDrawable());
        }
    }

    @Test
    public void flowerWords() {
        List<String> rows = rowsOf(4);
        assertTrue(rows.size() >= 5);
        assertTrue(rows.contains("バラ | 愛、美"));
    }

    @Test
    public void giftPaperWords() {
        List<String> rows = rowsOf(5);
        assertTrue(rows.size() >= 5);
        assertEquals("結婚祝い | 寿、御結婚御祝", rows.get(0));
    }

    @Test
    public void monthsAndOneMonthsStonesFlowersAndEvents() {
        ListActivity months = (ListActivity) Screens.openFromMenu(7);
        List<String> rows = Screens.rows(months.getListView());
        assertEquals(12, rows.size());
        assertEquals("1月 | 睦月 | January", rows.get(0));

        // Row 11 is December, and tapping it opens its detail screen.
        Activity info = Screens.tap(months, months.getListView(), 11);
        assertEquals("GAppendix - 月の暦 - 12月", info.getTitle().toString());
        // All texts under the content view, in order: the month names, three stones, two flowers
        // and three events.
        assertEquals("12月 | 師走 | December,Dec. | タンザナイト | ターコイズ | ラピスラズリ | ポインセチア | シクラメン"
                + " | 冬至 | クリスマス | 大晦日", Screens.texts(info.findViewById(android.R.id.content)));
    }

    @Test
    public void letterGroupsWithTheirWordPairs() {
        List<String> rows = rowsOf(8);
        assertEquals(5, rows.size());
        assertEquals("一般的な手紙 | 拝啓 | 敬具 | 拝呈 | 拝具", rows.get(0));
    }

    @Test
    public void longevityCelebrations() {
        List<String> rows = rowsOf(9);
        assertTrue(rows.size() >= 5);
        // Index 4 is fixed, so the entries before it must keep their order.
        assertEquals("米寿 | 88歳 | 「米」の字を分けると八十八になることから", rows.get(4));
    }

    @Test
    public void weddingAnniversaries() {
        List<String> rows = rowsOf(13);
        assertTrue(rows.size() >= 5);
        assertTrue(rows.contains("25年 | 銀婚式 | 銀のように輝く夫婦に | 銀の食器、アクセサリー"));
    }
}
