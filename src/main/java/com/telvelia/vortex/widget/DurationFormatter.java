/*
 * Formats NumberPicker values for a duration picker: index 0 renders hours and any other index
 * renders minutes, both through DurationPickerFragment.
 */
package com.telvelia.vortex.widget;

import android.widget.NumberPicker;

public final class DurationFormatter implements NumberPicker.Formatter {

    public final int index;

    public DurationFormatter(final int index) {
        this.index = index;
    }

    @Override
    public final String format(final int value) {
        return this.index != 0 ? DurationPickerFragment.formatMinuteValue(value) : DurationPickerFragment.formatHourValue(value);
    }
}
