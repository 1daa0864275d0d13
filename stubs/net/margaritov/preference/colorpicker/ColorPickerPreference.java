/* Stand-in for the colour-picker preference library (no registry serves it): a preference whose
 * dialog lists colours to pick; the picked one is stored as an int under the preference's key. */
package net.margaritov.preference.colorpicker;

import android.app.AlertDialog;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.preference.Preference;
import android.util.AttributeSet;

public class ColorPickerPreference extends Preference {
    static final String[] NAMES = {"Warm white", "Red", "Orange", "Yellow", "Green", "Cyan", "Blue", "Pink"};
    static final int[] COLORS = {0xFFFEFF3F, Color.RED, 0xFFFF8800, Color.YELLOW, Color.GREEN, Color.CYAN, Color.BLUE, Color.MAGENTA};
    int value;

    public ColorPickerPreference(Context context, AttributeSet attributes) {
        super(context, attributes);
    }

    @Override
    protected Object onGetDefaultValue(TypedArray array, int index) {
        return array.getInt(index, Color.BLACK);
    }

    @Override
    protected void onSetInitialValue(boolean restore, Object defaultValue) {
        setValue(restore ? getPersistedInt(value) : (Integer) defaultValue);
    }

    @Override
    protected void onClick() {
        new AlertDialog.Builder(getContext()).setTitle(getTitle())
                .setItems(NAMES, (dialog, which) -> {
                    if (callChangeListener(COLORS[which])) setValue(COLORS[which]);
                }).show();
    }

    void setValue(int color) {
        value = color;
        persistInt(color);
    }
}
