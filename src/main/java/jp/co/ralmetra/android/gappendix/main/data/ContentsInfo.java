/*
 * Parses one tab-separated configuration row into a list entry holding a numeric id, a display
 * name and the Class of the screen to open. The constructor hands the row to setContentsItem,
 * which matches each column index against the CONTENTS_COL_* constants and calls the private
 * setters. A field whose column is absent keeps its default: id 0, a null name or a null class.
 */
package jp.co.ralmetra.android.gappendix.main.data;

import android.util.Log;

import jp.co.ralmetra.android.gappendix.common.CmnGApendixDefine;

/**
 * An item for the contents list
 * 
 */
public class ContentsInfo implements CmnGApendixDefine{

	
	/** ID **/
	
	private int nId = 0;
	/** 表示時のタイトル */
	private String strName;
	/** クラス */
	private Class<?> clsContents;

	/**
	 * 設定情報よりContentInfoを生成する
	 * @param strCol 区切り文字で区切られた設定情報
	 */
	public ContentsInfo(String strCol){
		setContentsItem(strCol );
	}
	/**
	 * 設定情報より各項目を設定する
	 * @param strCol 区切り文字で区切られた設定情報
	 */
	private void setContentsItem(String strCol){
    	// split drops trailing empty strings, so a row that ends in tabs yields fewer columns; any
    	// index that matches none of the constants is ignored.
    	String[] strTab = strCol.split("\t");
    	for (int i = 0; i < strTab.length; i++){
    		switch(i){
    		case CONTENTS_COL_ID:
            	setId(strTab[i]);
    			break;
    		case CONTENTS_COL_NAME:
    			setName(strTab[i]);
    			break;
    		case CONTENTS_COL_CLASS:
    			
    				try {
						// The class is instantiated and then getClass() is taken from the
						// instance, so a class with no accessible no-arg constructor leaves
						// clsContents null; the created instance is thrown away.
						setClsContents(Class.forName(strTab[i]).newInstance().getClass());
					} catch (ClassNotFoundException e) {
						Log.e("GApendix", "ContentsListActivity:ClassNotFoundException" );
					} catch (InstantiationException e) {
						Log.e("GApendix", "ContentsListActivity:InstantiationException");
					} catch (IllegalAccessException e) {
						Log.e("GApendix", "ContentsListActivity:IllegalAccessException");
					}
    			break;
    		}
    	}
	}
	
	/**
	 * IDの取得
	 * @return ID
	 */
	public int getId(){
		return nId;
	}
	
	/**
	 * IDの設定
	 * @param strId ID文字列
	 */
	private void setId(String strId){
		Log.i("GApendix", "ContentsListActivity:SetId:" + strId );
		// A non-numeric id makes Integer.valueOf throw NumberFormatException, and it is not caught
		// here or in setContentsItem.
		nId = Integer.valueOf(strId);
	}
	
	public String getName(){
		return strName;
	}
	
	private void setName(String strName){
		Log.i("GApendix", "ContentsListActivity:setName:" + strName );
		this.strName = strName;
	}
	public Class<?> getClsContents() {
		return clsContents;
	}
	private void setClsContents(Class<?> clsContents) {
		Log.i("GApendix", "ContentsListActivity:setClsContents:" + clsContents.getName() );
		this.clsContents = clsContents;
	}
}
