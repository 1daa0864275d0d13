package com.quanotra.Christmas;

import android.content.Context;
import android.preference.ListPreference;
import android.util.AttributeSet;

/**
 * List of the predefined scenes (forePref, backPref); the chosen value is a string of an int.
 */
public class Predefinedpref extends ListPreference {
	public Predefinedpref(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
