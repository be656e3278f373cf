/*
 * Plays one video from a path passed in the starting Intent and, when asked, logs the view in play
 * history. start packs the path, the title and the history flag; initView reads them back, sets up
 * the player and starts playback; initData writes the record. The activity registers itself as the
 * player's callback but acts only in onPlayError, which removes that record and leaves. The
 * lifecycle methods pause, resume and release the player.
 */
package flc.ast.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import bean.PlayRecord;

import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.databinding.ActivityVideoDetailBinding;
import flc.ast.manager.PlayRecordManager;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.IntentUtil;

public class VideoDetailActivity extends BaseAc<ActivityVideoDetailBinding> implements VideoAllCallBack {

    private StandardGSYVideoPlayer videoPlayer;

    /**
     * Package-private so that VideoDetailClickListener can call resolveByClick on it.
     */
    OrientationUtils orientationUtils;

    /**
     * Set only in initData when mNeedAddRecord is true; onPlayError uses the same object to look
     * up and delete the record.
     */
    private PlayRecord mPlayRecord;

    private String mVideoPath;
    private String mVideoTitle;

    private boolean mNeedAddRecord;

    public static void start(Context context, String videoPath, String videoTitle, boolean needAdd) {
        Intent intent = IntentUtil.getIntent(context, VideoDetailActivity.class);
        intent.putExtra("path", videoPath);
        intent.putExtra("title", videoTitle);
        // The history flag is stored under the key "type", and initView reads it back with false
        // as the default.
        intent.putExtra("type", needAdd);
        context.startActivity(intent);
    }

    @Override
    public int onCreate() {
        return R.layout.activity_video_detail;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.playerContainer);
        // Missing extras give false and null, and a null path is still passed to setUp.
        mNeedAddRecord = getIntent().getBooleanExtra("type", false);
        mVideoPath = getIntent().getStringExtra("path");
        mVideoTitle = getIntent().getStringExtra("title");
        videoPlayer = mDataBinding.videoPlayer;
        videoPlayer.setUp(mVideoPath, true, mVideoTitle);
        videoPlayer.getTitleTextView().setVisibility(View.VISIBLE);
        videoPlayer.getBackButton().setVisibility(View.VISIBLE);
        orientationUtils = new OrientationUtils(this, videoPlayer);
        // The full-screen button goes through orientationUtils rather than the player's own
        // handling.
        videoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                orientationUtils.resolveByClick();
            }
        });
        videoPlayer.setIsTouchWiget(true);
        // The player's back button goes through onBackPressed, so the callback is detached just as
        // on a system back.
        videoPlayer.getBackButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        videoPlayer.startPlayLogic();
        videoPlayer.setVideoAllCallBack(this);
    }

    @Override
    public void initData() {
        // A record is created only when the caller asked for one; otherwise mPlayRecord stays null.
        if (mNeedAddRecord) {
            // The record is added as soon as the screen opens, before playback has succeeded,
            // which is why onPlayError may have to remove it.
            mPlayRecord = new PlayRecord();
            mPlayRecord.path = mVideoPath;
            // Time is kept as text in this pattern, so the minute is the finest unit stored.
            mPlayRecord.time = TimeUtils.millis2String(System.currentTimeMillis(), "yyyy/MM/dd HH:mm");
            PlayRecordManager.getInstance().add(mPlayRecord);
        }
    }

    @Override
    public void onBackPressed() {
        // Detaches this activity as the player's callback before leaving, so later player events
        // no longer reach onPlayError.
        videoPlayer.setVideoAllCallBack(null);
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the shared player and the orientation listener after the activity is torn down.
        GSYVideoManager.releaseAllVideos();
        orientationUtils.releaseListener();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses the player together with the activity; onResume resumes it the same way.
        videoPlayer.onVideoPause();
    }

    /**
     * The remaining VideoAllCallBack methods are left empty, and only onPlayError acts.
     */
    @Override
    public void onStartPrepared(String url, Object... objects) {

    }

    @Override
    public void onPrepared(String url, Object... objects) {

    }

    @Override
    public void onClickStartIcon(String url, Object... objects) {

    }

    @Override
    public void onClickStartError(String url, Object... objects) {

    }

    @Override
    public void onClickStop(String url, Object... objects) {

    }

    @Override
    public void onClickStopFullscreen(String url, Object... objects) {

    }

    @Override
    public void onClickResume(String url, Object... objects) {

    }

    @Override
    public void onClickResumeFullscreen(String url, Object... objects) {

    }

    @Override
    public void onClickSeekbar(String url, Object... objects) {

    }

    @Override
    public void onClickSeekbarFullscreen(String url, Object... objects) {

    }

    @Override
    public void onAutoComplete(String url, Object... objects) {

    }

    @Override
    public void onComplete(String url, Object... objects) {

    }

    @Override
    public void onEnterFullscreen(String url, Object... objects) {

    }

    @Override
    public void onClickStartThumb(String url, Object... objects) {

    }

    @Override
    public void onClickBlank(String url, Object... objects) {

    }

    @Override
    public void onClickBlankFullscreen(String url, Object... objects) {

    }

    @Override
    public void onQuitFullscreen(String url, Object... objects) {

    }

    @Override
    public void onEnterSmallWidget(String url, Object... objects) {

    }

    @Override
    public void onTouchScreenSeekVolume(String url, Object... objects) {

    }

    @Override
    public void onTouchScreenSeekPosition(String url, Object... objects) {

    }

    @Override
    public void onTouchScreenSeekLight(String url, Object... objects) {

    }

    @Override
    public void onPlayError(String url, Object... objects) {
        // On failure the record just added is removed again, so unplayable links stay out of
        // history; the mNeedAddRecord check keeps a null mPlayRecord from reaching the manager.
        ToastUtils.showShort(R.string.error_open_video);
        if (mNeedAddRecord && PlayRecordManager.getInstance().isRecorded(mPlayRecord)) {
            PlayRecordManager.getInstance().del(mPlayRecord);
        }
        onBackPressed();
    }

    @Override
    public void onQuitSmallWidget(String url, Object... objects) {

    }

    @Override
    public void onResume() {
        super.onResume();
        videoPlayer.onVideoResume();
    }
}
