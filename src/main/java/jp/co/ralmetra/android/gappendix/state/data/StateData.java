package jp.co.ralmetra.android.gappendix.state.data;

import java.io.Serializable;

import jp.co.ralmetra.android.gappendix.common.CmnGApendixDefine;

/**
 * Holds one tab-separated record. Every value stays a String as read, with no parsing or range
 * checks.
 */
public class StateData implements CmnGApendixDefine, Serializable {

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
	 * Fills fields by column position, from 0 for stateId to 13 for japaneseStateName. A column
	 * missing from rawData leaves its field unchanged, so a new object keeps null there.
	 * String.split drops trailing empty columns: "a\tb\t\t" gives length 2, so fields from index 2
	 * on are not touched. Empty columns in the middle set their field to an empty string.
	 */
	public void setRawData(String rawData) {
		// A null rawData throws NullPointerException here. An empty rawData yields one empty
		// column, which becomes stateId.
		String[] stateParam = rawData.split("\t");
		if (stateParam.length > 0) {
			if (stateParam[0] != null) {
				this.stateId = stateParam[0];
			}
		}
		if (stateParam.length > 1) {
			if (stateParam[1] != null) {
				this.stateNo = stateParam[1];
			}
		}
		if (stateParam.length > 2) {
			if (stateParam[2] != null) {
				this.stateName = stateParam[2];
			}
		}
		if (stateParam.length > 3) {
			if (stateParam[3] != null) {
				this.stateSymbolId = stateParam[3];
			}
		}
		if (stateParam.length > 4) {
			if (stateParam[4] != null) {
				this.stateCapital = stateParam[4];
			}
		}
		if (stateParam.length > 5) {
			if (stateParam[5] != null) {
				this.stateCapitalPostNo = stateParam[5];
			}
		}
		if (stateParam.length > 6) {
			if (stateParam[6] != null) {
				this.stateCapitalAddress = stateParam[6];
			}
		}
		if (stateParam.length > 7) {
			if (stateParam[7] != null) {
				this.stateCapitalTel = stateParam[7];
			}
		}
		if (stateParam.length > 8) {
			if (stateParam[8] != null) {
				this.stateFlower = stateParam[8];
			}
		}
		if (stateParam.length > 9) {
			if (stateParam[9] != null) {
				this.stateTree = stateParam[9];
			}
		}
		if (stateParam.length > 10) {
			if (stateParam[10] != null) {
				this.stateBird = stateParam[10];
			}
		}
		if (stateParam.length > 11) {
			if (stateParam[11] != null) {
				this.stateMapIdo = stateParam[11];
			}
		}
		if (stateParam.length > 12) {
			if (stateParam[12] != null) {
				this.stateMapKeido = stateParam[12];
			}
		}
		if (stateParam.length > 13) {
			if (stateParam[13] != null) {
				this.japaneseStateName = stateParam[13];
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
	 * Only the map and Japanese-name fields have setters. The other fields change only through
	 * setRawData.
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
