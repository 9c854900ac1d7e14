/*
 * Both classes here are inert: each constructor and method throws java.lang.Error with a fixed
 * message, so no page or Delegater object can be built and onInit never does its work.
 */
package WEB_INF.src.jp.valnotix.test;

import java.util.List;

/**
 * <p>テスト用のファサードページクラス。
 * <p>コンパイル問題が未解決のため、各メンバは Error を投げる。
 * 
 */
public class TestFacadePage {
	
	private List delegaterlist;
	
	/**
	 * コンストラクタ。
	 */
	public TestFacadePage() {
		throw new Error("コンパイル問題が未解決です。\n\t宣言されたパッケージ \"jp.valnotix.test\" が、予想されているパッケージ \"WEB-INF.src.jp.valnotix.test\" に一致しません。\n\tインポートされた net は見つかりません。\n\tインポートされた net は見つかりません。\n\tインポートされた net は見つかりません。\n\tPage を型に解決できません。\n\tForm を型に解決できません。\n\tForm を型に解決できません。\n\tSubmit を型に解決できません。\n\tSubmit を型に解決できません。\n\tform を解決できません。\n\tメソッド setPage(TestFacadePage) は型 TestUtil で未定義です。\n\tcontext を解決できません。\n\tcontext は解決できないか、フィールドではありません。\n");
	}

    /**
     * ページが初期化されたら呼ばれるメソッド。
     */
    public void onInit() {
    	// This throws before doing anything, so no buttons are added and nothing is stored for
    	// other code to read.
    	throw new Error("コンパイル問題が未解決です。\n\tSubmit を型に解決できません。\n\tSubmit を型に解決できません。\n\tform を解決できません。\n\tメソッド setPage(TestFacadePage) は型 TestUtil で未定義です。\n\tcontext を解決できません。\n");
    }
		
	/**
	 * デリゲータ情報を得る。
	 */
	private void setDelegater() {
		throw new Error("コンパイル問題が未解決です。\n\tcontext は解決できないか、フィールドではありません。\n");
	}
	
	/**
	 * デリゲータ内部クラス。
	 */
	class Delegater {

		/* 呼び出す対象のオブジェクト */
		public Object delegater;
		/* 呼び出すメソッド */
		public String method;
		/* ボタンを押したときのキーになるID */
		public String id;
		/* ボタンの説明 */
		public String desc;

		/**
		 * コンストラクタ。
		 */
		Delegater() {
			// Delegater is an inner class, so creating one needs an enclosing TestFacadePage, and
			// that class's own constructor already prevents one from existing.
			throw new Error("コンパイル問題が未解決です。\n\t宣言されたパッケージ \"jp.valnotix.test\" が、予想されているパッケージ \"WEB-INF.src.jp.valnotix.test\" に一致しません。\n\tインポートされた net は見つかりません。\n\tインポートされた net は見つかりません。\n\tインポートされた net は見つかりません。\n\tPage を型に解決できません。\n\tForm を型に解決できません。\n\tForm を型に解決できません。\n\tSubmit を型に解決できません。\n\tSubmit を型に解決できません。\n\tform を解決できません。\n\tメソッド setPage(TestFacadePage) は型 TestUtil で未定義です。\n\tcontext を解決できません。\n\tcontext は解決できないか、フィールドではありません。\n");
		}

		/**
		 * 文字列形式表記。
		 */
		public String toString() {
			// Any attempt to print a Delegater, including string concatenation, throws Error
			// instead of returning text.
			throw new Error("コンパイル問題が未解決です。\n");
		}
	}
}
