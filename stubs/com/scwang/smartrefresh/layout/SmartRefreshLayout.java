// Stand-in for SmartRefreshLayout 1.x (obfuscated members kept): pull down refreshes, pull up at the end loads more.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import listener.RefreshListener;

public class SmartRefreshLayout extends LinearLayout {
    /** refresh listener, load-more listener */
    public RefreshListener V, W;
    /** load more enabled; load more set by hand */
    public boolean B, U;
    /** when the last refresh or load more began */
    public long A0;
    private View mHeader, mFooter;
    private float mDownY;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void s(View header) {
        mHeader = header;
        header.setVisibility(GONE);
        addView(header, 0);
    }

    public void r(View footer) {
        mFooter = footer;
        footer.setVisibility(GONE);
        addView(footer);
    }

    public void setOnRefreshLoadMoreListener(RefreshListener listener) {
        V = listener;
        W = listener;
        B = B || (!U && listener != null);
    }

    /** Starts a refresh. */
    public void h() {
        A0 = System.currentTimeMillis();
        show(mHeader, VISIBLE);
        if (V != null) V.onRefresh();
    }

    /** Finishes the refresh. */
    public void j() {
        show(mHeader, GONE);
    }

    /** Finishes the load more after the delays packed in delayed (upper and lower 16 bits). */
    public void i(int delayed, boolean noMoreData) {
        postDelayed(() -> show(mFooter, GONE), (delayed >>> 16) + (delayed & 0xffff));
    }

    private void loadMore() {
        A0 = System.currentTimeMillis();
        show(mFooter, VISIBLE);
        if (W != null) W.onLoadMore();
    }

    private static void show(View v, int visibility) {
        if (v != null) v.setVisibility(visibility);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
            float dy = ev.getY() - mDownY;
            View content = null;
            for (int k = 0; k < getChildCount(); k++) {
                if (getChildAt(k) != mHeader && getChildAt(k) != mFooter) content = getChildAt(k);
            }
            if (dy > getHeight() / 4f && (content == null || !content.canScrollVertically(-1))) {
                h();
            } else if (dy < -getHeight() / 4f && B && (content == null || !content.canScrollVertically(1))) {
                loadMore();
            }
        }
        return super.dispatchTouchEvent(ev);
    }
}
