// Stand-in for GSYVideoPlayer's manager of the one playing video.
package com.shuyu.gsyvideoplayer;

import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

public class GSYVideoManager {
    public static GSYBaseVideoPlayer current;

    public static void releaseAllVideos() {
        if (current != null) current.release();
        current = null;
    }
}
