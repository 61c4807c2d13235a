/*
 * Shows a full-screen red and blue flash: startStrobe posts a runnable that swaps the layout
 * background every 300 ms and reposts itself while mActive holds, and the window is kept awake at
 * full brightness.
 */
package com.torreza.standroid;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

public class Police extends Activity{

	private LinearLayout mLinearLayout;
	private Handler mHandler = new Handler();
	private boolean mActive = false;
	private boolean mSwap = true;
	
	@Override
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_blink);
		mLinearLayout = (LinearLayout) findViewById(R.id.strobe);
		
		startStrobe();
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		Window curr = getWindow();
		WindowManager.LayoutParams layout= curr.getAttributes();
		layout.screenBrightness= 1.0f;
		curr.setAttributes(layout);
	}
	
	@Override
	protected void onDestroy(){
		super.onDestroy();
		mActive = false;
	}
	
	private void startStrobe(){
		mActive = true;
		mHandler.post(mRunnable);
	}
	
	/**
	 * With mSwap starting true, the first frame is red; clearing mActive in onDestroy stops the
	 * next repost, so a pending run returns without painting.
	 */
	private final Runnable mRunnable = new Runnable(){
		public void run(){
			if(mActive){
				if (mSwap){
					mLinearLayout.setBackgroundColor(Color.RED);
					mSwap = false;
					mHandler.postDelayed(this, 300);
				}
				else{
					mLinearLayout.setBackgroundColor(Color.BLUE);
					mSwap = true;
					mHandler.postDelayed(this, 300);
				}
			}
		}
	};
}
