/*
 * Holds one row of a holiday list, pairing the holiday's name with its date already rendered as
 * text, through plain accessors.
 */
package jp.co.ralmetra.android.gappendix.holiday.data;

/**
 * 祝日一覧の１行（祝日名と日付文字列）
 */
public class HolidayData {
	private String holidayName;	// 祝日名
	private String holidayDate;	// 日付文字列

	public String getHolidayName() {
		return holidayName;
	}
	public void setHolidayName(String holidayName) {
		this.holidayName = holidayName;
	}
	public String getHolidayDate() {
		return holidayDate;
	}
	public void setHolidayDate(String holidayDate) {
		this.holidayDate = holidayDate;
	}
}
