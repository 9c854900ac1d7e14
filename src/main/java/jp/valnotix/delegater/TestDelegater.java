/*
 * Prints a trace line, then the current page's path and session id, both read from TestUtil for
 * the calling thread.
 */
package jp.valnotix.delegater;

import jp.valnotix.test.TestUtil;

/**
 * <p>テスト用のデリゲータクラス。
 * <p>
 * 
 */
public class TestDelegater {
	
	/**
	 * デリゲータ処理。
	 * @return 常にtrue。
	 */
	public boolean exec() {
		
		System.out.println("TestDelegater#exec");
		// setPage and setContext must already have run on this thread, as TestFacadePage.onInit
		// does; otherwise the ThreadLocal yields null and these calls throw NullPointerException.
		System.out.println(
				TestUtil.getInstance().getPage().getPath());
		System.out.println(
				TestUtil.getInstance().getContext().getSession().getId());
		
		return true;
	}
}
