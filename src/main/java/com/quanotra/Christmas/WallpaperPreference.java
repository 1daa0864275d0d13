/*
 * Settings screen for the wallpaper: onCreate binds the preference XML to the prefsName file,
 * registers this activity as that file's change listener, sets up the banner and interstitial ad
 * objects, may show a rate prompt, and attaches click listeners to the store, share and option
 * entries. Clicking an option entry calls e on interstitialAd once one has arrived. Changing an
 * option then reaches onSharedPreferenceChanged, which opens the full-version dialog outright for
 * some keys and, for some list keys, only past a numeric threshold. The rate flag and the reminder
 * time keep their state across launches through shared preferences. onDestroy undoes the listener
 * registration and dismisses the last full-version dialog.
 */
package com.quanotra.Christmas;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.OnSharedPreferenceChangeListener;
import android.net.Uri;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.Preference.OnPreferenceClickListener;
import android.preference.PreferenceActivity;
import android.preference.PreferenceManager;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.google.android.gms.ads.AdView;

import java.util.Calendar;

import k1.f_2;
import k1.l_2;

import net.margaritov.preference.colorpicker.ColorPickerPreference;

import v1.a_2;
import v1.b_2;

/**
 * The activity is both the change listener registered on the preference file and an
 * OnPreferenceClickListener, though each entry gets its own anonymous click listener in onCreate.
 */
@SuppressWarnings("deprecation")
public class WallpaperPreference extends PreferenceActivity implements
		OnSharedPreferenceChangeListener, OnPreferenceClickListener {
	/**
	 * Banner view looked up from the preference layout in onCreate; onDestroy calls a on it, so
	 * the lookup in onCreate must have run first.
	 */
	private AdView adView;
	/**
	 * Null until the success callback in onCreate stores an object, and set back to null by the
	 * failure callback; every option click listener checks it for null before calling e.
	 */
	a_2 interstitialAd;
	/**
	 * Reassigned to the button in each new full-version dialog, so it refers to the most recent
	 * one.
	 */
	Button moreAppsButton;
	/**
	 * Null until the first full-version dialog is shown, and null again after onDestroy dismisses
	 * it.
	 */
	Dialog activeDialog;
	/**
	 * Also passed to setSharedPreferencesName in onCreate, so the "rate" flag and the change
	 * listener use the same file.
	 */
	public final String prefsName = "BeachWaterfallLiveWallpaper";
	/**
	 * Handle on the prefsName file, set in onCreate before the rate listener is created; the rate
	 * listener writes the "rate" flag through it, so it must be non-null before any rate-dialog
	 * click.
	 */
	SharedPreferences prefs;
	private RateDialogListener rateListener;

	/**
	 * Parses the stored list value as an integer, so a non-numeric value throws
	 * NumberFormatException; any value above zero opens the full-version dialog, for example "1"
	 * does and "0" does not.
	 */
	private void handleForePrefChanged(String option, String addOption) {
		if (Integer.parseInt(option) > 0) {
			showFullVersionDialog();
		}
	}

	/**
	 * Uses a higher threshold than the fore list: "2" or more opens the dialog, while "0" and "1"
	 * do not.
	 */
	private void handleBackPrefChanged(String option, String addOption) {
		if (Integer.parseInt(option) >= 2) {
			showFullVersionDialog();
		}
	}

	/**
	 * Opens the dialog for any value of at least one; onSharedPreferenceChanged also routes
	 * LightPref here, so both lists share this threshold.
	 */
	private void handleCloudPrefChanged(String option, String addOption) {
		if (Integer.parseInt(option) >= 1) {
			showFullVersionDialog();
		}
	}

	/**
	 * Writes to the default shared preferences, not the prefsName file, and getReminderTime reads
	 * the same place; commit writes synchronously on the calling thread.
	 */
	private void saveReminderTime(long attime) {
		final SharedPreferences prefs = PreferenceManager
				.getDefaultSharedPreferences(this);
		prefs.edit().putLong("PREF_REMINDER_TIME", attime).commit();

	}

	/**
	 * Handles both buttons of the rate dialog; it reads the outer prefs field, so it only works
	 * after onCreate has assigned it.
	 */
	private class RateDialogListener implements
			DialogInterface.OnClickListener {

		public void onClick(DialogInterface dialog, int which) {
			switch (which) {
			// Clearing "rate" stops onCreate from offering the dialog again, whatever the reminder
			// time holds.
			case DialogInterface.BUTTON_POSITIVE:
				SharedPreferences.Editor editor = prefs.edit();
				editor.putBoolean("rate", false);
				editor.commit();
				// Opens this app's own store page with a market URI; if nothing on the device
				// handles that scheme, startActivity throws ActivityNotFoundException.
				Uri uri = Uri
						.parse("market://details?id=com.quanotra.Christmas");
				startActivity(new Intent(Intent.ACTION_VIEW, uri));
				break;
			case DialogInterface.BUTTON_NEGATIVE:
				// The dialog can show again on the next onCreate an hour from now.
				saveReminderTime(0);
				// set new delayed rate action
				scheduleReminder(60);
				break;
			case DialogInterface.BUTTON_NEUTRAL:
				break;
			}
		}

	}

	/**
	 * Only the positive and negative buttons are set, both going to rateListener; cancelling the
	 * dialog writes nothing, so with "rate" still true and the reminder time unchanged the dialog
	 * returns on the next onCreate.
	 */
	private void showRateDialog() {
		final AlertDialog.Builder alert = new AlertDialog.Builder(this);
		alert.setIcon(R.drawable.icon);
		alert.setTitle("Rate this app");
		alert.setMessage(Html
                .fromHtml("Please rate us!", null, null));
		alert.setPositiveButton("OK", rateListener);
		alert.setNegativeButton("Not now", rateListener);
		alert.setCancelable(true);
		AlertDialog alertDialog = alert.create();
		// Showing a dialog for an activity that is already finishing can fail with a bad window
		// token, so it is skipped in that case.
		if (!this.isFinishing()) {
			alertDialog.show();
		}
	}

	/**
	 * Returns zero when nothing has been stored yet, which onCreate treats as a time already past.
	 */
	public long getReminderTime() {
		final SharedPreferences prefs = PreferenceManager
				.getDefaultSharedPreferences(this);
		return prefs.getLong("PREF_REMINDER_TIME", 0);
	}

	/**
	 * Stores the current time plus the given minutes; 60 stores one hour from now in milliseconds.
	 */
	public void scheduleReminder(long minutes) {
		// store now plus the given number of minutes
		Calendar calendar = Calendar.getInstance();
		// The minutes are narrowed to int before being added, and Calendar rolls over hours and
		// days as needed, so 60 minutes from 23:30 gives 00:30 on the next day.
		calendar.add(Calendar.MINUTE, (int)minutes);
		long futureTime = calendar.getTimeInMillis();
		saveReminderTime(futureTime);

	}

	/**
	 * Sends a plain-text share intent wrapped in a chooser, so the user picks the target app each
	 * time rather than a stored default.
	 */
	public void shareApp() {
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		intent.putExtra(Intent.EXTRA_SUBJECT, "Christmas Live Wallpaper");
		intent.putExtra(
				Intent.EXTRA_TEXT,
				"The  most customizable and realistic Christmas SnowFall Live Wallpaper-PRO.Enjoy different views of  Christmas , Snowfall i.e. . Customize the wallpaper according to setting given in wallpaper preferences.Get app https://play.google.com/store/apps/details?id=com.quanotra.Christmas");
		startActivity(Intent.createChooser(intent, "Share via"));
	}

	/**
	 * Accepts only this class's own name; any other fragment name is rejected.
	 */
	protected boolean isValidFragment(String fragmentName) {
		if (WallpaperPreference.class.getName().equals(fragmentName))
			return true;
		return false;
	}

	/**
	 * Each call builds and shows a new dialog, held in activeDialog so onDestroy dismisses it. The
	 * buy button and the image open the same store page.
	 */
	@SuppressWarnings("deprecation")
	public void showFullVersionDialog() {

		// Each call inflates a fresh layout, so the listeners are attached anew and never shared
		// with an earlier dialog.
		final Dialog dialog = new Dialog(this);
		dialog.setContentView(R.layout.chirstmas_dialog);
		dialog.setTitle("       Get the Full Version");

		// findViewById on the dialog only finds views after setContentView, and returns null if
		// the layout lacks the id, which would then throw on setOnClickListener.
		final Button buy = dialog.findViewById(R.id.dialogButton);
		buy.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Uri uri = Uri
						.parse("market://details?id=com.christmaslivewallpaperHD");
				startActivity(new Intent(Intent.ACTION_VIEW, uri));
			}
		});

		moreAppsButton = dialog
				.findViewById(R.id.morefreeapp);

		// Unlike the buy button and the image, this opens a store search query rather than a
		// details page.
		moreAppsButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Uri uri = Uri
						.parse("market://search?q=pub:Sample+Developer");
				startActivity(new Intent(Intent.ACTION_VIEW, uri));
			}
		});

		final ImageView image = dialog.findViewById(R.id.imageView1);

		image.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {

				Uri uri = Uri
						.parse("market://details?id=com.christmaslivewallpaperHD");
				startActivity(new Intent(Intent.ACTION_VIEW, uri));
			}
		});
		activeDialog = dialog;
		dialog.show();
	}

	/**
	 * Each findPreference result is cast to the type the settings XML is expected to give that
	 * key; a different type throws ClassCastException, and a missing key leaves null, which fails
	 * on setOnPreferenceClickListener.
	 */
	@SuppressWarnings("deprecation")
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.preference);

		// Must come before addPreferencesFromResource, or the entries would bind to the default
		// preference file and neither this listener nor prefs would see their changes.
		getPreferenceManager().setSharedPreferencesName(prefsName);
	
		addPreferencesFromResource(R.xml.settings);
		getPreferenceManager().getSharedPreferences()
				.registerOnSharedPreferenceChangeListener(this);
		// Opens the same file by name as the preference manager uses, giving a separate handle for
		// the rate flag.
		prefs = this.getSharedPreferences(prefsName, MODE_PRIVATE);

		// The banner view comes from R.layout.preference, so setContentView above must run first.
		adView = this.findViewById(R.id.adView);
		f_2 adRequest = new f_2.a_2()
                .c();
		adView.b(adRequest);
		// The callback object sets the field's state: the method taking an l_2 logs it and clears
		// interstitialAd, and the one taking an a_2 stores it; until one of them runs,
		// interstitialAd stays null.
		a_2.b(this,"ca-app-pub-0000000000000000/0000000000",
                new f_2.a_2().c(),
                new b_2() {
					@Override
					public void a(l_2 loadAdError) {
						Log.d("DialogActivity", loadAdError.toString());
						WallpaperPreference.this.interstitialAd = null;
					}

					@Override
					public void b(a_2 interstitialAd) {
						WallpaperPreference.this.interstitialAd = interstitialAd;
						Log.i("DialogActivity", "onAdLoaded");
					}
				});
		// Created only here, so showRateDialog must not run before this line.
		rateListener = new RateDialogListener();
		long reminderTime = getReminderTime();
		long now = Calendar.getInstance().getTimeInMillis();
		// On first launch "rate" defaults to true and the reminder time to 0, so now > 0 and the
		// dialog shows; after "Not now" it stays hidden until now passes the time stored one hour
		// ahead.
		if (prefs.getBoolean("rate", true)) {
			if (now > reminderTime)
				showRateDialog();
		}
		// Opens the same store page as the rate dialog's OK button but leaves the "rate" flag
		// untouched.
		Preference rateButton = findPreference("rating");
		rateButton
				.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {

					public boolean onPreferenceClick(Preference preference) {
						Uri uri = Uri
								.parse("market://details?id=com.quanotra.Christmas");
						startActivity(new Intent(Intent.ACTION_VIEW, uri));

						return true;
					}
				});

		Preference shareButton = findPreference("sharetheapp");
		shareButton
				.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
					public boolean onPreferenceClick(Preference preference) {
						shareApp();
						return true;
					}
				});
		// The pro entry, the full-version dialog's buy button and its image all open one store
		// page.
		Preference proButton = findPreference("pro");
		proButton
				.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
					public boolean onPreferenceClick(Preference preference) {
						Uri uri = Uri
								.parse("market://details?id=com.christmaslivewallpaperHD");
						startActivity(new Intent(Intent.ACTION_VIEW, uri));

						return true;
					}
				});

	// Every option entry from here on gets the same listener: if interstitialAd has arrived, e is
	// called on it with this activity, otherwise a debug line is logged; returning true marks the
	// click as handled.
	Predefinedpref forePref = (Predefinedpref) findPreference("forePref");
		forePref.setOnPreferenceClickListener(new OnPreferenceClickListener() {
			@Override
			public boolean onPreferenceClick(Preference preference) {
				if (interstitialAd != null) {
					interstitialAd.e(WallpaperPreference.this);
				} else {
					Log.d("TAG", "The interstitial ad wasn't ready yet.");
				}
				return true;
			}

		});
		
		Predefinedpref backpref = (Predefinedpref) findPreference("backPref");
		backpref.setOnPreferenceClickListener(new OnPreferenceClickListener() {
			@Override
			public boolean onPreferenceClick(Preference preference) {
				if (interstitialAd != null) {
					interstitialAd.e(WallpaperPreference.this);
				} else {
					Log.d("TAG", "The interstitial ad wasn't ready yet.");
				}
				return true;
			}

		});
		
		// cloudPref also has a value handler in onSharedPreferenceChanged, so picking a value can
		// run this click listener first and then open the full-version dialog.
		ListPreference cloudpref = (ListPreference) findPreference("cloudPref");
		cloudpref.setOnPreferenceClickListener(new OnPreferenceClickListener() {
			@Override
			public boolean onPreferenceClick(Preference preference) {
				if (interstitialAd != null) {
					interstitialAd.e(WallpaperPreference.this);
				} else {
					Log.d("TAG", "The interstitial ad wasn't ready yet.");
				}
				return true;
			}

		});
		
		// touchOnOffPref has no case in onSharedPreferenceChanged, so changing it only runs this
		// click listener; the same holds for touchPref, both fireflies entries, fire_color,
		// loveParticlePref, SnowPref, LightOnOffPref and SoundPref.
		CheckBoxPreference touchOnOffPref= (CheckBoxPreference) findPreference("touchOnOffPref");
		touchOnOffPref.setOnPreferenceClickListener(new OnPreferenceClickListener() {
			@Override
			public boolean onPreferenceClick(Preference preference) {
				if (interstitialAd != null) {
					interstitialAd.e(WallpaperPreference.this);
				} else {
					Log.d("TAG", "The interstitial ad wasn't ready yet.");
				}
				return true;
			}

		});
		
		ListPreference snowQuantityPref= (ListPreference) findPreference("SnowQPref");
		snowQuantityPref.setOnPreferenceClickListener(new OnPreferenceClickListener() {
			@Override
			public boolean onPreferenceClick(Preference preference) {
				if (interstitialAd != null) {
					interstitialAd.e(WallpaperPreference.this);
				} else {
					Log.d("TAG", "The interstitial ad wasn't ready yet.");
				}
				return true;
			}

		});
		
		ListPreference touchPref= (ListPreference) findPreference("touchPref");
		touchPref.setOnPreferenceClickListener(new OnPreferenceClickListener() {
			@Override
			public boolean onPreferenceClick(Preference preference) {
				if (interstitialAd != null) {
					interstitialAd.e(WallpaperPreference.this);
				} else {
					Log.d("TAG", "The interstitial ad wasn't ready yet.");
				}
				return true;
			}

		});
		
		CheckBoxPreference fliespref = (CheckBoxPreference) findPreference("firefliesOnOffPref");
		fliespref.setOnPreferenceClickListener(new OnPreferenceClickListener() {
			@Override
			public boolean onPreferenceClick(Preference preference) {
				if (interstitialAd != null) {
					interstitialAd.e(WallpaperPreference.this);
				} else {
					Log.d("TAG", "The interstitial ad wasn't ready yet.");
				}
				return true;
			}

		});
		
		SeekBarPreference seekbarpref = (SeekBarPreference) findPreference("firefliesQuantity");
		seekbarpref.setOnPreferenceClickListener(new OnPreferenceClickListener() {
			@Override
			public boolean onPreferenceClick(Preference preference) {
				if (interstitialAd != null) {
					interstitialAd.e(WallpaperPreference.this);
				} else {
					Log.d("TAG", "The interstitial ad wasn't ready yet.");
				}
				return true;
			}

		});
		
		// The cast holds only if the settings XML declares fire_color with the color picker class.
		ColorPickerPreference fire_color = (ColorPickerPreference) findPreference("fire_color");
		
		fire_color.setOnPreferenceClickListener(new OnPreferenceClickListener() {
			@Override
			public boolean onPreferenceClick(Preference preference) {
				if (interstitialAd != null) {
					interstitialAd.e(WallpaperPreference.this);
				} else {
					Log.d("TAG", "The interstitial ad wasn't ready yet.");
				}
				return true;
			}

		});
		
		ListPreference loveParticlePref = (ListPreference) findPreference("loveParticlePref");
		loveParticlePref.setOnPreferenceClickListener(new OnPreferenceClickListener() {
			@Override
			public boolean onPreferenceClick(Preference preference) {
				if (interstitialAd != null) {
					interstitialAd.e(WallpaperPreference.this);
				} else {
					Log.d("TAG", "The interstitial ad wasn't ready yet.");
				}
				return true;
			}

		});
		
		CheckBoxPreference snowpref = (CheckBoxPreference) findPreference("snowOnOffPref");
		snowpref.setOnPreferenceClickListener(new OnPreferenceClickListener() {
			@Override
			public boolean onPreferenceClick(Preference preference) {
				if (interstitialAd != null) {
					interstitialAd.e(WallpaperPreference.this);
				} else {
					Log.d("TAG", "The interstitial ad wasn't ready yet.");
				}
				return true;
			}

		});
		
		ListPreference snowpf = (ListPreference) findPreference("SnowPref");
		snowpf.setOnPreferenceClickListener(new OnPreferenceClickListener() {
			@Override
			public boolean onPreferenceClick(Preference preference) {
				if (interstitialAd != null) {
					interstitialAd.e(WallpaperPreference.this);
				} else {
					Log.d("TAG", "The interstitial ad wasn't ready yet.");
				}
				return true;
			}

		});
		
		ListPreference snowSpf = (ListPreference) findPreference("SnowSPref");
		snowSpf.setOnPreferenceClickListener(new OnPreferenceClickListener() {
			@Override
			public boolean onPreferenceClick(Preference preference) {
				if (interstitialAd != null) {
					interstitialAd.e(WallpaperPreference.this);
				} else {
					Log.d("TAG", "The interstitial ad wasn't ready yet.");
				}
				return true;
			}

		});
		
		CheckBoxPreference snowmanpref= (CheckBoxPreference) findPreference("SnowManOnOffPref");
		snowmanpref.setOnPreferenceClickListener(new OnPreferenceClickListener() {
			@Override
			public boolean onPreferenceClick(Preference preference) {
				if (interstitialAd != null) {
					interstitialAd.e(WallpaperPreference.this);
				} else {
					Log.d("TAG", "The interstitial ad wasn't ready yet.");
				}
				return true;
			}

		});
		
		CheckBoxPreference starpref = (CheckBoxPreference) findPreference("StarOnOffPref");
		starpref.setOnPreferenceClickListener(new OnPreferenceClickListener() {
			@Override
			public boolean onPreferenceClick(Preference preference) {
				if (interstitialAd != null) {
					interstitialAd.e(WallpaperPreference.this);
				} else {
					Log.d("TAG", "The interstitial ad wasn't ready yet.");
				}
				return true;
			}

		});
		
		CheckBoxPreference lightpref= (CheckBoxPreference) findPreference("LightOnOffPref");
		lightpref.setOnPreferenceClickListener(new OnPreferenceClickListener() {
			@Override
			public boolean onPreferenceClick(Preference preference) {
				if (interstitialAd != null) {
					interstitialAd.e(WallpaperPreference.this);
				} else {
					Log.d("TAG", "The interstitial ad wasn't ready yet.");
				}
				return true;
			}

		});
		
		ListPreference lightp= (ListPreference) findPreference("LightPref");
		lightp.setOnPreferenceClickListener(new OnPreferenceClickListener() {
			@Override
			public boolean onPreferenceClick(Preference preference) {
				if (interstitialAd != null) {
					interstitialAd.e(WallpaperPreference.this);
				} else {
					Log.d("TAG", "The interstitial ad wasn't ready yet.");
				}
				return true;
			}

		});
		
		// ImageListPreference and Predefinedpref are cast like the platform types; InsideViewPref
		// also opens the full-version dialog on any change.
		ImageListPreference insideViewPref = (ImageListPreference) findPreference("InsideViewPref");
		insideViewPref.setOnPreferenceClickListener(new OnPreferenceClickListener() {
			@Override
			public boolean onPreferenceClick(Preference preference) {
				if (interstitialAd != null) {
					interstitialAd.e(WallpaperPreference.this);
				} else {
					Log.d("TAG", "The interstitial ad wasn't ready yet.");
				}
				return true;
			}

		});
		
		CheckBoxPreference chcksound= (CheckBoxPreference) findPreference("soundOnOffPref");
		chcksound.setOnPreferenceClickListener(new OnPreferenceClickListener() {
			@Override
			public boolean onPreferenceClick(Preference preference) {
				if (interstitialAd != null) {
					interstitialAd.e(WallpaperPreference.this);
				} else {
					Log.d("TAG", "The interstitial ad wasn't ready yet.");
				}
				return true;
			}

		});
		
		CheckBoxPreference staticwall= (CheckBoxPreference) findPreference("defaultPref");
		staticwall.setOnPreferenceClickListener(new OnPreferenceClickListener() {
			@Override
			public boolean onPreferenceClick(Preference preference) {
				if (interstitialAd != null) {
					interstitialAd.e(WallpaperPreference.this);
				} else {
					Log.d("TAG", "The interstitial ad wasn't ready yet.");
				}
				return true;
			}

		});
		
		// SoundPref is taken as a plain Preference, so no cast can fail here, only a missing key.
		Preference sound= findPreference("SoundPref");
		sound.setOnPreferenceClickListener(new OnPreferenceClickListener() {
			@Override
			public boolean onPreferenceClick(Preference preference) {
			if (interstitialAd != null) {
					interstitialAd.e(WallpaperPreference.this);
				} else {
					Log.d("TAG", "The interstitial ad wasn't ready yet.");
				}
				return true;
			}

		});
		
		CheckBoxPreference randompref= (CheckBoxPreference) findPreference("randomPref");
		randompref.setOnPreferenceClickListener(new OnPreferenceClickListener() {
			@Override
			public boolean onPreferenceClick(Preference preference) {
			if (interstitialAd != null) {
					interstitialAd.e(WallpaperPreference.this);
				} else {
					Log.d("TAG", "The interstitial ad wasn't ready yet.");
				}
				return true;
			}

		});
		
		CheckBoxPreference InsideTreeLight= (CheckBoxPreference) findPreference("InsideTreeLight");
		InsideTreeLight.setOnPreferenceClickListener(new OnPreferenceClickListener() {
			@Override
			public boolean onPreferenceClick(Preference preference) {
			if (interstitialAd != null) {
					interstitialAd.e(WallpaperPreference.this);
				} else {
					Log.d("TAG", "The interstitial ad wasn't ready yet.");
				}
				return true;
			}

		});
		
		ListPreference InsideTreePref= (ListPreference) findPreference("InsideTreePref");
		InsideTreePref.setOnPreferenceClickListener(new OnPreferenceClickListener() {
			@Override
			public boolean onPreferenceClick(Preference preference) {
			if (interstitialAd != null) {
					interstitialAd.e(WallpaperPreference.this);
				} else {
					Log.d("TAG", "The interstitial ad wasn't ready yet.");
				}
				return true;
			}

		});
		
		CheckBoxPreference santapref= (CheckBoxPreference) findPreference("santaPref");
		santapref.setOnPreferenceClickListener(new OnPreferenceClickListener() {
			@Override
			public boolean onPreferenceClick(Preference preference) {
			if (interstitialAd != null) {
					interstitialAd.e(WallpaperPreference.this);
				} else {
					Log.d("TAG", "The interstitial ad wasn't ready yet.");
				}
				return true;
			}

		});
		
		CheckBoxPreference dogpref= (CheckBoxPreference) findPreference("DogPref");
		dogpref.setOnPreferenceClickListener(new OnPreferenceClickListener() {
			@Override
			public boolean onPreferenceClick(Preference preference) {
			if (interstitialAd != null) {
					interstitialAd.e(WallpaperPreference.this);
				} else {
					Log.d("TAG", "The interstitial ad wasn't ready yet.");
				}
				return true;
			}

		});
		
		CheckBoxPreference taddypref= (CheckBoxPreference) findPreference("TaddyPref");
		taddypref.setOnPreferenceClickListener(new OnPreferenceClickListener() {
			@Override
			public boolean onPreferenceClick(Preference preference) {
			if (interstitialAd != null) {
					interstitialAd.e(WallpaperPreference.this);
				} else {
					Log.d("TAG", "The interstitial ad wasn't ready yet.");
				}
				return true;
			}

		});
		
		CheckBoxPreference firepref= (CheckBoxPreference) findPreference("firePref");
		firepref.setOnPreferenceClickListener(new OnPreferenceClickListener() {
			@Override
			public boolean onPreferenceClick(Preference preference) {
			if (interstitialAd != null) {
					interstitialAd.e(WallpaperPreference.this);
				} else {
					Log.d("TAG", "The interstitial ad wasn't ready yet.");
				}
				return true;
			}

		});
	}

	public boolean onPreferenceClick(Preference preference) {

		return false;
	}
	@Override
	protected void onResume() {
		visible = true;
		super.onResume();
	}

	/**
	 * Set true in onStart and onResume and false in onStop and onDestroy.
	 */
	private  Boolean visible = true; 
	@Override
	protected void onStart() {
		visible = true;
		super.onStart();
	}

	@Override
	protected void onStop() {
		visible = false;
		super.onStop();
	}

	@Override
	protected void onDestroy() {
		visible = false;
		// Runs before the dialog and listener cleanup and relies on the adView lookup done in
		// onCreate.
		adView.a();

		// activeDialog holds the last full-version dialog shown.
		if (activeDialog != null)
		{
			// Dismissing here keeps the dialog window from outliving the activity, which the
			// platform reports as a leaked window.
			activeDialog.dismiss();
			activeDialog = null;
		}
		// Pairs with the registration in onCreate on the same file, so changes after destruction
		// no longer reach this activity.
		getPreferenceManager().getSharedPreferences()
				.unregisterOnSharedPreferenceChangeListener(this);
		super.onDestroy();
	}

	/**
	 * The key can be null, so it is checked before any comparison; the keys are distinct, so at
	 * most one branch runs per call, and a change written under "rate" by the rate dialog matches
	 * none of them.
	 */
	public void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
		if (key != null) {
			// Toggles and lists handled this way open the dialog on any change, including
			// switching a toggle back off.
			if (key.equals("InsideTreePref")) {
				showFullVersionDialog();
			}
			if (key.equals("InsideViewPref")) {
					showFullVersionDialog();
			}

			if (key.equals("snowOnOffPref")) {
				showFullVersionDialog();
			}
			// List values are read as strings with "0" as the default, so a removed value parses
			// to 0 and opens nothing.
			if (key.equals("forePref")) {

				handleForePrefChanged(prefs.getString(key, "0"), key);

			}
			if (key.equals("backPref")) {

				handleBackPrefChanged(prefs.getString(key, "0"), key);

			}
			if (key.equals("cloudPref")) {

				handleCloudPrefChanged(prefs.getString(key, "0"), key);

			}
			if (key.equals("SnowSPref")) {
					showFullVersionDialog();
			}
			if (key.equals("SnowQPref")) {
					showFullVersionDialog();
			}
			if (key.equals("SnowManOnOffPref")) {
					showFullVersionDialog();
			}
			if (key.equals("StarOnOffPref")) {
						showFullVersionDialog();
			}
			// LightPref goes through the cloud handler rather than one of its own.
			if (key.equals("LightPref")) {
						handleCloudPrefChanged(prefs.getString(key, "0"), key);
			}
			if (key.equals("soundOnOffPref")) {
							showFullVersionDialog();
			}
			if (key.equals("defaultPref")) {
							showFullVersionDialog();
			}
			if (key.equals("randomPref")) {
							showFullVersionDialog();
				
			}
			if (key.equals("InsideTreeLight")) {
							showFullVersionDialog();
			}
			if (key.equals("santaPref")) {
							showFullVersionDialog();
			}
			if (key.equals("DogPref")) {
							showFullVersionDialog();
			}
			if (key.equals("TaddyPref")) {
							showFullVersionDialog();
			}
			// firePref is the last key checked; a key with no branch here, such as touchPref,
			// triggers nothing in this method.
			if (key.equals("firePref")) {
							showFullVersionDialog();
			}

		}
	}
}
