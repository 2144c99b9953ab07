/*
 * Describes one unit by group id, unit id, name and a conversion value kept as text, and collects
 * other units' entries as its conversion list. It is Serializable with a fixed version id, and the
 * list is serialized along with it.
 */
package jp.co.ralmetra.android.gappendix.metrology.data;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 単位（グループID、単位ID、単位名、換算値）と、他の単位への換算値リスト
 */
public class MetroUnitData implements Serializable {
	private static final long serialVersionUID = 1L;

	private int groupId;		// グループID
	private int id;				// 単位ID
	private String unitName;	// 単位名
	private String exValue;		// 換算値
	/**
	 * Starts empty rather than null; addExData appends and does not reject duplicates.
	 */
	private List<MetroUnitData> aryExData = new ArrayList<MetroUnitData>();	// 換算値リスト

	public void setGroupId(int groupId) {
		this.groupId = groupId;
	}
	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public String getUnitName() {
		return unitName;
	}
	public void setUnitName(String unitName) {
		this.unitName = unitName;
	}
	public String getExValue() {
		return exValue;
	}
	public void setExValue(String exValue) {
		this.exValue = exValue;
	}
	public void addExData(MetroUnitData exData) {
		this.aryExData.add(exData);
	}
	/**
	 * Returns the live list itself, so changes a caller makes show up in this object.
	 */
	public List<MetroUnitData> getAryExData() {
		return aryExData;
	}
}
