/*
 * Drives the holiday screen through its year picker and checks the listed rows. It then tests
 * HolidayCalendar directly for 2025 and 2026 with the app's own holiday name list, covering
 * nth-weekday rules, equinox days, substitute days, a citizens' holiday and a day that does not
 * exist.
 */
package jp.co.ralmetra.android.gappendix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.app.ListActivity;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.co.ralmetra.android.gappendix.holiday.data.HolidayCalendar;

/** The holidays of the year chosen in the date picker, and HolidayCalendar's rules. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "ja")
public class HolidayTest {

    @Test
    public void choosingAYearListsItsHolidays() {
        ListActivity screen = (ListActivity) Screens.openFromMenu(6);
        Button year = screen.findViewById(R.id.HOLIDAY_YEAR);
        year.performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Only the year is checked below; month 6 is July because DatePicker months start at 0.
        picker.updateDate(2025, 6, 1);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling runs pending main-thread work before the button text and rows are read.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("2025年", year.getText().toString());
        List<String> rows = Screens.rows(screen.getListView());
        assertEquals("元日 | 1月1日（水）", rows.get(0));
        assertTrue(rows.contains("振替休日 | 2月24日（月）"));
        // Rows run in date order, so Sunday November 23 and its substitute on the 24th are the
        // last two rows.
        assertEquals("勤労感謝の日 | 11月23日（日）", rows.get(rows.size() - 2));
        assertEquals("振替休日 | 11月24日（月）", rows.get(rows.size() - 1));
    }

    /**
     * Splits each resource record at tabs into key and name. A record without a tab throws
     * ArrayIndexOutOfBoundsException, and a repeated key keeps the later name.
     */
    private static Map<String, String> names() {
        Map<String, String> names = new HashMap<String, String>();
        for (String record : RuntimeEnvironment.getApplication().getResources().getStringArray(R.array.HolidayList)) {
            names.put(record.split("\t")[0], record.split("\t")[1]);
        }
        return names;
    }

    private static String holiday(HolidayCalendar calendar, int month, int day) {
        // setMonth must come before getHolidayName, which reads the month set last.
        calendar.setMonth(month);
        return calendar.getHolidayName(day);
    }

    @Test
    public void rulesOf2025() {
        HolidayCalendar calendar = new HolidayCalendar(2025);
        calendar.setHolidayNames(names());
        // January 2025 starts on a Wednesday, so the second Monday is the 13th and the first
        // Monday, the 6th, is an ordinary day.
        assertEquals("成人の日", holiday(calendar, 1, 13));
        assertNull(holiday(calendar, 1, 6));
        assertEquals("天皇誕生日", holiday(calendar, 2, 23));
        // February 23, 2025 is a Sunday, so the next free day, the 24th, becomes the substitute.
        assertEquals("振替休日", holiday(calendar, 2, 24));
        assertEquals("春分の日", holiday(calendar, 3, 20));
        assertEquals("みどりの日", holiday(calendar, 5, 4));
        // May 4, 2025 is a Sunday and May 5 is already a holiday, so the substitute goes to May 6.
        assertEquals("振替休日", holiday(calendar, 5, 6));
        assertEquals("海の日", holiday(calendar, 7, 21));
        assertEquals("秋分の日", holiday(calendar, 9, 23));
        // In 2025 September 22 is not enclosed by two holidays, so it stays an ordinary day.
        assertNull(holiday(calendar, 9, 22));
        assertEquals("振替休日", holiday(calendar, 11, 24));
        // February has no 30th, so the lookup returns null instead of rolling into March.
        assertNull(holiday(calendar, 2, 30));
    }

    @Test
    public void citizensHolidayBetweenTwoHolidaysOf2026() {
        HolidayCalendar calendar = new HolidayCalendar(2026);
        calendar.setHolidayNames(names());
        assertEquals("敬老の日", holiday(calendar, 9, 21));
        assertEquals("国民の休日", holiday(calendar, 9, 22));
        assertEquals("秋分の日", holiday(calendar, 9, 23));
        // 5/3 is a Sunday: 5/4 and 5/5 are holidays, so the substitute goes to 5/6
        assertEquals("振替休日", holiday(calendar, 5, 6));
    }
}
