/*
 * Shows the web mall in a WebView. onCreate loads the start page and installs a client that keeps
 * every clicked link inside the WebView instead of handing it to a browser. onKeyDown makes Back
 * step through the page history before it leaves the screen.
 */
package com.allavio.smartlife.activities;

import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.allavio.smartlife.util.DrenchedActivity;
import com.allavio.smartlife.xth.R;

/**小桃花商城界面
 * 
 *
 */
public class XHTWebMallActivity extends DrenchedActivity {

	private WebView mWvMallXHT;	//定义控件WebView
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.xth_web_mall_layout);
		//寻找控件
		mWvMallXHT = (WebView) findViewById(R.id.xiaoTaoHua_Mall_WebView);
		
		mWvMallXHT.loadUrl("http://shop.example/");
		
		mWvMallXHT.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// 重写此方法表明点击网页里面的链接还是在当前的webview里跳转，不跳到浏览器那边
				view.loadUrl(url);
				return true; // 返回值是true的时候控制去WebView打开，为false调用系统浏览器或第三方浏览器
			}

		});
	}
	
	 //设置回退 
    //覆盖Activity类的onKeyDown(keyCode, event)方法 
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) { //表示按返回键 时的操作
        	// When there is history, Back goes one page back and the key is consumed; otherwise
        	// the screen finishes.
        	if (mWvMallXHT.canGoBack()) {
        		mWvMallXHT.goBack();   //后退
        		return true;    //已处理
        	}
        	finish();	//webView不能回退，直接结束
        }
        return super.onKeyDown(keyCode, event);
    }

}
