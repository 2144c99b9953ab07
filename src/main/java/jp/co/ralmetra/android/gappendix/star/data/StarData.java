package jp.co.ralmetra.android.gappendix.star.data;

import java.io.Serializable;

import jp.co.ralmetra.android.gappendix.common.CmnGApendixDefine;

/**
 * 星情報クラス
 */
public class StarData implements CmnGApendixDefine, Serializable
{

	/**
	 * Kept fixed so serialized instances of this class stay readable by it; change it only if the
	 * field layout changes incompatibly.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Every field starts as an empty string, so a column missing from the raw row leaves "" rather
	 * than null.
	 */
	private String starId = "";
	private String symbolId = "";

	private String jaName = "";
	private String enName = "";

	private String diameter = "";
	private String mass = "";
	private String orbitAngle = "";
	private String eccentricity = "";
	private String semiMajorAxis = "";
	private String orbitalPeriod = "";
	private String rotationPeriod = "";
	private String naturalSatelliteCnt = "";
	private String naturalSatellite = "";
	private String classify = "";
	private String urlName = "";

	public StarData() {}

	/** INFO：タブ切り文字列一括セッター処理 */
	public void setRawData(String rawData)
	{
		// タブ区切りの項目を生データで分ける
		String[] rawDatas = rawData.split("\t");

		// 生データを正しい変数へセットしていく
		if ((rawDatas.length > 0) && (rawDatas[0] != null))
		{ starId = rawDatas[0]; }

		// Columns map by position: 0 starId, 1 symbolId, 2 jaName, 3 enName, 4 diameter through 14
		// urlName. rawData must not be null. String.split drops trailing empty columns, so a
		// 15-column row whose last column is empty yields length 14 and urlName stays "".
		if ((rawDatas.length > 1) && (rawDatas[1] != null))
		{ symbolId = rawDatas[1]; }

		if ((rawDatas.length > 2) && (rawDatas[2] != null))
		{ jaName = rawDatas[2]; }

		if ((rawDatas.length > 3) && (rawDatas[3] != null))
		{ enName = rawDatas[3]; }

		if ((rawDatas.length > 4) && (rawDatas[4] != null))
		{ diameter = rawDatas[4]; }

		if ((rawDatas.length > 5) && (rawDatas[5] != null))
		{ mass = rawDatas[5]; }

		if ((rawDatas.length > 6) && (rawDatas[6] != null))
		{ orbitAngle = rawDatas[6]; }

		if ((rawDatas.length > 7) && (rawDatas[7] != null))
		{ eccentricity = rawDatas[7]; }

		if ((rawDatas.length > 8) && (rawDatas[8] != null))
		{ semiMajorAxis = rawDatas[8]; }

		if ((rawDatas.length > 9) && (rawDatas[9] != null))
		{ orbitalPeriod = rawDatas[9]; }

		if ((rawDatas.length > 10) && (rawDatas[10] != null))
		{ rotationPeriod = rawDatas[10]; }

		if ((rawDatas.length > 11) && (rawDatas[11] != null))
		{ naturalSatelliteCnt = rawDatas[11]; }

		if ((rawDatas.length > 12) && (rawDatas[12] != null))
		{ naturalSatellite = rawDatas[12]; }

		if ((rawDatas.length > 13) && (rawDatas[13] != null))
		{ classify = rawDatas[13]; }

		if ((rawDatas.length > 14) && (rawDatas[14] != null))
		{ urlName = rawDatas[14]; }
	}

	/**
	 * starId, symbolId, names, classify and urlName have no setters; only setRawData fills them.
	 */
	public String getStarId() { return starId; }
	public String getSymbolId() { return symbolId; }
	public String getJaName() { return jaName; }
	public String getEnName() { return enName; }
	public String getDiameter() { return diameter; }
	public void setDiameter(String data) { diameter = data; }
	public String getMass() { return mass; }
	public void setMass(String data) { mass = data; }
	public String getOrbitAngle() { return orbitAngle; }
	public void setOrbitAngle(String data) { orbitAngle = data; }
	public String getEccentricity() { return eccentricity; }
	public void setEccentricity(String data) { eccentricity = data; }
	public String getSemiMajorAxis() { return semiMajorAxis; }
	public void setSemiMajorAxis(String data) { semiMajorAxis = data; }
	public String getOrbitalPeriod() { return orbitalPeriod; }
	public void setOrbitalPeriod(String data) { orbitalPeriod = data; }
	public String getRotationPeriod() { return rotationPeriod; }
	public void setRotationPeriod(String data) { rotationPeriod = data; }
	public String getNaturalSatelliteCnt() { return naturalSatelliteCnt; }
	public void setNaturalSatelliteCnt(String data) { naturalSatelliteCnt = data; }
	public String getNaturalSatellite() { return naturalSatellite; }
	public String getClassify() { return classify; }
	public String getUrlName() { return urlName; }
	public void setNaturalSatellite(String data) { naturalSatellite = data; }

}
