/*
 * Holds one country's time-difference row and turns it into that country's clock time. setRawData
 * fills the name, offset and summer-time rule from a tab-separated row. setSummerTimeDiff then
 * works out today's offset, adding one hour inside the summer window it builds with getDateYMWD.
 * setNowTime turns a given hour and minute into the country's time string; it reads
 * summerTimeDiff, so a setSummerTimeDiff overload must run first.
 */
package jp.co.ralmetra.android.gappendix.timediff.data;

import java.io.Serializable;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import jp.co.ralmetra.android.gappendix.common.CmnGApendixDefine;
import jp.co.ralmetra.android.gappendix.timediff.activity.TimeDiffListActivity;

public class TimeDiffData implements CmnGApendixDefine, Serializable
{
	private static final long serialVersionUID = 1L;

	private String				countryName;
	private String				timeDiff;
	private String				summerTimeStart;
	private String				summerTimeEnd;

	private String				countryTime;
	private String				summerTimeDiff;

	/**
	 * Column positions come from CmnGApendixDefine constants; a column missing from a short row
	 * leaves that field unchanged, null on a fresh object.
	 */
	public void setRawData(String rawData)
	{
		String[] str;
		str = rawData.split("\t");
		if ((str.length > TIME_DIFF_COL_NAME) && (str[TIME_DIFF_COL_NAME] != null))
		{
			this.countryName = str[TIME_DIFF_COL_NAME];
		}
		if ((str.length > TIME_DIFF_COL_DIFF) && (str[TIME_DIFF_COL_DIFF] != null))
		{
			this.timeDiff = str[TIME_DIFF_COL_DIFF];
		}
		if ((str.length > TIME_DIFF_COL_SUMMER_START) && (str[TIME_DIFF_COL_SUMMER_START] != null))
		{
			this.summerTimeStart = str[TIME_DIFF_COL_SUMMER_START];
		}
		if ((str.length > TIME_DIFF_COL_SUMMER_END) && (str[TIME_DIFF_COL_SUMMER_END] != null))
		{
			this.summerTimeEnd = str[TIME_DIFF_COL_SUMMER_END];
		}
	}

	public String getCountryName()
	{
		return countryName;
	}

	public String getTimeDiff()
	{
		return timeDiff;
	}

	public String getCountryTime()
	{
		return countryTime;
	}

	public void setCountryTime(String countryTime)
	{
		this.countryTime = countryTime;

	}

	public String getSummerTimeDiff()
	{
		return summerTimeDiff;
	}

	public void setSummerTimeDiff(String summerTimeDiff)
	{
		this.summerTimeDiff = summerTimeDiff;
	}

	/**
	 * Sets summerTimeDiff to timeDiff, plus one hour when today falls inside the summer window,
	 * both end days inclusive. timeDiff must parse as a double. The summer dates are
	 * "month/week/weekday", e.g. "3/2/1" is the second Sunday of March.
	 */
	public void setSummerTimeDiff()
	{
		// サマータイムを反映した時差を設定する
		// このdata内の時差データは最新年のものが設定されている前提とする。
		double diff = Double.parseDouble(timeDiff);
		Calendar nowCal = Calendar.getInstance();
		// 日付単位で比較する（今日の0時）
		Date nowTime = new GregorianCalendar(nowCal.get(Calendar.YEAR), nowCal.get(Calendar.MONTH),
				nowCal.get(Calendar.DAY_OF_MONTH)).getTime();
		Date startTime = null;
		Date endTime = null;
		boolean isSummer = false;

		// If either rule string is null, or a rule has fewer than three slash parts, isSummer
		// stays false and the plain offset is used.
		if ((this.summerTimeStart != null) && (this.summerTimeEnd != null))
		{
			String[] startDayArray = this.summerTimeStart.split("/");
			if (startDayArray.length > 2)
			{
				startTime = this.getDateYMWD(nowCal.get(Calendar.YEAR),
						Integer.valueOf(startDayArray[0]),
						Integer.valueOf(startDayArray[1]),
						Integer.valueOf(startDayArray[2]));
			}
			String[] endDayArray = this.summerTimeEnd.split("/");
			if (endDayArray.length > 2)
			{
				// マイナスも含むので-1は考慮
				endTime = this.getDateYMWD(nowCal.get(Calendar.YEAR),
						Integer.valueOf(endDayArray[0]),
						Integer.valueOf(endDayArray[1]),
						Integer.valueOf(endDayArray[2]));
			}

			if (startTime != null && endTime != null)
			{
				// A start later than the end means the window spans New Year: up to this year's end
				// date it began last year, after it it ends next year.
				if (startTime.compareTo(endTime) > 0)
				{
					// 年越しは今日が今年の終了日以前なら開始を前年、以降なら終了を翌年とする
					if (nowTime.compareTo(endTime) <= 0)
					{
						// Example: start "10/1/1" with end "4/1/1" gives a start after the end; in
						// February today is before this April's end, so the start moves to last
						// October's first Sunday and February falls inside.
						startTime = this.getDateYMWD(
								nowCal.get(Calendar.YEAR) - 1,
								Integer.valueOf(startDayArray[0]),
								Integer.valueOf(startDayArray[1]),
								Integer.valueOf(startDayArray[2]));
					}
					else
					{
						endTime = this.getDateYMWD(
								nowCal.get(Calendar.YEAR) + 1,
								Integer.valueOf(endDayArray[0]),
								Integer.valueOf(endDayArray[1]),
								Integer.valueOf(endDayArray[2]));
					}
				}
				if (startTime.compareTo(nowTime) <= 0
						&& nowTime.compareTo(endTime) <= 0)
				{
					isSummer = true;
				}
			}
		}
		if (isSummer)
		{
			// String.valueOf(double) always writes a decimal, so "9" becomes "10.0" in summer and
			// "9.0" otherwise.
			summerTimeDiff = String.valueOf(diff + 1.0d);
		}
		else
		{
			summerTimeDiff = String.valueOf(diff);
		}

	}

	public String getSummerTimeStart()
	{
		return summerTimeStart;
	}

	public void setSummerTimeStart(String summerTimeStart)
	{
		this.summerTimeStart = summerTimeStart;
	}

	public String getSummerTimeEnd()
	{
		return summerTimeEnd;
	}

	public void setSummerTimeEnd(String summerTimeEnd)
	{
		this.summerTimeEnd = summerTimeEnd;
	}

	/**
	 * Adds the offset to the minutes since midnight, cut toward zero by the int cast; e.g. 10:30
	 * with "-9.5" gives 630 - 570 = 60, shown as 01:00.
	 */
	public void setNowTime(int hour, int minute)
	{
		// 現在時刻の設定。summerTimeDiffが設定されている前提。
		// 時差が手動入力などでdouble以外かつチェックをしている場合はexceptionが予想されるが、runtime exceptionのため捕捉は省略
		int diffTime = hour * 60 + minute + (int) (Double.parseDouble(summerTimeDiff) * 60);

		// Only one 1440-minute correction is made each way, e.g. 03:00 with "-5.0" gives -120,
		// then 1320, which is 22:00.
		if (diffTime < 0)
		{
			diffTime = 1440 + diffTime;
		}
		if (diffTime >= 1440)
		{
			// そもそも時差で1440以上となるようなことはないはずだが、想定
			diffTime = diffTime - 1440;
		}
		int lHour = diffTime / 60;
		int lMinute = diffTime % 60;
		countryTime = TimeDiffListActivity.pad(lHour) + ":"
				+ TimeDiffListActivity.pad(lMinute);
	}

	public void setTimeDiff(String timeDiff)
	{
		this.timeDiff = timeDiff;
	}

	/**
	 * 年、月、月内第X曜日、曜日を元にDateを返却する
	 * 
	 * @param weekIndex
	 *            月内第X週
	 */
	private Date getDateYMWD(int year, int month, int weekIndex, int weekDay)
	{
		// month is 1-based, and weekDay uses Calendar.DAY_OF_WEEK values (Sunday = 1). The time is
		// midnight.
		Calendar retCal = Calendar.getInstance();
		retCal.clear();
		// For weekIndex -1, set(year, month, 1) with the 1-based month lands on the first of the
		// next month (month 10 gives November 1), and one day back is the wanted month's last day;
		// December rolls into January.
		if (weekIndex == -1)
		{
			// 末日指定の場合（月ごとに変わる）
			retCal.set(year, month, 1);
			retCal.add(Calendar.DAY_OF_MONTH, -1);
			while ((retCal.get(Calendar.MONTH) == month - 1)
					&& (weekDay != retCal.get(Calendar.DAY_OF_WEEK)))
			{
				retCal.add(Calendar.DAY_OF_MONTH, -1);
			}
		}
		else
		{
			// Weeks are day-of-month blocks (days 1-7 are week 1, 8-14 week 2), so weekCnt rises
			// on days 8, 15, 22 and 29; "3/2/1" stops at the Sunday among March 8-14.
			retCal.set(year, month - 1, 1);
			int weekCnt = 1;
			// If no day matches, such as a fifth weekday the month lacks, the loop ends on the
			// first of the next month and that date is returned.
			while ((retCal.get(Calendar.MONTH) == month - 1)
					&& !((weekIndex == weekCnt)
							&& (weekDay == retCal.get(Calendar.DAY_OF_WEEK))))
			{
				retCal.add(Calendar.DAY_OF_MONTH, 1);
				if ((retCal.get(Calendar.DAY_OF_MONTH) % 7) == 1)
				{
					weekCnt++;
				}
			}
		}
		return retCal.getTime();
	}
}
