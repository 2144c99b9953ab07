/*
 * Tests the time-difference screen, reached through main-menu row 12, and TimeDiffData's
 * summer-time arithmetic. The first test sets a time through the picker dialog and reads the list
 * through Screens. It then changes the reference place and opens a fresh screen to see that the
 * place was kept. The second test builds records from tab-separated raw data, with windows worked
 * out from today's calendar so the expected results hold on any day.
 */
package jp.co.ralmetra.android.gappendix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ListActivity;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.Button;
import android.widget.Spinner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;
import java.util.List;

import jp.co.ralmetra.android.gappendix.timediff.data.TimeDiffData;

/** World clocks relative to the chosen place and time; TimeDiffData's summer time. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "ja")
public class TimeDiffTest {

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void clocksFollowTheChosenTimeAndPlaceWhichIsRemembered() {
        ListActivity screen = (ListActivity) Screens.openFromMenu(12);
        // Runs queued main-thread work so the screen's views and list are ready before they are
        // looked up.
        idle();
        Button time = screen.findViewById(R.id.TIME_DIFF_CHG_BUTTON);
        time.performClick();
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateTime(1, 30);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Lets the dialog's result reach the button and the list before they are read.
        idle();
        assertEquals("01:30", time.getText().toString());
        List<String> rows = Screens.rows(screen.getListView());
        assertEquals("日本 | 0.0 | 01:30", rows.get(0));
        assertEquals("北京 | -1.0 | 00:30", rows.get(2));
        // Offsets wrap past midnight: 01:30 minus 3.5 hours gives 22:00 of the day before.
        assertEquals("ニューデリー | -3.5 | 22:00", rows.get(4));

        Spinner place = screen.findViewById(R.id.Spinner01);
        place.setSelection(2);
        idle();
        rows = Screens.rows(screen.getListView());
        // With place 2 as the reference, each offset rises by one hour, so Japan shows 1.0 and
        // 02:30.
        assertEquals("日本 | 1.0 | 02:30", rows.get(0));
        assertEquals("北京 | 0.0 | 01:30", rows.get(2));

        ListActivity again = (ListActivity) Screens.openFromMenu(12);
        idle();
        // A newly built activity shows position 2, so the choice outlives the first screen.
        assertEquals(2, ((Spinner) again.findViewById(R.id.Spinner01)).getSelectedItemPosition());
        assertTrue(Screens.rows(again.getListView()).get(2).startsWith("北京 | 0.0 | "));
    }

    /** "month/week/weekday" of the first and of the last such weekday of the year. */
    private static String[] wholeYear() {
        Calendar day = Calendar.getInstance();
        // The first such weekday of January is 1 January itself, so week 1 with its weekday names
        // that day.
        day.set(Calendar.DAY_OF_YEAR, 1);
        String first = "1/1/" + day.get(Calendar.DAY_OF_WEEK);
        day.set(Calendar.MONTH, Calendar.DECEMBER);
        day.set(Calendar.DAY_OF_MONTH, 31);
        // Week -1 means the month's last such weekday, and 31 December is always the last of its
        // kind.
        return new String[] { first, "12/-1/" + day.get(Calendar.DAY_OF_WEEK) };
    }

    /** "month/week/weekday" of today. */
    private static String today() {
        Calendar day = Calendar.getInstance();
        // (day + 6) / 7 gives the week of the month: day 7 gives 1, day 8 gives 2.
        return (day.get(Calendar.MONTH) + 1) + "/" + ((day.get(Calendar.DAY_OF_MONTH) + 6) / 7) + "/"
                + day.get(Calendar.DAY_OF_WEEK);
    }

    /** A record read from its raw data, with its summer-time offset worked out for now. */
    private static TimeDiffData withSummerTime(String rawData) {
        TimeDiffData data = new TimeDiffData();
        data.setRawData(rawData);
        data.setSummerTimeDiff();
        return data;
    }

    @Test
    public void summerTimeAddsAnHourInsideItsWindowOnly() {
        String[] year = wholeYear();
        TimeDiffData summer = withSummerTime("A\t0\t" + year[0] + "\t" + year[1]);
        assertEquals("1.0", summer.getSummerTimeDiff());
        summer.setNowTime(23, 30);
        // 23:30 plus one hour wraps to 00:30.
        assertEquals("00:30", summer.getCountryTime());

        // a window's first day counts, and so does this year's part of one that began last year
        assertEquals("1.0", withSummerTime("D\t0\t" + today() + "\t" + year[1]).getSummerTimeDiff());
        assertEquals("1.0", withSummerTime("E\t0\t" + year[1] + "\t" + today()).getSummerTimeDiff());

        // a window of 1 January alone is over; no window at all never counts
        TimeDiffData over = withSummerTime("B\t-3\t" + year[0] + "\t" + year[0]);
        assertEquals("-3.0", over.getSummerTimeDiff());
        over.setNowTime(0, 15);
        // 00:15 at -3 wraps back to 21:15.
        assertEquals("21:15", over.getCountryTime());
        assertEquals("5.5", withSummerTime("C\t5.5").getSummerTimeDiff());
    }
}
