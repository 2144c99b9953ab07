package jp.co.ralmetra.android.gappendix.wedding_anniversary.data;

/**
 * Plain holder for one anniversary row. All values are kept as strings as read from the resource,
 * and each field stays null until its setter is called.
 */
public class WeddingAnniversaryData {
	private String comment;
	private String weddingname;
	private String year;
	private String gift;

	public WeddingAnniversaryData(){
		
	}
	/**
	 * コメント取得
	 * 
	 * @return comment
	 */
	public String getComment() {
		return this.comment;
	}

	/**
	 * コメント設定
	 * 
	 * @param comment
	 *            セットする comment
	 */
	public void setComment(String comment) {
		this.comment = comment;
	}

	/**
	 * ウェデイング名取得
	 * 
	 * @return weddingname
	 */
	public String getWeddingname() {
		return this.weddingname;
	}

	/**
	 * ウェデイング名設定
	 * 
	 * @param weddingname
	 *            セットする name
	 */
	public void setWeddingname(String weddingname) {
		this.weddingname = weddingname;
	}

	/**
	 * 年数取得
	 * 
	 * @return year
	 */
	public String getYear() {
		return this.year;
	}

	/**
	 * 年数設定
	 * 
	 * @param year
	 *            セットする year
	 */
	public void setYear(String year) {
		this.year = year;
	}

	/**
	 * 贈り物の名前取得
	 * 
	 * @return gift
	 */
	public String getGift() {
		return this.gift;
	}

	/**
	 * 贈り物の名前設定
	 * 
	 * @param gift
	 *            セットする gift
	 */
	public void setGift(String gift) {
		this.gift = gift;
	}

	/**
	 * 常にnullを返す
	 */
	public String getString(int giftRei) {
		// The argument is ignored.
		return null;
	}

}
