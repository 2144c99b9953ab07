/*
 * Holds one era record: its order, name, first Gregorian year and a derived offset, with plain
 * accessors and no logic.
 */
package jp.co.ralmetra.android.gappendix.age.data;

/**
 * GengouData（クラス）
 */
public class GengouData {
	private int Seq;		// 順番
	private String Name;	// 元号
	private int StartYear;	// 開始年（西暦）
	/**
	 * For a start year of 1989 the value is 1988, and 1989 minus 1988 gives year 1 of that era.
	 */
	private int Value;		// 和暦算出用の値（開始年 - 1）

	// Getter/Setterメソッド

	public void setSeq(int seq) {
		this.Seq = seq;
	}
	public String getName() {
		return Name;
	}
	public void setName(String name) {
		this.Name = name;
	}
	public int getStartYear() {
		return StartYear;
	}
	public void setStartYear(int startYear) {
		this.StartYear = startYear;
	}
	public int getValue() {
		return Value;
	}
	public void setValue(int value) {
		this.Value = value;
	}
}
