package jp.co.ralmetra.android.gappendix.letter.data;

import android.util.Log;

import java.util.ArrayList;

/**
 * One letter group. Tougo and ketugo are kept in separate lists paired by index, and the two lists
 * may differ in length.
 */
public class LetterGroupData {

	private int groupId;
	private String groupName;

	private ArrayList<String> aryTougo = new ArrayList<String>();
	private ArrayList<String> aryKetugo = new ArrayList<String>();

	/**
	 * @return groupId
	 */
	public int getGroupId() {
		return groupId;
	}

	/**
	 * @param groupId
	 *            セットする groupId
	 */
	public void setGroupId(int groupId) {
		this.groupId = groupId;
	}

	/**
	 * @return groupName
	 */
	public String getGroupName() {
		return groupName;
	}

	/**
	 * @param groupName
	 *            セットする groupName
	 */
	public void setGroupName(String groupName) {
		this.groupName = groupName;
	}

	/**
	 * @param strTougo
	 *            Tougo Add
	 */
	public void addTougo(String strTougo) {
		this.aryTougo.add(strTougo);
	}

	/**
	 * @param strKetugo
	 *            Ketugo Add
	 */
	public void addKetugo(String strKetugo) {
		this.aryKetugo.add(strKetugo);
	}

	/**
	 * Tougo at the given index, or "" when out of range
	 */
	public String getTougo(int loop) {
		String wkString = "";
		// Any index at or past the end gives "", but a negative index still throws.
		if (aryTougo.size() > loop) {
			wkString = aryTougo.get(loop);
		}

		return wkString;

	}

	/**
	 * Ketugo at the given index, or "" when out of range
	 */
	public String getKetugo(int loop) {
		String wkString = "";
		if (aryKetugo.size() > loop) {
			wkString = aryKetugo.get(loop);
		}

		return wkString;

	}

	/**
	 * @return larger of the Tougo and Ketugo counts
	 */
	public int getMaxWordCount(){
		
		if (aryTougo.size()>= aryKetugo.size()){
			return aryTougo.size();
		}else{
			return aryKetugo.size();
		}
		
	}

	/**
	 * Logs both lists at verbose level under the tag GApendix, each word with its index.
	 */
	public void debug() {
		int ketugoLoop = 0;
		for (int tougoLoop = 0; tougoLoop < aryTougo.size(); tougoLoop++) {
			Log.v("GApendix", "Tougo:(" + tougoLoop + ")" + aryTougo.get(tougoLoop));
		}
		for (; ketugoLoop < aryKetugo.size(); ketugoLoop++) {
			Log.v("GApendix", "Ketugo:(" + ketugoLoop + ")" + aryKetugo.get(ketugoLoop));
		}
	}
}
