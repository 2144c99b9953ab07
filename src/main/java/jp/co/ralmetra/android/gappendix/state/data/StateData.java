/*
 * Holds one record read from a tab-separated text line as string fields, filled by setRawData and
 * read back through getters. Column positions come from the STATE_COL_ constants of
 * CmnGApendixDefine. After parsing, only the map coordinate fields and japaneseStateName can be
 * set again. The class is Serializable, and each of its fields is a String.
 */
package jp.co.ralmetra.android.gappendix.state.data;

import java.io.Serializable;

import jp.co.ralmetra.android.gappendix.common.CmnGApendixDefine;

public class StateData implements CmnGApendixDefine, Serializable {

	/**
	 * A fixed value stops Java serialization from deriving its own version number from the class
	 * shape, so adding a field does not on its own make stored instances unreadable.
	 */
	private static final long serialVersionUID = 1L;

	private String stateId;

	private String stateNo;

	private String stateName;

	private String stateSymbolId;

	private String stateCapital;

	private String stateCapitalPostNo;

	private String stateCapitalAddress;

	private String stateCapitalTel;

	private String stateFlower;

	private String stateTree;

	private String stateBird;

	private String stateMapIdo;

	private String stateMapKeido;
	
	private String japaneseStateName;

	/**
	 * Splits rawData on tabs and copies each column whose index is below the array length into its
	 * field. Columns past the end leave the field as it was, so calling this twice on one object
	 * can mix values from both lines. String.split drops trailing empty strings: "a\tb\t\t" yields
	 * length 2, so only columns 0 and 1 can be set. A null rawData throws NullPointerException.
	 */
	public void setRawData(String rawData) {
		String[] stateParam = rawData.split("\t");
		if (stateParam.length > STATE_COL_ID) {
			if (stateParam[STATE_COL_ID] != null) {
				this.stateId = stateParam[STATE_COL_ID];
			}
		}
		if (stateParam.length > STATE_COL_PREF_NO) {
			if (stateParam[STATE_COL_PREF_NO] != null) {
				this.stateNo = stateParam[STATE_COL_PREF_NO];
			}
		}
		if (stateParam.length > STATE_COL_PREF_NAME) {
			if (stateParam[STATE_COL_PREF_NAME] != null) {
				this.stateName = stateParam[STATE_COL_PREF_NAME];
			}
		}
		if (stateParam.length > STATE_COL_PREF_SYMBOLID) {
			if (stateParam[STATE_COL_PREF_SYMBOLID] != null) {
				this.stateSymbolId = stateParam[STATE_COL_PREF_SYMBOLID];
			}
		}
		if (stateParam.length > STATE_COL_PREF_CAPITAL) {
			if (stateParam[STATE_COL_PREF_CAPITAL] != null) {
				this.stateCapital = stateParam[STATE_COL_PREF_CAPITAL];
			}
		}
		if (stateParam.length > STATE_COL_PREF_POSTNO) {
			if (stateParam[STATE_COL_PREF_POSTNO] != null) {
				this.stateCapitalPostNo = stateParam[STATE_COL_PREF_POSTNO];
			}
		}
		if (stateParam.length > STATE_COL_PREF_ADDRESS) {
			if (stateParam[STATE_COL_PREF_ADDRESS] != null) {
				this.stateCapitalAddress = stateParam[STATE_COL_PREF_ADDRESS];
			}
		}
		if (stateParam.length > STATE_COL_PREF_TEL) {
			if (stateParam[STATE_COL_PREF_TEL] != null) {
				this.stateCapitalTel = stateParam[STATE_COL_PREF_TEL];
			}
		}
		if (stateParam.length > STATE_COL_PREF_FLOWER) {
			if (stateParam[STATE_COL_PREF_FLOWER] != null) {
				this.stateFlower = stateParam[STATE_COL_PREF_FLOWER];
			}
		}
		if (stateParam.length > STATE_COL_PREF_TREE) {
			if (stateParam[STATE_COL_PREF_TREE] != null) {
				this.stateTree = stateParam[STATE_COL_PREF_TREE];
			}
		}
		if (stateParam.length > STATE_COL_PREF_BIRD) {
			if (stateParam[STATE_COL_PREF_BIRD] != null) {
				this.stateBird = stateParam[STATE_COL_PREF_BIRD];
			}
		}
		if (stateParam.length > STATE_COL_PREF_IDO) {
			if (stateParam[STATE_COL_PREF_IDO] != null) {
				this.stateMapIdo = stateParam[STATE_COL_PREF_IDO];
			}
		}
		if (stateParam.length > STATE_COL_PREF_KEIDO) {
			if (stateParam[STATE_COL_PREF_KEIDO] != null) {
				this.stateMapKeido = stateParam[STATE_COL_PREF_KEIDO];
			}
		}
		// The column at STATE_COL_PREF_WIKI is the one that fills japaneseStateName.
		if (stateParam.length > STATE_COL_PREF_WIKI) {
			if (stateParam[STATE_COL_PREF_WIKI] != null) {
				this.japaneseStateName = stateParam[STATE_COL_PREF_WIKI];
			}
		}

	}

	public String getStateId() {
		return stateId;
	}

	public String getStateNo() {
		return stateNo;
	}

	public String getStateName() {
		return stateName;
	}

	public String getStateSymbolId() {
		return stateSymbolId;
	}

	public String getStateCapital() {
		return stateCapital;
	}

	public String getStateCapitalPostNo() {
		return stateCapitalPostNo;
	}

	public String getStateCapitalAddress() {
		return stateCapitalAddress;
	}

	public String getStateCapitalTel() {
		return stateCapitalTel;
	}

	public String getStateFlower() {
		return stateFlower;
	}

	public String getStateTree() {
		return stateTree;
	}

	public String getStateBird() {
		return stateBird;
	}

	public String getStateMapIdo() {
		return stateMapIdo;
	}

	/**
	 * Besides setRawData, only these three fields have setters, so the coordinates and
	 * japaneseStateName can be replaced after parsing while the other fields stay as parsed.
	 */
	public void setStateMapIdo(String stateMapIdo) {
		this.stateMapIdo = stateMapIdo;
	}

	public String getStateMapKeido() {
		return stateMapKeido;
	}

	public void setStateMapKeido(String stateMapKeido) {
		this.stateMapKeido = stateMapKeido;
	}

	public String getJapaneseStateName() {
		return japaneseStateName;
	}

	public void setJapaneseStateName(String japaneseStateName) {
		this.japaneseStateName = japaneseStateName;
	}
}
