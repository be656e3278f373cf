/*
 * One class implements many unrelated callback interfaces: the int kind picks the branch inside
 * methods that switch, and target is cast to whatever type each method needs. Targets include an
 * RTSP media period, a header multimap builder, Resources for track labels, a GDT adapter manager,
 * video-editing activities and fragments, a route set, a zoom attacher and an XML parser factory.
 * A caller must use a holder whose target matches the method it invokes, or the cast throws
 * ClassCastException. The RTSP methods share state through RtspMediaPeriod fields. addMediaPeriods
 * starts the loaders, onLoadError and onLoadCompleted decide retries and the TCP fallback, and
 * applyPlaylistUpdate seeds the extractors and settles pending seeks.
 */
package app.core;

import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;

import cache.CacheMap;

import clip.ClipListener;

import collect.ArrayBackedList;
import collect.EntryChecks;
import collect.EntryMap;
import collect.FixedList;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bytedance.msdk.adapter.gdt.base.config.MediationInitConfig;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.qq.e.ads.dfa.GDTAppDialogClickListener;
import com.stark.ve.audio.AudioFormatAdapter;
import com.stark.ve.audio.AudioPlayerActivity;
import com.stark.ve.audio.ExtractAudioOperationFragment;
import com.stark.ve.audio.VideoExtractAudioActivity;
import com.stark.ve.filter.FilterAdapter;
import com.stark.ve.filter.FilterOperationFragment;
import com.stark.ve.format.FmtConvertOperationFragment;
import com.stark.ve.format.VideoFormatAdapter;
import com.stark.ve.gif.ShowGifActivity;
import com.stark.ve.gif.VideoGifActivity;

import convert.ConvertListener;

import edit.EditListener;

import errors.RtspPlaybackException;

import extract.ExtractListener;

import extractor.ExtractorOutput;
import extractor.SeekMap;
import extractor.TrackOutput;

import filter.FilterItem;
import filter.FilterListener;

import flc.ast.R;
import flc.ast.fragment.DateFragment;

import gesture.ScaleListener;

import gif.GifListener;

import java.io.IOException;
import java.net.BindException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import loading.LoadErrorAction;

import manifest.ManifestParser;

import media.Format;
import media.ParserException;

import merge.MergeListener;

import messaging.ClientMessageListener;

import multimap.MultimapBuilder;

import okhttp3.Call;
import okhttp3.EventListener;
import okhttp3.Route;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

import params.ParamArrays;

import playback.PlayerListener;

import request.RequestCallback;

import routes.RouteListener;

import rtsp.DataChannelFactory;
import rtsp.HeaderNames;
import rtsp.LoadInfo;
import rtsp.LoaderWrapper;
import rtsp.MediaTrack;
import rtsp.MessageReceiver;
import rtsp.PeriodRunnable;
import rtsp.RtpDataLoadable;
import rtsp.RtspClient;
import rtsp.RtspMediaPeriod;
import rtsp.RtspMediaSource;
import rtsp.RtspMessageChannel;
import rtsp.SessionTiming;
import rtsp.TrackTiming;

import selection.SelectionModel;

import session.PlaybackEventListener;
import session.SessionInfoListener;

import stark.common.basic.utils.RandomUtil;
import stark.common.bean.StkResBean;

import trackname.TrackNameProvider;

import upstream.Loadable;
import upstream.LoadableInputStream;
import upstream.Loader;
import upstream.LoaderCallback;
import upstream.ResponseParser;

import util.Util;

import zoom.ZoomAttacher;

public final class ClipFragmentHolder implements GDTAppDialogClickListener, EventListener.Factory, ExtractorOutput, LoaderCallback, TrackNameProvider, SessionInfoListener, OnItemClickListener, RequestCallback, PlaybackEventListener, EditListener, ResponseParser, ScaleListener, ExtractListener, FilterListener, ConvertListener, GifListener, ClipListener, MergeListener, RouteListener, PlayerListener, listener.ClipVideoListener {
    /**
     * Only the kinds a method lists get their own branch; every other value falls to that method's
     * default branch.
     */
    public int kind;
    /**
     * Final and set once by each constructor; every method casts it to the type that method
     * expects.
     */
    public final Object target;

    /**
     * Wraps an existing object, so the caller must pick a kind that matches its callbacks, for
     * example 5 for RTP data loads or 10 for audio extraction.
     */
    public ClipFragmentHolder(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Creates the target from the kind alone: 2 gives a SparseArray, 4 a MultimapBuilder for the
     * header methods, 12 a LinkedHashSet for removeRoute, 14 an XmlPullParserFactory for parse,
     * and 28 a SelectionModel; any other kind, including 0, gives a CacheMap.
     */
    public ClipFragmentHolder(int kind) {
        this.kind = kind;
        switch (kind) {
            case 2:
                this.target = new SparseArray();
                return;
            case 4:
                this.target = new MultimapBuilder(7);
                return;
            case 12:
                this.target = new LinkedHashSet();
                return;
            case 14:
                try {
                    this.target = XmlPullParserFactory.newInstance();
                    return;
                } catch (XmlPullParserException e) {
                    // The failure is rethrown unchecked, so every path through the constructor
                    // either assigns the final target or throws.
                    throw new RuntimeException("Couldn't create XmlPullParserFactory instance", e);
                }
            case 28:
                this.target = new SelectionModel();
                return;
            default:
                this.target = new CacheMap(5, 1.0f, false);
                return;
        }
    }

    public ClipFragmentHolder(Resources resources) {
        // A null Resources throws here rather than at the first label lookup.
        this.kind = 29;
        Objects.requireNonNull(resources);
        this.target = resources;
    }

    /**
     * Builds request headers on a kind-4 multimap. User-Agent and CSeq are always added, and
     * Session only when an id is given; for example, sequence 3 with a null session id yields the
     * two keys User-Agent and CSeq="3".
     */
    public ClipFragmentHolder(String userAgent, String sessionId, int sequence) {
        this(4);
        addHeader("User-Agent", userAgent);
        addHeader("CSeq", String.valueOf(sequence));
        if (sessionId != null) {
            addHeader("Session", sessionId);
        }
    }

    @Override
    public final void endTracks() {
        // Posts the end-of-tracks signal as PeriodRunnable kind 1 to the period's handler, so the
        // period handles it on that handler's thread rather than the caller's.
        RtspMediaPeriod period = (RtspMediaPeriod) this.target;
        period.handler.post(new PeriodRunnable(period, 1));
    }

    /**
     * Trims both parts, normalizes the name and appends the value to that name's list, creating
     * the list on first use. A repeated header therefore keeps all its values in the order they
     * were added.
     */
    public final void addHeader(String name, String value) {
        String normalizedName = HeaderNames.normalize(name.trim());
        String trimmedValue = value.trim();
        MultimapBuilder builder = (MultimapBuilder) this.target;
        Objects.requireNonNull(builder);
        EntryChecks.checkEntryNotNull(normalizedName, trimmedValue);
        EntryMap entryMap = (EntryMap) builder.builderMap;
        Collection collection = entryMap.get(normalizedName);
        if (collection == null) {
            collection = new ArrayList();
            entryMap.put(normalizedName, collection);
        }
        collection.add(trimmedValue);
    }

    public final void addHeaders(List lines) {
        for (int index = 0; index < lines.size(); index++) {
            String line = (String) lines.get(index);
            // The split happens on the first colon plus at most one whitespace character, and the
            // limit of 2 keeps any later colons inside the value. For example, "Range: npt=0.000-"
            // gives name Range and value npt=0.000-, and a line without a colon is skipped.
            String[] nameAndValue = line.split(":\\s?", 2);
            if (nameAndValue.length == 2) {
                addHeader(nameAndValue[0], nameAndValue[1]);
            }
        }
    }

    /**
     * Creates one LoaderWrapper per track, in track order, so the wrapper at position i belongs to
     * track i, which is what track(id) looks up. Each loader starts right away. After the last
     * track, the session timing is published to the media source.
     */
    public final void addMediaPeriods(SessionTiming timing, ArrayBackedList tracks) {
        int index = 0;
        while (true) {
            int count = tracks.length;
            RtspMediaPeriod period = (RtspMediaPeriod) this.target;
            if (index >= count) {
                ClipFragmentHolder sourceListener = period.sourceListener;
                long startTimeMs = timing.startTimeMs;
                long stopTimeMs = timing.stopTimeMs;
                // Stop minus start in milliseconds, converted to microseconds; for example, start
                // 0 and stop 60000 give 60,000,000.
                long durationUs = Util.msToUs(stopTimeMs - startTimeMs);
                RtspMediaSource source = (RtspMediaSource) sourceListener.target;
                source.timelineDurationUs = durationUs;
                // An unset stop time marks the timeline live and not seekable; any other stop time
                // marks it seekable and not live, so the two flags are always opposite.
                source.timelineIsSeekable = stopTimeMs != Util.TIME_UNSET;
                source.timelineIsLive = stopTimeMs == Util.TIME_UNSET;
                // The placeholder flag is cleared before refreshTimeline, so the refreshed
                // timeline carries the values just set.
                source.timelineIsPlaceholder = false;
                source.refreshTimeline();
                return;
            } else {
                MediaTrack track = (MediaTrack) tracks.get(index);
                LoaderWrapper wrapper = new LoaderWrapper(period, track, index, period.dataChannelFactory);
                period.loaderWrappers.add(wrapper);
                wrapper.loader.startLoading(wrapper.loadInfo.loadable, period.loaderCallback, 0);
                index++;
            }
        }
    }

    @Override
    public final TrackOutput track(int id, int type) {
        // Treats id as an index into loaderWrappers, as assigned in addMediaPeriods; an id past
        // the end throws.
        LoaderWrapper wrapper = (LoaderWrapper) ((RtspMediaPeriod) this.target).loaderWrappers.get(id);
        return wrapper.sampleQueue;
    }

    @Override
    public final void onLoadCompleted(Loadable loadable, long elapsedRealtimeMs, long loadDurationMs) {
        switch (this.kind) {
            case 5:
                RtpDataLoadable dataLoadable = (RtpDataLoadable) loadable;
                RtspMediaPeriod period = (RtspMediaPeriod) this.target;
                // Once anything has been buffered, the only action is to cancel the wrapper of the
                // completed loadable. The loop stops at the first match, and a loadable with no
                // wrapper is ignored.
                if (period.getBufferedPositionUs() != 0) {
                    for (int index = 0; index < period.loaderWrappers.size(); index++) {
                        LoaderWrapper wrapper = (LoaderWrapper) period.loaderWrappers.get(index);
                        if (wrapper.loadInfo.loadable == dataLoadable) {
                            wrapper.cancelLoad();
                            return;
                        }
                    }
                    return;
                }
                // This flag is set at the end of this branch, so the TCP fallback runs at most
                // once per period.
                if (period.retriedWithTcp) {
                    return;
                }
                // Nothing was buffered yet: reconnect and retry every track over TCP once.
                RtspClient client = period.rtspClient;
                Objects.requireNonNull(client);
                try {
                    // Closes the client and opens a new message channel on a fresh socket to the
                    // same URI. It then clears the session id, the authorization flag and the
                    // keep-alive monitor, so the new connection starts a session from scratch.
                    client.close();
                    client.messageChannel = new RtspMessageChannel(new ClientMessageListener(client));
                    client.messageChannel.open(client.openSocket(client.uri));
                    client.sessionId = null;
                    client.receivedAuthorizationRequest = false;
                    client.keepAliveMonitor = null;
                } catch (IOException e) {
                    // A failed reconnect is recorded as the playback exception, but the wrapper
                    // replacement below still runs.
                    period.playbackException = new RtspPlaybackException(e);
                }
                DataChannelFactory fallbackFactory = period.dataChannelFactory.createFallbackDataChannelFactory();
                if (fallbackFactory != null) {
                    ArrayList wrappers = period.loaderWrappers;
                    ArrayList newWrappers = new ArrayList(wrappers.size());
                    ArrayList selectedInfos = period.selectedLoadInfos;
                    ArrayList newSelectedInfos = new ArrayList(selectedInfos.size());
                    // Cancelled wrappers are kept as they are. Each live wrapper is replaced by a
                    // new one for the same track and index on the fallback factory and started at
                    // once. The new load info joins the selection only if the old one was
                    // selected.
                    for (int index = 0; index < wrappers.size(); index++) {
                        LoaderWrapper wrapper = (LoaderWrapper) wrappers.get(index);
                        if (wrapper.canceled) {
                            newWrappers.add(wrapper);
                        } else {
                            LoaderWrapper retryWrapper = new LoaderWrapper(period, wrapper.loadInfo.mediaTrack, index, fallbackFactory);
                            newWrappers.add(retryWrapper);
                            LoadInfo retryInfo = retryWrapper.loadInfo;
                            retryWrapper.loader.startLoading(retryInfo.loadable, period.loaderCallback, 0);
                            if (selectedInfos.contains(wrapper.loadInfo)) {
                                newSelectedInfos.add(retryInfo);
                            }
                        }
                    }
                    // The old wrappers are copied before the lists are cleared and refilled, so
                    // they can still be cancelled afterwards. Both lists keep their identity for
                    // anyone holding a reference to them.
                    FixedList oldWrappers = FixedList.copyOf(wrappers);
                    wrappers.clear();
                    wrappers.addAll(newWrappers);
                    selectedInfos.clear();
                    selectedInfos.addAll(newSelectedInfos);
                    for (int index = 0; index < oldWrappers.size(); index++) {
                        ((LoaderWrapper) oldWrappers.get(index)).cancelLoad();
                    }
                } else {
                    period.playbackException = new RtspPlaybackException("No fallback data channel factory for TCP retry");
                }
                // Set even when the reconnect failed or no fallback factory exists, so a second
                // attempt never happens.
                period.retriedWithTcp = true;
                return;
            default:
                // For other kinds, a completed load does nothing beyond the cast to
                // MessageReceiver.
                MessageReceiver receiver = (MessageReceiver) loadable;
                return;
        }
    }

    @Override
    public final void onLoadCanceled(Loadable loadable, long elapsedRealtimeMs, long loadDurationMs, boolean released) {
        // Neither kind does any work on cancellation besides the cast.
        switch (this.kind) {
            case 5:
                RtpDataLoadable dataLoadable = (RtpDataLoadable) loadable;
                return;
            default:
                MessageReceiver receiver = (MessageReceiver) loadable;
                return;
        }
    }

    /**
     * Joins the language display name and the role names with joinNonEmpty, and uses format.label
     * only when that join is empty. For example, language "und" with role flags 0 gives an empty
     * join, so the format's own label (or "") is returned.
     */
    public final String getTrackLabel(Format format) {
        String language = format.language;
        String displayName;
        if (!TextUtils.isEmpty(language) && !"und".equals(language)) {
            int sdkInt = Util.SDK_INT;
            // forLanguageTag parses full tags such as en-US on API 21 and later; on older versions
            // the Locale constructor takes the whole string as the language.
            Locale locale = sdkInt >= Build.VERSION_CODES.LOLLIPOP ? Locale.forLanguageTag(language)
                    : new Locale(language);
            // The display-category default locale is used on API 24 and later; earlier versions
            // use the single default locale.
            Locale displayLocale = sdkInt >= Build.VERSION_CODES.N ? Locale.getDefault(Locale.Category.DISPLAY)
                    : Locale.getDefault();
            displayName = locale.getDisplayName(displayLocale);
            if (!TextUtils.isEmpty(displayName)) {
                try {
                    // Upper-cases only the first code point, so a name that starts with a
                    // surrogate pair is treated as one character. If an index error occurs, the
                    // name is left unchanged.
                    int firstCodePointEnd = displayName.offsetByCodePoints(0, 1);
                    displayName = displayName.substring(0, firstCodePointEnd).toUpperCase(displayLocale) + displayName.substring(firstCodePointEnd);
                } catch (IndexOutOfBoundsException ignored) {
                }
            } else {
                displayName = "";
            }
        } else {
            displayName = "";
        }
        String label = joinNonEmpty(displayName, getRoleFlagsLabel(format));
        String formatLabel = format.label;
        if (TextUtils.isEmpty(label)) {
            label = !TextUtils.isEmpty(formatLabel) ? formatLabel : "";
        }
        return label;
    }

    /**
     * Adds a resource string for each set role bit in a fixed order: bit 2 alternate, bit 4
     * supplementary, bit 8 commentary, and closed captions when either bit of mask 1088 (64 or
     * 1024) is set. For example, flags 6 give the alternate string joined with the supplementary
     * one.
     */
    public final String getRoleFlagsLabel(Format format) {
        int roleFlags = format.roleFlags;
        String label = "";
        if ((roleFlags & 2) != 0) {
            // The target must be the Resources given to the Resources constructor; any other
            // target throws here.
            label = ((Resources) this.target).getString(R.string.exo_track_role_alternate);
        }
        if ((roleFlags & 4) != 0) {
            label = joinNonEmpty(label, ((Resources) this.target).getString(R.string.exo_track_role_supplementary));
        }
        if ((roleFlags & 8) != 0) {
            label = joinNonEmpty(label, ((Resources) this.target).getString(R.string.exo_track_role_commentary));
        }
        return (roleFlags & 1088) != 0 ? joinNonEmpty(label, ((Resources) this.target).getString(R.string.exo_track_role_closed_captions)) : label;
    }

    @Override
    public final LoadErrorAction onLoadError(Loadable loadable, long elapsedRealtimeMs, long loadDurationMs, IOException error, int errorCount) {
        // Kind 5, before preparation: the error is stored as the preparation error. After
        // preparation, a BindException cause is retried and any other error becomes the playback
        // exception. Every path that does not retry ends in DONT_RETRY.
        switch (this.kind) {
            case 5:
                RtpDataLoadable dataLoadable = (RtpDataLoadable) loadable;
                RtspMediaPeriod period = (RtspMediaPeriod) this.target;
                if (!period.prepared) {
                    period.preparationError = error;
                } else if (error.getCause() instanceof BindException) {
                    int retryCount = period.portBindingRetryCount;
                    period.portBindingRetryCount = retryCount + 1;
                    // The counter is checked before it is increased, so values 0, 1 and 2 retry
                    // and the fourth bind failure stops. The counter belongs to the period and is
                    // never reset here, so all loads share the three retries.
                    if (retryCount < 3) {
                        return Loader.RETRY;
                    }
                } else {
                    period.playbackException = new RtspPlaybackException(dataLoadable.track.uri.toString(), error);
                }
                break;
            default:
                MessageReceiver receiver = (MessageReceiver) loadable;
                // Other kinds pass the error to the channel's listener only while the channel is
                // open; errors that arrive after close are dropped.
                if (!((RtspMessageChannel) this.target).closed) {
                    ClientMessageListener listener = ((RtspMessageChannel) this.target).messageListener;
                    listener.onReceivingFailed(error);
                }
                break;
        }
        return Loader.DONT_RETRY;
    }

    @Override // okhttp3.EventListener.Factory
    public final EventListener create(Call call) {
        return (EventListener) this.target;
    }

    /**
     * Skips empty parts and folds the rest pairwise through the exo_item_list format. For example,
     * "", "A", "B" give exo_item_list formatted with A and B. A null part throws, because length()
     * is called on it first.
     */
    public final String joinNonEmpty(String... parts) {
        String result = "";
        for (String part : parts) {
            if (part.length() > 0) {
                if (TextUtils.isEmpty(result)) {
                    result = part;
                } else {
                    result = ((Resources) this.target).getString(R.string.exo_item_list, result, part);
                }
            }
        }
        return result;
    }

    @Override
    public final void onButtonClick(int button) {
        // Does nothing when no init config or init callback is set; otherwise it forwards the
        // dialog button to that callback inside a SparseArray.
        GdtAdapterManager manager = (GdtAdapterManager) this.target;
        MediationInitConfig initConfig = manager.initConfig;
        if (initConfig == null || initConfig.getInitCallback() == null) {
            return;
        }
        SparseArray sparseArray = new SparseArray();
        ParamArrays.putDefaults(8212, sparseArray, -99999987, -99999985, Void.class);
        // The button is put after the defaults, so if putDefaults wrote key 8095, SparseArray.put
        // replaces that entry.
        sparseArray.put(8095, button);
        manager.initConfig.getInitCallback().apply(sparseArray);
    }

    @Override
    public final void onFailure() {
        // Kind 10 reaches the extraction activity through a nested holder whose target is the
        // activity; it closes the progress dialog and shows a toast. Other kinds pass the GIF
        // failure string to VideoGifActivity.onEditFailure.
        switch (this.kind) {
            case 10:
                ClipFragmentHolder clipFragmentHolder = (ClipFragmentHolder) this.target;
                ((VideoExtractAudioActivity) clipFragmentHolder.target).dismissDialog();
                String message = null;
                // isEmpty(null) is always true, so the toast always shows the extract-fail string.
                if (TextUtils.isEmpty(null)) {
                    message = ((VideoExtractAudioActivity) clipFragmentHolder.target).getString(R.string.vc_audio_extract_fail);
                }
                ToastUtils.showShort(message);
                return;
            default:
                VideoGifActivity videoGifActivity = (VideoGifActivity) this.target;
                videoGifActivity.onEditFailure(null, videoGifActivity.getString(R.string.vc_convert_gif_fail));
                return;
        }
    }

    @Override // com.chad.library.adapter.base.listener.OnItemClickListener
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Kind 9 (audio formats) and the default branch (video formats) move the adapter's
        // selection, record the chosen format and show it. Kind 17 stores the tapped filter item
        // and moves the filter adapter's highlight.
        switch (this.kind) {
            case 9:
                ExtractAudioOperationFragment extractAudioOperationFragment = (ExtractAudioOperationFragment) this.target;
                AudioFormatAdapter audioFormatAdapter = extractAudioOperationFragment.mFormatAdapter;
                if (audioFormatAdapter.selectedPosition != position) {
                    audioFormatAdapter.selectedPosition = position;
                    // The list is refreshed only when the position actually changes;
                    // notifyDataSetChanged redraws every row, so both the old highlight and the
                    // new one update.
                    audioFormatAdapter.notifyDataSetChanged();
                }
                extractAudioOperationFragment.mSelAudioFormat = audioFormatAdapter.getItem(position);
                extractAudioOperationFragment.updateSelFormatView(extractAudioOperationFragment.mSelAudioFormat);
                return;
            case 17:
                FilterItem filterItem = (FilterItem) adapter.getItem(position);
                ((FilterOperationFragment) this.target).mSelFilterItem = filterItem;
                FilterAdapter filterAdapter = (FilterAdapter) adapter;
                if (filterAdapter.selectedPosition != position) {
                    filterAdapter.selectedPosition = position;
                    filterAdapter.notifyDataSetChanged();
                    return;
                }
                return;
            default:
                FmtConvertOperationFragment fmtConvertOperationFragment = (FmtConvertOperationFragment) this.target;
                VideoFormatAdapter videoFormatAdapter = fmtConvertOperationFragment.mFormatAdapter;
                if (videoFormatAdapter.selectedPosition != position) {
                    videoFormatAdapter.selectedPosition = position;
                    videoFormatAdapter.notifyDataSetChanged();
                }
                fmtConvertOperationFragment.mSelVideoFormat = videoFormatAdapter.getItem(position);
                fmtConvertOperationFragment.updateSelFormatView(fmtConvertOperationFragment.mSelVideoFormat);
                return;
        }
    }

    @Override
    public final void onProgress(int progress) {
        switch (this.kind) {
            case 10:
                VideoExtractAudioActivity videoExtractAudioActivity = (VideoExtractAudioActivity) ((ClipFragmentHolder) this.target).target;
                // Kind 10 formats the progress with a percent sign, so 42 becomes "42%" inside the
                // vc_audio_extract_progress string. Other kinds pass the raw value to the GIF
                // activity.
                videoExtractAudioActivity.showDialog(videoExtractAudioActivity.getString(R.string.vc_audio_extract_progress, progress + "%"));
                return;
            default:
                ((VideoGifActivity) this.target).onEditProgress(progress);
                return;
        }
    }

    /**
     * A failure shows the message. On success, the adapter is set only when the list is not empty,
     * using RandomUtil.randomGetItems(list, 10, ...).
     */
    @Override
    public final void onResult(boolean success, String message, Object data) {
        List list = (List) data;
        if (!success) {
            ToastUtils.showShort(message);
        } else if (!CollectionUtils.isEmpty(list)) {
            List items = RandomUtil.randomGetItems(list, 10, new StkResBean[0]);
            // The target must be a DateFragment; its static accessor returns the adapter whose
            // list is replaced.
            DateFragment.getTwoStyleAdapter((DateFragment) this.target).setList(items);
        }
    }

    /**
     * Needs a kind-28 holder and copies the checked state into its SelectionModel.
     */
    public final void onSelectionChanged(int position, boolean selected) {
        SelectionModel selectionModel = (SelectionModel) this.target;
        if (selected) {
            selectionModel.select(position);
        } else {
            selectionModel.deselect(position);
        }
    }

    @Override
    public final void onSuccess(String path) {
        switch (this.kind) {
            case 10:
                ClipFragmentHolder clipFragmentHolder = (ClipFragmentHolder) this.target;
                ((VideoExtractAudioActivity) clipFragmentHolder.target).dismissDialog();
                if (((VideoExtractAudioActivity) clipFragmentHolder.target).hasReqRet) {
                    AudioPlayerActivity.startForRet((VideoExtractAudioActivity) clipFragmentHolder.target, path, 1);
                    return;
                } else {
                    AudioPlayerActivity.start((VideoExtractAudioActivity) clipFragmentHolder.target, path);
                    ((VideoExtractAudioActivity) clipFragmentHolder.target).finish();
                    return;
                }
            default:
                VideoGifActivity videoGifActivity = (VideoGifActivity) this.target;
                videoGifActivity.dismissDialog();
                if (videoGifActivity.hasReqRet) {
                    ShowGifActivity.startForRet(videoGifActivity, path, 1);
                    return;
                } else {
                    ShowGifActivity.start(videoGifActivity, path);
                    videoGifActivity.finish();
                    return;
                }
        }
    }

    @Override
    public final void onFormatChanged() {
        RtspMediaPeriod period = (RtspMediaPeriod) this.target;
        // Posts PeriodRunnable kind 0 to the period's handler, the counterpart of the kind 1
        // posted by endTracks.
        period.handler.post(new PeriodRunnable(period, 0));
    }

    @Override
    public final void seekMap(SeekMap seekMap) {
    }

    /**
     * Synchronized on the holder, so removals through one holder run one at a time; LinkedHashSet
     * itself has no locking.
     */
    public final synchronized void removeRoute(Route route) {
        ((LinkedHashSet) this.target).remove(route);
    }

    /**
     * Wraps the message in a new IOException, keeping the cause when one is given, and stores it
     * as the period's preparation error, replacing any earlier one.
     */
    public final void setError(IOException cause, String message) {
        if (cause == null) {
            cause = new IOException(message);
        } else {
            cause = new IOException(message, cause);
        }
        ((RtspMediaPeriod) this.target).preparationError = cause;
    }

    /**
     * Applies per-track RTP timings. If any selected track is absent from them, the source becomes
     * unseekable and pending seeks are dropped. Each matching live loadable gets its starting
     * timestamp and sequence number, and the seek position if the seek is unchanged. Finally any
     * pending seek is completed or reissued, or a position saved for the TCP retry is replayed.
     */
    public final void applyPlaylistUpdate(long startPositionUs, FixedList trackTimings) {
        ArrayList paths = new ArrayList(trackTimings.size());
        for (int index = 0; index < trackTimings.size(); index++) {
            // Selected tracks are checked against these URI paths only, so other URI parts do not
            // matter here; a null path throws.
            String path = ((TrackTiming) trackTimings.get(index)).uri.getPath();
            Objects.requireNonNull(path);
            paths.add(path);
        }
        for (int index = 0; index < ((RtspMediaPeriod) this.target).selectedLoadInfos.size(); index++) {
            if (!paths.contains(((LoadInfo) ((RtspMediaPeriod) this.target).selectedLoadInfos.get(index)).loadable.track.uri.getPath())) {
                RtspMediaSource source = (RtspMediaSource) ((RtspMediaPeriod) this.target).sourceListener.target;
                source.timelineIsSeekable = false;
                source.refreshTimeline();
                // Resets all seek positions and flags a discontinuity; this runs for each missing
                // track, with the same effect every time.
                if (((RtspMediaPeriod) this.target).isSeekPending()) {
                    RtspMediaPeriod period = (RtspMediaPeriod) this.target;
                    period.notifyDiscontinuity = true;
                    period.pendingSeekPositionUs = Util.TIME_UNSET;
                    period.requestedSeekPositionUs = Util.TIME_UNSET;
                    period.pendingTcpRetrySeekPositionUs = Util.TIME_UNSET;
                }
            }
        }
        for (int index = 0; index < trackTimings.size(); index++) {
            TrackTiming timing = (TrackTiming) trackTimings.get(index);
            RtspMediaPeriod period = (RtspMediaPeriod) this.target;
            Uri uri = timing.uri;
            int wrapperIndex = 0;
            RtpDataLoadable dataLoadable = null;
            while (true) {
                if (wrapperIndex >= period.loaderWrappers.size()) {
                    break;
                }
                // Takes the first non-cancelled wrapper whose track URI equals the timing URI
                // exactly, a stricter match than the path check above; with no match, the timing
                // is unused.
                if (!((LoaderWrapper) period.loaderWrappers.get(wrapperIndex)).canceled && ((LoaderWrapper) period.loaderWrappers.get(wrapperIndex)).loadInfo.loadable.track.uri.equals(uri)) {
                    dataLoadable = ((LoaderWrapper) period.loaderWrappers.get(wrapperIndex)).loadInfo.loadable;
                    break;
                }
                wrapperIndex++;
            }
            if (dataLoadable != null) {
                long rtpTimestamp = timing.rtpTimestamp;
                if (rtpTimestamp != Util.TIME_UNSET) {
                    // Timestamp and sequence number are set only before the extractor reads its
                    // first packet. An unset timestamp is skipped, but the sequence number is
                    // still applied.
                    if (!dataLoadable.extractor.firstPacketRead) {
                        dataLoadable.extractor.firstTimestamp = rtpTimestamp;
                    }
                }
                if (!dataLoadable.extractor.firstPacketRead) {
                    dataLoadable.extractor.firstSequenceNumber = timing.sequenceNumber;
                }
                if (period.isSeekPending()) {
                    // The seek position is set on the loadable only when the pending and requested
                    // positions are equal.
                    if (period.pendingSeekPositionUs == period.requestedSeekPositionUs) {
                        dataLoadable.seekPositionUs = startPositionUs;
                        dataLoadable.seekTimestamp = timing.rtpTimestamp;
                    }
                }
            }
        }
        if (((RtspMediaPeriod) this.target).isSeekPending()) {
            RtspMediaPeriod period = (RtspMediaPeriod) this.target;
            long pendingPositionUs = period.pendingSeekPositionUs;
            long requestedPositionUs = period.requestedSeekPositionUs;
            // Equal positions mean the seek is done, so both are cleared. Otherwise the pending
            // position is cleared and the requested one is issued; for example, pending 5,000,000
            // and requested 8,000,000 seek to 8,000,000.
            if (pendingPositionUs == requestedPositionUs) {
                period.pendingSeekPositionUs = Util.TIME_UNSET;
                period.requestedSeekPositionUs = Util.TIME_UNSET;
                return;
            } else {
                period.pendingSeekPositionUs = Util.TIME_UNSET;
                period.seekToUs(requestedPositionUs);
                return;
            }
        }
        // Reached only when no seek is pending: a position saved for the TCP retry is sought, then
        // cleared.
        RtspMediaPeriod period = (RtspMediaPeriod) this.target;
        long tcpRetryPositionUs = period.pendingTcpRetrySeekPositionUs;
        if (tcpRetryPositionUs != Util.TIME_UNSET) {
            period.seekToUs(tcpRetryPositionUs);
            period.pendingTcpRetrySeekPositionUs = Util.TIME_UNSET;
        }
    }

    public final void zoomView(float scaleFactor, float focusX, float focusY) {
        ZoomAttacher attacher = (ZoomAttacher) this.target;
        // Returns only when the scale is already at or above maxScale and the factor is 1 or more,
        // so shrinking is always applied. For example, scale 3 with maxScale 3 ignores 1.1 but
        // applies 0.9. The factor is not clamped, so a single step from below the limit can pass
        // maxScale.
        if (!(attacher.getScale() < attacher.maxScale) && !(scaleFactor < 1.0f)) {
            return;
        }
        attacher.scaleMatrix.postScale(scaleFactor, scaleFactor, focusX, focusY);
        attacher.applyMatrix();
    }

    @Override
    public final Object parse(Uri uri, LoadableInputStream inputStream) throws IOException {
        try {
            // Creates a new parser for each call from the kind-14 factory. A null encoding lets
            // the parser detect the encoding itself. XML errors become a malformed-manifest
            // ParserException, while IOExceptions propagate as they are.
            XmlPullParser parser = ((XmlPullParserFactory) this.target).newPullParser();
            parser.setInput(inputStream, null);
            return new ManifestParser(uri.toString()).parse(parser);
        } catch (XmlPullParserException e) {
            throw ParserException.createForMalformedManifest(null, e);
        }
    }
}
