/*
 * Shows a full-screen splash image and fades it in over two seconds. When the fade ends, it reads
 * an activity class name from the manifest meta-data, starts that activity and closes itself. If
 * the class name is missing or cannot be loaded, a toast is shown and the splash stays open.
 */
package com.qy.cczs;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import java.io.InputStream;

public class CczsWelcom extends Activity{
	
	/**
	 * Nothing ever sets this to false, so only the landscape image is loaded.
	 */
	private boolean isLandscape = true;
	View view;
	ImageView imageview;
	private AlphaAnimation start_anima;
	
	 Context context;  

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		context = this;
		
	       // Window features must be requested before setContentView, which is called near the end
	       // of onCreate.
	       getWindow().requestFeature(Window.FEATURE_PROGRESS);  
	       requestWindowFeature(Window.FEATURE_NO_TITLE);  
	      
		InputStream is ;  
		
		// The images are read as classpath resources under /assets, not through AssetManager.
		if (isLandscape){
			is = getClass().getResourceAsStream("/assets/ccflash/landscape.png");
		}else{
			is = getClass().getResourceAsStream("/assets/ccflash/portrait.png");
		}
		
	       RelativeLayout relativeLayout = new RelativeLayout(this);  
	  
	       imageview = new ImageView(this);  
	        // The stream is decoded right here, so closing it afterwards leaves the bitmap intact.
	        BitmapDrawable bmpDraw = new BitmapDrawable(is);  
	        Bitmap bmp = bmpDraw.getBitmap();  
	        try {
	        	is.close();
	        } catch (Exception e) {
	        	e.printStackTrace();
	        }
	        imageview.setImageBitmap(bmp);  
	        imageview.setScaleType(ImageView.ScaleType.CENTER_INSIDE);  
	  
	        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);  
	        int width = wm.getDefaultDisplay().getWidth();  
	        int height = wm.getDefaultDisplay().getHeight();  
	  
	        // The view is sized to the full display in pixels. The FIT_XY set below replaces the
	        // CENTER_INSIDE set above, so the image is stretched to fill the screen.
	        RelativeLayout.LayoutParams position = new RelativeLayout.LayoutParams(width,  
	                        height);  
	        imageview.setScaleType(ImageView.ScaleType.FIT_XY);  
	        relativeLayout.addView(imageview, position);  
	        relativeLayout.setBackgroundColor(Color.WHITE);  
	  
			setContentView(relativeLayout);
			initData();
			
	}
	
	private void initData() {

		// The image fades from 30% to full opacity over 2000 ms. The listener attached below calls
		// redirectTo when the animation ends, so the splash lasts about two seconds.
		start_anima = new AlphaAnimation(0.3f, 1.0f);
		start_anima.setDuration(2000);
		imageview.startAnimation(start_anima);
		start_anima.setAnimationListener(new Animation.AnimationListener(){

			@Override
			public void onAnimationStart(Animation animation) {
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				redirectTo();
			}});
		
	}

	private void redirectTo() {     
		ApplicationInfo ai = null;
		
		try {
			ai = context.getPackageManager().getApplicationInfo(context.getPackageName(),  PackageManager.GET_META_DATA); 
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
    	// The meta-data key CCWelcom must hold the fully qualified name of the activity that comes
    	// after the splash.
    	String mainapp = ai.metaData == null ? null : ai.metaData.getString("CCWelcom");
    	
    	if (mainapp==null){
    		// With no class name, nothing is launched and the splash screen remains visible.
    		Toast.makeText(context, "AndroidManifest.xml 错误", Toast.LENGTH_LONG).show();
    	}else{
    		Class<?> clazz = null;
    		try {
				// The name must match a class in the app exactly, for example
				// com.example.MainActivity, or the lookup fails and the toast below is shown.
				clazz = Class.forName(mainapp);
			} catch (ClassNotFoundException e) {
				e.printStackTrace();
				Toast.makeText(context, "AndroidManifest.xml 错误", Toast.LENGTH_LONG).show();
				return;
			}
    		startActivity(new Intent(getApplicationContext(),clazz));
            // Finishing the splash keeps it off the back stack, so Back does not return to it.
            this.finish();  
    	}
    	
    }
}
