/*
 * Plain mutable holder for three string values, each read and written through its own getter and
 * setter with no checks or conversion.
 */
package jp.co.ralmetra.android.gappendix.longevity.data;

public class LongevityData {
	private String meisyo;
	private String nenrei;
	private String riyu;

	public String getMeisyo() {
		return meisyo;
	}
	
	public void setMeisyo(String meisyo) {
		this.meisyo = meisyo;
	}

	public String getNenrei() {
		return nenrei;
	}
	public void setNenrei(String nenrei) {
		this.nenrei = nenrei;
	}
	public String getRiyu() {
		return riyu;
	}
	public void setRiyu(String riyu) {
		this.riyu = riyu;
	}
}
