// Stand-in for warkiz's IndicatorSeekBar: a plain seek bar.
package com.warkiz.widget;

import android.content.Context;
import android.widget.SeekBar;

public class IndicatorSeekBar extends SeekBar {
    public IndicatorSeekBar(Context context) {
        super(context);
    }
}
