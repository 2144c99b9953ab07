/*
 * Holds one celestial body's properties as strings. setRawData fills them in one step from a
 * tab-separated row, using column positions taken from index constants in CmnGApendixDefine, and
 * the getters read them back. Every field starts as an empty string, so a column the row lacks
 * reads as "" rather than null. The class implements Serializable, so an instance can be written
 * out and read back whole.
 */
package jp.co.ralmetra.android.gappendix.star.data;

import java.io.Serializable;

import jp.co.ralmetra.android.gappendix.common.CmnGApendixDefine;

/**
 * 星情報クラス
 */
public class StarData implements CmnGApendixDefine, Serializable
{

	/**
	 * Fixed serialization version, so serialized instances only match while the field layout stays
	 * compatible.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * All fields default to an empty string, so an unset column reads as empty, not null, unless a
	 * setter is later given null.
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
		if ((rawDatas.length > STAR_ID) && (rawDatas[STAR_ID] != null))
		{ starId = rawDatas[STAR_ID]; }

		// Each column is copied only when the split array is long enough. Any field past the end
		// keeps its earlier value, which is the default on first use or the old value if
		// setRawData runs twice. Because one-argument split drops trailing empty strings,
		// "a\tb\t\t" gives just two elements, so a row ending in empty columns also counts as
		// short.
		if ((rawDatas.length > STAR_SYMBOL_ID) && (rawDatas[STAR_SYMBOL_ID] != null))
		{ symbolId = rawDatas[STAR_SYMBOL_ID]; }

		if ((rawDatas.length > STAR_JA_NAME) && (rawDatas[STAR_JA_NAME] != null))
		{ jaName = rawDatas[STAR_JA_NAME]; }

		if ((rawDatas.length > STAR_EN_NAME) && (rawDatas[STAR_EN_NAME] != null))
		{ enName = rawDatas[STAR_EN_NAME]; }

		if ((rawDatas.length > STAR_DIAMETER) && (rawDatas[STAR_DIAMETER] != null))
		{ diameter = rawDatas[STAR_DIAMETER]; }

		if ((rawDatas.length > STAR_MASS) && (rawDatas[STAR_MASS] != null))
		{ mass = rawDatas[STAR_MASS]; }

		if ((rawDatas.length > STAR_ORBIT_ANGLE) && (rawDatas[STAR_ORBIT_ANGLE] != null))
		{ orbitAngle = rawDatas[STAR_ORBIT_ANGLE]; }

		if ((rawDatas.length > STAR_ECCENTRICITY) && (rawDatas[STAR_ECCENTRICITY] != null))
		{ eccentricity = rawDatas[STAR_ECCENTRICITY]; }

		if ((rawDatas.length > STAR_SEMI_MAJOR_AXIS) && (rawDatas[STAR_SEMI_MAJOR_AXIS] != null))
		{ semiMajorAxis = rawDatas[STAR_SEMI_MAJOR_AXIS]; }

		if ((rawDatas.length > STAR_ORBITAL_PERIOD) && (rawDatas[STAR_ORBITAL_PERIOD] != null))
		{ orbitalPeriod = rawDatas[STAR_ORBITAL_PERIOD]; }

		if ((rawDatas.length > STAR_ROTATION_PERIOD) && (rawDatas[STAR_ROTATION_PERIOD] != null))
		{ rotationPeriod = rawDatas[STAR_ROTATION_PERIOD]; }

		if ((rawDatas.length > STAR_NATURAL_SATELLITE_CNT) && (rawDatas[STAR_NATURAL_SATELLITE_CNT] != null))
		{ naturalSatelliteCnt = rawDatas[STAR_NATURAL_SATELLITE_CNT]; }

		if ((rawDatas.length > STAR_NATURAL_SATELLITE) && (rawDatas[STAR_NATURAL_SATELLITE] != null))
		{ naturalSatellite = rawDatas[STAR_NATURAL_SATELLITE]; }

		// The classify and url-name columns are read here only, as these fields have getters but
		// no setters.
		if ((rawDatas.length > STAR_CLASSIFY) && (rawDatas[STAR_CLASSIFY] != null))
		{ classify = rawDatas[STAR_CLASSIFY]; }

		if ((rawDatas.length > STAR_URL_NAME) && (rawDatas[STAR_URL_NAME] != null))
		{ urlName = rawDatas[STAR_URL_NAME]; }
	}

	/**
	 * The id and name fields have no setters, so setRawData is the only way to change them.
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
