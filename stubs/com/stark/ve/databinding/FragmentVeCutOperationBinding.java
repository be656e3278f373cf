// Stand-in for the stark video editor's binding of the cut screen: its start and end time views in a row.
package com.stark.ve.databinding;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

public class FragmentVeCutOperationBinding {
    public final LinearLayout root;
    public final TextView tvStartTime, tvEndTime;

    public FragmentVeCutOperationBinding(Context context) {
        root = new LinearLayout(context);
        root.addView(tvStartTime = new TextView(context));
        root.addView(tvEndTime = new TextView(context));
    }
}
