/*
 * Plain holder for one age-list row: createYearsData sets every field once, and AgeAdapter.getView
 * only reads them back.
 */
package jp.co.ralmetra.android.gappendix.age.data;

/**
 * YearsData（クラス）
 */
public class YearsData {
	private String Gengou;	// 元号
	private int Seireki;	// 西暦年
	private String Junisi;	// 干支
	/**
	 * Comes from getWareki; a value of 1 makes the row show the first-year text.
	 */
	private int Wareki;		// 和暦
	private int Age;		// 年齢

	// Getter/Setterメソッド

	public String getGengou() {
		return Gengou;
	}
	public void setGengou(String gengou) {
		this.Gengou = gengou;
	}
	public int getSeireki() {
		return Seireki;
	}
	public void setSeireki(int seireki) {
		this.Seireki = seireki;
	}
	public String getJunisi() {
		return Junisi;
	}
	public void setJunisi(String junisi) {
		this.Junisi = junisi;
	}
	public int getWareki() {
		return Wareki;
	}
	public void setWareki(int wareki) {
		this.Wareki = wareki;
	}
	public int getAge() {
		return Age;
	}
	public void setAge(int age) {
		this.Age = age;
	}
	
}
