/*
 * Holds the constants shared by the classes that implement this interface: a log tag, the title
 * joiner, the tab and slash separators, and zero-based column positions for each kind of
 * tab-separated record. Each group of positions starts again at 0 for its own record layout. A
 * record split on COL_SPLIT_WORD is read by indexing the resulting array with these values.
 * COL_SPLIT_WORD goes to String.split, which reads it as a regular expression, and a tab has no
 * special meaning there.
 */
package jp.co.ralmetra.android.gappendix.common;

/**
 * 共通定義インターフェイス
 *
 */
public interface CmnGApendixDefine {

	/** 共通ログタグ */
	public static final String LOGGING_TAG = "GApendix";

	/** バータイトル 連結文字 */
	public static final String TITLE_CONNECT_IDENTIFIER = " - ";

	/**
	 * 時制別月の呼び方 :DataTypeName
	 */
	public static final int KOYOMI_MONTH = 0;

	/**
	 * Month records use positions 0 to 7 in this order, from the month itself at 0 to the event
	 * column at 7.
	 */
	public static final int KOYOMI_JPNAME = 1;

	public static final int KOYOMI_JPHIRA = 2;

	public static final int KOYOMI_ENNAME = 3;

	public static final int KOYOMI_ENRYAKU = 4;

	public static final int KOYOMI_STONE = 5;

	public static final int KOYOMI_FLOWER = 6;

	public static final int KOYOMI_EVENT = 7;

	/** 地方類型 :RegionalTypesLabel */
	public static final int LTR_GROUP_COL_ID = 0;

	/**
	 * A regional-type label record has two columns: the id at 0 and the display name at 1.
	 */
	public static final int LTR_GROUP_COL_NAME = 1;

	/** 地方類型 :RegionalTypesList */
	public static final int LTR_INFO_COL_ID = 0;

	/**
	 * Regional-type list entries put their id at 0, the same position the label record uses.
	 */
	public static final int LTR_INFO_COL_TOUGO = 1;

	public static final int LTR_INFO_COL_KETUGO = 2;

	/** 都道府県データ :StateList */
	public static final int STATE_COL_ID = 0;

	/**
	 * Prefecture records have fourteen columns, 0 to 13, with STATE_COL_ID at 0 and the prefecture
	 * number at 1.
	 */
	public static final int STATE_COL_PREF_NO = 1;

	public static final int STATE_COL_PREF_NAME = 2;

	public static final int STATE_COL_PREF_SYMBOLID = 3;

	public static final int STATE_COL_PREF_CAPITAL = 4;

	public static final int STATE_COL_PREF_POSTNO = 5;

	public static final int STATE_COL_PREF_ADDRESS = 6;

	public static final int STATE_COL_PREF_TEL = 7;

	public static final int STATE_COL_PREF_FLOWER = 8;

	public static final int STATE_COL_PREF_TREE = 9;

	public static final int STATE_COL_PREF_BIRD = 10;

	public static final int STATE_COL_PREF_IDO = 11;

	public static final int STATE_COL_PREF_KEIDO = 12;

	public static final int STATE_COL_PREF_WIKI = 13;

	/** 年号 :GengoData */
	public static final int GENGO_COL_SEQ = 0;

	/**
	 * Era records have four columns, 0 to 3.
	 */
	public static final int GENGO_COL_NAME = 1;

	public static final int GENGO_COL_YEAR = 2;

	public static final int GENGO_COL_VALUE = 3;

	/** 星座 :AstrogyData */
	public static final int ASTROGY_COL_KANJI = 0;

	/**
	 * AstrogyData.setRawData reads these four positions, so a record needs at least four columns
	 * before its symbol id at 3 is set.
	 */
	public static final int ASTROGY_COL_KANA = 1;

	public static final int ASTROGY_COL_PERIOD = 2;

	public static final int ASTROGY_COL_SYMBOL_ID = 3;

	/** 花言葉 :FlowerDictionaryData */
	public static final int FLOWER_COL_NAME = 0;

	public static final int FLOWER_COL_WORD = 1;

	/** 祝日 :HolidayData */
	public static final int HOLIDAY_COL_DATE = 0;

	public static final int HOLIDAY_COL_NAME = 1;

	/**
	 * Holiday records have three columns, so an index of 3 or more is past the end.
	 */
	public static final int HOLIDAY_COL_COUNT = 2;

	/** 六曜 :RokuyouData */
	public static final int ROKUYOU_COL_SEQ = 0;

	/**
	 * Rokuyou records have four columns, 0 to 3.
	 */
	public static final int ROKUYOU_COL_NAME = 1;

	public static final int ROKUYOU_COL_KANA = 2;

	public static final int ROKUYOU_COL_MEAN = 3;

	/** 国 :CountryData */
	public static final int COUNTRY_COL_SEQ = 0;

	/**
	 * CountryListActivity copies only the name at 1 and the number at 2 into its list. Column 0 is
	 * not kept.
	 */
	public static final int COUNTRY_COL_NAME = 1;

	public static final int COUNTRY_COL_NUM = 2;

	/** 緊急連絡先 :EmergencyListData */
	public static final int EMERGENCY_COL_ID = 0;

	/**
	 * Emergency records hold an id, a name and a phone number at 0, 1 and 2.
	 */
	public static final int EMERGENCY_COL_NAME = 1;

	public static final int EMERGENCY_COL_TEL = 2;

	/** マナー :GPaperList */
	public static final int GPAPER_COL_GROUPID = 0;

	/**
	 * Manner records start with a group id at 0, followed by a sequence number at 1.
	 */
	public static final int GPAPER_COL_SEQ = 1;

	public static final int GPAPER_COL_EVENT = 2;

	public static final int GPAPER_COL_WORD = 3;

	/** コンテンツ */
	public static final int CONTENTS_COL_ID = 0;

	/**
	 * Content records hold an id at 0, a name at 1 and a class column at 2.
	 */
	public static final int CONTENTS_COL_NAME = 1;

	public static final int CONTENTS_COL_CLASS = 2;

	/** SizeCheckList */
	/** 人体各部計測リスト SChecklist */
	public static final int SIZE_CONTENT_ID_INDEX = 0;

	/**
	 * Size-check records hold an id at 0 and a name at 1.
	 */
	public static final int SIZE_CONTENT_NAME_INDEX = 1;

	/** 人体各部計測リスト SClothSizeList */
	public static final int SIZE_CONTENT_CLOTH_INDEX = 0;

	/**
	 * Cloth size list positions 0 to 4 each pick one garment column.
	 */
	public static final int SIZE_CONTENT_JEANS_INDEX = 1;

	public static final int SIZE_CONTENT_SHOES_INDEX = 2;

	public static final int SIZE_CONTENT_SUIT_INDEX = 3;

	public static final int SIZE_CONTENT_SOCKS_INDEX = 4;

	/** 性別サイズフラグ SizeCofigGender */
	public static final int SIZE_GENDER_WOMAN_INDEX = 0;

	/**
	 * The gender flag is 0 for woman and 1 for man.
	 */
	public static final int SIZE_GENDER_MAN_INDEX = 1;

	/** 方式別衣類サイズリスト SizeConfigList */
	/** 国別サイズ SizeConfigCountry */
	public static final int SIZE_COUNTRY_NUMBER_INDEX = 0;

	/**
	 * Country size records hold a number at 0 and a name at 1.
	 */
	public static final int SIZE_COUNTRY_NAME_INDEX = 1;

	/** 日本 */
	public static final int SIZE_ARRAY_JAPAN = 0;

	/** アメリカ */
	public static final int SIZE_ARRAY_AMERICA = 1;

	/** ヨーロッパ */
	public static final int SIZE_ARRAY_EUROPE = 2;

	/** 星データ :StarList */
	public static final int STAR_ID = 0;

	/**
	 * Star records span fifteen columns, 0 to 14.
	 */
	public static final int STAR_SYMBOL_ID = 1;

	public static final int STAR_JA_NAME = 2;

	public static final int STAR_EN_NAME = 3;

	public static final int STAR_DIAMETER = 4;

	public static final int STAR_MASS = 5;

	public static final int STAR_ORBIT_ANGLE = 6;

	public static final int STAR_ECCENTRICITY = 7;

	public static final int STAR_SEMI_MAJOR_AXIS = 8;

	public static final int STAR_ORBITAL_PERIOD = 9;

	public static final int STAR_ROTATION_PERIOD = 10;

	public static final int STAR_NATURAL_SATELLITE_CNT = 11;

	public static final int STAR_NATURAL_SATELLITE = 12;

	public static final int STAR_CLASSIFY = 13;

	public static final int STAR_URL_NAME = 14;

	/** 単位換算 */
	/** 単位グループ */
	public static final int METRO_COL_GROUP_ID = 0;

	/**
	 * Unit group records hold a group id at 0 and a group name at 1.
	 */
	public static final int METRO_COL_GROUP_NAME = 1;

	/** 単位 */
	public static final int METRO_COL_UNIT_GROUPID = 0;

	/**
	 * Indexes start again at 0 for each record type, so the group, unit and conversion records are
	 * laid out separately.
	 */
	public static final int METRO_COL_UNIT_UNITID = 1;

	public static final int METRO_COL_UNIT_NAME = 2;

	/** 換算値 */
	public static final int METRO_COL_EX_GROUPID = 0;

	/**
	 * A conversion record has a group id at 0, two unit ids at 1 and 2, and the value at 3.
	 */
	public static final int METRO_COL_EX_BEF_UNITID = 1;

	public static final int METRO_COL_EX_AFT_UNITID = 2;

	public static final int METRO_COL_EX_VALUE = 3;

	/** データカラム分岐文字 */
	public static final String COL_SPLIT_WORD = "\t";

	/** Webカラー */
	public static final int WEB_COLOR_ID_INDEX = 0;

	/**
	 * Web colour records hold an id at 0 and a colour code at 1.
	 */
	public static final int WEB_COLOR_CODE_INDEX = 1;

	/** 時差 */
	public static final int TIME_DIFF_COL_NAME = 0;

	/**
	 * Time difference records have four columns: a name, the offset and two summer-time columns.
	 */
	public static final int TIME_DIFF_COL_DIFF = 1;

	public static final int TIME_DIFF_COL_SUMMER_START = 2;

	public static final int TIME_DIFF_COL_SUMMER_END = 3;

	/** データカラム内分岐文字 */
	public static final String COL_SPLIT_INNER_WORD = "/";

	/**
	 * AstrogyData replaces this underscore with COL_SPLIT_INNER_WORD in its period column.
	 */
	public static final String COL_SPLIT_INNER_REPLACE_WORD = "_";

}
