/*
 * A singleton accessor whose every path throws java.lang.Error, so no instance is ever created and
 * the static field stays null.
 */
package WEB_INF.src.jp.valnotix.test;

/**
 * <p>シングルトンなユーティリティクラス。<br>
 * <p>コンパイル問題が未解決のため、各メンバは Error を投げる。
 * 
 */

public class TestUtil {

	private static TestUtil instance = null;

	/**
	 * This throws instead of returning the stored instance, so callers get an Error on their first
	 * call.
	 */
	public static TestUtil getInstance() {
		throw new Error("コンパイル問題が未解決です。\n");
	}

	/**
	 * コンストラクタ (シングルトンなインスタンスを生成するため)
	 */
	private TestUtil() {
		throw new Error("コンパイル問題が未解決です。\n\t宣言されたパッケージ \"jp.valnotix.test\" が、予想されているパッケージ \"WEB-INF.src.jp.valnotix.test\" に一致しません。\n\tインポートされた net は見つかりません。\n\tインポートされた net は見つかりません。\n\tPage を型に解決できません。\n\tContext を型に解決できません。\n\tPage を型に解決できません。\n\t_page を解決できません。\n\tPage を型に解決できません。\n\t_page を解決できません。\n\tContext を型に解決できません。\n\t_context を解決できません。\n\tContext を型に解決できません。\n\t_context を解決できません。\n");
	}

}
