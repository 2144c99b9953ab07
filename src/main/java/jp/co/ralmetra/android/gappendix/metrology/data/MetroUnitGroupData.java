/*
 * Pairs a unit group's numeric id with its display name through plain accessors; it is
 * Serializable with a fixed version id.
 */
package jp.co.ralmetra.android.gappendix.metrology.data;

import java.io.Serializable;

/**
 * 単位グループ（ID、グループ名）
 */
public class MetroUnitGroupData implements Serializable {
	private static final long serialVersionUID = 1L;

	private int groupId;		// グループID
	private String groupName;	// グループ名

	public int getGroupId() {
		return groupId;
	}
	public void setGroupId(int groupId) {
		this.groupId = groupId;
	}
	public String getGroupName() {
		return groupName;
	}
	public void setGroupName(String groupName) {
		this.groupName = groupName;
	}
}
