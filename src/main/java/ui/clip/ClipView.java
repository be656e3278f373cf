/*
 * Lays out a video clip as a horizontal track with thumbnail frames and an optional audio
 * waveform, and lets the user drag trim handles over it to pick time ranges. setClipInfo sets the
 * pixel-per-millisecond scale and places every handle rect; onMeasure sizes the view to the track
 * plus a handle-wide margin on each side; onDraw paints the background, thumbnails, wave and
 * handle overlay in that order. The ClipMode in mType picks which handles are drawn and
 * hit-tested: one range (CLIP), two consecutive ranges (CROP) or a cut point with a left and right
 * part (SPLIT). A drag moves one handle by the finger's step, clamps it against its neighbours and
 * the track ends, and turns handle edges into track and source times. Only in CLIP mode are these
 * times written to the cut fragment. Drags do nothing until setClipInfo has run, and
 * setClipVideoMode must be called before the first touch, because onTouchEvent calls equals on
 * that mode.
 */
package ui.clip;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.Log;
import android.view.MotionEvent;

import androidx.annotation.ColorInt;

import com.banshengyanyu.bottomtrackviewlib.TrackModel;
import com.stark.ve.cut.CutOperationFragment;
import com.stark.ve.databinding.FragmentVeCutOperationBinding;

import app.core.ClipFragmentHolder;
import flc.ast.R;
import format.TimeFormat;
import io.reactivex.disposables.Disposable;
import java.util.ArrayList;
import listener.ClipVideoListener;
import track.BaseTrackView;
import util.ViewUtils;

/**
 * Horizontal coordinates run from 0 to startOffset * 2 + trackWidth. x = startOffset is track time
 * 0 and x = startOffset + trackWidth is clipInfo.endTime. Any x in between maps to (x -
 * startOffset) / pxPerMs milliseconds of track time, and track time times clipInfo.speed gives
 * source time.
 */
public final class ClipView extends BaseTrackView {

    /**
     * Picks the branch in both onTouchEvent and drawClipOverlay. In onTouchEvent, any value other
     * than CLIP or CROP, including null, takes the SPLIT branch. drawClipOverlay draws no handles
     * at all while this is null.
     */
    public TrackModel.ClipMode  mType;
    /**
     * Set by setClipInfo. Supplies endTime, sourceEndTime, speed, visibleDuration and thumbnails.
     * While it is null, drags leave the handles where they are and drawClipOverlay returns at
     * once.
     */
    public ClipInfo             mClipInfo;
    public ArrayList<Thumbnail> mFrameArrayList;
    /**
     * Decoded once in the constructor. The start bitmap marks the left end of a range and the end
     * bitmap its right end. In SPLIT mode the left part's handle uses the end bitmap and the right
     * part's handle the start bitmap.
     */
    public Bitmap               _bmpHandleStart;
    public Bitmap               _bmpHandleEnd;
    public int                  _labelWidth;
    public int                  _labelHeight;
    public int                  _labelMargin;
    /**
     * Margin before and after the track, equal to the handle width mMinGap. A start handle at time
     * 0 therefore fills the left margin exactly, and an end handle at endTime fills the right
     * margin.
     */
    public int                  startOffset;
    /**
     * Reused by drawBackground on every frame, so drawing allocates no Rect.
     */
    public Rect                 mRect = new Rect();
    /**
     * 裁剪开始滑块
     */
    public RectF                clipStartRect = new RectF();

    /**
     * 裁剪结束滑块
     */
    public RectF clipEndRect = new RectF();

    /**
     * Stretched across the track by drawAudioWave. This view recycles it in onDetachedFromWindow,
     * so it owns the bitmap after setAudioWaveBitmap.
     */
    public Bitmap mAudioWaveBitmap;
    public RectF  mRectAudioWave = new RectF();

    public int mHintOffset;

    /**
     * Colour of the range lines drawn above and below the track. White until setBorderColor
     * changes it.
     */
    public int   mColorBorder;
    public int   _strokeWidth;
    /**
     * Holds the last x that was handled, not only the down point. It is set on ACTION_DOWN and
     * moved forward after each handled ACTION_MOVE, so each move's dx is the step since the
     * previous event.
     */
    public float _touchDownX;

    /**
     * Disposed in onDetachedFromWindow if it has been set.
     */
    public Disposable disposable;

    public long _splitPreviewTime;

    /**
     * Pixel width of every handle rect, 14dp from the constructor. The clamps let two neighbouring
     * handles touch, so the range they bound may shrink to zero length.
     */
    public int mMinGap;

    /**
     * Only OPERATION lets touches move handles. In any other mode onTouchEvent consumes the event
     * without changing anything.
     */
    public TrackModel.ClipVideoMode mClipVideoMode;

    //是否已从窗口移除
    public boolean mDetached;
    /**
     * 判断已经拖动裁剪左边
     */
    public boolean mClipStartDown;
    /**
     * 判断已经拖动裁剪右边
     */
    public boolean mClipEndDown;
    /**
     * 判断裁剪模式下是否发生过拖动
     */
    public boolean mClipDragged;

    /**
     * 判断已经拖动第一段开始位置
     */
    public boolean mCropStartDown;

    /**
     * 判断已经拖动第一段结束位置
     */
    public boolean mCropMiddleDown;

    /**
     * 判断已经拖动第二段开始位置
     */
    public boolean mCropInnerStartDown;

    /**
     * 判断已经拖动第二段结束位置
     */
    public boolean mCropEndDown;

    /**
     * 判断区间裁剪模式下是否发生过拖动
     */
    public boolean mCropDragged;

    /**
     * 判断左分割区域拖动
     */
    public boolean mSplitLeftDown;

    /**
     * 判断右分割区域拖动
     */
    public boolean mSplitRightDown;
    /**
     * 判断分割模式下是否发生过拖动
     */
    public boolean mSplitDragged;


    /**
     * Label boxes reused on every frame by drawClipOverlay. Each is _labelWidth by _labelHeight,
     * placed _labelMargin below the top.
     */
    public RectF clipLabelRect = new RectF();

    public RectF cropStartLabelRect = new RectF();

    public RectF cropEndLabelRect = new RectF();

    public RectF splitLabelRect = new RectF();

    public RectF splitRightLabelRect = new RectF();


    /**
     * Fill of the rounded label boxes behind the white duration text.
     */
    public int mLabelColor;

    /**
     * In CLIP mode this listener is cast to ClipFragmentHolder, and its target to
     * CutOperationFragment. Any other listener type makes a CLIP drag throw ClassCastException.
     */
    public ClipVideoListener mClipVideoListener;
    /**
     * The four CROP handles, left to right, are cropStartRect, cropEndRect, cropInnerStartRect and
     * cropInnerEndRect. The first two bound the first range and the last two bound the second.
     */
    public RectF cropInnerStartRect = new RectF();
    public RectF cropInnerEndRect = new RectF();
    public RectF cropEndRect = new RectF();
    public RectF cropStartRect = new RectF();
    public long  trimInTime;
    public long  trimOutTime;

    /**
     * splitRect is the end handle of the left part and splitRightRect the start handle of the
     * right part. setClipInfo places them touching at the track middle.
     */
    public RectF splitRect = new RectF();
    public RectF splitRightRect = new RectF();

    public long getTrimInTime() {
        return trimInTime;
    }

    public long getTrimOutTime() {
        return trimOutTime;
    }


    /**
     * Required before CLIP drags update the cut fragment. In CROP and SPLIT modes it only decides
     * whether times are computed and logged.
     */
    public void setClipVideoListener(ClipVideoListener listener) {
        this.mClipVideoListener = listener;
    }

    public void setTrimOutTime(long trimOutTime) {
        this.trimOutTime = trimOutTime;
    }

    public void setClipVideoMode(TrackModel.ClipVideoMode clipVideoMode) {
        this.mClipVideoMode = clipVideoMode;
    }


    public void setTrimInTime(long trimInTime) {
        this.trimInTime = trimInTime;
    }

    public ClipView(Context context) {
        super(context);
        // Drawing state (the rects are made where they are declared): each handle is mMinGap wide,
        // just outside its time point, and the track starts one handle in; a duration label is
        // _labelWidth x _labelHeight, _labelMargin down.
        _bmpHandleStart = BitmapFactory.decodeResource(getResources(), R.drawable.clip_handle_start);
        _bmpHandleEnd = BitmapFactory.decodeResource(getResources(), R.drawable.clip_handle_end);
        // startOffset and mMinGap share one 14dp value, so a handle at either track end fills the
        // margin exactly. If they differed, the start handle at time 0 would no longer line up
        // with the view's left edge.
        startOffset = mMinGap = (int) ViewUtils.dp2px(context, 14);
        _labelWidth = (int) ViewUtils.dp2px(context, 36);
        _labelHeight = (int) ViewUtils.dp2px(context, 16);
        _labelMargin = (int) ViewUtils.dp2px(context, 4);
        _strokeWidth = (int) ViewUtils.dp2px(context, 2);
        mColorBorder = Color.WHITE;
        mLabelColor = 0x99000000;
    }

    /**
     * Gives the view its clip: visibleDuration ms fill visibleWidth px and the track spans endTime.
     * The handles start at the track ends (CROP: the inner two at the thirds, SPLIT: the middle).
     */
    public void setClipInfo(ClipInfo clipInfo) {
        mClipInfo = clipInfo;
        // Fixes the scale so that visibleDuration milliseconds span visibleWidth pixels. Example:
        // visibleWidth 2000 and visibleDuration 1000 give pxPerMs 2. An endTime of 5000 ms then
        // gives trackWidth 10000, and onMeasure adds the two margins.
        pxPerMs = visibleWidth / clipInfo.visibleDuration;
        trackWidth = (int) (clipInfo.endTime * pxPerMs);
        // Example with startOffset 42 and trackWidth 900: s = 42, e = 942, third = 300 and mid =
        // 492. The first CROP range therefore ends with a handle at [328, 342], and the second
        // begins with a handle at [642, 656].
        float s = startOffset, e = s + trackWidth, third = trackWidth / 3f, mid = s + trackWidth / 2f, h = trackHeight;
        // A CLIP time point lies at the start handle's right edge and the end handle's left edge,
        // so each handle sits just outside its range. The touch and draw code read times from
        // exactly these edges.
        clipStartRect.set(s - mMinGap, 0, s, h);
        clipEndRect.set(e, 0, e + mMinGap, h);
        cropStartRect.set(clipStartRect);
        cropEndRect.set(s + third - mMinGap, 0, s + third, h);
        cropInnerStartRect.set(e - third, 0, e - third + mMinGap, h);
        cropInnerEndRect.set(clipEndRect);
        // The two split handles meet at mid, the left one ending there and the right one starting
        // there.
        splitRect.set(mid - mMinGap, 0, mid, h);
        splitRightRect.set(mid, 0, mid + mMinGap, h);
        // trackWidth feeds onMeasure, so a new clip needs a new layout pass.
        requestLayout();
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Sets both this class's flag and the detached field it inherits.
        mDetached = detached = true;
        if (disposable != null) {
            disposable.dispose();
        }
        try {
            // Frees the wave's pixel memory. A caller must not draw the bitmap passed to
            // setAudioWaveBitmap after this view is detached. Any exception here is only printed,
            // so detaching always completes.
            if (mAudioWaveBitmap != null && !mAudioWaveBitmap.isRecycled()) {
                mAudioWaveBitmap.recycle();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Until setClipInfo sets trackWidth, the view measures with defaultWidth.
        int widthCustom = trackWidth == 0 ? defaultWidth : trackWidth;
        // Example: startOffset 42 and trackWidth 900 give a width of 984. The height is
        // trackHeight, whatever the parent's measure specs ask for.
        setMeasuredDimension(startOffset * 2 + widthCustom, trackHeight);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        try {
            // Order matters, because each layer paints over the previous one and the handles must
            // end up on top. Any exception is logged and stops the rest of this frame instead of
            // crashing the view.
            drawBackground(canvas);
            drawThumbnails(canvas);
            drawAudioWave(canvas);
            drawClipOverlay(canvas);
        } catch (Exception e) {
            Log.e(tag, "绘制出现异常：" + e);
        }

    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // Every touch is consumed. Outside OPERATION mode, events are swallowed without moving any
        // handle.
        if (!mClipVideoMode.equals(TrackModel.ClipVideoMode.OPERATION)) return true;

        if (mType == TrackModel.ClipMode.CLIP) {//裁剪模式
            switch (event.getAction())
            {
                // Hit-testing checks the start handle first. When the two handles touch, a touch
                // on their shared edge therefore grabs the start handle.
                case MotionEvent.ACTION_DOWN:
                    _touchDownX = event.getX();
                    // Stops the parent from intercepting this gesture, so a scrolling container
                    // does not take a handle drag away.
                    getParent().requestDisallowInterceptTouchEvent(true);
                    if (_touchDownX >= clipStartRect.left && _touchDownX <= clipStartRect.right) {
                        mClipStartDown = true;
                        return true;
                    } else if (_touchDownX >= clipEndRect.left && _touchDownX <= clipEndRect.right) {
                        mClipEndDown = true;
                        return true;
                    } else {
                        // A touch outside both handles clears the flags. Later moves then reach
                        // the final else branch, which hands the gesture back to the parent.
                        mClipStartDown = false;
                        mClipEndDown = false;
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    float moveX = event.getX();
                    float dx = moveX - _touchDownX;
                    // The start handle moves by dx, then two clamps run in order: first against
                    // the track start, then against the end handle. If both apply, the second one
                    // wins.
                    if (mClipStartDown)//点击开始位置
                    {
                        getParent().requestDisallowInterceptTouchEvent(true);
                        mClipDragged = true;
                        // The step is limited to trackWidth in either direction.
                        if (trackWidth > 0 && Math.abs(dx) >= trackWidth) {
                            dx = Math.signum(dx) * trackWidth;
                        }
                        if (mClipInfo != null) {
                            clipStartRect.left = clipStartRect.left + dx;
                            clipStartRect.right = clipStartRect.right + dx;
                            // Stops the handle at time 0. Example: startOffset 42, handle right
                            // edge at 50 and dx -20 put the right edge at 30. That is below 42, so
                            // the handle snaps to [28, 42].
                            if (clipStartRect.right < startOffset) {
                                clipStartRect.left = startOffset - mMinGap;
                                clipStartRect.right = startOffset;
                            }
                            // Lets the start handle reach but not pass the end handle, which
                            // leaves a zero-length range.
                            if (clipStartRect.right > clipEndRect.left) {
                                clipStartRect.right = clipEndRect.left;
                                clipStartRect.left = clipEndRect.left - mMinGap;
                            }
                            if (mClipVideoListener != null) {
                                // Track time is (edge - startOffset) / pxPerMs, and source time is
                                // track time times speed. Example: right edge 242, startOffset 42
                                // and pxPerMs 2 give cutStartTime 100 ms. At speed 2, orgStartTime
                                // is 200 ms.
                                final float startRectRight = clipStartRect.right;
                                final float endRectLeft = clipEndRect.left;
                                //裁剪起始时间
                                long cutStartTime = (long) ((startRectRight - startOffset) / pxPerMs);
                                //原始素材裁剪起始时间
                                long orgStartTime = (long) (cutStartTime * mClipInfo.speed);
                                if (startRectRight == startOffset) {
                                    cutStartTime = 0;
                                    orgStartTime = 0;
                                }
                                // The source end is measured back from sourceEndTime by the track
                                // time left after the end handle. Example: endTime 5000,
                                // cutEndTime 4000, speed 2 and sourceEndTime 10000 give 10000 -
                                // 2000 = 8000.
                                long cutEndTime = (long) ((endRectLeft - startOffset) / pxPerMs);
                                long orgEndTime = mClipInfo.sourceEndTime - (long) ((mClipInfo.endTime - cutEndTime) * mClipInfo.speed);

                                // trackWidth was truncated to an int in setClipInfo, so trackWidth
                                // / pxPerMs can fall short of endTime. At the track end the exact
                                // endTime and sourceEndTime are used instead. The end-handle clamp
                                // makes this equality reachable.
                                if (endRectLeft == startOffset + trackWidth) {
                                    cutEndTime = mClipInfo.endTime;
                                    orgEndTime = mClipInfo.sourceEndTime;
                                }
                                // Keeps the source range from going negative when the handles are
                                // close together.
                                if (orgEndTime < orgStartTime) {
                                    orgEndTime = orgStartTime;
                                }
                                Log.d(tag, "原始裁剪过后的时间：" + (orgEndTime - orgStartTime) + "起始点：" + orgStartTime + "结束点：" + orgEndTime
                                        + "速度裁剪时间：" + cutStartTime + "---" + cutEndTime);
                                // Writes the formatted track times straight into the fragment's
                                // start and end labels and its cut fields. orgStartTime and
                                // orgEndTime only reach the log line.
                                CutOperationFragment clipFragment = (CutOperationFragment) ((ClipFragmentHolder) mClipVideoListener).target;
                                ((FragmentVeCutOperationBinding) clipFragment.mDataBinding).tvStartTime.setText(ViewUtils.formatTime(cutStartTime));
                                ((FragmentVeCutOperationBinding) clipFragment.mDataBinding).tvEndTime.setText(ViewUtils.formatTime(cutEndTime));
                                clipFragment.mCutStartTime = cutStartTime;
                                clipFragment.mCutEndTime = cutEndTime;
                            }
                            // The anchor moves only after a handled move, so the next dx is
                            // measured from this position.
                            invalidate();
                            _touchDownX = moveX;
                        }
                    } else if (mClipEndDown)//点击结束位置
                    {
                        // Unlike the start handle, this step is not capped at trackWidth. The two
                        // clamps below still keep the handle between the start handle and the
                        // track end.
                        getParent().requestDisallowInterceptTouchEvent(true);
                        mClipDragged = true;
                        if (mClipInfo != null) {
                            clipEndRect.left = clipEndRect.left + dx;
                            clipEndRect.right = clipEndRect.right + dx;
                            // The end handle may meet the start handle but not cross it.
                            if (clipEndRect.left < clipStartRect.right) {
                                clipEndRect.left = clipStartRect.right;
                                clipEndRect.right = clipStartRect.right + mMinGap;
                            }
                            // Stops the end handle's left edge exactly at startOffset +
                            // trackWidth, so the snap to endTime below can match.
                            if (clipEndRect.left > trackWidth + startOffset) {
                                clipEndRect.left = trackWidth + startOffset;
                                clipEndRect.right = trackWidth + startOffset + mMinGap;
                            }
                            if (mClipVideoListener != null) {
                                final float startRectRight = clipStartRect.right;
                                final float endRectLeft = clipEndRect.left;

                                //裁剪起始时间
                                long cutStartTime = (long) ((startRectRight - startOffset) / pxPerMs);
                                //裁剪结束时间
                                long cutEndTime = 0;
                                long orgStartTime = 0;
                                long orgEndTime = 0;

                                //原始素材裁剪起始时间
                                orgStartTime = (long) (cutStartTime * mClipInfo.speed);
                                if (startRectRight == startOffset) {
                                    cutStartTime = 0;
                                    orgStartTime = 0;
                                }

                                //原始素材裁剪结束时间
                                cutEndTime = (long) ((endRectLeft - startOffset) / pxPerMs);
                                // Same back-from-the-end source mapping as in the start-handle
                                // branch, with the same snap at the track end.
                                orgEndTime = mClipInfo.sourceEndTime - (long) ((mClipInfo.endTime - cutEndTime) * mClipInfo.speed);
                                if (endRectLeft == startOffset + trackWidth) {
                                    cutEndTime = mClipInfo.endTime;
                                    orgEndTime = mClipInfo.sourceEndTime;
                                }
                                // When the two handles touch, the source start is set to the
                                // source end, so the logged source duration is zero.
                                if (endRectLeft == startRectRight) {
                                    orgStartTime = orgEndTime;
                                }
                                if (orgEndTime < orgStartTime) {
                                    orgEndTime = orgStartTime;
                                }
                                Log.d(tag, "原始裁剪过后的时间：" + (orgEndTime - orgStartTime) + "起始点：" + orgStartTime + "结束点：" + orgEndTime
                                        + "速度裁剪时间：" + cutStartTime + "---" + cutEndTime);
                                CutOperationFragment clipFragment = (CutOperationFragment) ((ClipFragmentHolder) mClipVideoListener).target;
                                ((FragmentVeCutOperationBinding) clipFragment.mDataBinding).tvStartTime.setText(ViewUtils.formatTime(cutStartTime));
                                ((FragmentVeCutOperationBinding) clipFragment.mDataBinding).tvEndTime.setText(ViewUtils.formatTime(cutEndTime));
                                clipFragment.mCutStartTime = cutStartTime;
                                clipFragment.mCutEndTime = cutEndTime;
                            }
                            invalidate();
                            _touchDownX = moveX;
                        }
                    } else {
                        // No handle is held, so the parent may intercept again, for example to
                        // scroll the track.
                        getParent().requestDisallowInterceptTouchEvent(false);
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    // Clears both handle flags. The method returns true whether or not a drag took
                    // place.
                    mClipStartDown = false;
                    mClipEndDown = false;
                    if (mClipDragged) {
                        mClipDragged = false;
                        return true;
                    }
                    break;
            }
        } else if (mType == TrackModel.ClipMode.CROP)//区间裁剪模式
        {
            switch (event.getAction())
            {
                case MotionEvent.ACTION_DOWN:
                    // Hit-testing runs left to right through the four handles. Where two
                    // neighbours touch, the shared edge belongs to the left one.
                    _touchDownX = event.getX();
                    getParent().requestDisallowInterceptTouchEvent(true);
                    if (_touchDownX >= cropStartRect.left && _touchDownX <= cropStartRect.right) {
                        mCropStartDown = true;
                        return true;
                    } else if (_touchDownX >= cropEndRect.left && _touchDownX <= cropEndRect.right) {
                        mCropMiddleDown = true;
                        return true;
                    } else if (_touchDownX >= cropInnerStartRect.left && _touchDownX <= cropInnerStartRect.right) {
                        mCropInnerStartDown = true;
                        return true;
                    } else if (_touchDownX >= cropInnerEndRect.left && _touchDownX <= cropInnerEndRect.right) {
                        mCropEndDown = true;
                        return true;
                    } else {
                        mCropStartDown = false;
                        mCropMiddleDown = false;
                        mCropInnerStartDown = false;
                        mCropEndDown = false;
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    float moveX = event.getX();
                    float dx = moveX - _touchDownX;
                    // Drags the first range's start handle. Its right edge is the range start, and
                    // it is clamped between the track start and cropEndRect.left.
                    if (mCropStartDown)//拖动第一段开始位置
                    {
                        getParent().requestDisallowInterceptTouchEvent(true);
                        mCropDragged = true;
                        if (trackWidth > 0 && Math.abs(dx) >= trackWidth) {
                            dx = Math.signum(dx) * trackWidth;
                        }
                        if (mClipInfo != null) {
                            cropStartRect.left = cropStartRect.left + dx;
                            cropStartRect.right = cropStartRect.right + dx;
                            if (cropStartRect.right < startOffset) {
                                cropStartRect.left = startOffset - mMinGap;
                                cropStartRect.right = startOffset;
                            }
                            if (cropStartRect.right > cropEndRect.left) {
                                cropStartRect.right = cropEndRect.left;
                                cropStartRect.left = cropEndRect.left - mMinGap;
                            }
                            invalidate();
                            if (mClipVideoListener != null) {
                                //裁剪起始时间
                                long cutStartTime = (long) ((cropStartRect.right - startOffset) / pxPerMs);
                                //裁剪结束时间
                                long cutEndTime = (long) ((cropEndRect.left - startOffset) / pxPerMs);

                                //原始素材裁剪起始时间
                                long orgStartTime = (long) (cutStartTime * mClipInfo.speed);
                                // A start at the track origin pins both the track start and the
                                // source start to 0.
                                if (cropStartRect.right == startOffset) {
                                    cutStartTime = 0;
                                    orgStartTime = 0;
                                }
                                //原始素材裁剪时长
                                long orgEndTime = (long) ((cutEndTime - cutStartTime) * mClipInfo.speed);

                                Log.d(tag, "CROP--1--原始裁剪过后的时间：" + orgEndTime + "起始点：" + orgStartTime + "结束点：" + (orgStartTime + orgEndTime)
                                        + "速度裁剪时间：" + cutStartTime + "----" + cutEndTime);
                            }
                            _touchDownX = moveX;
                        }
                    } else if (mCropMiddleDown)//拖动第一段结束位置
                    {
                        getParent().requestDisallowInterceptTouchEvent(true);
                        mCropDragged = true;
                        if (trackWidth > 0 && Math.abs(dx) >= trackWidth) {
                            dx = Math.signum(dx) * trackWidth;
                        }
                        if (mClipInfo != null) {
                            cropEndRect.left = cropEndRect.left + dx;
                            cropEndRect.right = cropEndRect.right + dx;
                            if (cropEndRect.left < cropStartRect.right) {
                                cropEndRect.left = cropStartRect.right;
                                cropEndRect.right = cropStartRect.right + mMinGap;
                            }
                            //不能超过第二段开始位置
                            if (cropEndRect.right > cropInnerStartRect.left) {
                                cropEndRect.right = cropInnerStartRect.left;
                                cropEndRect.left = cropInnerStartRect.left - mMinGap;
                            }
                            invalidate();
                            // In CROP mode computed times only go to the log; the listener is only
                            // checked for null.
                            if (mClipVideoListener != null) {
                                //裁剪起始时间
                                long cutStartTime = (long) ((cropStartRect.right - startOffset) / pxPerMs);
                                //裁剪结束时间
                                long cutEndTime = (long) ((cropEndRect.left - startOffset) / pxPerMs);

                                //原始素材裁剪起始时间
                                long orgStartTime = (long) (cutStartTime * mClipInfo.speed);

                                if (cropStartRect.right == startOffset) {
                                    cutStartTime = 0;
                                    orgStartTime = 0;
                                }

                                //原始素材裁剪时长
                                long orgEndTime = (long) ((cutEndTime - cutStartTime) * mClipInfo.speed);

                                Log.d(tag, "CROP--1--原始裁剪过后的时间：" + orgEndTime + "起始点：" + orgStartTime + "结束点：" + (orgStartTime + orgEndTime)
                                        + "速度裁剪时间：" + cutStartTime + "----" + cutEndTime);
                            }
                            _touchDownX = moveX;
                        }
                    } else if (mCropInnerStartDown)//拖动第二段开始位置
                    {
                        getParent().requestDisallowInterceptTouchEvent(true);
                        mCropDragged = true;
                        if (trackWidth > 0 && Math.abs(dx) >= trackWidth) {
                            dx = Math.signum(dx) * trackWidth;
                        }
                        if (mClipInfo != null) {
                            cropInnerStartRect.left = cropInnerStartRect.left + dx;
                            cropInnerStartRect.right = cropInnerStartRect.right + dx;
                            // Keeps the second range starting at or after the first range's end
                            // handle.
                            if (cropInnerStartRect.left < cropEndRect.right) {
                                cropInnerStartRect.left = cropEndRect.right;
                                cropInnerStartRect.right = cropEndRect.right + mMinGap;
                            }
                            // The second start handle may touch the second end handle but not
                            // cross it.
                            if (cropInnerStartRect.right > cropInnerEndRect.left) {
                                cropInnerStartRect.right = cropInnerEndRect.left;
                                cropInnerStartRect.left = cropInnerEndRect.left - mMinGap;
                            }
                            invalidate();
                            if (mClipVideoListener != null) {
                                //裁剪起始时间
                                long cutStartTime = (long) ((cropInnerStartRect.left - startOffset) / pxPerMs);
                                //裁剪结束时间
                                long cutEndTime = (long) ((cropInnerEndRect.left - startOffset) / pxPerMs);


                                //原始素材裁剪起始时间
                                long orgStartTime = (long) (cutStartTime * mClipInfo.speed);

                                // The second range's end snaps to endTime and sourceEndTime when
                                // its end handle sits on the track end. Elsewhere the source end
                                // is orgStartTime plus the track duration times speed.
                                if (cropInnerEndRect.left == (startOffset + trackWidth)) {
                                    cutEndTime = mClipInfo.endTime;
                                }
                                //原始素材裁剪结束时间
                                long orgEndTime = (long) ((cutEndTime - cutStartTime) * mClipInfo.speed + orgStartTime);

                                if (cropInnerEndRect.left == (startOffset + trackWidth)) {
                                    orgEndTime = mClipInfo.sourceEndTime;
                                }
                                if (orgEndTime < orgStartTime) {
                                    orgEndTime = orgStartTime;
                                }
                                Log.d(tag, "CROP--2--原始裁剪过后的时间：" + (orgEndTime - orgStartTime) + "起始点：" + orgStartTime + "结束点：" + orgEndTime
                                        + "速度裁剪时间：" + cutStartTime + "-----" + cutEndTime);
                            }
                            _touchDownX = moveX;
                        }
                    } else if (mCropEndDown)//拖动第二段结束位置
                    {
                        getParent().requestDisallowInterceptTouchEvent(true);
                        mCropDragged = true;
                        if (trackWidth > 0 && Math.abs(dx) >= trackWidth) {
                            dx = Math.signum(dx) * trackWidth;
                        }
                        if (mClipInfo != null) {
                            cropInnerEndRect.left = cropInnerEndRect.left + dx;
                            cropInnerEndRect.right = cropInnerEndRect.right + dx;
                            if (cropInnerEndRect.left < cropInnerStartRect.right) {
                                cropInnerEndRect.left = cropInnerStartRect.right;
                                cropInnerEndRect.right = cropInnerStartRect.right + mMinGap;
                            }
                            // Clamps the handle at the track end, which also makes the endTime
                            // snap below reachable.
                            if (cropInnerEndRect.left > startOffset + trackWidth) {
                                cropInnerEndRect.left = startOffset + trackWidth;
                                cropInnerEndRect.right = startOffset + trackWidth + mMinGap;
                            }
                            invalidate();
                            if (mClipVideoListener != null) {
                                //裁剪起始时间
                                long cutStartTime = (long) ((cropInnerStartRect.left - startOffset) / pxPerMs);
                                //裁剪结束时间
                                long cutEndTime = (long) ((cropInnerEndRect.left - startOffset) / pxPerMs);

                                //原始素材裁剪起始时间
                                long orgStartTime = (long) (cutStartTime * mClipInfo.speed);

                                if (cropInnerEndRect.left == (startOffset + trackWidth)) {
                                    cutEndTime = mClipInfo.endTime;
                                }
                                //原始素材裁剪结束时间
                                long orgEndTime = (long) ((cutEndTime - cutStartTime) * mClipInfo.speed + orgStartTime);

                                if (cropInnerEndRect.left == (startOffset + trackWidth)) {
                                    orgEndTime = mClipInfo.sourceEndTime;
                                }
                                if (orgEndTime < orgStartTime) {
                                    orgEndTime = orgStartTime;
                                }
                                Log.d(tag, "CROP--2--原始裁剪过后的时间：" + (orgEndTime - orgStartTime) + "起始点：" + orgStartTime + "结束点：" + orgEndTime
                                        + "速度裁剪时间：" + cutStartTime + "-----" + cutEndTime);
                            }
                            _touchDownX = moveX;
                        }
                    } else {
                        getParent().requestDisallowInterceptTouchEvent(false);
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    // Releasing the finger clears all four CROP handle flags, whichever one was
                    // held.
                    mCropStartDown = false;
                    mCropMiddleDown = false;
                    mCropInnerStartDown = false;
                    mCropEndDown = false;
                    if (mCropDragged) {
                        mCropDragged = false;
                        return true;
                    }
                    break;
            }
        }else{
            //分割模式
            switch (event.getAction())
            {
                case MotionEvent.ACTION_DOWN:
                    // Unlike the other modes, the drag flag is reset on every press as well as on
                    // release.
                    mSplitDragged = false;
                    _touchDownX = event.getX();
                    getParent().requestDisallowInterceptTouchEvent(true);
                    // The split handles start out touching at the middle, so a touch on their
                    // shared edge grabs the left one.
                    if (_touchDownX >= splitRect.left && _touchDownX <= splitRect.right) {
                        mSplitLeftDown = true;
                        return true;
                    } else if (_touchDownX >= splitRightRect.left && _touchDownX <= splitRightRect.right) {
                        mSplitRightDown = true;
                        return true;
                    } else {
                        mSplitLeftDown = false;
                        mSplitRightDown = false;
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    float moveX = event.getX();
                    float dx = moveX - _touchDownX;
                    if (mSplitLeftDown)//点击分割线左侧
                    {
                        getParent().requestDisallowInterceptTouchEvent(true);
                        mSplitDragged = true;
                        if (trackWidth > 0 && Math.abs(dx) >= trackWidth) {
                            dx = Math.signum(dx) * trackWidth;
                        }
                        if (mClipInfo != null) {
                            splitRect.left = splitRect.left + dx;
                            splitRect.right = splitRect.right + dx;
                            // Unlike the CLIP start handle, this handle stays inside the track.
                            // The left part is therefore at least mMinGap pixels long: with
                            // mMinGap 42 and pxPerMs 2, that is 21 ms.
                            if (splitRect.left < startOffset) {
                                splitRect.left = startOffset;
                                splitRect.right = startOffset + mMinGap;
                            }
                            // The left part's end handle may meet the right part's handle but not
                            // pass it.
                            if (splitRect.right > splitRightRect.left) {
                                splitRect.right = splitRightRect.left;
                                splitRect.left = splitRightRect.left - mMinGap;
                            }
                            invalidate();
                            if (mClipVideoListener != null) {
                                // The left part always starts at time 0, so only its end, at
                                // splitRect.right, is converted.
                                final float endRectLeft = splitRect.right;
                                //裁剪起始时间
                                long cutStartTime = 0;
                                long orgStartTime = 0;

                                //原始素材裁剪起始时间
                                cutStartTime = (long) ((endRectLeft - startOffset) / pxPerMs);
                                orgStartTime = (long) (cutStartTime * mClipInfo.speed);


                                Log.d(tag, "SPLIT--1--原始裁剪过后的时间：" + orgStartTime + "起始点：" + 0 + "结束点：" + orgStartTime
                                        + "速度裁剪时间：" + "0---" + cutStartTime);
                            }
                            _touchDownX = moveX;
                        }
                    } else if (mSplitRightDown)//点击分割线右侧
                    {
                        // The right split handle's step is not capped at trackWidth. The clamps
                        // below keep it between the left handle and the track end.
                        getParent().requestDisallowInterceptTouchEvent(true);
                        mSplitDragged = true;
                        if (mClipInfo != null) {
                            splitRightRect.left = splitRightRect.left + dx;
                            splitRightRect.right = splitRightRect.right + dx;
                            if (splitRightRect.left < splitRect.right) {
                                splitRightRect.left = splitRect.right;
                                splitRightRect.right = splitRect.right + mMinGap;
                            }
                            // The handle stays inside the track, so the right part is at least
                            // mMinGap pixels long.
                            if (splitRightRect.right > trackWidth + startOffset) {
                                splitRightRect.right = trackWidth + startOffset;
                                splitRightRect.left = trackWidth + startOffset - mMinGap;
                            }
                            invalidate();
                            if (mClipVideoListener != null) {
                                final float startRectLeft = splitRightRect.left;

                                //裁剪起始时间
                                long cutStartTime = (long) ((startRectLeft - startOffset) / pxPerMs);
                                long cutEndTime = mClipInfo.endTime;
                                long orgEndTime = mClipInfo.sourceEndTime;

                                //原始素材裁剪起始时间
                                long orgStartTime = (long) (orgEndTime - (cutEndTime - cutStartTime) * mClipInfo.speed);
                                Log.d(tag, "SPLIT--1--原始裁剪过后的时间：" + (orgEndTime - orgStartTime) + "起始点：" + orgStartTime + "结束点：" + orgEndTime
                                        + "速度裁剪时间：" + cutStartTime + "---" + cutEndTime);
                            }
                            _touchDownX = moveX;
                        }
                    } else {
                        getParent().requestDisallowInterceptTouchEvent(false);
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    mSplitLeftDown = false;
                    mSplitRightDown = false;
                    if (mSplitDragged) {
                        mSplitDragged = false;
                        return true;
                    }
                    break;
            }
        }

        // Every event that reaches here is consumed, including ones that touched no handle.
        return true;
    }

    /**
     * Redraws at once, because the colour is read on every overlay draw.
     */
    public void setBorderColor(@ColorInt int color) {
        this.mColorBorder = color;
        invalidate();
    }

    public TrackModel.ClipMode getType() {
        return mType;
    }

    /**
     * Does not redraw; the new mode shows on the next invalidate.
     */
    public void setType(TrackModel.ClipMode type) {
        this.mType = type;
    }

    /**
     * Does not redraw, and the previous bitmap is neither recycled nor kept.
     */
    public void setAudioWaveBitmap(Bitmap bitmap) {
        this.mAudioWaveBitmap = bitmap;
    }

    /**
     * Fills only the track area and leaves both handle margins undrawn.
     */
    public final void drawBackground(Canvas canvas) {
        // mRect is reused on every frame.
        mRect.left = startOffset;
        mRect.top = 0;
        mRect.bottom = trackHeight;
        mRect.right = startOffset + trackWidth;
        paint.setColor(Color.parseColor("#232323"));
        canvas.drawRect(mRect, paint);
    }

    /**
     * Thumbnail rects are in track coordinates, so each is shifted right by startOffset. Frames
     * starting at or past the track end are skipped, and the last visible one is cut off at the
     * track end. The catch sits outside the loop, so one failing frame stops the remaining frames
     * but not the rest of onDraw.
     */
    public final void drawThumbnails(Canvas canvas) {
        if (mClipInfo != null) {
            ArrayList<Thumbnail> thumbnails = mClipInfo.thumbnails;
            if (thumbnails != null) {
                try {
                    Rect rect;
                    for (Thumbnail thumbnail : thumbnails)
                    {
                        if (thumbnail != null) {
                            rect = new Rect();
                            rect.left = thumbnail.rect.left + startOffset;
                            if (rect.left < (startOffset + trackWidth)) {
                                rect.top = thumbnail.rect.top;
                                rect.bottom = thumbnail.rect.bottom;
                                rect.right = thumbnail.rect.right + startOffset;
                                if (rect.right >= (startOffset + trackWidth)) {
                                    rect.right = startOffset + trackWidth;
                                }
                                // A null source rect draws the whole bitmap scaled into the target
                                // rect.
                                canvas.drawBitmap(thumbnail.bitmap, null, rect, paint);
                            }
                        }
                    }
                } catch (Exception e) {
                    Log.e(tag, "绘制帧图片异常：" + e);
                }
            }
        }

    }

    /**
     * The wave spans the view width minus both margins, 7dp from the top and 40dp tall, and the
     * bitmap is stretched to fit.
     */
    public final void drawAudioWave(Canvas canvas) {
        if (mAudioWaveBitmap != null) {
            mRectAudioWave.left = startOffset;
            mRectAudioWave.right = getWidth() - startOffset;
            mRectAudioWave.top = ViewUtils.dp2px(context, 7.0F);
            mRectAudioWave.bottom = mRectAudioWave.top + ViewUtils.dp2px(context, 40.0F);
            canvas.drawBitmap(mAudioWaveBitmap, null, mRectAudioWave, paint);
        }
    }

    /**
     * 绘制裁剪边框
     */
    public final void drawClipOverlay(Canvas canvas) {
        // Without a clip there are no times to label, so no handles are drawn.
        if (mClipInfo == null) {
            return;
        }
        paint.setStrokeWidth(_strokeWidth);
        if (mType != null) {
            if (mType == TrackModel.ClipMode.CLIP) {//裁剪类型
                paint.setColor(mColorBorder);
                // Lines run from the start handle's outer edge to the end handle's outer edge,
                // framing both handles. The handle bitmaps are then drawn over them.
                canvas.drawLine(clipStartRect.left, 0, clipEndRect.right, 0, paint);
                canvas.drawLine(clipStartRect.left, trackHeight, clipEndRect.right, trackHeight, paint);
                canvas.drawBitmap(_bmpHandleStart, null, clipStartRect, paint);
                canvas.drawBitmap(_bmpHandleEnd, null, clipEndRect, paint);

                //绘制文字
                clipLabelRect.top = _labelMargin;
                clipLabelRect.bottom = _labelMargin + _labelHeight;
                // The label sits just inside the end handle, with a gap of _labelMargin between
                // them.
                clipLabelRect.left = clipEndRect.left - _labelWidth - _labelMargin;
                clipLabelRect.right = clipEndRect.left - _labelMargin;

                paint.setColor(mLabelColor);
                canvas.drawRoundRect(clipLabelRect, 5, 5, paint);
                paint.setColor(Color.WHITE);
                paint.setTextAlign(Paint.Align.CENTER);
                paint.setTextSize(ViewUtils.getLabelTextSize(context));
                Paint.FontMetrics fontMetrics_s = paint.getFontMetrics();
                // This centres the text vertically in a box _labelHeight tall. Example: top -20,
                // bottom 5 and height 40 give 20 + 12.5 - 5 = 27.5 below the box top.
                float baseline_s = _labelHeight / 2.0F + (fontMetrics_s.bottom - fontMetrics_s.top) / 2.0F - fontMetrics_s.bottom;
                // Reads the same handle edges as the touch code. Example: edges 242 and 1042 with
                // startOffset 42 and pxPerMs 2 give 100 and 500 ms, so the label shows a duration
                // of 0.4 seconds.
                long clipStartTime = clipStartRect.right == startOffset ? 0 : (long) ((clipStartRect.right - startOffset) / pxPerMs);
                long clipEndTime = (long) ((clipEndRect.left - startOffset) / pxPerMs);
                double timeInSeconds = (clipEndTime - clipStartTime) / 1000.0;
                canvas.drawText(TimeFormat.formatSeconds(timeInSeconds) + "s", clipLabelRect.centerX(), baseline_s + clipLabelRect.top, paint);
            } else if (mType == TrackModel.ClipMode.CROP)
            {
                //绘制第一段区域
                paint.setColor(mColorBorder);
                // First CROP range: frame and handles from cropStartRect to cropEndRect, with the
                // label just inside cropEndRect.
                canvas.drawLine(cropStartRect.left, 0, cropEndRect.right, 0, paint);
                canvas.drawLine(cropStartRect.left, trackHeight, cropEndRect.right, trackHeight, paint);
                canvas.drawBitmap(_bmpHandleStart, null, cropStartRect, paint);
                canvas.drawBitmap(_bmpHandleEnd, null, cropEndRect, paint);

                //绘制第一段时长文字
                cropStartLabelRect.top = _labelMargin;
                cropStartLabelRect.bottom = _labelMargin + _labelHeight;
                cropStartLabelRect.left = cropEndRect.left - _labelWidth - _labelMargin;
                cropStartLabelRect.right = cropEndRect.left - _labelMargin;

                paint.setColor(mLabelColor);
                canvas.drawRoundRect(cropStartLabelRect, 5, 5, paint);
                paint.setColor(Color.WHITE);
                paint.setTextAlign(Paint.Align.CENTER);
                paint.setTextSize(ViewUtils.getLabelTextSize(context));
                Paint.FontMetrics fontMetrics_s = paint.getFontMetrics();
                float baseline_s = _labelHeight / 2.0F + (fontMetrics_s.bottom - fontMetrics_s.top) / 2.0F - fontMetrics_s.bottom;
                long clipStartTime = cropStartRect.right == startOffset ? 0 : (long) ((cropStartRect.right - startOffset) / pxPerMs);
                long clipEndTime = (long) ((cropEndRect.left - startOffset) / pxPerMs);
                // The absolute value keeps the shown duration non-negative.
                double timeInSeconds = Math.abs(clipEndTime - clipStartTime) / 1000.0;
                canvas.drawText(TimeFormat.formatSeconds(timeInSeconds) + "s", cropStartLabelRect.centerX(), baseline_s + cropStartLabelRect.top, paint);

                //绘制第二段区域
                paint.setColor(mColorBorder);
                // Second CROP range, drawn the same way. Its start time comes from
                // cropInnerStartRect's left edge, matching the touch code.
                canvas.drawLine(cropInnerStartRect.left, 0, cropInnerEndRect.right, 0, paint);
                canvas.drawLine(cropInnerStartRect.left, trackHeight, cropInnerEndRect.right, trackHeight, paint);
                canvas.drawBitmap(_bmpHandleStart, null, cropInnerStartRect, paint);
                canvas.drawBitmap(_bmpHandleEnd, null, cropInnerEndRect, paint);

                //绘制第二段时长文字
                cropEndLabelRect.top = _labelMargin;
                cropEndLabelRect.bottom = _labelMargin + _labelHeight;
                cropEndLabelRect.left = cropInnerEndRect.left - _labelWidth - _labelMargin;
                cropEndLabelRect.right = cropInnerEndRect.left - _labelMargin;

                paint.setColor(mLabelColor);
                canvas.drawRoundRect(cropEndLabelRect, 5, 5, paint);

                paint.setColor(Color.WHITE);
                paint.setTextAlign(Paint.Align.CENTER);
                paint.setTextSize(ViewUtils.getLabelTextSize(context));
                Paint.FontMetrics fontMetrics_l = paint.getFontMetrics();
                float baseline_l = _labelHeight / 2.0F + (fontMetrics_l.bottom - fontMetrics_l.top) / 2.0F - fontMetrics_l.bottom;
                long clipInnerStartTime = (long) ((cropInnerStartRect.left - startOffset) / pxPerMs);
                long clipInnerEndTime = (long) ((cropInnerEndRect.left - startOffset) / pxPerMs);
                // Snaps to endTime at the track end, as the touch code does, so truncation does
                // not shorten the label.
                if (cropInnerEndRect.left == startOffset + trackWidth) {
                    clipInnerEndTime = mClipInfo.endTime;
                }
                double timeInInnerSeconds = Math.abs(clipInnerEndTime - clipInnerStartTime) / 1000.0;
                canvas.drawText(TimeFormat.formatSeconds(timeInInnerSeconds) + "s", cropEndLabelRect.centerX(), baseline_l + cropEndLabelRect.top, paint);
            }else if (mType == TrackModel.ClipMode.SPLIT) {//分割类型
                //绘制左侧可变区域
                paint.setColor(mColorBorder);
                // The left part is framed from the track start, with a closing vertical line at
                // startOffset since it has no start handle.
                canvas.drawLine(startOffset, 0, splitRect.right, 0, paint);
                canvas.drawLine(startOffset, trackHeight, splitRect.right, trackHeight, paint);
                canvas.drawLine(startOffset, 0, startOffset, trackHeight, paint);
                canvas.drawBitmap(_bmpHandleEnd, null, splitRect, paint);

                //绘制左侧文字
                splitLabelRect.top = _labelMargin;
                splitLabelRect.bottom = _labelMargin + _labelHeight;
                // The left label sits just left of the split handle.
                splitLabelRect.left = splitRect.left - _labelWidth - _labelMargin;
                splitLabelRect.right = splitRect.left - _labelMargin;

                paint.setColor(mLabelColor);
                canvas.drawRoundRect(splitLabelRect, 5, 5, paint);
                paint.setColor(Color.WHITE);
                paint.setTextAlign(Paint.Align.CENTER);
                paint.setTextSize(ViewUtils.getLabelTextSize(context));
                Paint.FontMetrics fontMetrics_s = paint.getFontMetrics();
                float baseline_s = _labelHeight / 2.0F + (fontMetrics_s.bottom - fontMetrics_s.top) / 2.0F - fontMetrics_s.bottom;
                // The left part begins at 0, so its duration is the split handle's right-edge
                // time.
                long clipStartTime = (long) ((splitRect.right - startOffset) / pxPerMs);
                double timeInSeconds = Math.abs(clipStartTime) / 1000.0;
                canvas.drawText(TimeFormat.formatSeconds(timeInSeconds) + "s", splitLabelRect.centerX(), baseline_s + splitLabelRect.top, paint);


                //绘制右侧可变区域
                paint.setColor(mColorBorder);
                // The right part is framed up to the track end, with a closing vertical line
                // there, since it has no end handle.
                canvas.drawLine(splitRightRect.left, 0, startOffset + trackWidth, 0, paint);
                canvas.drawLine(splitRightRect.left, trackHeight, startOffset + trackWidth, trackHeight, paint);
                canvas.drawLine(startOffset + trackWidth, 0, startOffset + trackWidth, trackHeight, paint);
                canvas.drawBitmap(_bmpHandleStart, null, splitRightRect, paint);

                //绘制右侧文字
                splitRightLabelRect.top = _labelMargin;
                splitRightLabelRect.bottom = _labelMargin + _labelHeight;
                // The right label is pinned inside the track end, not tied to the handle.
                splitRightLabelRect.left = startOffset + trackWidth - _labelWidth - _labelMargin;
                splitRightLabelRect.right = startOffset + trackWidth - _labelMargin;

                paint.setColor(mLabelColor);
                canvas.drawRoundRect(splitRightLabelRect, 5, 5, paint);
                paint.setColor(Color.WHITE);
                paint.setTextAlign(Paint.Align.CENTER);
                paint.setTextSize(ViewUtils.getLabelTextSize(context));
                Paint.FontMetrics fontMetrics_l = paint.getFontMetrics();
                float baseline_l = _labelHeight / 2.0F + (fontMetrics_l.bottom - fontMetrics_l.top) / 2.0F - fontMetrics_l.bottom;
                long clipEndTime = (long) ((splitRightRect.left - startOffset) / pxPerMs);
                // The right part's duration is endTime minus the time at splitRightRect's left
                // edge.
                double timeEndInSeconds = Math.abs(mClipInfo.endTime - clipEndTime) / 1000.0;
                canvas.drawText(TimeFormat.formatSeconds(timeEndInSeconds) + "s", splitRightLabelRect.centerX(), baseline_l + splitRightLabelRect.top, paint);
            }
        }
    }
}
