/*
 * Turns the camera flash into a torch that can blink, can switch on a shake, and sits beside a
 * banner ad. onStart opens the camera. turnOn and turnOff set torch mode and keep the shared flag
 * on in step. The strobe loop and the shake handler both read on to pick the next state. The
 * strobe button starts a thread that flips the flash and then sleeps for delay milliseconds, a
 * value the seek bar sets. Pressing the button again interrupts that thread. onStop and
 * onBackPressed release the camera, after which turnOn finds mCamera null and does nothing.
 */
package com.torreza.standroid;

import android.content.Intent;
import android.hardware.Camera;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import com.millennialmedia.android.MMAdView;
import com.millennialmedia.android.MMRequest;

import java.io.IOException;
import java.util.Map;

public class Small_button extends MMBannerActivity implements SensorEventListener{
    
	private View view;
	Camera mCamera;
   
    /**
     * Set by turnOn only after the camera accepts torch mode. turnOff clears it even when the
     * camera is missing or throws.
     */
    public boolean on;
    /**
     * True while a strobe run is active; the strobe button reads it to choose between starting and
     * stopping.
     */
    public boolean works;
    int n = 100000;
	/**
	 * Milliseconds between flash toggles in the strobe loop; the starting 900 matches the seek
	 * bar's slowest band.
	 */
	int delay = 900;
    /**
     * Counts toggles across all strobe runs and is not reset in this class, so the 5000000 cap
     * applies to the total.
     */
    int i = 0;
    ImageButton strobeButton, shake;
    Camera.Parameters params;
    SeekBar sb, mybar;	
    RelativeLayout.LayoutParams param;
    ImageView bar;
    Sensor proxSensor;
    boolean isSensorActivated = false;
    /**
     * Gates shake handling in onSensorChanged; it starts enabled and the shake button flips it.
     */
    private boolean is_acc_en = true;
    private boolean color = false;
	private SensorManager sensorManager;
	private float mAccel; 
	private float mAccelCurrent; 
	private float mAccelLast;
	/**
	 * Time in milliseconds of the last shake toggle, used to keep toggles at least 500 ms apart.
	 */
	private long lastUpdate;
	Thread strobeThread;
	RefreshHandler handler;
	private MMAdView adViewFromXml;
	private boolean shak;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_small_button);
        
        strobeButton = (ImageButton) findViewById(R.id.button);
        shake=  (ImageButton) findViewById(R.id.shake_on);
        
        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
		// The listener stays registered from here until onDestroy, including while the activity is
		// paused or stopped.
		sensorManager.registerListener(this,
				sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
				SensorManager.SENSOR_DELAY_NORMAL);
		lastUpdate = System.currentTimeMillis();
        shake.setOnClickListener(new View.OnClickListener() {
            
            @Override
            public void onClick(View v) {
                // Each tap flips shake detection and shows the icon for the new state.
                is_acc_en = !is_acc_en;
                if(is_acc_en){
                	shake.setImageResource(R.drawable.shake_on);                  
                }else{
                	shake.setImageResource(R.drawable.shake_off);
                }
 
            }
        });
        strobeButton.setOnClickListener(new View.OnClickListener() {	
            @Override
            public void onClick(View iv) {
                // Interrupting ends the loop at its sleep or at its next check. turnOff then
                // forces the flash off, since the loop may have left it lit.
                if (works) {
                    strobeButton.setImageResource(R.drawable.on_off);
                    
                    strobeThread.interrupt();
                    works = false;
                	
                    turnOff();
                   
                } else {
                	
                	strobeButton.setImageResource(R.drawable.off_on);
                	works = true;               	
                	strobe();                   	
                	
                }
            }
        });		
		
		 
		
		// The banner view gets a request carrying metadata and a listener, then asks for its first
		// ad. RefreshHandler then wraps the view, and onResume and onPause forward to it.
		adViewFromXml = (MMAdView)findViewById(R.id.adView);
		Map<String, String> metaData = createMetaData();

		// Create the MMRequest
		MMRequest request = new MMRequest();
		// Set the meta data in the MMRequest
		request.setMetaValues(metaData);

		// Set the MMRequest
		adViewFromXml.setMMRequest(request);

		// Set the listener to handle the ad events
		adViewFromXml.setListener(new AdListener());
		// Call for an ad
		adViewFromXml.getAd();

		// Create a refresh handler
		handler = new RefreshHandler(adViewFromXml);
		
		ImageView policeLink = (ImageView) findViewById(R.id.police);

		policeLink.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(Small_button.this, Police.class));

			}
		});
		
		ImageView whiteScreenLink = (ImageView) findViewById(R.id.white_photo);

		whiteScreenLink.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(Small_button.this, White_screen.class));

			}
		}); 	
		mybar = (SeekBar) findViewById(R.id.seekbar_bar);
		
		mybar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

			public void onStopTrackingTouch(SeekBar seekBar) { 
				
			}

			public void onStartTrackingTouch(SeekBar seekBar) {
				
			}

			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

				// A higher progress gives a shorter delay. For example, progress 45 falls in the
				// 40 to 50 band and gives 500 ms, so the flash changes state twice a second. Any
				// value from 0 to 100 matches exactly one band.
				if (progress >= 0 && progress < 10) {
					delay = 900;
				} else if (progress >= 10 && progress < 20) {
					delay = 800;
				} else if (progress >= 20 && progress <= 30) {
					delay = 700;							
				} else if (progress >= 31 && progress < 40) {
					delay = 600;							
				} else if (progress >= 40 && progress <= 50) {
					delay = 500;					
				} else if (progress >= 51 && progress < 60) {
					delay = 400;					
				} else if (progress >= 60 && progress <= 70) {
					delay = 300;									
				} else if (progress >= 71 && progress <= 80) {
					delay = 200;							
				} else if (progress >= 81 && progress <= 90) {
					delay = 150;				
				} else if (progress >= 91 && progress <= 97) {
					delay = 100;				
				} else if (progress >= 98 && progress <= 100) {
					delay = 50;	
				}	
			}
		});

	}
    


    /**
     * A null camera or a RuntimeException leaves on unchanged, so the next toggle tries turnOn
     * again.
     */
    public void turnOn()  {
		try {
			if (mCamera != null) {

				params = mCamera.getParameters();
				params.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
				mCamera.setParameters(params);
				mCamera.startPreview(); 
				on = true;
			}		
		} catch (RuntimeException ex) {
			
	    }		
	}

	/**
	 * Clears on whatever happens, so the next toggle from the loop or a shake always tries to
	 * light the flash.
	 */
	public void turnOff() {
		try {
			if (mCamera != null) {			
				params = mCamera.getParameters();
				params.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
				mCamera.setParameters(params);
				mCamera.stopPreview();			
			}
		} catch (RuntimeException e) {
           
		}
		on = false;		
	}
	
	private void strobe() {
			
			strobeThread = new Thread() {				
			@Override
			public void run() {
				
				try {	
					
						try {
							// Detaches any preview surface before starting the preview. An
							// IOException is only printed, and the loop still runs.
							mCamera.setPreviewDisplay(null);
						} catch (IOException e) {
							e.printStackTrace();
						}
					
					
					mCamera.startPreview();			
					// Each pass flips the flash by reading on, then sleeps. delay is read again on
					// every pass, so a seek bar change applies from the next toggle. With delay
					// 500 the flash is on for 500 ms and off for 500 ms.
					while (!interrupted() && i < 5000000) {
						i++;
						
						works = true;
					
						if (on == false) {
							turnOn();
							
						} else if (on) {
							turnOff();
						}
						sleep(delay);

					}      
				// Reached only when the loop exits normally, either through an interrupt seen at
				// the check or through the counter cap. An interrupt during sleep throws instead
				// and skips this release.
				if(mCamera != null){
					 				
								   
					mCamera.stopPreview();
					mCamera.release();
					mCamera = null;
					   }
					
				} catch (InterruptedException e) {					
					e.printStackTrace();
				} catch (RuntimeException e) {
				}
				
			}
			};
			strobeThread.start();
			
			 
				    
	    }

	
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
		
	}
	
	 @Override
	    protected void onStart() {	    	
	        super.onStart();
	        // Opens the camera only while none is held. onStop and onBackPressed release it and
	        // clear the reference, so a later start reopens it.
	        if(mCamera == null){
	        try{
	         mCamera = Camera.open();
			}catch (RuntimeException e) {}	     
	        try {
	        	if(mCamera != null)
				mCamera.setPreviewDisplay(null);
			} catch (IOException e) {
			}
		   
	       }	
	    }

	    @Override
	    protected void onRestart() {
	        super.onRestart();

	    }

	    @Override
	    protected void onResume() {
	        super.onResume();
	        // Resume and pause are passed to the ad refresh handler so it follows the activity's
	        // visibility.
	        handler.onResume();
	    }

	    @Override
	    protected void onPause() {
	        super.onPause();
	        handler.onPause();
	    }

	    @Override
	    protected void onStop() {
	        super.onStop();
	        // Releasing here frees the camera for other apps; onStart reopens it because the
	        // reference is cleared.
	        if(mCamera!=null){
	        	mCamera.release();
	        	mCamera = null;
	        }
	    }

	    @Override
	    protected void onDestroy() {
	        super.onDestroy();      
	       
	        // unregister listener
			sensorManager.unregisterListener(this);

	    }
	    
	    
	    @Override
	    public void onBackPressed() { 	    	
        	// Releases the camera before stopping the strobe. The interrupt is sent only when
        	// works is set, since strobeThread exists only after a strobe start.
        	if(mCamera!=null){
			    try {
				mCamera.release();
				mCamera= null;
			} catch (RuntimeException e) {
			
			}}
			    if (works) strobeThread.interrupt();
			    works=false;
		    super.onBackPressed();
		    shake.setImageResource(R.drawable.shake_off);
	    	
	    }
	    @Override
		public void onSensorChanged(SensorEvent event) {	
			
			if (is_acc_en) {
				// The type check keeps any other sensor that reaches this listener from toggling
				// the flash.
				if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
					getAccelerometer(event);
				}
			}
			
		}
	    private void getAccelerometer(SensorEvent event) {
	    	shak = true;
			float[] values = event.values;
			// Movement
			float x = values[0];
			float y = values[1];
			float z = values[2];

			// Squared acceleration in units of g squared. A sum of squares of about 384.7 gives
			// exactly 4 (2 g), the shake threshold below.
			float accelerationSquared = ((x * x + y * y + z * z) / (SensorManager.GRAVITY_EARTH * SensorManager.GRAVITY_EARTH));
			long actualTime = System.currentTimeMillis();
			// A reading of (0, 0, 20) gives 400 divided by about 96.2, or about 4.16, which counts
			// as a shake. A device at rest gives about 1.
			if (accelerationSquared >= 4) // Check for shake
			{
				// Two shakes within 500 ms toggle once; the second is ignored because lastUpdate
				// was just moved.
				if (actualTime - lastUpdate >= 500) {
					lastUpdate = actualTime;
				
						if (on) {
							turnOff();							
						} else {
							turnOn();							
						}	
				}
			}
		}
	 
		/**
		 * Toggles the flash once and resets the shake timer. The registration with proxSensor is
		 * undone on the next line, which unregisters this listener from every sensor, the
		 * accelerometer from onCreate included. It returns 1.
		 */
		public int onStartCommand(Intent intent, int flags, int startId) {
			
			sensorManager.registerListener(this,proxSensor , SensorManager.SENSOR_DELAY_FASTEST);   

			sensorManager.unregisterListener(this);
                		
            lastUpdate = System.currentTimeMillis();
                    
            if (on) {
	            turnOff();					
            } else {
	            turnOn();							
            }		 					
			
			
			return 1;
		}
}
