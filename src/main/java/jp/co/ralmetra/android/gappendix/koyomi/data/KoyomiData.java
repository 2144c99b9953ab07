/*
 * Holds one calendar month's data, parsed from a single tab-separated text line into name fields
 * plus three lists that are split further on slashes. It is Serializable so an instance can travel
 * between activities as an intent extra. Field positions come from the KOYOMI_ constants in
 * CmnGApendixDefine.
 */
package jp.co.ralmetra.android.gappendix.koyomi.data;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import jp.co.ralmetra.android.gappendix.common.CmnGApendixDefine;

public class KoyomiData implements Serializable, CmnGApendixDefine {
	private static final long serialVersionUID = 1L;

	private String month = "";			//月
	private String japanese = "";		//和名名称(漢字）
	/**
	 * Unlike the other strings, this one starts as null and stays null when its field is absent.
	 */
	private String jaHiragana;			//和名名称(ひらがな）
	private String english = "";		//英語名称
	private String enRyaku = "";		//英語名称(略称）
	
	/**
	 * These lists are only appended to, never cleared, so calling setRawData twice on one object
	 * adds the second line's items after the first line's.
	 */
	private List<String> stoneList = new ArrayList<String>();		//誕生石
	private List<String> flowerList = new ArrayList<String>();		//誕生花
	private List<String> eventList = new ArrayList<String>();		//年中行事
	
	//暦情報生成
	public void setRawData(String strData) {
		//文字列を指定（タブ文字）を元にリストに設定されているものとして、項目ごとに設定
		String[] wordsArray = strData.split("\t");
		
		// Each field is set only if the split produced that many entries. String.split drops
		// trailing empty strings, so a line ending in empty fields keeps the defaults for them.
		if ((KOYOMI_MONTH < wordsArray.length) && (null != wordsArray[KOYOMI_MONTH])) {
			this.month = wordsArray[KOYOMI_MONTH];
		}
		if ((KOYOMI_JPNAME < wordsArray.length) && (null != wordsArray[KOYOMI_JPNAME])) {
			this.japanese = wordsArray[KOYOMI_JPNAME];
		}
		if ((KOYOMI_JPHIRA < wordsArray.length) && (null != wordsArray[KOYOMI_JPHIRA])) {
			this.jaHiragana = wordsArray[KOYOMI_JPHIRA];
		}
		if ((KOYOMI_ENNAME < wordsArray.length) && (null != wordsArray[KOYOMI_ENNAME])) {
			this.english = wordsArray[KOYOMI_ENNAME];
		}
		if ((KOYOMI_ENRYAKU < wordsArray.length) && (null != wordsArray[KOYOMI_ENRYAKU])) {
			this.enRyaku = wordsArray[KOYOMI_ENRYAKU];
		}
		// Items within a field are separated by "/", so "A/B" adds two items. An empty field in
		// the middle of a line still adds one empty-string item.
		if ((KOYOMI_STONE < wordsArray.length) && (null != wordsArray[KOYOMI_STONE])) {
			//誕生石を設定
			String[] stoneArray = wordsArray[KOYOMI_STONE].split("/");
			for (int i = 0; i < stoneArray.length; i++) {
				this.stoneList.add(stoneArray[i]);
			}
		}
		if ((KOYOMI_FLOWER < wordsArray.length) && (null != wordsArray[KOYOMI_FLOWER])) {
			//誕生花を設定
			String[] flowerArray = wordsArray[KOYOMI_FLOWER].split("/");
			for (int i = 0; i < flowerArray.length; i++) {
				this.flowerList.add(flowerArray[i]);
			}
		}
		if ((KOYOMI_EVENT < wordsArray.length) && (null != wordsArray[KOYOMI_EVENT])) {
			//年中行事を設定
			String[] eventArray = wordsArray[KOYOMI_EVENT].split("/");
			for (int i = 0; i < eventArray.length; i++) {
				this.eventList.add(eventArray[i]);
			}
		}
		
	}
	
	//月取得
	public String getMonth() {
		return this.month;
	}
	
	//和名名称 漢字取得
	public String getJapanese() {
		return this.japanese;
	}
	
	//和名名称 ひらがな取得
	public String getJaHiragana() {
		return this.jaHiragana;
	}
	
	//英語名称 取得
	public String getEnglish() {
		return this.english;
	}
	
	//英語名称 略称取得
	public String getEnRyaku() {
		return this.enRyaku;
	}
	
	//誕生石 取得
	public List<String> getStoneList() {
		// The list itself is returned, so callers can change this object's contents through it.
		return this.stoneList;
	}
	
	//誕生花 取得
	public List<String> getFlowerList() {
		return this.flowerList;
	}
	
	//年中行事 取得
	public List<String> getEventList() {
		return this.eventList;
	}
}
