/*
 * Shows a list preference's choices in a dialog built from an adapter, with one drawable per entry
 * read from the entryImages array resource in the constructor. Picking a row sends that entry's
 * value through the change listener, stores it if accepted and closes the dialog. The positive
 * button is removed, so a tap on a row is the only way to choose.
 */
package com.quanotra.Christmas;

import android.app.AlertDialog;
import android.content.Context;
import android.content.res.TypedArray;
import android.preference.ListPreference;
import android.util.AttributeSet;

import particle.effects.ItemListAdapter;

/**
 * A list preference whose rows show an image beside each entry (app:entryImages, one drawable
 * per entry), the chosen one checked.
 */
public class ImageListPreference extends ListPreference {
	private final int[] images;

	public ImageListPreference(Context context, AttributeSet attrs) {
		super(context, attrs);
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ImageListPreference);
		TypedArray drawables = context.getResources().obtainTypedArray(
				a.getResourceId(R.styleable.ImageListPreference_entryImages, 0));
		images = new int[drawables.length()];
		for (int i = 0; i < images.length; i++) {
			// An item that is not a resource yields 0 in its slot.
			images[i] = drawables.getResourceId(i, 0);
		}
		drawables.recycle();
		a.recycle();
	}

	@Override
	protected void onPrepareDialogBuilder(AlertDialog.Builder builder) {
		ItemListAdapter adapter = new ItemListAdapter(getContext(), R.layout.listitem,
				getEntries(), images, findIndexOfValue(getValue()));
		// which indexes entryValues directly, so entryImages, entries and entryValues must line up
		// by position.
		builder.setAdapter(adapter, (dialog, which) -> {
			String value = getEntryValues()[which].toString();
			if (callChangeListener(value)) {
				setValue(value);
			}
			dialog.dismiss();
		});
		builder.setPositiveButton(null, null);
	}
}
