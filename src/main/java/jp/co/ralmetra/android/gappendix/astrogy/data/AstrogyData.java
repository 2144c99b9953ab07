/*
 * Parses one tab-separated constellation record into four text fields and returns them through
 * getters. Columns are found by the ASTROGY_COL_* positions from the shared definitions interface.
 * A record with too few columns leaves the missing fields as they were, which is null on a new
 * object.
 */
package jp.co.ralmetra.android.gappendix.astrogy.data;

import java.io.Serializable;

import jp.co.ralmetra.android.gappendix.common.CmnGApendixDefine;

/**
 * 星座・星占い データ用JavaBean
 *
 */
public class AstrogyData implements CmnGApendixDefine, Serializable {
	private static final long serialVersionUID = 1L;

	/** 星座表記 */
	private String kanjiName;

	/** 星座読み */
	private String kanaName;

	/** 星座期間 */
	private String period;

	/** 星座 シンボルID */
	private String symbolId;

	/**
	 * @param rawData タブ区切りの星座データ
	 */
	public void setRawData(String rawData) {

		// String.split drops trailing empty strings, so a record ending in empty columns gives a
		// shorter array, and the length checks skip those fields.
		String[] colArray = rawData.split(COL_SPLIT_WORD);

		if (colArray.length > ASTROGY_COL_KANJI) {
			if (colArray[ASTROGY_COL_KANJI] != null) {
				kanjiName = colArray[ASTROGY_COL_KANJI];
			}
		}

		if (colArray.length > ASTROGY_COL_KANA) {
			if (colArray[ASTROGY_COL_KANA] != null) {
				kanaName = colArray[ASTROGY_COL_KANA];
			}
		}
		if (colArray.length > ASTROGY_COL_PERIOD) {
			if (colArray[ASTROGY_COL_PERIOD] != null) {
				period = colArray[ASTROGY_COL_PERIOD];
				// The period is stored with underscores in place of the inner slash separator, so
				// a stored value a_b is kept as a/b.
				period = period.replace(COL_SPLIT_INNER_REPLACE_WORD, COL_SPLIT_INNER_WORD);
			}
		}

		if (colArray.length > ASTROGY_COL_SYMBOL_ID) {
			if (colArray[ASTROGY_COL_SYMBOL_ID] != null) {
				symbolId = colArray[ASTROGY_COL_SYMBOL_ID];
			}
		}
	}

	/**
	 * @return kanaName
	 */
	public String getKanaName() {
		return kanaName;
	}

	/**
	 * @param kanaName セットする kanaName
	 */
	public void setKanaName(String kanaName) {
		this.kanaName = kanaName;
	}

	/**
	 * @return kanjiName
	 */
	public String getKanjiName() {
		return kanjiName;
	}

	/**
	 * @return period
	 */
	public String getPeriod() {
		return period;
	}

	/**
	 * @return symbolId
	 */
	public String getSymbolId() {
		return symbolId;
	}

}
