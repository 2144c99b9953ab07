/*
 * Computes one year's holidays from a map of list keys to names, stores them by day of year, and
 * answers lookups by month and day. setHolidayNames must run first and replaces any earlier
 * result. It places fixed-date, nth-weekday and equinox holidays first, then substitute days, then
 * citizens' holidays, and each pass reads what the earlier passes stored. setMonth chooses the
 * month that getHolidayName reads.
 */
package jp.co.ralmetra.android.gappendix.holiday.data;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

import jp.co.ralmetra.android.gappendix.common.CmnGApendixDefine;

/**
 * １年分の祝日カレンダー.
 * 祝日名リストのキーで日付を決める：「月/日」は固定日、「月/週/曜日」は第N曜日
 * （曜日は Calendar.DAY_OF_WEEK）、ほかは下のキーで計算する日.
 */
public class HolidayCalendar implements CmnGApendixDefine {

    /** 春分の日のキー */
    private static final String KEY_VERNAL_EQUINOX = "VERNAL_EQUINOX";
    /** 秋分の日のキー */
    private static final String KEY_AUTUMNAL_EQUINOX = "AUTUMNAL_EQUINOX";
    /** 振替休日のキー */
    private static final String KEY_SUBSTITUTE = "SUBSTITUTE";
    /** 国民の休日のキー */
    private static final String KEY_CITIZENS = "CITIZENS";

    /** 年 */
    private int year;
    /** 月（1～12） */
    private int month;
    /** 祝日（キー：年初からの日数） */
    private Map<Integer, String> holidays = new HashMap<Integer, String>();

    /**
     * Until setHolidayNames runs the map is empty; until setMonth runs the month is 0, and
     * getHolidayName turns that into null.
     */
    public HolidayCalendar(int year) {
        this.year = year;
    }

    /**
     * 祝日名リストから、その年の祝日を求める.
     */
    public void setHolidayNames(Map<String, String> names) {
        holidays.clear();
        Calendar cal = Calendar.getInstance();

        // 国民の祝日（年初からの日数順）
        TreeMap<Integer, String> national = new TreeMap<Integer, String>();
        for (Map.Entry<String, String> entry : names.entrySet()) {
            // Two parts mean month and day, three mean month, week number and weekday; a
            // non-numeric part throws NumberFormatException.
            String[] key = entry.getKey().split(COL_SPLIT_INNER_WORD);
            if (key.length == 2) {
                // 固定日
                cal.set(year, Integer.parseInt(key[0]) - 1, Integer.parseInt(key[1]));
            } else if (key.length == 3) {
                // 第N曜日：月初の曜日から最初の該当日を求め、N-1週進める
                cal.set(year, Integer.parseInt(key[0]) - 1, 1);
                // Adding 7 keeps the left operand non-negative, so % yields 0 to 6. January 2025
                // starts on a Wednesday (4), so for a Monday (2) this gives 1 + 5 = 6, and week 2
                // lands on the 13th.
                int first = 1 + (Integer.parseInt(key[2]) - cal.get(Calendar.DAY_OF_WEEK) + 7) % 7;
                cal.set(Calendar.DAY_OF_MONTH, first + 7 * (Integer.parseInt(key[1]) - 1));
            } else if (key[0].equals(KEY_VERNAL_EQUINOX)) {
                // For 2025: floor(20.8431 + 0.242194 * 45) = 31, minus floor(45 / 4) = 11, gives
                // March 20.
                cal.set(year, Calendar.MARCH, equinoxDay(20.8431));
            } else if (key[0].equals(KEY_AUTUMNAL_EQUINOX)) {
                cal.set(year, Calendar.SEPTEMBER, equinoxDay(23.2488));
            } else {
                continue;
            }
            // Two keys on the same date keep only one name, and which one depends on the map's
            // iteration order.
            national.put(cal.get(Calendar.DAY_OF_YEAR), entry.getValue());
        }
        // Copied before the substitute pass so that the skip loop steps over every national
        // holiday.
        holidays.putAll(national);

        // 振替休日：日曜日の祝日は、その後の最初の祝日でない日に移る
        String substitute = names.get(KEY_SUBSTITUTE);
        // Ascending order lets a later Sunday holiday skip substitutes that are already placed. In
        // 2026 May 3 is a Sunday and May 4 and 5 are taken, so the substitute goes to May 6.
        for (int day : national.keySet()) {
            if (substitute != null && dayOfWeek(day) == Calendar.SUNDAY) {
                int next = day + 1;
                while (holidays.containsKey(next)) {
                    next++;
                }
                holidays.put(next, substitute);
            }
        }

        // 国民の休日：祝日に挟まれた、祝日でも日曜日でもない日
        String citizens = names.get(KEY_CITIZENS);
        // Both ends must be national holidays, not substitutes, and the middle day must be free of
        // any stored holiday. In 2026 September 21 and 23 enclose Tuesday the 22nd.
        for (int day : national.keySet()) {
            if (citizens != null && national.containsKey(day + 2) && !holidays.containsKey(day + 1)
                    && dayOfWeek(day + 1) != Calendar.SUNDAY) {
                holidays.put(day + 1, citizens);
            }
        }
    }

    /**
     * 年初からの日数の曜日.
     */
    private int dayOfWeek(int dayOfYear) {
        Calendar cal = Calendar.getInstance();
        // Clearing drops the current time and other fields, so YEAR and DAY_OF_YEAR alone fix the
        // date.
        cal.clear();
        cal.set(Calendar.YEAR, year);
        cal.set(Calendar.DAY_OF_YEAR, dayOfYear);
        return cal.get(Calendar.DAY_OF_WEEK);
    }

    /**
     * 春分・秋分の日（1980年を基準にした近似式）.
     */
    private int equinoxDay(double base) {
        return (int) Math.floor(base + 0.242194 * (year - 1980)) - (int) Math.floor((year - 1980) / 4.0);
    }

    public void setMonth(int month) {
        this.month = month;
    }

    /**
     * 設定した月の指定日の祝日名. 祝日でない日、その月にない日は null.
     */
    public String getHolidayName(int day) {
        Calendar cal = Calendar.getInstance();
        cal.clear();
        // Non-lenient, so a day outside the month such as February 30, or month 0, makes the get
        // below throw instead of rolling over, and the catch returns null.
        cal.setLenient(false);
        cal.set(year, month - 1, day);
        try {
            return holidays.get(cal.get(Calendar.DAY_OF_YEAR));
        } catch (IllegalArgumentException e) {
            // その月にない日
            return null;
        }
    }
}
