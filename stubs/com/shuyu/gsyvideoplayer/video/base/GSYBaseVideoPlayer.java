// Stand-in for GSYVideoPlayer's base player view: opens the path or URL off the main thread and reports the outcome.
package com.shuyu.gsyvideoplayer.video.base;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;

import java.io.FileInputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Objects;

public class GSYBaseVideoPlayer extends FrameLayout {
    protected static final int NORMAL = 0, PREPARING = 1, PLAYING = 2, PAUSED = 5, ERROR = 7;
    protected int mState = NORMAL;
    protected String mUrl;
    protected boolean mLooping;
    protected VideoAllCallBack mCallBack;

    public GSYBaseVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setVideoAllCallBack(VideoAllCallBack callBack) {
        mCallBack = callBack;
    }

    public void setLooping(boolean looping) {
        mLooping = looping;
    }

    public boolean isInPlayingState() {
        return mState == PREPARING || mState == PLAYING || mState == PAUSED;
    }

    /** Opens the source again; the callback hears onPrepared, or onPlayError when it can't be read as a video. */
    public void startPlayLogic() {
        GSYVideoManager.current = this;
        mState = PREPARING;
        final String url = mUrl;
        final Context app = getContext().getApplicationContext();
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            boolean ok = isVideo(app, url);
            main.post(() -> {
                if (mState != PREPARING || !Objects.equals(url, mUrl)) return;
                mState = ok ? PLAYING : ERROR;
                if (mCallBack == null) return;
                if (ok) mCallBack.onPrepared(url);
                else mCallBack.onPlayError(url);
            });
        }, "GSYPlayer").start();
    }

    /** Reads the head of the source and checks it for a known video container. */
    static boolean isVideo(Context app, String url) {
        byte[] h = new byte[12];
        int n = 0;
        try (InputStream in = url.startsWith("http") ? new URL(url).openStream()
                : url.startsWith("content:") ? app.getContentResolver().openInputStream(Uri.parse(url))
                : new FileInputStream(url)) {
            for (int r; n < h.length && (r = in.read(h, n, h.length - n)) > 0; ) n += r;
        } catch (Exception e) {
            return false;
        }
        String s = new String(h, 0, n, StandardCharsets.ISO_8859_1);
        return n == h.length && (s.startsWith("\u001aE\u00df\u00a3") || s.startsWith("FLV") || s.startsWith("0&\u00b2u")
                || s.substring(4, 8).matches("ftyp|moov|mdat|wide|free") || s.startsWith("RIFF") && s.startsWith("AVI ", 8));
    }

    public void onVideoPause() {
        if (mState == PLAYING) mState = PAUSED;
    }

    public void onVideoResume() {
        if (mState == PAUSED) mState = PLAYING;
    }

    public void release() {
        mState = NORMAL;
    }
}
