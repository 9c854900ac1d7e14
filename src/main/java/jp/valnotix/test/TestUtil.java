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
	private ThreadLocal<Page> _page = new ThreadLocal<Page>();

	/**
	 * ページを設定する。
	 * 
	 * @param page
	 *            ページ。
	 */
	public void setPage(Page page) {
		// One instance serves all callers, but each thread sees only the page it set.
		this._page.set(page);
	}

	/**
	 * ページを取得する。
	 * 
	 * @return ページ。
	 */
	public Page getPage() {
		return this._page.get();
	}

	/**
	 * コンテキスト。
	 */
	private ThreadLocal<Context> _context = new ThreadLocal<Context>();

	/**
	 * コンテキストを設定する。
	 * 
	 * @param context
	 *            コンテキスト
	 */
	public void setContext(Context context) {
		this._context.set(context);
	}

	/**
	 * コンテキストを取得する。
	 * 
	 * @return コンテキスト。
	 */
	public Context getContext() {
		return _context.get();
	}

}
