/*
 * Builds a Click page whose form gets one submit button for each delegater entry in
 * WEB-INF/delegater.xml. onInit first calls setDelegater, which turns the file into Delegater
 * records holding an id, a newly instantiated target object, a method name and an optional
 * description. Each record then becomes a Submit whose listener is that object and method. Last,
 * the page and its context are stored in TestUtil, where delegate code such as TestDelegater reads
 * them.
 */
package jp.valnotix.test;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import net.sf.click.Page;
import net.sf.click.control.Form;
import net.sf.click.control.Submit;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * <p>テスト用のファサードページクラス。
 * <p>
 * 
 */
public class TestFacadePage extends Page {
	
	private List delegaterlist = new ArrayList();
	
	/**
	 * ボタンのアクションリスト。内部クラスを参照している。
	 */
	public Form form = new Form();

    /**
     * ページが初期化されたら呼ばれるメソッド。
     */
    public void onInit() {
    	
		/* デリゲータ情報を取得する */
		setDelegater();
			
		for (int i = 0; i < delegaterlist.size(); i++) {
			Delegater delegater = (Delegater) delegaterlist.get(i);
    		
			System.out.println(delegater);
			
    		// アクションを作成
    		Submit submit = new Submit(delegater.id, delegater.id, delegater.delegater,delegater.method );
    		// desc is never null here, because it defaults to an empty string when the file gives
    		// none; an empty description leaves the title unset.
    		if (!delegater.desc.equals("")) {
    			submit.setTitle(delegater.desc);
    		}    		
    		form.add(submit);
		}
    	// TestUtil keeps the page and context for this request's thread.
    	TestUtil.getInstance().setPage(this);
    	// These are stored only after the buttons are built, so code that reads TestUtil on
    	// another thread gets null.
    	TestUtil.getInstance().setContext(getContext());
    }
	
	/**
	 * デリゲータ情報を得る。
	 */
	private void setDelegater() {
		
        // WEB-INF配下のdelegater.xmlにアクセスする
        String xmlfile = getContext().getServletContext().getRealPath("");
        xmlfile +="/WEB-INF/delegater.xml";
        
        // If the file is missing, the list stays empty and the form gets no buttons.
        if(!new File(xmlfile).exists()) {
        	return;
		}
		try {
			DocumentBuilderFactory dbfactory = DocumentBuilderFactory.newInstance();
			// Turning off external general and parameter entities stops the parser from pulling in
			// outside content named in the file.
			dbfactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			dbfactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			DocumentBuilder builder = dbfactory.newDocumentBuilder();
			Document doc = builder.parse(xmlfile);
			Element root = doc.getDocumentElement();
			// This matches delegater elements at any depth under the root, in document order.
			NodeList delegaters = root.getElementsByTagName("delegater");
			
			for (int i = 0; i < delegaters.getLength(); i++) {

				Element elemdelegate = (Element) delegaters.item(i);
				
				NodeList idlist = elemdelegate.getElementsByTagName("id");
				// id, class and method are required: if an element is absent or empty, item(0) or
				// getFirstChild() is null, and the resulting NullPointerException is rewrapped
				// below.
				Element idelem = (Element) idlist.item(0);
				String id = idelem.getFirstChild().getNodeValue();
				
				NodeList classlist = elemdelegate.getElementsByTagName("class");
				Element delegaterelem = (Element) classlist.item(0);
				String delegater = delegaterelem.getFirstChild().getNodeValue();
				
				NodeList methlist = elemdelegate.getElementsByTagName("method");
				Element methodelem = (Element) methlist.item(0);
				String method = methodelem.getFirstChild().getNodeValue();
	
				NodeList desclist = elemdelegate.getElementsByTagName("desc");
				Element descelem = (Element) desclist.item(0);
				String desc = "";
				if(descelem != null && descelem.getFirstChild() != null){
					desc = descelem.getFirstChild().getNodeValue();
				}				
				
				Delegater instance = new Delegater();
				instance.id = id;
				// Loads the named class and builds it through its public no-argument constructor;
				// a missing class or constructor also ends up in the catch below.
				instance.delegater = Class.forName(delegater).newInstance();
				instance.method = method;
				instance.desc = desc;
				
				delegaterlist.add(instance);				
			}
			
		} catch (Exception e) {
			// Any failure aborts page setup: entries added before the failure stay in the list,
			// but onInit never reaches its loop.
			throw new RuntimeException("plugin.xmlの解析に失敗", e);
		}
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
			this.delegater = "";
			this.method = "";
			this.id = "";
			this.desc = "";
		}

		/**
		 * 文字列形式表記。
		 */
		public String toString() {
			StringBuffer sb = new StringBuffer();
			sb.append("<id>" + id + " ");
			// For id save, method exec and desc Save this yields "<id>save
			// <delegater>X#exec<desc>Save", where X is the target object's own toString.
			sb.append("<delegater>" + delegater + "#" + method);
			sb.append("<desc>" + desc);
			
			return sb.toString();
		}
	}
}
