// Stand-in for the stark framework's slot for event-5 ads; an empty container here.
package stark.common.basic.view.container;

import android.content.Context;
import android.util.AttributeSet;

public class StkEvent5Container extends StkRelativeLayout {
    public StkEvent5Container(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
