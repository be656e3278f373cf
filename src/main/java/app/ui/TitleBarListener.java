/*
 * Callback contract for clicks on a title bar's left item, title and right item.
 */
package app.ui;

import android.view.View;

public interface TitleBarListener {

    /**
     * 左项被点击时回调
     */
    void onLeftClick(View v);

    /**
     * 标题被点击时回调
     */
    void onTitleClick(View v);

    /**
     * 右项被点击时回调
     */
    void onRightClick(View v);
}
