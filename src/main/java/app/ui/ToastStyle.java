/*
 * Contract for building a toast's parts from a Context: the root view, the message, title and
 * button text views, and a ColorDrawable background. Implementations decide the layout and colors
 * of each part.
 */
package app.ui;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;

public interface ToastStyle {

    /**
     * Toast 视图
     */
    View createView(Context context);

    /**
     * Toast 消息视图
     */
    TextView createMessageView(Context context);

    /**
     * Toast 标题视图
     */
    TextView createTitleView(Context context);

    /**
     * Toast 按钮视图
     */
    TextView createButtonView(Context context);

    /**
     * Toast 背景颜色
     */
    ColorDrawable createBackground();
}
