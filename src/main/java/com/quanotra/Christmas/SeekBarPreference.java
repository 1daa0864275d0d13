/*
 * Keeps an int preference edited with a seek bar in a dialog. The bar is created anew each time
 * the dialog opens, starting at the current value. Its progress is stored only when the dialog
 * closes positively and the change listener accepts it. value mirrors what setValue last
 * persisted, so reopening shows the saved number.
 */
package com.quanotra.Christmas;

import android.content.Context;
import android.content.res.TypedArray;
import android.preference.DialogPreference;
import android.util.AttributeSet;
import android.view.View;
import android.widget.SeekBar;

/**
 * A number picked with a seek bar in a dialog, stored as an int (firefliesQuantity). The bar's
 * maximum is android:max.
 */
public class SeekBarPreference extends DialogPreference {
	private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";
	private final int max;
	private int value;
	SeekBar seekBar;

	public SeekBarPreference(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Read from the android namespace; without android:max the bar runs up to 100.
		max = attrs.getAttributeIntValue(ANDROID_NS, "max", 100);
	}

	@Override
	protected View onCreateDialogView() {
		seekBar = new SeekBar(getContext());
		seekBar.setMax(max);
		seekBar.setProgress(value);
		return seekBar;
	}

	@Override
	protected void onDialogClosed(boolean positiveResult) {
		if (positiveResult && callChangeListener(seekBar.getProgress())) {
			setValue(seekBar.getProgress());
		}
	}

	@Override
	protected Object onGetDefaultValue(TypedArray a, int index) {
		return a.getInt(index, 0);
	}

	@Override
	protected void onSetInitialValue(boolean restorePersistedValue, Object defaultValue) {
		setValue(restorePersistedValue ? getPersistedInt(value) : (Integer) defaultValue);
	}

	void setValue(int newValue) {
		value = newValue;
		persistInt(newValue);
	}
}
