/*
 * Runs the flashlight screen: onCreate wires the on/off button, a link to another activity, a
 * banner ad and a battery receiver, and opens the camera. The camera and params fields are shared
 * by getCamera, turnOnFlash and turnOffFlash. isFlashOn records the state the last completed call
 * left, and toggleButtonImage redraws the button from that flag. Lifecycle callbacks release the
 * camera on pause only when the flash is off, and on destroy and back press whenever one is held.
 * They reopen it on start and resume through getCamera, which does nothing while a camera is still
 * held.
 */
package com.torreza.standroid;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.media.MediaPlayer;
import android.os.BatteryManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.millennialmedia.android.MMAdView;
import com.millennialmedia.android.MMRequest;

import java.util.List;
import java.util.Map;

public class MainActivity extends MMBannerActivity  {
   
  
    /**
     * Banner view from the layout; it gets a request built from createMetaData, and the same view
     * is passed to the RefreshHandler whose onPause and onResume are driven from this activity's
     * lifecycle.
     */
    private MMAdView adViewFromXml;
    
    
    @Override
    /** Called when the activity is first created. */

    public void onCreate(Bundle savedInstanceState) {
    	
      
    	super.onCreate(savedInstanceState);
    	setContentView(R.layout.activity_main);
    
    	Switch = (ImageButton) findViewById(R.id.Switch_off);
    	batteryImage = (ImageView) findViewById(R.id.shit);
    	batteryInfo = (TextView) findViewById(R.id.textViewBatteryInfo);
    	// The receiver is registered before any battery broadcast can reach it, so batteryImage
    	// and batteryInfo must be looked up first.
    	this.registerReceiver(this.batteryInfoReceiver , new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
    	
    	RateMeMaybe rmm = new RateMeMaybe(this);
        rmm.init();
        
        
    	// Millennial Media Ad BAnner
    	adViewFromXml = (MMAdView) findViewById(R.id.adView);
    
    	 
        // The metadata goes into the request before the request is attached and getAd is called,
        // so the first load carries it.
        Map<String, String> metaData = createMetaData();
        MMRequest request = new MMRequest();
        request.setMetaValues(metaData);
        adViewFromXml.setMMRequest(request);
        adViewFromXml.setListener(new AdListener());
        adViewFromXml.getAd();
        handler = new RefreshHandler(adViewFromXml);
        
       
        ImageView strobeLink = (ImageView) findViewById(R.id.warning_shot);
    	// After asking for Small_button, a lit flash is released and only camera is nulled, so
    	// getCamera reopens it on return; isFlashOn is reset and the image set to off so the
    	// button matches. Runtime errors from these steps are ignored.
    	strobeLink.setOnClickListener(new View.OnClickListener() {
    	public void onClick(View v) {
    	try{
    		
    		startActivity(new Intent(MainActivity.this, Small_button.class));   
    		if (isFlashOn) {
			camera.release();
			camera = null;
			isFlashOn = false;
    		}
			Switch.setImageResource(R.drawable.switch_off);
    	}
    	catch(RuntimeException e){}
    	}
    	});
    	
    	hasFlash = getApplicationContext().getPackageManager()
				.hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH);
		// Without a flash the button is disabled, but the camera is still opened below.
		if (!hasFlash) {
			Toast.makeText(getApplicationContext(),
					"Sorry, your device doesn't support flashlight",
					Toast.LENGTH_LONG).show();
			Switch.setEnabled(false);
		}
		getCamera();

			// displaying button image
			toggleButtonImage();
		// Each tap goes to turnOffFlash or turnOnFlash by isFlashOn; those methods update the flag
		// and image themselves, so nothing else changes here.
		Switch.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// on/off flash button
				// by altering isFlashOn variable
				// changing button images
				if (isFlashOn) {
					// turn off flash
					try{
					turnOffFlash();
					}
					catch(RuntimeException e) {}
				} else {
					// turn on flash
					try{
					turnOnFlash();
					}
					catch (RuntimeException e) {}
				}
			}
		});
    }
    
   
    /**
     * Opens the default camera and caches its parameters only when none is held; if Camera.open
     * fails, both stay null and a tap then leaves the flash off.
     */
    private void getCamera() {
		if (camera == null) {
			try {
				camera = Camera.open();
				params = camera.getParameters();
			} catch (RuntimeException e) { }
		}
	}
	private boolean hasFlash;
	/**
	 * params is re-read from camera before each mode change, so it always starts from the camera's
	 * current settings.
	 */
	public Camera camera;
	public boolean isFlashOn = false;
	Camera.Parameters params;
	
	/**
	 * The camera is kept while the flash is lit so the light stays on in the background; otherwise
	 * it is released and nulled so onStart or onResume reopen it.
	 */
	@Override
	protected void onPause() {	
		super.onPause();
		if(handler!=null){
      	  handler.onPause();
        }
		
		if (!isFlashOn)
		{
			 if (camera != null) {
        	try{
			camera.release();
	    	camera = null;
	    	}
        	catch(RuntimeException e){}
		}
		}
	}
	 
	/**
	 * Every supported mode is applied in turn: auto, on, torch, and red-eye only where torch is
	 * not supported. The last one applied wins, so a device supporting torch ends in torch.
	 */
	private void turnOnFlash() {

		// Each matching branch re-reads parameters, sets one mode, starts the preview, then sets
		// isFlashOn and the image; if a step throws, later branches are skipped and the flag stays
		// as the last completed branch left it.
		List<String> flashModes = params.getSupportedFlashModes();
		if (!isFlashOn && camera!= null && params!=null) {
			
			try{
		
		if(flashModes.contains(Camera.Parameters.FLASH_MODE_AUTO)){
			params = camera.getParameters();
			params.setFlashMode(Camera.Parameters.FLASH_MODE_AUTO);
			camera.setParameters(params);
			camera.startPreview();
			isFlashOn = true;
			
			// changing button/switch image
			toggleButtonImage();
			 		
		}
		if(flashModes.contains(Camera.Parameters.FLASH_MODE_ON)){
			params = camera.getParameters();
			params.setFlashMode(Camera.Parameters.FLASH_MODE_ON);
			camera.setParameters(params);
			camera.startPreview();
			isFlashOn = true;
			
			// changing button/switch image
			toggleButtonImage();
			
		}
		if(flashModes.contains(Camera.Parameters.FLASH_MODE_TORCH)){
			params = camera.getParameters();
			params.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
			camera.setParameters(params);
			camera.startPreview();
			isFlashOn = true;
		
			// changing button/switch image
			toggleButtonImage();	
		}
		else if(flashModes.contains(Camera.Parameters.FLASH_MODE_RED_EYE)){
			params = camera.getParameters();
			params.setFlashMode(Camera.Parameters.FLASH_MODE_RED_EYE);
			camera.setParameters(params);
			camera.startPreview();
			isFlashOn = true;
		
			// changing button/switch image
			toggleButtonImage();
		}
		
		}
		catch (RuntimeException e) {}
	}
	}

	/**
	 * Runs only while isFlashOn is set and a camera with cached parameters exists; it sets mode
	 * off, stops the preview started by turnOnFlash, then clears the flag before redrawing the
	 * button.
	 */
	private void turnOffFlash() {
		if (isFlashOn && camera!= null && params != null) {
			
			try{
			// turn off flash
			params = camera.getParameters();
			params.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
			camera.setParameters(params);
			camera.stopPreview();
			isFlashOn = false;
		
			
			// changing button/switch image
			toggleButtonImage();
			}
			catch (RuntimeException e) {}
		}
	}
	/*
	 * Toggle switch button images changing image states to on / off
	 */
	TextView batteryInfo;
	
	ImageButton Switch;
	/**
	 * Must be called after isFlashOn changes, since the image is chosen from the flag alone.
	 */
	private void toggleButtonImage() {
		if (isFlashOn) {
			Switch.setImageResource(R.drawable.switch_on);
		} else if (!isFlashOn) {
			Switch.setImageResource(R.drawable.switch_off);
		}
		
	}
	 /**
	  * Unregistering pairs with the registerReceiver call in onCreate; the camera is released here
	  * even while lit.
	  */
	 @Override
	 protected void onDestroy()
	 {	 
	
	 super.onDestroy();
	 unregisterReceiver(batteryInfoReceiver);
	 if (camera != null) {
		 camera.release();
		 camera = null;
	 }
	 }

    @Override
    protected void onRestart() {
        super.onRestart();

    }
    /**
     * getCamera returns at once while camera is still held, for example when onPause kept it for a
     * lit flash.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if(handler!=null){
        	  handler.onResume();
          }
        if (mCamera == null)
        {
        	try{
        	getCamera();
        	}
        	catch (RuntimeException e){}
        	}
       
    }
    @Override
    protected void onStart() {
        super.onStart();

        

        if (mCamera == null)
        	try{
            	getCamera();
            	}
            	catch (RuntimeException e){}
        
    }
    RefreshHandler handler;
	
	boolean check = false;
	
	
    /**
     * Clears isFlashOn and works and releases the camera after the default back handling, without
     * redrawing the button.
     */
    @Override
    public void onBackPressed() {
    	
    	super.onBackPressed();
    	isFlashOn = false;
    	works = false;
		if (camera != null)
		{
			try{
		 		camera.release();
		 		camera = null;
			}
		 		catch(RuntimeException e){}
		}
		
    }
  
   Camera mCamera;
   Camera.Parameters mParameters;
   public final Handler mHandler = new Handler();

   public final Runnable mShowToastRunnable = new Runnable() {
       public void run() {
       	       
       }
   };
   
   public MediaPlayer mp;
    public boolean works;
   
   ImageButton Button;
   Thread logotimer;
   public boolean on;
   Thread bw;
   ImageButton btnClick;
   Camera cam;
    
   private boolean ShakeisOn = false;
   ImageButton shake;
   ImageButton shake_off;    

   int delay = 400;
   int i=0;
   int n=100000;
   
  
   ImageButton f;
   
   ImageView batteryImage;
       /**
        * Runs on each ACTION_BATTERY_CHANGED broadcast, including the sticky one delivered at
        * registration. Levels map to ten-point bands except 81–95 (button_90) and 96–100
        * (button_100); a level outside 1–100, including the 0 default when the extra is missing,
        * matches no branch and leaves the views unchanged. Example: 85 shows button_90 and the
        * text "85%" followed by a newline.
        */
       private BroadcastReceiver batteryInfoReceiver = new BroadcastReceiver() {
   	    @Override
   	    public void onReceive(Context context, Intent intent) {
   	      // Get battery level (a value between 0 and 100)
   	      int batteryLevel = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
   	      
   	    if (batteryLevel >=1 && batteryLevel <=10){
		batteryImage.setImageResource(R.drawable.button_10);
		batteryInfo.setText(String.valueOf(batteryLevel) + "%" + "\n");
       }
       else if (batteryLevel >=11 && batteryLevel <=20){
   			batteryImage.setImageResource(R.drawable.button_20);
   			batteryInfo.setText(String.valueOf(batteryLevel) + "%" + "\n");
      } else if (batteryLevel >= 21 && batteryLevel <=30){
   			batteryImage.setImageResource(R.drawable.button_30);
   			batteryInfo.setText(String.valueOf(batteryLevel) + "%" + "\n");
      } else if (batteryLevel >= 31 && batteryLevel <=40){
   			batteryImage.setImageResource(R.drawable.button_40);
   			batteryInfo.setText(String.valueOf(batteryLevel) + "%" + "\n");
      } else if (batteryLevel >= 41 && batteryLevel <=50){
   			batteryImage.setImageResource(R.drawable.button_50);
   			batteryInfo.setText(String.valueOf(batteryLevel) + "%" + "\n");
      } else if (batteryLevel >= 51 && batteryLevel <=60){
   			batteryImage.setImageResource(R.drawable.button_60);
   			batteryInfo.setText(String.valueOf(batteryLevel) + "%" + "\n");
      } else if (batteryLevel >= 61 && batteryLevel <=70){
   			batteryImage.setImageResource(R.drawable.button_70);
   			batteryInfo.setText(String.valueOf(batteryLevel) + "%" + "\n");
      } else if (batteryLevel >= 71 && batteryLevel <=80){
   			batteryImage.setImageResource(R.drawable.button_80);
   			batteryInfo.setText(String.valueOf(batteryLevel) + "%" + "\n");
      } else if (batteryLevel >= 81 && batteryLevel <=95){
   			batteryImage.setImageResource(R.drawable.button_90);
   			batteryInfo.setText(String.valueOf(batteryLevel) + "%" + "\n");
      } else if (batteryLevel >= 96 && batteryLevel <=100){
   			batteryImage.setImageResource(R.drawable.button_100);
   			batteryInfo.setText(String.valueOf(batteryLevel) + "%" + "\n");
      }
   	    }
   	};
    

	private static final String TAG = null;


}
