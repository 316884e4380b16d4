/*
 * Shows one article in a WebView and keeps a saved flag and per-article counters. onCreate takes
 * the Content passed in the intent, loads its stored ContentEntity by id, and renders the text
 * inside a small HTML page styled by common.css from the app assets. The menu toggles the saved
 * flag on the entity and shares the text. CountTast is started with 1 on open, 2 on share, and 3
 * when the menu is built for a saved article.
 */
package com.dalnevo.mifang;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.activeandroid.query.Select;
import com.by.baseapps.entity.ContentEntity;
import com.dalnevo.mifang.task.CountTast;
import com.dalnevo.mifang.utils.HtmlUtils;
import com.britetro.rpc.entity.Content;

public class WebActivity extends BaseActivity {
	private WebView webView;
    private Content content;
    ContentEntity contentEntity;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_web);
		// The intent must carry a serializable Content under "content"; without it, getExtras or
		// the cast fails.
		content =(Content) getIntent().getExtras().getSerializable("content");
		// The title, menu and counters below all read this entity, so a row with the same
		// content_id must already be stored.
		contentEntity = new Select().from(ContentEntity.class).where("content_id="+content.getId()).executeSingle();
		webView = (WebView)findViewById(R.id.web_web);
		webView.setBackgroundColor(Color.TRANSPARENT); // 设置背景色 
		// Alpha 0 makes the view's background fully transparent, so the screen behind shows
		// through.
		webView.getBackground().setAlpha(0); // 设置填充透明度 范围：0-255 
		// The article text sits inside a container div so that the rules in common.css can style
		// it.
		String html =  "<?xml version=\"1.0\" encoding=\"UTF-8\" ?>" +
		               "<html>"+
		               "<head>"+
		               "<link rel=\"stylesheet\" type=\"text/css\" href=\"common.css\" />" +
		               "</head>"+
		               "<body>"+"<div id=\"container\">"+HtmlUtils.clearStyle(content.getTxt())+"</div></body></html>";
		webView.getSettings().setAppCacheEnabled(true);
		String appCacheDir = this.getApplicationContext().getDir("cache", Context.MODE_PRIVATE).getPath(); 
		webView.getSettings().setAppCachePath(appCacheDir);
		// Uses cached resources when present, even if stale, and the network only otherwise.
		webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
		// The asset base URL lets the relative common.css link resolve to the app's assets folder.
		webView.loadDataWithBaseURL("file:///android_asset/",html,"text/html", "UTF-8",null);
		
		getActionBar().setDisplayShowHomeEnabled(true);
		getActionBar().setDisplayHomeAsUpEnabled(true);
		getActionBar().setTitle(contentEntity.getTitle());
		
		new CountTast().execute(1,contentEntity.getContent_id());
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.web, menu);
		MenuItem item = menu.findItem(R.id.save);
		if(item != null){
			// The icon reflects the stored flag; a saved article also starts CountTast with code 3
			// each time the menu is created.
			if(contentEntity.getFav() ==1){
				item.setIcon(R.drawable.saved);
				new CountTast().execute(3,contentEntity.getContent_id());
			}else{
				item.setIcon(R.drawable.save);
			}
		}
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case R.id.save:
			// Toggles the flag and saves it at once, so the state survives leaving the screen; the
			// icon is changed to match.
			if(contentEntity.getFav() == 1){
				contentEntity.setFav(0);
				item.setIcon(R.drawable.save);
			}else{
				contentEntity.setFav(1);
				item.setIcon(R.drawable.saved);
			}

			contentEntity.save();
			break;
		case R.id.share:
			Intent intent=new Intent(Intent.ACTION_SEND);   
			intent.setType("text/plain");  
			intent.putExtra(Intent.EXTRA_SUBJECT,"分享");//选择图文分享后邮件主题，可选  
			intent.putExtra(Intent.EXTRA_TEXT, content.getTxt());   
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);  
			startActivity(Intent.createChooser(intent, content.getTitle()));  
			// Counted with code 2 as soon as the chooser opens, whether or not a share is
			// completed.
			new CountTast().execute(2,contentEntity.getContent_id());
			break;
		// The action bar's Up button just finishes this screen, returning to whichever screen
		// started it.
		case android.R.id.home:
			finish();
			break;

		default:
			break; 
		}
		// Every case then falls through to the superclass, and its result is returned.
		return super.onOptionsItemSelected(item);
	}
}
