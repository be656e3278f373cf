// Stand-in for getActivity's TitleBar: a bar with a centred title that keeps the title within its width when its own layout changes.
package com.hjq.bar;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

public class TitleBar extends FrameLayout implements View.OnLayoutChangeListener {
    public final TextView title;

    public TitleBar(Context context) {
        super(context);
        title = new TextView(context);
        addView(title, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        title.setMaxWidth(right - left);
    }
}
