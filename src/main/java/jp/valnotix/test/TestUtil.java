package jp.valnotix.test;

import net.sf.click.Context;
import net.sf.click.Page;

/**
 * <p>シングルトンなユーティリティクラス。<br>
 * <p>
 * 
 */

public class TestUtil {

	/**
	 * Created at class load, so getInstance never returns null.
	 */
	private static TestUtil instance = new TestUtil();

	public static TestUtil getInstance() {
		return instance;
	}

	/**
	 * コンストラクタ (シングルトンなインスタンスを生成するため)
	 */
	private TestUtil() {
	}

	/**
	 * ページ。
	 */
	private Page _page = null;

	/**
	 * ページを設定する。
	 * 
	 * @param page
	 *            ページ。
	 */
	public void setPage(Page page) {
		// One instance serves all callers, so each call replaces the page every reader sees.
		this._page = page;
	}

	/**
	 * ページを取得する。
	 * 
	 * @return ページ。
	 */
	public Page getPage() {
		return this._page;
	}

	/**
	 * コンテキスト。
	 */
	private Context _context = null;

	/**
	 * コンテキストを設定する。
	 * 
	 * @param context
	 *            コンテキスト
	 */
	public void setContext(Context context) {
		this._context = context;
	}

	/**
	 * コンテキストを取得する。
	 * 
	 * @return コンテキスト。
	 */
	public Context getContext() {
		return _context;
	}

}
