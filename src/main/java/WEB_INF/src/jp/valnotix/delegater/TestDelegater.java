/*
 * Every member throws java.lang.Error with a fixed message, so construction always fails and exec
 * never yields its boolean result.
 */
package WEB_INF.src.jp.valnotix.delegater;

/**
 * <p>テスト用のデリゲータクラス。
 * <p>コンパイル問題が未解決のため、各メンバは Error を投げる。
 * 
 */
public class TestDelegater {
	
	/**
	 * コンストラクタ。
	 */
	public TestDelegater() {
		throw new Error("コンパイル問題が未解決です。\n\t宣言されたパッケージ \"jp.valnotix.delegater\" が、予想されているパッケージ \"WEB-INF.src.jp.valnotix.delegater\" に一致しません。\n\tインポートされた jp は見つかりません。\n\tTestUtil を解決できません。\n\tTestUtil を解決できません。\n");
	}
	
	/**
	 * デリゲータ処理。
	 */
	public boolean exec() {
		// This can only be reached through an instance, and the constructor above prevents any
		// instance from existing.
		throw new Error("コンパイル問題が未解決です。\n\tTestUtil を解決できません。\n\tTestUtil を解決できません。\n");
	}
}
