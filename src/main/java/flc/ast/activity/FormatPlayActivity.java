/*
 * Plays the video from the "path" extra on a loop in an embedded GSY player, above a five-column
 * grid of target formats from VideoFormatHelper with the first one preselected. Tapping a format
 * stores it in mSelVideoFormat and in the adapter's selectedPosition. Confirming shows a 0%
 * progress dialog, then passes the path, the chosen format and a FormatPlayCallback to
 * VideoFormatHelper.convert. The player is paused in onPause, resumed in onResume and released in
 * onDestroy, and a playback error shows a toast and leaves the screen.
 */
package flc.ast.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.adapter.VideoFormatAdapter;
import flc.ast.databinding.ActivityFormatPlayBinding;

import media.format.VideoFormatHelper;

import java.util.ArrayList;

import stark.common.basic.media.video.VideoFormat;
import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.IntentUtil;

/**
 * 视频格式播放界面
 */
public class FormatPlayActivity extends BaseAc<ActivityFormatPlayBinding> implements VideoAllCallBack {
    private StandardGSYVideoPlayer mVideoPlayer;
    private String mVideoPath;
    /**
     * Format used by the next conversion. It is set to the first listed format in initView and
     * replaced by each tap.
     */
    private VideoFormat mSelVideoFormat;
    private VideoFormatAdapter mVideoFormatAdapter;

    @Override
    public int onCreate() {
        return R.layout.activity_format_play;
    }

    /**
     * Called by ChooseVideoActivity. The path travels under the "path" key, which initView reads
     * back.
     */
    public static void start(Context context, String path) {
        Intent intent = IntentUtil.getIntent(context, FormatPlayActivity.class);
        intent.putExtra("path", path);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        // This is null if the activity was started without the "path" extra.
        mVideoPath = getIntent().getStringExtra("path");
        mDataBinding.backView.setOnClickListener(this);
        mDataBinding.shareView.setOnClickListener(this);
        mVideoPlayer = mDataBinding.videoPlayer;
        // The true argument asks GSYVideoPlayer to cache while playing, and the title is left
        // empty.
        mVideoPlayer.setUp(mVideoPath, true, "");
        mVideoPlayer.startPlayLogic();
        mVideoPlayer.setLooping(true);
        // The player's own back and fullscreen buttons are hidden, so only the screen's views
        // remain for navigation.
        mVideoPlayer.getBackButton().setVisibility(View.GONE);
        // Registers this activity so that onPlayError below receives playback failures.
        mVideoPlayer.setVideoAllCallBack(this);
        mVideoPlayer.getFullscreenButton().setVisibility(View.GONE);
        mVideoFormatAdapter = new VideoFormatAdapter();
        mDataBinding.recyclerView.setLayoutManager(new GridLayoutManager(mContext, 5));
        mVideoFormatAdapter = new VideoFormatAdapter();
        mDataBinding.recyclerView.setAdapter(mVideoFormatAdapter);
        mVideoFormatAdapter.setOnItemClickListener(this);
        // videoFormats.get(0) below needs this list to hold at least one entry.
        ArrayList<VideoFormat> videoFormats = VideoFormatHelper.getFormats();
        mVideoFormatAdapter.setNewInstance(videoFormats);
        mVideoFormatAdapter.setOnItemClickListener(this);
        // The first format is preselected both in the adapter's highlight and in mSelVideoFormat,
        // which keeps the two in step.
        mVideoFormatAdapter.selectedPosition = 0;
        mSelVideoFormat = videoFormats.get(0);
    }

    @Override
    public void initData() {
    }

    @Override
    public void onClick(View v) {
        if (FastClickUtil.isFastClick()) {
            return;
        }
        if (v.getId() == R.id.ivTitleBack) {
            onBackPressed();
        } else {
            super.onClick(v);
        }
    }

    @Override
    public void onClickCallback(View v) {
        if (v.getId() == R.id.ivConfirm) {
            // The progress text is built from format_convert_ing with a percentage argument,
            // starting at "0%".
            showDialog(getString(R.string.format_convert_ing, "0%"));
            // The same FormatPlayCallback class is built with 1 in MyCollectActivity and 2 in
            // PlayRecordActivity. Here it is built with 0 for the conversion.
            VideoFormatHelper.convert(mVideoPath, mSelVideoFormat, new FormatPlayCallback(this, 0));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pauses only if the player is still playing, then releases it whatever its state.
        if (mVideoPlayer.isInPlayingState()) {
            mVideoPlayer.onVideoPause();
        }
        mVideoPlayer.release();
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Keeps the highlight and the chosen format in step. For example, tapping position 2 sets
        // selectedPosition to 2 and mSelVideoFormat to the third format.
        mVideoFormatAdapter.selectedPosition = position;
        mSelVideoFormat = mVideoFormatAdapter.getItem(position);
        // A full refresh also clears the previous highlight.
        mVideoFormatAdapter.notifyDataSetChanged();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mVideoPlayer.isInPlayingState()) {
            mVideoPlayer.onVideoPause();
        }
    }

    @Override
    public void onPlayError(String url, Object... objects) {
        // Any playback failure shows a toast and closes this screen.
        ToastUtils.showShort(R.string.error_open_video);
        onBackPressed();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Playback goes on from where onPause left it; initView has already started it.
        mVideoPlayer.onVideoResume();
    }

    /**
     * The remaining VideoAllCallBack events below take no action.
     */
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
    public void onPrepared(String url, Object... objects) {

    }

    @Override
    public void onQuitFullscreen(String url, Object... objects) {

    }

    @Override
    public void onEnterSmallWidget(String url, Object... objects) {

    }

    @Override
    public void onQuitSmallWidget(String url, Object... objects) {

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
    public void onStartPrepared(String url, Object... objects) {

    }

    @Override
    public void onComplete(String url, Object... objects) {

    }
}
