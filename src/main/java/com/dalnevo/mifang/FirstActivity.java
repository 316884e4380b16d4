/*
 * Shows a start screen, moves on to the main or setup screen, and in the background fetches the
 * start image for the next launch. onCreate reads the image URL that getDatas saved last time
 * under the "path" preference. If that image is in the loader's disk cache, it is shown for about
 * three seconds before tomain runs; otherwise tomain runs at once. Every branch also runs getDatas
 * and starts LoadDataService, so the saved URL is refreshed on each launch.
 */
package com.dalnevo.mifang;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.widget.ImageView;

import com.by.baseapps.service.LoadDataService;
import com.by.piwigo.dao.ImageDao;
import com.by.piwigo.entity.Image;
import com.by.piwigo.rpc.ImageRpc;
import com.dalnevo.mifang.utils.SettingUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.util.List;

public class FirstActivity extends BaseActivity {
	private ImageView pic;
	ImageLoader imageLoader;
	/**
	 * Category id passed to the image lookup; the first image returned becomes the start image for
	 * the next launch.
	 */
	private static final int  imageid=515;
	DisplayImageOptions options;
	/**
	 * Prefix joined with each image's relative path to form the URL that is both loaded and saved;
	 * a mifang.image.url system property overrides the default.
	 */
	private String SERVERPATH=System.getProperty("mifang.image.url", "http://media.example:8999/piwigo/");
	private ImageDao imageDao;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_first);
		pic = (ImageView) findViewById(R.id.firstpic);
        // ///////////下载上次放到手机上的图片及第一次安装时/////////////////////
		imageLoader = ImageLoader.getInstance();

		SharedPreferences prefs = getSharedPreferences("path", MODE_PRIVATE);
		String path = prefs.getString("path", "");  //getString()第二个参数为缺省值，如果preference中不存在该key，将返回缺省值
		// A missing key yields the default, which, like any value of five characters or fewer, is
		// treated as no saved start image.
		if(path == null ||path.length() <=5){
			Log.i("ada", "first use app");
			tomain();
            new getDatas().execute();
			Intent intent = new Intent(this, LoadDataService.class);
			startService(intent);
		}else{
			// Looks the saved URL up in the image loader's disk cache; a file of 1000 bytes or
			// less counts as not cached, so nothing is shown and the app moves on at once.
			File file = imageLoader.getDiskCache().get(path);
			if(null != file && file.length()> 1000){  //file.length() 文件大小 判断
				imageLoader.displayImage(path, pic, options);
				// Waits three seconds off the main thread so the start image stays visible, then
				// leaves; an interrupt only cuts the wait short.
				new Thread() {
					public void run() {
						try {
							sleep(3000);
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
						tomain();
					};
				}.start();
			    new getDatas().execute();
		        Intent intent = new Intent(this, LoadDataService.class);
		          startService(intent);
			}else{
				Log.i("ada", "第二次使用程序 ");
			    tomain();
				new getDatas().execute();
				Intent intent = new Intent(this, LoadDataService.class);
				startService(intent);
			}


		}

	}
	/**
	 * Opens MainActivity when the "isfirst" setting is true (default false), else SelectActivity,
	 * then finishes so Back cannot return to this screen.
	 */
	private void tomain(){
		if(SettingUtils.get(FirstActivity.this, "isfirst", false)){
			startActivity(new Intent(this,MainActivity.class));
		}else{
			startActivity(new Intent(this,SelectActivity.class));
		}
		finish();
	}

	/*
	 * 从服务器获取启动图片，预先下载并保存其地址，供下次启动时显示
	 */
	class getDatas extends AsyncTask<Integer, Void, ImageRpc> {

		@Override
		protected ImageRpc doInBackground(Integer... params) {
			 ImageRpc mlist = null;
			 // The RPC proxy is built here on the background thread; getDao returns null when
			 // setup fails, and that skips the lookup entirely.
			 imageDao = RpcUtils.getDao("imageDao", ImageDao.class);
			 if(imageDao !=null){
				 try {
					 mlist = imageDao.findImagesByCategory(imageid,2,0);
				 } catch (Exception e) {
					 // Offline or server down: no new start image this time.
					 e.printStackTrace();
				 }
				 if(mlist != null){
					 List<Image> ms = mlist.getDatas();
					 if(ms !=null && !ms.isEmpty()){
						 // Starts loading the image with no listener; the URL saved below is what
						 // onCreate looks up in the disk cache on the next launch.
						 imageLoader.loadImage(SERVERPATH+ms.get(0).getPath(), options,null);
						 SharedPreferences pref = getSharedPreferences("path", MODE_PRIVATE);
						 SharedPreferences.Editor ed = pref.edit();
						 ed.putString("path",SERVERPATH+ms.get(0).getPath());
						 // commit writes synchronously, which is acceptable because doInBackground
						 // runs off the main thread.
						 ed.commit();//提交存储
					 }
				 }

			 }
			return mlist;
		}

	}
}
