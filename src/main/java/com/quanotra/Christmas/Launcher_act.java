/*
 * Runs the app's launch screen: it lays out the main view under a custom title bar and sets up the
 * banner view and an interstitial load whose callback fills interstitialAd. Public methods taking
 * a View open the live wallpaper picker, store pages, a share chooser and the settings screen.
 * Pressing back shows a rate dialog while the "rate" flag in the private "wallpaperpreference"
 * file is true. onCreate must run first, since it assigns prefs and dialogListener, which the back
 * handler and the listener use.
 */
package com.quanotra.Christmas;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.view.Window;

import com.google.android.gms.ads.AdView;

import java.util.Calendar;

import k1.f_2;
import k1.l_2;
import k1.n_2;

public class Launcher_act extends Activity {
	
	/**
	 * Set true in onStart and onResume and false in onStop and onDestroy, so it tracks whether the
	 * activity is between start and stop.
	 */
	Boolean isActive = true;

	private SharedPreferences prefs;
	private AdView adView;
    /**
     * Stays null until the load callback in onCreate stores a result, and the error callback
     * resets it to null, so setwallpaper checks it before use.
     */
    v1.a_2 interstitialAd;

	private RateDialogListener dialogListener;
	/**
	 * Writes to the default shared preferences, not the "wallpaperpreference" file in the field
	 * that this local variable shadows, so the reminder and the rate flag sit in separate files.
	 */
	private void setReminderTime(long reminderTime) {
   	    SharedPreferences prefs =
   	        PreferenceManager.getDefaultSharedPreferences(this);
   	    prefs.edit()
   	        .putLong("PREF_REMINDER_TIME", reminderTime)
   	        .commit();
   	}
		/**
		 * Both buttons share dialogListener, which onCreate must already have set; the isFinishing
		 * check skips showing a dialog on an activity that is closing.
		 */
		private void showRateDialog() {
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setIcon(R.drawable.icon);
	        builder.setTitle("Rate this app");
	        builder.setMessage(Html.fromHtml("If you like our wallpaper please rate us!", null, null));
	        builder.setPositiveButton("OK", dialogListener);
	        builder.setNegativeButton("Not now", dialogListener);
	        builder.setCancelable(true);
	       	AlertDialog dialog = builder.create();
	        if (!isFinishing()) {
	        	dialog.show();
	        }
		     }
	/**
	 * Returns 0 when no reminder has been stored.
	 */
	public long getReminderTime() {
   	    SharedPreferences prefs =
   	        PreferenceManager.getDefaultSharedPreferences(this);
   	    return prefs.getLong("PREF_REMINDER_TIME", 0);
   	}
	/**
	 * Stores an absolute time in epoch milliseconds, counted forward from the current clock.
	 */
	public void scheduleReminder(long minutes) {
	    Calendar rightNow = Calendar.getInstance();
	    // The minutes are cast to int; 30 stores now plus 1,800,000 ms.
	    rightNow.add(Calendar.MINUTE,(int)minutes);
	    setReminderTime(rightNow.getTimeInMillis());
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		// requestWindowFeature has to come before setContentView or Android rejects the feature,
		// and the custom title layout can only be set after the content exists.
		this.requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.christmas);
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE,
				R.layout.header);
		
		prefs = getSharedPreferences("wallpaperpreference", MODE_PRIVATE);
		n_2.a(this, new q1.c_2() {
			@Override
			public void a(q1.b_2 initializationStatus) {
			}
		});
		
		adView = this.findViewById(R.id.adView);
	    f_2 adRequest = new f_2.a_2().c();
	    adView.b(adRequest);
	    

        v1.a_2.b(Launcher_act.this,
                "ca-app-pub-0000000000000000/0000000000",
                new f_2.a_2().c(),
                new v1.b_2() {
                    @Override
                    public void a(l_2 adError) {

                        Log.d("DialogActivity", adError.toString());
                        interstitialAd = null;

                    }

                      @Override
                    public void b(v1.a_2 _interstitialAd) {

                        interstitialAd = _interstitialAd;
                        Log.i("DialogActivity", "onAdLoaded");

                    }
                });
	    
	    
	    
        dialogListener = new RateDialogListener();
	}

	@Override
	protected void onDestroy() {
		isActive = false;
		adView.a();
	    super.onDestroy();
	}

	@Override
	protected void onResume() {
		isActive = true;
		super.onResume();
	}

	@Override
	protected void onStart() {
		isActive = true;
		super.onStart();
	}

	@Override
	protected void onStop() {
		isActive = false;
		super.onStop();
	}
	private class RateDialogListener implements DialogInterface.OnClickListener {

	        @Override
	        public void onClick(DialogInterface dialog, int which) {
	            // OK clears the rate flag and opens the store listing, then returns without
	            // finishing; Not now and the neutral case reach finish, and any other value
	            // returns.
	            switch (which) {
	            case DialogInterface.BUTTON_POSITIVE:
	            	SharedPreferences.Editor pe = prefs.edit();
           		 	pe.putBoolean("rate", false);
           		 	pe.commit();
           		 	Uri uri = Uri.parse("market://details?id=com.quanotra.Christmas");
            		 startActivity(new Intent(Intent.ACTION_VIEW, uri));  
	                return;
	            case DialogInterface.BUTTON_NEUTRAL:

	                break;
	            case DialogInterface.BUTTON_NEGATIVE:
	            	// The zero is overwritten at once, so the stored value ends as now plus 60
	            	// minutes, which is 3,600,000 ms past the current time.
	            	setReminderTime(0);
	            	// The settings screen asks again an hour from now.
	            	scheduleReminder(60);
	                break;
	            default:
	                return;
	            }

                finish();
	        }
	    }	@Override
		   public void onBackPressed() {
			   // The flag defaults to true, so the first back press shows the dialog. After Not
			   // now the flag is unchanged and the dialog shows again on a later back press, while
			   // after OK back closes normally.
			   if(prefs.getBoolean("rate", true)) {
				   showRateDialog();
			   }else{
				   super.onBackPressed();
			   }
       }
	
	@TargetApi(16)
	public void setwallpaper(View view)  {
		Log.d("TAG", "Enter1");
		Intent intent = new Intent();
	    Log.d("TAG", "Enter2");
	    intent.setAction(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
	    // The component's package is taken from the service class's Java package, so this only
	    // works while that matches the app's package.
	    intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, new ComponentName(LiveWallpaperService.class.getPackage().getName(), LiveWallpaperService.class.getCanonicalName()));
	    startActivityForResult(intent, 0);
		  // Show the ad if it's ready.

		  if (interstitialAd != null) {
			  interstitialAd.e(this);
		  } else {
			  Log.d("TAG", "The interstitial ad wasn't ready yet.");
		  }
	}  public void policy(View v){
		 // These handlers open a URI with ACTION_VIEW and let the system pick an app for its
		 // scheme.
		 Uri uri = Uri.parse("http://www.wallpaper-studio.example/policy.html");
		 startActivity(new Intent(Intent.ACTION_VIEW, uri));
	 }
	    public void moreapp(View v){
			 Uri uri = Uri.parse("market://search?q=pub:Example+Studio");
			 startActivity(new Intent(Intent.ACTION_VIEW, uri)); 
		 }
	     public void pro(View v){
			 Uri uri = Uri.parse("market://details?id=com.christmaslivewallpaperHD");
			 startActivity(new Intent(Intent.ACTION_VIEW, uri)); 
		 }
	    public void setting(View v){
	    	 // Opens WallpaperPreference in this app through an explicit intent.
	    	 startActivity(new Intent(this, WallpaperPreference.class));
	    }
	    public void share(View v){
	    	// ACTION_SEND with type text/plain lets the chooser list any app that accepts shared
	    	// text.
	    	Intent i = new Intent(Intent.ACTION_SEND);
	    	  i.setType("text/plain");
	    	  i.putExtra(Intent.EXTRA_SUBJECT, "Christmas LWP App");
	    	    	  i.putExtra(Intent.EXTRA_TEXT, "Christmas Two in one live wallpaper by getting inside the Christmas house with wonderful glowing transition effect. Customize the wallpaper according to setting given in wallpaper preferences."+"Get app https://play.google.com/store/apps/details?id=com.quanotra.Christmas");
	    	    	   	  startActivity(Intent.createChooser(i, "Share via"));
	    }public void rate(View v){
	    	Uri uri = Uri.parse("market://details?id=com.quanotra.Christmas");
	   		 startActivity(new Intent(Intent.ACTION_VIEW, uri)); 
	    }
}
