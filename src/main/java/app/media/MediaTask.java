/*
 * Hosts many unrelated roles in one class, and the int kind chosen at construction decides which
 * one an instance plays. The three untyped slots owner, data and extra are reused with a different
 * meaning per role. The roles are: a stream sniffer that picks an extractor, a subtitle track
 * reader, a codec adapter over MediaCodec, an event forwarder for a masking source, a line
 * tokenizer, a disk-cache file, a thumbnail producer for a clip view, callbacks for remote
 * recognition and token requests, and text dumps of log and device settings. Only the methods that
 * match an instance's constructor may be called; the others cast the slots to the wrong types and
 * fail.
 */
package app.media;

import extractor.TrackOutput;

import payload.TrackIdGenerator;
import payload.SectionReader;

import VideoHandle.OnEditorListener;

import source.PeriodExtractorOutput;
import source.PeriodId;
import source.SourceEventDispatcher;
import source.SourceEventListener;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.media.MediaCodec;
import android.media.MediaFormat;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Surface;

import androidx.lifecycle.LifecycleOwner;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.Utils;
import com.blankj.utilcode.util.u_2;
import com.stark.ve.base.BaseVideoEditActivity;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.io.BufferedReader;
import java.io.EOFException;
import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Objects;
import java.util.Set;

import okhttp3.FormBody;

import stark.common.apis.BaseApiWithKey;
import stark.common.apis.SpeechApi;
import stark.common.apis.baidu.BaseBdAiApiHelper;
import stark.common.apis.baidu.bean.BdAiCarIcrDataRet;
import stark.common.apis.baidu.bean.BdAiHmSegRet;
import stark.common.apis.baidu.bean.BdAiIcrDataRet;
import stark.common.apis.baidu.bean.BdAiImgRet;
import stark.common.apis.baidu.bean.BdAiOcrBankCardRet;
import stark.common.apis.baidu.bean.BdAiOcrBusinessLicenseRet;
import stark.common.apis.baidu.bean.BdAiOcrIdCardRet;
import stark.common.apis.baidu.bean.BdAiSpeechRet;
import stark.common.apis.base.ShortSpeechRecRet;
import stark.common.apis.stk.ApiStatisticApi;
import stark.common.apis.stk.KeyType;
import stark.common.apis.stk.bean.KmKeyInfo;
import stark.common.basic.retrofit.BaseApi;
import stark.common.basic.retrofit.IReqRetCallback;
import stark.common.other.bean.baidu.BdAiTokenRet;

import ui.clip.ClipInfo;
import ui.clip.ClipView;
import ui.clip.Thumbnail;

import base.StringUtils;

import listener.LoadMoreListener;

import callback.FormatCallback;

import mediaformat.TrackFormatBuilder;
import mediaformat.TrackFormat;

import audio.SinkRunnable;
import audio.SilenceProcessor;
import audio.SpeedProcessor;

import util.TimestampAdjuster;
import util.Util;

/**
 * Multi-purpose task; {@code kind} selects which role an instance plays.
 */
public final class MediaTask implements LoadMoreListener, SectionReader, codec.CodecAdapter, SourceEventListener,
        session.SessionEventListener, FormatCallback, ObservableOnSubscribe, OnEditorListener, subtitle.Subtitle, transfer.CacheFile {
    /**
     * Fixed at construction and read by onFailure, onResult and toString to choose a branch; other
     * methods assume the caller already matched the role.
     */
    public final int kind;
    /**
     * Meaning depends on the role, for example the picked stream input, the sorted event times,
     * the open RandomAccessFile or the pre-LOLLIPOP output buffers.
     */
    public Object owner;
    /**
     * Meaning depends on the role, for example the extractor factory, the MediaCodec, the cue
     * list, the result callback or the current source event dispatcher.
     */
    public Object data;
    /**
     * Meaning depends on the role, for example the chosen extractor, the pending token, the cache
     * File, the timestamp adjuster or the image argument.
     */
    public Object extra;

    /**
     * Leaves owner, data and extra null, so the caller must fill them before using any role
     * method.
     */
    public MediaTask(int kind) {
        this.kind = kind;
    }

    /**
     * Requires data to hold an ExtractorsFactory. Wraps the reader in a stream input that starts
     * at position and stores it in owner on every call. An extractor already kept in extra is
     * reused without sniffing, so only the first call builds and sniffs the candidates. On return
     * the chosen extractor has been given output through init.
     */
    public void initExtractor(upstream.DataReader reader, Uri uri, Map headers, long position, long length,
            PeriodExtractorOutput output) throws core.MediaParseException {
        // This flag is only read inside the catch-all check below.
        boolean allowed = true;
        extractor.StreamInput input = new extractor.StreamInput(reader, position, length);
        owner = input;
        if (extra != null) {
            return;
        }
        extractor.Extractor[] extractors;
        // Locks on the factory so that concurrent callers building candidate lists from the shared
        // order table do not interleave.
        synchronized ((extractor.ExtractorsFactory) data) {
            int[] order = extractor.ExtractorsFactory.fileTypeOrder;
            ArrayList list = new ArrayList<>(16);
            // Looks up the exact key "Content-Type" and uses only its first value; a missing or
            // empty list passes null, which is expected to give -1 (no type).
            List contentTypes = (List) headers.get("Content-Type");
            int mimeFileType = util.Checks.fileTypeFromMimeType(
                    contentTypes != null && !contentTypes.isEmpty() ? (String) contentTypes.get(0) : null);
            // The type implied by the MIME header is tried first, ahead of the URI-derived type
            // and the fixed order.
            if (mimeFileType != -1) {
                extractor.ExtractorsFactory.addExtractors(list, mimeFileType);
            }
            int uriFileType = util.Checks.fileTypeFromUri(uri);
            // A URI type equal to the MIME type is skipped, so that type's extractors are not
            // added twice.
            if (uriFileType != -1 && uriFileType != mimeFileType) {
                extractor.ExtractorsFactory.addExtractors(list, uriFileType);
            }
            // Walks the first 16 entries of the fixed order and skips the two types already added.
            // For example, with a MIME type of 7 and a URI type of 3, the list holds type 7's
            // extractors, then type 3's, then the other 14 types in table order.
            for (int index = 0; index < 16; index++) {
                int fileType = order[index];
                if (fileType != mimeFileType && fileType != uriFileType) {
                    extractor.ExtractorsFactory.addExtractors(list, fileType);
                }
            }
            extractors = (extractor.Extractor[]) list.toArray(new extractor.Extractor[list.size()]);
        }
        // With exactly one candidate it is taken without sniffing; with zero or several candidates
        // the sniff loop runs, and zero falls straight through to the exception below.
        if (extractors.length != 1) {
            int count = extractors.length;
            int index = 0;
            while (true) {
                found: {
                    // Tries candidates in list order and stops at the first whose sniff returns
                    // true, so list order decides ties between formats.
                    if (index < count) {
                        extractor.Extractor candidate = extractors[index];
                        boolean stateOk;
                        checked: {
                            rejected: {
                                try {
                                    if (!candidate.sniff(input)) {
                                        break rejected;
                                    }
                                    // Stores the winner in extra, and the null checks on extra
                                    // below rely on this.
                                    extra = candidate;
                                } catch (EOFException e) {
                                    // An EOFException while sniffing counts as a rejection, as
                                    // long as the input has not moved past the start position or a
                                    // winner already exists.
                                    stateOk = extra != null || input.position == position;
                                    break checked;
                                } catch (Throwable e) {
                                    util.Checks.checkState(extra == null && input.position != position
                                            ? false : allowed);
                                    // The peek position is reset before the error propagates, so
                                    // the input is not left mid-peek.
                                    input.peekPosition = 0;
                                    throw e;
                                }
                                // Rewinds peeking so that the chosen extractor's init and reads
                                // start from the stream start and not from where sniff stopped.
                                input.peekPosition = 0;
                                break found;
                            }
                            // On a plain rejection, checks that sniffing only peeked and did not
                            // consume bytes; otherwise the next candidate would see a shifted
                            // stream.
                            stateOk = extra != null || input.position == position;
                        }
                        util.Checks.checkState(stateOk);
                        // Each rejected candidate leaves the peek position at 0 for the next one.
                        input.peekPosition = 0;
                        index++;
                        continue;
                    }
                }
                // Reached when every candidate has been rejected, or when the list was empty.
                if (extra == null) {
                    StringBuilder builder = new StringBuilder("None of the available extractors (");
                    StringBuilder names = new StringBuilder();
                    // Builds a comma-separated list of the candidate class simple names, with no
                    // separator after the last one.
                    for (int pos = 0; pos < extractors.length; pos++) {
                        names.append(extractors[pos].getClass().getSimpleName());
                        if (pos < extractors.length - 1) {
                            names.append(", ");
                        }
                    }
                    String detail = builder.append(names.toString()).append(") could read the stream.").toString();
                    // Reports the failure with the joined names; the trailing arguments (null,
                    // false, 1) are passed as given.
                    throw new core.MediaParseException(detail, null, false, 1);
                }
                break;
            }
        } else {
            // Only one candidate exists, so it is chosen directly.
            extra = extractors[0];
        }
        ((extractor.Extractor) extra).init(output);
    }

    /**
     * Treats the file in extra as complete once its name no longer ends in ".download";
     * completeFile removes that suffix.
     */
    public synchronized boolean isCompleted() {
        return !((File) extra).getName().endsWith(".download");
    }

    /**
     * Requires owner to be a MaskingSource and data and extra to hold the current dispatchers.
     * Maps the incoming period id to the child's view of it, then rebuilds either dispatcher only
     * when its window index or period id differs. Repeated events for the same window and period
     * therefore reuse the existing dispatchers.
     */
    public void updateDispatchers(int windowIndex, PeriodId periodId) {
        source.MaskingSource maskingSource = (source.MaskingSource) owner;
        PeriodId childPeriodId;
        if (periodId != null) {
            Object replacedUid = maskingSource.timeline.replacedPeriodUid;
            Object periodUid = periodId.periodUid;
            // A period whose uid equals the timeline's replaced uid is reported under
            // PLACEHOLDER_UID; any other uid is kept as it is.
            childPeriodId = periodId.copyWithPeriodUid(replacedUid != null && replacedUid.equals(periodUid)
                    ? source.MaskingTimeline.PLACEHOLDER_UID : periodUid);
        } else {
            // A null period id stays null, so window-level events carry no period.
            childPeriodId = null;
        }
        SourceEventDispatcher dispatcher = (SourceEventDispatcher) this.data;
        // The new dispatcher reuses the masking source's listener list and uses a media-time
        // offset of 0.
        if (dispatcher.windowIndex != windowIndex || !util.Util.areEqual(dispatcher.periodId, childPeriodId)) {
            this.data = new SourceEventDispatcher(maskingSource.eventDispatcher.listeners, windowIndex, childPeriodId, 0L);
        }
        session.SessionEventDispatcher sessionDispatcher = (session.SessionEventDispatcher) this.extra;
        // The session dispatcher is checked separately from the source dispatcher, so each one is
        // rebuilt only when its own window or period changed.
        if (sessionDispatcher.windowIndex != windowIndex
                || !util.Util.areEqual(sessionDispatcher.periodId, childPeriodId)) {
            this.extra = new session.SessionEventDispatcher(
                    maskingSource.sessionEventDispatcher.listeners, windowIndex, childPeriodId);
        }
    }

    /**
     * Called on the load data of each forwarded source event before it reaches the dispatcher in
     * data.
     */
    public source.LoadData adjustLoadData(source.LoadData loadData) {
        long startTimeMs = loadData.startTimeMs;
        long endTimeMs = loadData.endTimeMs;
        if (startTimeMs == startTimeMs && endTimeMs == endTimeMs) {
            return loadData;
        }
        // Copies every field except the times into a new LoadData; only the start and end times
        // would differ from the input.
        int trackType = loadData.trackType;
        TrackFormat trackFormat = loadData.trackFormat;
        int dataType = loadData.dataType;
        int selectionReason = loadData.selectionReason;
        Object selectionData = loadData.selectionData;
        return new source.LoadData(dataType, trackType, trackFormat, selectionReason, selectionData, startTimeMs,
                endTimeMs);
    }

    /**
     * Returns the token buffered by hasNextToken and clears the buffer, so the next call reads a
     * fresh token. Throws NoSuchElementException when no lines remain.
     */
    public String nextToken() throws IOException {
        if (!hasNextToken()) {
            throw new NoSuchElementException();
        }
        String token = (String) this.extra;
        this.extra = null;
        return token;
    }

    /**
     * Requires data to hold the TrackFormat set by the mime-type constructor. Keeps the adjuster
     * in extra for consume, asks for a track of type 5 under a newly generated id, keeps it in
     * owner and publishes the initial format.
     */
    @Override
    public void init(TimestampAdjuster adjuster, extractor.ExtractorOutput output, TrackIdGenerator idGenerator) {
        this.extra = adjuster;
        // The id generator must be advanced before trackId is read; checkInitialized guards
        // against reading it uninitialized.
        idGenerator.generateNewId();
        idGenerator.checkInitialized();
        TrackOutput track = output.track(idGenerator.trackId, 5);
        owner = track;
        track.format((TrackFormat) data);
    }

    /**
     * Searches the sorted copy of all start and end times in owner. A result equal to the array
     * length means no event time remains, and it is mapped to -1.
     */
    @Override
    public int nextEventIndex(long timeUs) {
        long[] sortedTimes = (long[]) owner;
        int index = util.Util.binarySearchCeil(sortedTimes, timeUs, false);
        if (index < sortedTimes.length) {
            return index;
        }
        return -1;
    }

    /**
     * Writes the remaining bytes of reader as one sample with flag value 1, timed by the adjuster.
     * Does nothing, and leaves the bytes unread, until the adjuster has both a sample time and an
     * offset.
     */
    @Override
    public void consume(parse.ByteReader reader) {
        // init must have run first; otherwise extra holds no adjuster.
        util.Checks.checkNotNull((TimestampAdjuster) this.extra);
        TimestampAdjuster adjuster = (TimestampAdjuster) this.extra;
        long sampleTimeUs;
        synchronized (adjuster) {
            long lastUnadjusted = adjuster.lastUnadjustedTimestampUs;
            // Uses the last unadjusted timestamp shifted by the offset when one has been seen;
            // otherwise uses the adjuster's first sample timestamp.
            sampleTimeUs = lastUnadjusted != Util.TIME_UNSET
                    ? lastUnadjusted + adjuster.timestampOffsetUs : adjuster.firstSampleTimestampUs();
        }
        long offsetUs;
        // The offset is read under a second, separate lock, so it can differ from the one used for
        // the sample time if another thread changes it in between.
        synchronized (adjuster) {
            offsetUs = adjuster.timestampOffsetUs;
        }
        if (sampleTimeUs != Util.TIME_UNSET && offsetUs != Util.TIME_UNSET) {
            TrackFormat format = (TrackFormat) this.data;
            // Re-emits the format only when the offset changes. For example, an offset moving from
            // 0 to 1000000 rebuilds the format with subsampleOffsetUs 1000000 and sends it before
            // the sample.
            if (offsetUs != format.subsampleOffsetUs) {
                TrackFormatBuilder builder = format.buildUpon();
                builder.subsampleOffsetUs = offsetUs;
                TrackFormat updated = new TrackFormat(builder);
                this.data = updated;
                ((TrackOutput) owner).format(updated);
            }
            // The whole remaining payload becomes one sample: size bytes, offset 0, with no crypto
            // data.
            int size = reader.bytesLeft();
            ((TrackOutput) owner).sampleData(size, reader);
            ((TrackOutput) owner).sampleMetadata(sampleTimeUs, 1, size, 0, null);
        }
    }

    /**
     * The methods from here that cast data to MediaCodec need an instance built by the MediaCodec
     * constructor.
     */
    @Override
    public MediaFormat outputFormat() {
        return ((MediaCodec) data).getOutputFormat();
    }

    @Override
    public void setFrameRenderedListener(video.FrameRenderListener renderListener, Handler handler) {
        // Wraps this adapter and the listener so that frame-rendered callbacks are delivered on
        // the given handler's thread.
        codec.FrameRenderedBridge bridge = new codec.FrameRenderedBridge(this, renderListener, 1);
        ((MediaCodec) data).setOnFrameRenderedListener(bridge, handler);
    }

    /**
     * Returns the cues active at timeUs, meaning start <= timeUs < end, taken from the interleaved
     * start/end array in extra. Cues with an explicit line keep their order of appearance.
     * Unpositioned cues are sorted and stacked after them.
     */
    @Override
    public List cuesAt(long timeUs) {
        ArrayList list = new ArrayList<>();
        ArrayList unpositioned = new ArrayList<>();
        int order = 0;
        int index = 0;
        while (true) {
            List cueList = (List) this.data;
            if (index >= cueList.size()) {
                break;
            }
            // Cue i has its start at times[2i] and its end at times[2i+1]. For example, cue 1 uses
            // times[2] and times[3].
            int timeIndex = index * 2;
            long[] times = (long[]) this.extra;
            if (times[timeIndex] <= timeUs) {
                timeIndex++;
                // The end time is exclusive, so a cue ending exactly at timeUs is left out.
                if (timeUs < times[timeIndex]) {
                    cues.TimedCue timedCue = (cues.TimedCue) cueList.get(index);
                    subtitle.Cue cue = timedCue.cue;
                    // A line of -Float.MAX_VALUE marks a cue with no line position, and it is held
                    // back for stacking.
                    if (cue.line == -Float.MAX_VALUE) {
                        unpositioned.add(timedCue);
                    } else {
                        list.add(cue);
                    }
                }
            }
            index++;
        }
        // Sorts the unpositioned cues with comparator variant 4 before any line numbers are
        // assigned, so the sort order decides the stacking.
        Collections.sort(unpositioned, new compare.MultiComparator(4));
        for (; order < unpositioned.size(); order++) {
            subtitle.CueBuilder builder = ((cues.TimedCue) unpositioned.get(order)).cue.buildUpon();
            // Gives the k-th unpositioned cue line -1-k with line type 1. For example, three such
            // cues get lines -1, -2 and -3 in sorted order.
            builder.line = -1 - order;
            builder.lineType = 1;
            list.add(builder.build());
        }
        return list;
    }

    @Override
    public void flush() {
        ((MediaCodec) data).flush();
    }

    @Override
    public void setScalingMode(int mode) {
        ((MediaCodec) data).setVideoScalingMode(mode);
    }

    /**
     * From LOLLIPOP on the codec is asked directly. Earlier SDKs index the input-buffer array
     * cached by the constructor.
     */
    @Override
    public ByteBuffer inputBuffer(int index) {
        if (util.Util.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            return ((MediaCodec) data).getInputBuffer(index);
        }
        return ((ByteBuffer[]) extra)[index];
    }

    @Override
    public void setOutputSurface(Surface surface) {
        ((MediaCodec) data).setOutputSurface(surface);
    }

    @Override
    public void queueSecureInput(int index, base.CryptoData cryptoData, long timeUs) {
        // Queues the protected input at offset 0 with flags 0, using the crypto info carried by
        // cryptoData.
        MediaCodec.CryptoInfo info = cryptoData.cryptoInfo;
        ((MediaCodec) data).queueSecureInputBuffer(index, 0, info, timeUs, 0);
    }

    @Override
    public void setParameters(Bundle bundle) {
        ((MediaCodec) data).setParameters(bundle);
    }

    /**
     * Rejects an index that is negative or not below the number of event times. Valid indexes run
     * from 0 to eventCount()-1 over the sorted times.
     */
    @Override
    public long eventTime(int index) {
        util.Checks.checkArgument(index >= 0);
        long[] sortedTimes = (long[]) owner;
        util.Checks.checkArgument(index < sortedTimes.length);
        return sortedTimes[index];
    }

    @Override
    public void releaseOutputAt(int index, long renderTimeNs) {
        ((MediaCodec) data).releaseOutputBuffer(index, renderTimeNs);
    }

    /**
     * Uses a zero timeout, so it returns at once, and a negative result means no input buffer is
     * free.
     */
    @Override
    public int dequeueInputIndex() {
        return ((MediaCodec) data).dequeueInputBuffer(0L);
    }

    /**
     * The number of event times is twice the cue count, because each cue contributes its start and
     * its end. Duplicate times are counted, not merged.
     */
    @Override
    public int eventCount() {
        return ((long[]) owner).length;
    }

    /**
     * Each source callback below first moves the dispatchers to the event's window and period,
     * then forwards the event with adjusted load data.
     */
    @Override
    public void onDownstreamFormatChanged(int windowIndex, PeriodId periodId, source.LoadData loadData) {
        updateDispatchers(windowIndex, periodId);
        ((SourceEventDispatcher) data).downstreamFormatChanged(adjustLoadData(loadData));
    }

    /**
     * For kind 15 the failure goes to the edit activity, with the message kept in data. Every
     * other kind posts relay task variant 1 to the relay's handler thread.
     */
    @Override
    public void onFailure() {
        switch (kind) {
            case 15:
                ((BaseVideoEditActivity) owner).onEditFailure(null, (String) data);
                return;
            default:
                {
                    ((progress.ProgressRelay) owner).handler.post(new progress.RelayTask(1, this));
                    return;
                }
        }
    }

    @Override
    public void onLoadCanceled(int windowIndex, PeriodId periodId, source.LoadEventInfo loadInfo,
            source.LoadData loadData) {
        updateDispatchers(windowIndex, periodId);
        ((SourceEventDispatcher) data).loadCanceled(loadInfo, adjustLoadData(loadData));
    }

    @Override
    public void onLoadCompleted(int windowIndex, PeriodId periodId, source.LoadEventInfo loadInfo,
            source.LoadData loadData) {
        updateDispatchers(windowIndex, periodId);
        ((SourceEventDispatcher) data).loadCompleted(loadInfo, adjustLoadData(loadData));
    }

    @Override
    public void onLoadError(int windowIndex, PeriodId periodId, source.LoadEventInfo loadInfo,
            source.LoadData loadData, IOException error, boolean wasCanceled) {
        updateDispatchers(windowIndex, periodId);
        ((SourceEventDispatcher) data).loadError(loadInfo, adjustLoadData(loadData), error, wasCanceled);
    }

    @Override
    public void onLoadStarted(int windowIndex, PeriodId periodId, source.LoadEventInfo loadInfo,
            source.LoadData loadData) {
        updateDispatchers(windowIndex, periodId);
        ((SourceEventDispatcher) data).loadStarted(loadInfo, adjustLoadData(loadData));
    }

    /**
     * Forwards only fractions inside [0, 1], scaled to a truncated percent: 0.456 gives 45 and 1.0
     * gives 100. A NaN fraction passes both tests and is posted as 0.
     */
    @Override
    public void onProgress(float fraction) {
        if (!(fraction < 0.0F) && !(fraction > 1.0F)) {
            ((progress.ProgressRelay) owner).handler.post(new tasks.ProgressUpdate((int) (fraction * 100.0F), 9, this));
        }
    }

    /**
     * Dispatches on kind. Kinds 0 to 7 receive a token string, 20 receives key info, 21 receives a
     * speech result, and any other kind receives a token response. The original success flag and
     * message are passed on unless a branch replaces them.
     */
    @Override
    public void onResult(boolean success, String message, Object result) {
        String msg = message;
        ShortSpeechRecRet ret = null;
        switch (kind) {
            case 0:
                {
                    String token = (String) result;
                    boolean empty = TextUtils.isEmpty(token);
                    IReqRetCallback resultCallback = (IReqRetCallback) this.data;
                    // An empty token passes the incoming success flag and message through with a
                    // null result, so the caller sees the upstream error.
                    if (empty) {
                        if (resultCallback != null) {
                            resultCallback.onResult(success, message, null);
                        }
                    } else {
                        // Caches the token under the key in extra, then reports success with an
                        // empty message.
                        BaseBdAiApiHelper.tokenCache((BaseBdAiApiHelper) owner).put((String) this.extra, token);
                        if (resultCallback != null) {
                            resultCallback.onResult(true, "", token);
                        }
                    }
                    return;
                }
            case 1:
                {
                    String token = (String) result;
                    boolean empty = TextUtils.isEmpty(token);
                    stark.common.apis.HumanSegCallback resultCallback = (stark.common.apis.HumanSegCallback) this.data;
                    if (empty) {
                        // Kinds 1 to 7 first obtain an access token; with none, the failure is
                        // reported at once and no request is sent.
                        resultCallback.onResult(success, message, null);
                    } else {
                        BdHumanApi api = BdHumanApi.instance;
                        FormBody.Builder builder = new FormBody.Builder();
                        // The image is sent as the "image" form field, with type "foreground".
                        builder.add("image", (String) this.extra);
                        builder.add("type", "foreground");
                        Observable<BdAiHmSegRet> observable = api.getApiService()
                                .hmBodySeg(token, builder.build());
                        HumanSegObserver observer = new HumanSegObserver(resultCallback);
                        // Binds the request to the lifecycle owner in owner, and the observer
                        // passes the parsed result to the callback.
                        BaseApi.handleObservable((LifecycleOwner) owner, observable, observer);
                    }
                    return;
                }
            case 2:
                {
                    String token = (String) result;
                    boolean empty = TextUtils.isEmpty(token);
                    stark.common.apis.imgrecog.baidu.ImgRecogCallback resultCallback =
                            (stark.common.apis.imgrecog.baidu.ImgRecogCallback) this.data;
                    if (empty) {
                        resultCallback.onResult(success, message, null);
                    } else {
                        BdImgApi api = BdImgApi.instance;
                        FormBody.Builder builder = new FormBody.Builder();
                        String image = (String) this.extra;
                        // Any value starting with "http", which includes "https", is sent as a
                        // URL. Anything else is sent as image content in the "image" field.
                        if (image.startsWith("http")) {
                            builder.add("url", image);
                        } else {
                            builder.add("image", image);
                        }
                        // Asks for one encyclopedia entry per result.
                        builder.add("baike_num", String.valueOf(1));
                        Observable<BdAiImgRet<List<BdAiIcrDataRet>>> observable = api.getApiService()
                                .identifyPlant(token, builder.build());
                        PlantRecogObserver observer = new PlantRecogObserver(resultCallback);
                        BaseApi.handleObservable((LifecycleOwner) owner, observable, observer);
                    }
                    return;
                }
            case 3:
                {
                    String token = (String) result;
                    boolean empty = TextUtils.isEmpty(token);
                    stark.common.apis.imgrecog.baidu.ImgRecogCallback resultCallback =
                            (stark.common.apis.imgrecog.baidu.ImgRecogCallback) this.data;
                    if (empty) {
                        resultCallback.onResult(success, message, null);
                    } else {
                        BdImgApi api = BdImgApi.instance;
                        FormBody.Builder builder = new FormBody.Builder();
                        String image = (String) this.extra;
                        if (image.startsWith("http")) {
                            builder.add("url", image);
                        } else {
                            builder.add("image", image);
                        }
                        builder.add("baike_num", String.valueOf(1));
                        Observable<BdAiImgRet<List<BdAiIcrDataRet>>> observable = api.getApiService()
                                .identifyAnimal(token, builder.build());
                        AnimalRecogObserver observer = new AnimalRecogObserver(resultCallback);
                        BaseApi.handleObservable((LifecycleOwner) owner, observable, observer);
                    }
                    return;
                }
            case 4:
                {
                    String token = (String) result;
                    boolean empty = TextUtils.isEmpty(token);
                    stark.common.apis.imgrecog.baidu.ImgRecogCallback resultCallback =
                            (stark.common.apis.imgrecog.baidu.ImgRecogCallback) this.data;
                    if (empty) {
                        resultCallback.onResult(success, message, null);
                    } else {
                        BdImgApi api = BdImgApi.instance;
                        FormBody.Builder builder = new FormBody.Builder();
                        String image = (String) this.extra;
                        if (image.startsWith("http")) {
                            builder.add("url", image);
                        } else {
                            builder.add("image", image);
                        }
                        builder.add("baike_num", String.valueOf(1));
                        Observable<BdAiImgRet<List<BdAiCarIcrDataRet>>> observable = api.getApiService()
                                .identifyCar(token, builder.build());
                        CarRecogObserver observer = new CarRecogObserver(resultCallback);
                        BaseApi.handleObservable((LifecycleOwner) owner, observable, observer);
                    }
                    return;
                }
            case 5:
                {
                    String token = (String) result;
                    boolean empty = TextUtils.isEmpty(token);
                    stark.common.apis.OcrCallback resultCallback = (stark.common.apis.OcrCallback) this.data;
                    if (empty) {
                        resultCallback.onResult(success, message, null);
                    } else {
                        BdOcrApi api = BdOcrApi.instance;
                        FormBody.Builder builder = new FormBody.Builder();
                        String image = (String) this.extra;
                        if (image.startsWith("http")) {
                            builder.add("url", image);
                        } else {
                            builder.add("image", image);
                        }
                        // Identity cards are always read with the side set to "front".
                        builder.add("id_card_side", "front");
                        Observable<BdAiOcrIdCardRet> observable = api.getApiService()
                                .identifyIdCard(token, builder.build());
                        IdCardObserver observer = new IdCardObserver(resultCallback);
                        BaseApi.handleObservable((LifecycleOwner) owner, observable, observer);
                    }
                    return;
                }
            case 6:
                {
                    String token = (String) result;
                    boolean empty = TextUtils.isEmpty(token);
                    stark.common.apis.OcrCallback resultCallback = (stark.common.apis.OcrCallback) this.data;
                    if (empty) {
                        resultCallback.onResult(success, message, null);
                    } else {
                        BdOcrApi api = BdOcrApi.instance;
                        FormBody.Builder builder = new FormBody.Builder();
                        String image = (String) this.extra;
                        if (image.startsWith("http")) {
                            builder.add("url", image);
                        } else {
                            builder.add("image", image);
                        }
                        Observable<BdAiImgRet<BdAiOcrBankCardRet>> observable = api.getApiService()
                                .identifyBankCard(token, builder.build());
                        BankCardObserver observer = new BankCardObserver(resultCallback);
                        BaseApi.handleObservable((LifecycleOwner) owner, observable, observer);
                    }
                    return;
                }
            case 7:
                {
                    String token = (String) result;
                    boolean empty = TextUtils.isEmpty(token);
                    stark.common.apis.OcrCallback resultCallback = (stark.common.apis.OcrCallback) this.data;
                    if (empty) {
                        resultCallback.onResult(success, message, null);
                    } else {
                        BdOcrApi api = BdOcrApi.instance;
                        FormBody.Builder builder = new FormBody.Builder();
                        String image = (String) this.extra;
                        if (image.startsWith("http")) {
                            builder.add("url", image);
                        } else {
                            builder.add("image", image);
                        }
                        Observable<BdAiOcrBusinessLicenseRet> observable = api.getApiService()
                                .identifyBusinessLicense(token, builder.build());
                        LicenseObserver observer = new LicenseObserver(resultCallback);
                        BaseApi.handleObservable((LifecycleOwner) owner, observable, observer);
                    }
                    return;
                }
            case 20:
                {
                    // Saves the key info only when present, but the callback is informed either
                    // way, with a possibly null info.
                    KmKeyInfo info = (KmKeyInfo) result;
                    if (info != null) {
                        BaseApiWithKey.saveKeyInfo((BaseApiWithKey) owner, (KeyType) this.data, info);
                    }
                    IReqRetCallback keyCallback = (LoadMoreListener) this.extra;
                    if (keyCallback != null) {
                        keyCallback.onResult(success, message, info);
                    }
                    return;
                }
            case 21:
                {
                    BdAiSpeechRet speechRet = (BdAiSpeechRet) result;
                    IReqRetCallback speechCallback = (LoadMoreListener) this.data;
                    if (speechCallback != null) {
                        // A null speech result skips the parsing, and the callback gets the
                        // original flag and message with a null result.
                        if (speechRet != null) {
                            // Error code 0 is recorded as a successful recognition in the
                            // statistics call below.
                            boolean recognized = speechRet.err_no == 0;
                            // A non-empty service error message replaces the incoming message for
                            // the callback.
                            if (!TextUtils.isEmpty(speechRet.err_msg)) {
                                msg = speechRet.err_msg;
                            }
                            ret = new ShortSpeechRecRet();
                            ret.result = speechRet.result;
                            int errNo = speechRet.err_no;
                            SpeechApi speechApi = (SpeechApi) owner;
                            // When the error code means the request limit was reached, fresh key
                            // info is requested for that key type, with the lifecycle owner taken
                            // from extra.
                            if (speechApi.isReqLimitReached(errNo)) {
                                speechApi.getKeyInfo((LifecycleOwner) this.extra, KeyType.BD_SSG_MC, true, null);
                            }
                            ApiStatisticApi.instance().apiCall(null, KeyType.BD_SSG_MC, recognized, 0, null);
                        }
                        speechCallback.onResult(success, msg, ret);
                    }
                    return;
                }
            default:
                {
                    // Any other kind treats result as a token response. It stores the response on
                    // success, and in every case reports to the MediaTask in data, which continues
                    // the chain of a kind-0 to kind-7 task.
                    BdAiTokenRet tokenRet = (BdAiTokenRet) result;
                    MediaTask tokenCallback = (MediaTask) this.data;
                    if (tokenRet != null) {
                        if (!TextUtils.isEmpty(tokenRet.getAccess_token())) {
                            // Turns the lifetime in seconds into an absolute expiry time in
                            // milliseconds, one hour early when possible. For example, 2592000 s
                            // gives now + 2588400000 ms. A lifetime of 5000 s gives 1400, which is
                            // <= 3600, so the full 5000 s is kept.
                            long expiresIn = tokenRet.getExpires_in() - 3600L;
                            tokenRet.setExpires_in((expiresIn <= 3600L ? tokenRet.getExpires_in() : expiresIn) * 1000L
                                    + System.currentTimeMillis());
                            ((stark.common.other.baidu.ai.BdAiTokenStore) owner).storage
                                    .save((String) this.extra, GsonUtils.toJson(tokenRet));
                            tokenCallback.onResult(true, message, tokenRet.getAccess_token());
                        } else {
                            // A response without a token reports the service's error description
                            // in place of the incoming message.
                            tokenCallback.onResult(false, tokenRet.getError_description(), null);
                        }
                    } else {
                        tokenCallback.onResult(false, message, null);
                    }
                    return;
                }
        }
    }

    /**
     * Posts relay task variant 0 to the relay's handler thread; onFailure uses variant 1.
     */
    @Override
    public void onSuccess() {
        ((progress.ProgressRelay) owner).handler.post(new progress.RelayTask(0, this));
    }

    @Override
    public void onUpstreamDiscarded(int windowIndex, PeriodId periodId, source.LoadData loadData) {
        updateDispatchers(windowIndex, periodId);
        ((SourceEventDispatcher) data).upstreamDiscarded(adjustLoadData(loadData));
    }

    /**
     * Uses a zero timeout and loops past INFO_OUTPUT_BUFFERS_CHANGED, so callers never see that
     * code. The result is a buffer index or one of the other negative info codes.
     */
    @Override
    public int dequeueOutputIndex(MediaCodec.BufferInfo info) {
        int index;
        do {
            MediaCodec mediaCodec = (MediaCodec) this.data;
            index = mediaCodec.dequeueOutputBuffer(info, 0L);
            // Before LOLLIPOP the cached output array must be refreshed here, or outputBuffer
            // would index stale buffers.
            if (index == MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED && util.Util.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                owner = mediaCodec.getOutputBuffers();
            }
        } while (index == MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED);
        return index;
    }

    @Override
    public void queueInput(int index, int size, int flags, long timeUs) {
        ((MediaCodec) data).queueInputBuffer(index, 0, size, timeUs, flags);
    }

    @Override
    public void releaseOutput(int index, boolean render) {
        ((MediaCodec) data).releaseOutputBuffer(index, render);
    }

    /**
     * Drops the cached buffer arrays before releasing the codec, so they are not kept alive after
     * release.
     */
    @Override
    public void release() {
        extra = null;
        owner = null;
        ((MediaCodec) data).release();
    }

    /**
     * From LOLLIPOP on the codec is asked directly. Earlier SDKs index the array cached by the
     * constructor and refreshed in dequeueOutputIndex.
     */
    @Override
    public ByteBuffer outputBuffer(int index) {
        if (util.Util.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            return ((MediaCodec) data).getOutputBuffer(index);
        }
        return ((ByteBuffer[]) owner)[index];
    }

    /**
     * Fills the clip's thumbnail list with square frames taken at even intervals across the clip,
     * and redraws the view after each one. It stops early if the view detaches, then emits one
     * empty string to signal completion.
     */
    @Override
    public void subscribe(ObservableEmitter emitter) throws IOException {
        ClipInfo clipInfo = (ClipInfo) this.data;
        ArrayList thumbnails = clipInfo.thumbnails;
        // Clears the old thumbnails first, so a rerun does not append to the previous set.
        if (thumbnails != null && thumbnails.size() > 0) {
            thumbnails.clear();
        }
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        // The retriever is released however the run ends: done, stopped on detach or failed.
        try {
            String path = (String) this.extra;
            int useUri;
            if (!TextUtils.isEmpty(path)) {
                Object[] logArgs = new Object[1];
                Uri uri = Uri.parse(path);
                logArgs[0] = "\u5f53\u524d\u7684\u6587\u4ef6getScheme\uff1a" + uri.getScheme();
                com.blankj.utilcode.util.k_2.c.y();
                com.blankj.utilcode.util.k_2.d(3, "", logArgs);
                // A path with a "content" or "file" scheme is opened as a Uri through the view's
                // context. Anything else, including an empty path, is passed as a plain path.
                if (uri.getScheme() != null && (uri.getScheme().startsWith("content") || uri.getScheme().startsWith("file"))) {
                    useUri = 1;
                } else {
                    useUri = 0;
                }
            } else {
                useUri = 0;
            }
            ClipView clipView = (ClipView) owner;
            if (useUri != 0) {
                retriever.setDataSource(clipView.context, Uri.parse(path));
            } else {
                retriever.setDataSource(path);
            }
            // Scales the visible width by how many visible spans fit in the whole clip. For
            // example, a 10000 ms clip with 5000 ms visible at width 1080 gives 2160.
            int displayLength = (int) (clipInfo.duration / clipInfo.visibleDuration * clipView.visibleWidth);
            String lengthMessage = StringUtils.wrapNumber(displayLength, "\u663e\u793a\u7684\u957f\u5ea6\uff1a",
                    "\u6bcf\u4e00\u5e27\u7684\u5bbd\u5ea6\uff1a").append(clipView.measureHint).toString();
            String tag = clipView.tag;
            Log.d(tag, lengthMessage);
            // Rounds up so that the strip is fully covered. With 2160 and a frame width of 100,
            // that gives 22 frames, and an interval of 10000/22 = 454 ms. A display length of 0
            // gives 0 frames, and the integer division here then throws.
            int frameCount = (int) Math.ceil((double) displayLength / clipView.measureHint);
            long intervalMs = clipInfo.duration / frameCount;
            Log.d(tag,
                    "\u9700\u8981\u83b7\u53d6\u7684\u5e27\u56fe\u7247\u7684\u957f\u5ea6\u4e3a\uff1a" + frameCount
                    + "\u95f4\u9694\u591a\u5c11\u6beb\u79d2\u53d6\u4e00\u5e27\uff1a" + intervalMs);
            for (int frame = 0; frame < frameCount && !clipView.detached; frame++) {
                // The frame time in microseconds is capped at maxTime, so late frames reuse the
                // last allowed position and do not go past it.
                long timeUs = frame * intervalMs * 1000L;
                long maxUs = clipInfo.maxTime * 1000L;
                if (timeUs > maxUs) {
                    timeUs = maxUs;
                }
                // Takes the nearest sync frame, so the returned image can come from a little
                // before or after the requested time. A null frame is skipped but still uses up
                // its slot.
                Bitmap frameAtTime = retriever.getFrameAtTime(timeUs, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
                if (frameAtTime != null) {
                    Bitmap bitmap = frameAtTime.copy(Bitmap.Config.RGB_565, true);
                    int width = bitmap.getWidth();
                    int height = bitmap.getHeight();
                    Bitmap square;
                    // Crops a centred square from the long side. For example, 720x1280 gives a
                    // 720x720 crop starting at y = (1280-720)/2 = 280.
                    if (height >= width) {
                        square = Bitmap.createBitmap(bitmap, 0, (height - width) / 2, width, width, null, false);
                    } else {
                        square = Bitmap.createBitmap(bitmap, (width - height) / 2, 0, height, height, null, false);
                    }
                    frameAtTime.recycle();
                    int size = clipView.measureHint;
                    Bitmap scaled = Bitmap.createScaledBitmap(square, size, size, true);
                    Log.d(tag,
                            StringUtils.wrapNumber(frame, "\u5f53\u524d\u7b2c", "\u5e27\u56fe\u7247\u5bbd\u9ad8\uff1a")
                            .append(scaled.getWidth()).append("------").append(scaled.getHeight())
                            .append("\u53d6\u5e27\u65f6\u95f4\u70b9\uff1a\uff1a").append(timeUs).toString());
                    Rect rect = new Rect();
                    int frameWidth = clipView.measureHint;
                    // Thumbnail k covers x from k*size to (k+1)*size across the full view height.
                    // For example, frame 3 with size 100 gives 300 to 400. A skipped frame leaves
                    // a gap in the strip.
                    int left = rect.left = frame * frameWidth;
                    rect.top = 0;
                    rect.bottom = clipView.height;
                    rect.right = left + frameWidth;
                    Thumbnail thumbnail = new Thumbnail();
                    thumbnail.rect = rect;
                    thumbnail.bitmap = scaled;
                    clipInfo.thumbnails.add(thumbnail);
                    clipView.postInvalidate();
                    // The scaled bitmap is kept and only the intermediate copies are recycled; the
                    // original frame was recycled above.
                    bitmap.recycle();
                    square.recycle();
                }
            }
        } finally {
            // The retriever is released before the completion signal below, even when extraction
            // throws.
            retriever.release();
        }
        emitter.onNext("");
    }

    /**
     * Appends count bytes at the current end of the cache file. Writes are refused once the file
     * is complete, and I/O errors are wrapped in CacheException, which rethrow passes on
     * unchanged.
     */
    public synchronized void appendBytes(byte[] bytes, int count) {
        try {
            try {
                if (isCompleted()) {
                    throw new cache.CacheException("Error append cache: cache file " + (File) extra + " is completed!");
                }
                ((RandomAccessFile) owner).seek(length());
                ((RandomAccessFile) owner).write(bytes, 0, count);
                return;
            } catch (IOException e) {
                throw new cache.CacheException(String.format("Error writing %d bytes to %s from buffer with size %d",
                        Integer.valueOf(count), (RandomAccessFile) owner, Integer.valueOf(bytes.length)), e);
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Kind 13 renders a fixed settings listing, kind 14 renders a device and app header block, and
     * every other kind uses Object.toString.
     */
    @Override
    public String toString() {
        switch (kind) {
            case 13:
                {
                    StringBuilder builder = new StringBuilder("process: ");
                    String processName = (String) this.data;
                    // Colons in the process name become underscores; a null name is shown as
                    // empty.
                    builder.append(processName == null ? "" : processName.replace(":", "_"));
                    String lineSeparator = com.blankj.utilcode.util.k_2.b;
                    builder.append(lineSeparator).append("logSwitch: true")
                            .append(lineSeparator).append("consoleSwitch: true");
                    builder.append(lineSeparator);
                    builder.append("tag: ");
                    tagText();
                    builder.append("null");
                    builder.append(lineSeparator).append("headSwitch: true")
                            .append(lineSeparator).append("fileSwitch: false");
                    builder.append(lineSeparator);
                    builder.append("dir: ");
                    builder.append((String) extra).append(lineSeparator)
                            .append("filePrefix: util").append(lineSeparator);
                    builder.append("borderSwitch: true").append(lineSeparator)
                            .append("singleTagSwitch: true").append(lineSeparator);
                    builder.append("consoleFilter: ");
                    char[] levelChars = com.blankj.utilcode.util.k_2.a;
                    builder.append(levelChars[0]);
                    builder.append(lineSeparator);
                    builder.append("fileFilter: ");
                    builder.append(levelChars[0]);
                    builder.append(lineSeparator);
                    builder.append("stackDeep: 1");
                    builder.append(lineSeparator);
                    builder.append("stackOffset: 0").append(lineSeparator).append("saveDays: -1").append(lineSeparator);
                    builder.append("formatter: ");
                    builder.append(com.blankj.utilcode.util.k_2.e);
                    builder.append(lineSeparator);
                    builder.append("fileWriter: null");
                    builder.append(lineSeparator);
                    builder.append("onConsoleOutputListener: null").append(lineSeparator)
                            .append("onFileOutputListener: null").append(lineSeparator);
                    // Ends the listing with the key-value lines of the MediaTask held in owner.
                    return builder.append("fileExtraHeader: ").append(((MediaTask) owner).entriesText()).toString();
                }
            case 14:
                {
                    StringBuilder builder = new StringBuilder();
                    // The same head line opens the block and closes it.
                    String headLine = "************* " + (String) extra + " Head ****************\n";
                    builder.append(headLine);
                    // Writes the entries of the map in data in insertion order, one "key: value"
                    // line each.
                    for (Map.Entry entry : (Set<Map.Entry>) ((LinkedHashMap) this.data).entrySet()) {
                        builder.append((String) entry.getKey());
                        builder.append(": ");
                        builder.append((String) entry.getValue());
                        builder.append("\n");
                    }
                    StringBuilder romBuilder = builder.append("Rom Info           : ");
                    String manufacturer = "unknown";
                    u_2 rom = com.blankj.utilcode.util.h_2.x;
                    // The ROM description is worked out only while the static cache is null, and
                    // later calls reuse the cached value.
                    if (rom == null) {
                        com.blankj.utilcode.util.h_2.x = new u_2();
                        String brand;
                        try {
                            String value = Build.BRAND;
                            // Brand and manufacturer are compared in lower case, and "unknown"
                            // stands in when a value is empty or reading it throws.
                            if (!TextUtils.isEmpty(value)) {
                                brand = value.toLowerCase();
                            } else {
                                brand = "unknown";
                            }
                        } catch (Throwable e) {
                            brand = "unknown";
                        }
                        try {
                            String value = Build.MANUFACTURER;
                            if (!TextUtils.isEmpty(value)) {
                                manufacturer = value.toLowerCase();
                            }
                        } catch (Throwable e) {}
                        // Tests the brand and manufacturer against each name array in turn. The
                        // first array that passes supplies the name (its first element) and the
                        // system property to read for the version.
                        if (com.blankj.utilcode.util.h_2.I(brand, manufacturer, com.blankj.utilcode.util.h_2.d_3)) {
                            com.blankj.utilcode.util.h_2.x.b = com.blankj.utilcode.util.h_2.d_3[0];
                            String version = com.blankj.utilcode.util.h_2.x("ro.build.version.emui");
                            // Keeps the part after the first underscore of the property value when
                            // there is one. For example, "X_9.1" gives "9.1", and a value with no
                            // underscore is used as it is.
                            String[] parts = version.split("_");
                            if (parts.length > 1) {
                                com.blankj.utilcode.util.h_2.x.c = parts[1];
                            } else {
                                com.blankj.utilcode.util.h_2.x.c = version;
                            }
                            rom = com.blankj.utilcode.util.h_2.x;
                        } else if (com.blankj.utilcode.util.h_2.I(brand, manufacturer, com.blankj.utilcode.util.h_2.e)) {
                            u_2 info = com.blankj.utilcode.util.h_2.x;
                            info.b = com.blankj.utilcode.util.h_2.e[0];
                            info.c = com.blankj.utilcode.util.h_2.x("ro.vivo.os.build.display.id");
                            rom = com.blankj.utilcode.util.h_2.x;
                        } else if (com.blankj.utilcode.util.h_2.I(brand, manufacturer, com.blankj.utilcode.util.h_2.f)) {
                            u_2 info = com.blankj.utilcode.util.h_2.x;
                            info.b = com.blankj.utilcode.util.h_2.f[0];
                            info.c = com.blankj.utilcode.util.h_2.x("ro.build.version.incremental");
                            rom = com.blankj.utilcode.util.h_2.x;
                        } else if (com.blankj.utilcode.util.h_2.I(brand, manufacturer, com.blankj.utilcode.util.h_2.g)) {
                            u_2 info = com.blankj.utilcode.util.h_2.x;
                            info.b = com.blankj.utilcode.util.h_2.g[0];
                            info.c = com.blankj.utilcode.util.h_2.x("ro.build.version.opporom");
                            rom = com.blankj.utilcode.util.h_2.x;
                        } else if (com.blankj.utilcode.util.h_2.I(brand, manufacturer, com.blankj.utilcode.util.h_2.h)) {
                            u_2 info = com.blankj.utilcode.util.h_2.x;
                            info.b = com.blankj.utilcode.util.h_2.h[0];
                            info.c = com.blankj.utilcode.util.h_2.x("ro.letv.release.version");
                            rom = com.blankj.utilcode.util.h_2.x;
                        } else if (com.blankj.utilcode.util.h_2.I(brand, manufacturer, com.blankj.utilcode.util.h_2.i)) {
                            u_2 info = com.blankj.utilcode.util.h_2.x;
                            info.b = com.blankj.utilcode.util.h_2.i[0];
                            info.c = com.blankj.utilcode.util.h_2.x("ro.build.uiversion");
                            rom = com.blankj.utilcode.util.h_2.x;
                        } else if (com.blankj.utilcode.util.h_2.I(brand, manufacturer, com.blankj.utilcode.util.h_2.j)) {
                            u_2 info = com.blankj.utilcode.util.h_2.x;
                            info.b = com.blankj.utilcode.util.h_2.j[0];
                            info.c = com.blankj.utilcode.util.h_2.x("ro.build.MiFavor_version");
                            rom = com.blankj.utilcode.util.h_2.x;
                        } else if (com.blankj.utilcode.util.h_2.I(brand, manufacturer, com.blankj.utilcode.util.h_2.k)) {
                            u_2 info = com.blankj.utilcode.util.h_2.x;
                            info.b = com.blankj.utilcode.util.h_2.k[0];
                            info.c = com.blankj.utilcode.util.h_2.x("ro.rom.version");
                            rom = com.blankj.utilcode.util.h_2.x;
                        } else if (com.blankj.utilcode.util.h_2.I(brand, manufacturer, com.blankj.utilcode.util.h_2.l)) {
                            u_2 info = com.blankj.utilcode.util.h_2.x;
                            info.b = com.blankj.utilcode.util.h_2.l[0];
                            info.c = com.blankj.utilcode.util.h_2.x("ro.build.rom.id");
                            rom = com.blankj.utilcode.util.h_2.x;
                        } else {
                            // These arrays set only the name, and the version is read through the
                            // same call with an empty property name. With no match at all, the
                            // lower-cased manufacturer becomes the name.
                            if (com.blankj.utilcode.util.h_2.I(brand, manufacturer, com.blankj.utilcode.util.h_2.m)) {
                                com.blankj.utilcode.util.h_2.x.b = com.blankj.utilcode.util.h_2.m[0];
                            } else if (com.blankj.utilcode.util.h_2.I(brand, manufacturer, com.blankj.utilcode.util.h_2.n)) {
                                com.blankj.utilcode.util.h_2.x.b = com.blankj.utilcode.util.h_2.n[0];
                            } else if (com.blankj.utilcode.util.h_2.I(brand, manufacturer, com.blankj.utilcode.util.h_2.o)) {
                                com.blankj.utilcode.util.h_2.x.b = com.blankj.utilcode.util.h_2.o[0];
                            } else if (com.blankj.utilcode.util.h_2.I(brand, manufacturer, com.blankj.utilcode.util.h_2.p)) {
                                com.blankj.utilcode.util.h_2.x.b = com.blankj.utilcode.util.h_2.p[0];
                            } else if (com.blankj.utilcode.util.h_2.I(brand, manufacturer, com.blankj.utilcode.util.h_2.q)) {
                                com.blankj.utilcode.util.h_2.x.b = com.blankj.utilcode.util.h_2.q[0];
                            } else if (com.blankj.utilcode.util.h_2.I(brand, manufacturer, com.blankj.utilcode.util.h_2.r)) {
                                com.blankj.utilcode.util.h_2.x.b = com.blankj.utilcode.util.h_2.r[0];
                            } else if (com.blankj.utilcode.util.h_2.I(brand, manufacturer, com.blankj.utilcode.util.h_2.s)) {
                                com.blankj.utilcode.util.h_2.x.b = com.blankj.utilcode.util.h_2.s[0];
                            } else if (com.blankj.utilcode.util.h_2.I(brand, manufacturer, com.blankj.utilcode.util.h_2.t)) {
                                com.blankj.utilcode.util.h_2.x.b = com.blankj.utilcode.util.h_2.t[0];
                            } else if (com.blankj.utilcode.util.h_2.I(brand, manufacturer, com.blankj.utilcode.util.h_2.u)) {
                                com.blankj.utilcode.util.h_2.x.b = com.blankj.utilcode.util.h_2.u[0];
                            } else if (com.blankj.utilcode.util.h_2.I(brand, manufacturer, com.blankj.utilcode.util.h_2.v)) {
                                com.blankj.utilcode.util.h_2.x.b = com.blankj.utilcode.util.h_2.v[0];
                            } else if (com.blankj.utilcode.util.h_2.I(brand, manufacturer, com.blankj.utilcode.util.h_2.w)) {
                                com.blankj.utilcode.util.h_2.x.b = com.blankj.utilcode.util.h_2.w[0];
                            } else {
                                com.blankj.utilcode.util.h_2.x.b = manufacturer;
                            }
                            com.blankj.utilcode.util.h_2.x.c = com.blankj.utilcode.util.h_2.x("");
                            rom = com.blankj.utilcode.util.h_2.x;
                        }
                    }
                    StringBuilder infoBuilder = romBuilder.append(rom).append("\nDevice Manufacturer: ")
                            .append(Build.MANUFACTURER).append("\nDevice Model       : ").append(Build.MODEL)
                            .append("\nAndroid Version    : ").append(Build.VERSION.RELEASE)
                            .append("\nAndroid SDK        : ").append(Build.VERSION.SDK_INT)
                            .append("\nApp VersionName    : ").append(AppUtils.getAppVersionName())
                            .append("\nApp VersionCode    : ");
                    String packageName = Utils.getApp().getPackageName();
                    int versionCode;
                    // The version code is -1 when the package name is blank, when no package info
                    // is returned, or when the package is not found.
                    if (!com.blankj.utilcode.util.StringUtils.isSpace(packageName)) {
                        try {
                            PackageInfo packageInfo = Utils.getApp().getPackageManager()
                                    .getPackageInfo(packageName, 0);
                            if (packageInfo != null) {
                                versionCode = packageInfo.versionCode;
                            } else {
                                versionCode = -1;
                            }
                        } catch (PackageManager.NameNotFoundException e) {
                            e.printStackTrace();
                            versionCode = -1;
                        }
                    } else {
                        versionCode = -1;
                    }
                    // Closes with the entries of this instance's own owner map and then the head
                    // line again.
                    return infoBuilder.append(versionCode).append("\n").append(entriesText()).append(headLine)
                            .append("\n").toString();
                }
            default:
                return super.toString();
        }
    }

    /**
     * Requires owner to be the open RandomAccessFile. An I/O failure is wrapped in CacheException
     * and rethrown without a checked declaration.
     */
    public synchronized long length() {
        try {
            long length;
            try {
                length = ((RandomAccessFile) owner).length();
            } catch (IOException e) {
                throw new cache.CacheException("Error reading length of file " + (File) extra, e);
            }
            return length;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Closes the file, then queues a touch of it on the disk-usage executor. An I/O failure while
     * closing is thrown as CacheException and skips the touch.
     */
    public synchronized void closeFile() throws cache.CacheException {
        try {
            ((RandomAccessFile) owner).close();
            core.DiskUsage diskUsage = (core.DiskUsage) this.data;
            File file = (File) this.extra;
            storage.FileTouchTask touchTask = new storage.FileTouchTask(diskUsage, file);
            diskUsage.executor.submit(touchTask);
            return;
        } catch (IOException e) {
            throw new cache.CacheException("Error closing file " + (File) this.extra, e);
        }
    }

    /**
     * Does nothing for a file that is already complete. Otherwise it closes the file, renames it
     * without the suffix, reopens it read-only and queues a touch, so later appendBytes calls are
     * refused.
     */
    public synchronized void completeFile() {
        try {
            if (isCompleted()) {
                return;
            }
            closeFile();
            // Strip the ".download" suffix.
            String completedName = ((File) this.extra).getName().substring(0, ((File) this.extra).getName().length() - 9);
            // Removes the 9 characters of ".download": "a.mp4.download" (14 chars) becomes "a.mp4"
            // in the same directory.
            File file = new File(((File) this.extra).getParentFile(), completedName);
            if (!((File) this.extra).renameTo(file)) {
                throw new cache.CacheException("Error renaming file " + (File) this.extra + " to " + file + " for completion!");
            }
            // extra must point at the renamed file before reopening, because isCompleted and the
            // error messages read it.
            this.extra = file;
            try {
                owner = new RandomAccessFile((File) this.extra, "r");
                core.DiskUsage diskUsage = (core.DiskUsage) this.data;
                storage.FileTouchTask touchTask = new storage.FileTouchTask(diskUsage, file);
                diskUsage.executor.submit(touchTask);
                return;
            } catch (IOException e) {
                throw new cache.CacheException("Error opening " + (File) this.extra + " as disc cache", e);
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Writes the entries of the map in owner, in insertion order, as "key: value" lines; an empty
     * map gives an empty string.
     */
    public String entriesText() {
        StringBuilder builder = new StringBuilder();
        for (Map.Entry entry : (Set<Map.Entry>) ((LinkedHashMap) owner).entrySet()) {
            builder.append((String) entry.getKey());
            builder.append(": ");
            builder.append((String) entry.getValue());
            builder.append("\n");
        }
        return builder.toString();
    }

    public String tagText() {
        com.blankj.utilcode.util.StringUtils.isSpace("");
        return "";
    }

    /**
     * Fills the one-token buffer in extra when it is empty, and returns true while a token is
     * buffered, so repeated calls do not consume anything.
     */
    public boolean hasNextToken() throws IOException {
        if (extra == null) {
            // Lines queued in the deque are served before the reader and are not trimmed; only
            // reader lines go through the trim and the empty-line skip.
            ArrayDeque pending = (ArrayDeque) owner;
            if (!pending.isEmpty()) {
                String line = (String) pending.poll();
                Objects.requireNonNull(line);
                extra = line;
                return true;
            }
            String trimmed;
            // Skips blank reader lines and keeps each line trimmed. At end of input, extra is left
            // null and false is returned.
            do {
                String line = ((BufferedReader) data).readLine();
                extra = line;
                if (line == null) {
                    return false;
                }
                trimmed = line.trim();
                extra = trimmed;
            } while (trimmed.isEmpty());
        }
        return true;
    }

    /**
     * Stores the three slots exactly as given, for roles that need no setup.
     */
    public MediaTask(int kind, Object owner, Object data, Object extra) {
        this.kind = kind;
        this.owner = owner;
        this.data = data;
        this.extra = extra;
    }

    /**
     * Has the same effect as the generic constructor, with the string argument placed in extra.
     */
    public MediaTask(int kind, String extra, Object owner, Object data) {
        this.kind = kind;
        this.owner = owner;
        this.extra = extra;
        this.data = data;
    }

    /**
     * The edit callbacks require owner to be the edit activity. Progress is forwarded as it is,
     * and success passes the output path along with the string in extra.
     */
    @Override
    public void onProgress(int percent) {
        ((BaseVideoEditActivity) owner).onEditProgress(percent);
    }

    @Override
    public void onSuccess(String outputPath) {
        ((BaseVideoEditActivity) owner).onEditSuccess(outputPath, (String) extra);
    }

    /**
     * Sets up a recognition request for onResult: the lifecycle owner binds the request, data
     * receives the result and extra carries the image value.
     */
    public MediaTask(LifecycleOwner lifecycleOwner, int kind, LoadMoreListener resultCallback, String image) {
        this.kind = kind;
        data = resultCallback;
        owner = lifecycleOwner;
        extra = image;
    }

    /**
     * Opens an existing file read-only as an already completed entry. Otherwise it creates a
     * ".download" sibling opened read-write for appending, and creates the parent directories
     * first in either case.
     */
    public MediaTask(core.DiskUsage diskUsage, File file) throws cache.CacheException {
        kind = 19;
        try {
            this.data = diskUsage;
            files.FileUtils.makeDirs(file.getParentFile());
            boolean exists = file.exists();
            // Whether the file exists is checked once here, and that decides both the path kept in
            // extra and the open mode.
            extra = exists ? file : new File(file.getParentFile(), file.getName() + ".download");
            owner = new RandomAccessFile((File) extra, exists ? "r" : "rw");
            return;
        } catch (IOException e) {
            throw new cache.CacheException(text.Strings.concat("Error using file ", file, " as disc cache"), e);
        }
    }

    /**
     * Keeps an unmodifiable copy of the cues, their start/end times interleaved in extra, and a
     * sorted copy of all the times in owner. For example, cues [0,2000] and [1000,3000] give extra
     * {0,2000,1000,3000} and owner {0,1000,2000,3000}.
     */
    public MediaTask(ArrayList list) {
        kind = 23;
        data = Collections.unmodifiableList(new ArrayList<>(list));
        this.extra = new long[list.size() * 2];
        for (int index = 0; index < list.size(); index++) {
            cues.TimedCue timedCue = (cues.TimedCue) list.get(index);
            int timeIndex = index * 2;
            long[] times = (long[]) this.extra;
            times[timeIndex] = timedCue.startTime;
            times[timeIndex + 1] = timedCue.endTime;
        }
        long[] times = (long[]) this.extra;
        // The interleaved array itself stays unsorted, because cuesAt pairs its entries by cue
        // index.
        long[] sorted = Arrays.copyOf(times, times.length);
        owner = sorted;
        Arrays.sort(sorted);
    }

    /**
     * Builds a format that has only the sample MIME type set; init later publishes it on the
     * track.
     */
    public MediaTask(String mimeType) {
        kind = 8;
        TrackFormatBuilder builder = new TrackFormatBuilder();
        builder.sampleMimeType = mimeType;
        data = new TrackFormat(builder);
    }

    public MediaTask(extractor.ExtractorsFactory factory) {
        kind = 11;
        this.data = factory;
    }

    /**
     * A null list becomes the shared empty list; any other list is wrapped read-only, not copied,
     * so later changes to it show through.
     */
    public MediaTask(int type, String name, ArrayList list, byte[] bytes) {
        kind = 9;
        this.extra = name;
        data = list == null ? Collections.EMPTY_LIST : Collections.unmodifiableList(list);
        owner = bytes;
    }

    /**
     * Only SDKs before LOLLIPOP need the buffer arrays cached here: input in extra and output in
     * owner.
     */
    public MediaTask(MediaCodec mediaCodec) {
        kind = 10;
        this.data = mediaCodec;
        if (util.Util.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            extra = mediaCodec.getInputBuffers();
            owner = mediaCodec.getOutputBuffers();
        }
    }

    /**
     * Builds a chain made of the given processors followed by a new silence processor and a speed
     * processor at speed and pitch 1.0. For example, two processors give a chain of four, with
     * silence at index 2 and speed at index 3.
     */
    public MediaTask(audio.AudioProcessor[] processors) {
        kind = 25;
        SilenceProcessor silenceProcessor = new SilenceProcessor();
        SpeedProcessor speedProcessor = new SpeedProcessor();
        speedProcessor.speed = 1.0F;
        speedProcessor.pitch = 1.0F;
        // All of the speed processor's formats start as NOT_SET and its buffers start as the
        // shared empty buffer, so it has no configuration until it is configured.
        audio.AudioFormatSpec notSet = audio.AudioFormatSpec.NOT_SET;
        speedProcessor.pendingInputFormat = notSet;
        speedProcessor.pendingOutputFormat = notSet;
        speedProcessor.inputFormat = notSet;
        speedProcessor.outputFormat = notSet;
        ByteBuffer emptyBuffer = audio.AudioProcessor.EMPTY_BUFFER;
        speedProcessor.buffer = emptyBuffer;
        speedProcessor.shortBuffer = emptyBuffer.asShortBuffer();
        speedProcessor.outputBuffer = emptyBuffer;
        speedProcessor.pendingOutputSampleRate = -1;
        audio.AudioProcessor[] chain = new audio.AudioProcessor[processors.length + 2];
        data = chain;
        System.arraycopy(processors, 0, chain, 0, processors.length);
        extra = silenceProcessor;
        owner = speedProcessor;
        chain[processors.length] = silenceProcessor;
        chain[processors.length + 1] = speedProcessor;
    }

    /**
     * Starts with dispatchers for window 0 and no period; updateDispatchers replaces them as
     * events arrive.
     */
    public MediaTask(source.MaskingSource maskingSource) {
        kind = 12;
        owner = maskingSource;
        data = maskingSource.createEventDispatcher(null);
        extra = new session.SessionEventDispatcher(
                maskingSource.sessionEventDispatcher.listeners, 0, null);
    }

    /**
     * The deque in owner is read before the reader in data; see hasNextToken.
     */
    public MediaTask(ArrayDeque pending, BufferedReader reader) {
        kind = 16;
        owner = pending;
        this.data = reader;
    }

    public MediaTask(audio.AudioOutput audioOutput) {
        kind = 26;
        owner = audioOutput;
        // The Handler is created on the constructing thread's looper, so that thread must have
        // one.
        data = new Handler();
        extra = new SinkRunnable(this);
    }

    /**
     * Because of generic erasure, the cast to T is not checked at runtime, so any throwable,
     * checked exceptions included, is rethrown unchanged. The declared RuntimeException return
     * type only lets callers write "throw rethrow(...)".
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
