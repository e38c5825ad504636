/*
 * Defers one of thirteen actions to a later run() by storing a selector and three untyped
 * arguments, which run() casts to the types that action needs. The actions publish a hub event,
 * refresh an ExoPlayer period tracker, report format-change metrics, forward errors and source
 * events to listeners, chain a pending task into a completion, handle a messaging intent, log a
 * personalization assignment to analytics, focus a name field, and call WebRTC renderer helpers.
 * Each case returns once its action is done, and only the logging case keeps state outside its
 * arguments.
 */
package com.amplifyframework.hub;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import taskutil.CompletionForwarder;
import taskutil.TaskExecutors;

import com.google.android.exoplayer2.c0_2;
import com.google.android.exoplayer2.e1_2;
import com.google.android.exoplayer2.f0_2;
import com.google.android.exoplayer2.o0_2;
import com.google.android.exoplayer2.t1_2;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.z_2;
import com.telvelia.vortex.camerasetting.EditCameraNameFragment;
import com.telvelia.vortex.databinding.FragmentEditCameraNameBinding;
import com.telvelia.vortex.databinding.FragmentEditUserNameBinding;
import com.telvelia.vortex.settings.EditUserNameFragment;

import tasks.PendingTask;
import tasks.TaskCompletion;

import source.EventPayload;
import source.ListenerEntry;
import source.PeriodKey;
import source.SourceListener;

import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.regex.Pattern;

import org.json.JSONObject;
import org.webrtc.EglBase;
import org.webrtc.EglRenderer;
import org.webrtc.VideoFileRenderer;
import org.webrtc.VideoFrame;

import app.metrics.ExoPlayerHolder;
import metrics.MetricEvent;
import app.metrics.NoopUpdater;
import metrics.PeriodTracker;

import app.ipc.ProcessingHolder;

import events.FormatChangeInfo;

import errors.ErrorDispatcher;
import errors.ErrorListener;

import platform.Util;

import dispatch.FormatEventDispatcher;
import dispatch.FormatEventSink;

/**
 * Runnable whose work is selected by {@code a}; {@code c}, {@code i} and {@code u}
 * hold the arguments of the selected work.
 */
public final class b implements Runnable {
    /**
     * Selector: the values 0 to 12 each pick their own case, and any other value, negative
     * included, runs the VideoFileRenderer default.
     */
    public final int a;
    /**
     * The meaning of c, i and u depends on a; a value of the wrong type fails only when run()
     * casts it, with a ClassCastException.
     */
    public final Object c;
    public final Object i;
    public final Object u;

    /**
     * The selector is the third argument, not the first, so callers pass the receiver, the first
     * argument, the kind and then the second argument.
     */
    public b(Object receiver, Object first, int kind, Object second) {
        this.a = kind;
        this.c = receiver;
        this.i = first;
        this.u = second;
    }

    @Override
    public final void run() {
        switch (this.a) {
            case 0:
                AWSHubPlugin.a((AWSHubPlugin) this.c, (HubChannel) this.i, (HubEvent) this.u);
                return;
            case 1:
                e1_2 trackSource = (e1_2) this.c;
                z_2 periodListBuilder = (z_2) this.i;
                PeriodKey readingPeriod = (PeriodKey) this.u;
                // getClass() here only checks for null, throwing NullPointerException before any
                // tracker state is touched.
                trackSource.getClass();
                ImmutableList periods = periodListBuilder.o();
                ExoPlayerHolder playerHolder = (ExoPlayerHolder) trackSource.c;
                t1_2 player = playerHolder.player;
                player.getClass();
                PeriodTracker tracker = playerHolder.tracker;
                tracker.getClass();
                // The tracker's queue is replaced as a whole by a copy of the built list, not
                // merged with the old queue.
                tracker.queue = ImmutableList.C(periods);
                // An empty list leaves head and reading unchanged, and readingPeriod is
                // null-checked only when the list is non-empty.
                if (!periods.isEmpty()) {
                    tracker.head = (PeriodKey) periods.get(0);
                    readingPeriod.getClass();
                    tracker.reading = readingPeriod;
                }
                // current is resolved only when it is unset, using the queue and head just
                // assigned, so an existing current period is kept.
                if (tracker.current == null) {
                    tracker.current = PeriodTracker.resolve(player, tracker.queue, tracker.head, tracker.period);
                }
                // The update runs last, so it sees the new queue, head, reading and current.
                tracker.update(((f0_2) player).x());
                return;
            case 2:
                ProcessingHolder processingHolder = (ProcessingHolder) this.c;
                o0_2 format = (o0_2) this.i;
                FormatChangeInfo changeInfo = (FormatChangeInfo) this.u;
                c0_2 formatListener = (c0_2) processingHolder.secondary;
                int sdkVersion = Util.VERSION;
                formatListener.getClass();
                f0_2 exoPlayer = ((c0_2) processingHolder.secondary).a;
                exoPlayer.getClass();
                ExoPlayerHolder holder = (ExoPlayerHolder) exoPlayer.q;
                MetricEvent event = holder.newEvent();
                // A fresh metric event is created and dispatched under code 1009; case 5 follows
                // the same path with 1017 and a final updater argument of 1 instead of 0.
                holder.dispatch(event, 1009, new NoopUpdater(event, format, changeInfo, 0));
                return;
            case 3:
                ErrorDispatcher errorDispatcher = (ErrorDispatcher) this.c;
                ErrorListener errorListener = (ErrorListener) this.i;
                Exception exc = (Exception) this.u;
                // Passes the dispatcher's own index and period key along with the exception, so
                // the listener learns which source failed.
                errorListener.onError(errorDispatcher.index, errorDispatcher.periodKey, exc);
                return;
            case 4:
                ListenerEntry listenerEntry = (ListenerEntry) this.c;
                SourceListener sourceListener = (SourceListener) this.i;
                EventPayload payload = (EventPayload) this.u;
                sourceListener.onEvent(listenerEntry.index, listenerEntry.periodKey, payload);
                return;
            case 5:
                FormatEventDispatcher eventDispatcher = (FormatEventDispatcher) this.c;
                o0_2 dispatchedFormat = (o0_2) this.i;
                FormatChangeInfo dispatchedInfo = (FormatChangeInfo) this.u;
                eventDispatcher.getClass();
                int sinkSdkVersion = Util.VERSION;
                FormatEventSink eventSink = eventDispatcher.sink;
                eventSink.getClass();
                f0_2 sinkPlayer = ((c0_2) eventSink).a;
                sinkPlayer.getClass();
                ExoPlayerHolder sinkHolder = (ExoPlayerHolder) sinkPlayer.q;
                MetricEvent sinkEvent = sinkHolder.newEvent();
                // Same as case 2, except the player is reached through eventDispatcher.sink
                // instead of processingHolder.secondary.
                sinkHolder.dispatch(sinkEvent, 1017, new NoopUpdater(sinkEvent, dispatchedFormat, dispatchedInfo, 1));
                return;
            case 6:
                Callable callable = (Callable) this.c;
                Executor executor = (Executor) this.i;
                TaskCompletion completion = (TaskCompletion) this.u;
                ExecutorService executorService = TaskExecutors.executor;
                try {
                    ((PendingTask) callable.call()).addListener(executor, new CompletionForwarder(1, completion));
                    return;
                } catch (Exception e12) {
                    completion.fail(e12);
                    return;
                }
            case 7:
                com.google.firebase.messaging.i_2 messagingService = (com.google.firebase.messaging.i_2) this.c;
                Intent intent = (Intent) this.i;
                TaskCompletion intentCompletion = (TaskCompletion) this.u;
                int messagingConstant = com.google.firebase.messaging.i_2.a;
                messagingService.getClass();
                // The finally block completes intentCompletion with null even when handleIntent
                // throws; that exception still leaves run().
                try {
                    messagingService.handleIntent(intent);
                    return;
                } finally {
                    intentCompletion.complete(null);
                }
            case 8:
                personalization.PersonalizationLogger logger = (personalization.PersonalizationLogger) this.c;
                String armKey = (String) this.i;
                config.ConfigContainer container = (config.ConfigContainer) this.u;
                Pattern pattern = config.ConfigReader.VALUE_PATTERN;
                analytics.AnalyticsHolder analyticsHolder = logger.analytics;
                analytics.AnalyticsSink sink = (analytics.AnalyticsSink) ((inject.LazyProvider) analyticsHolder.provider).get();
                // Nothing is logged unless a sink is available and both the personalization and
                // the configs objects have at least one entry.
                if (sink != null) {
                    JSONObject personalizationJson = container.personalization;
                    if (personalizationJson.length() >= 1) {
                        JSONObject configJson = container.configs;
                        if (configJson.length() >= 1) {
                            JSONObject optJSONObject = personalizationJson.optJSONObject(armKey);
                            // A missing arm entry yields an empty choiceId and is skipped, so
                            // optJSONObject is non-null wherever it is read below.
                            String choiceId = optJSONObject != null ? optJSONObject.optString("choiceId") : "";
                            if (!choiceId.isEmpty()) {
                                // The check and the put share one lock on the map, so two threads
                                // logging the same arm and choice log it only once.
                                Map loggedChoices = (Map) analyticsHolder.choices;
                                // Each choice is logged only once per arm key.
                                synchronized (loggedChoices) {
                                    // With choices holding "a" mapped to "c1" and armKey "a":
                                    // choiceId "c1" returns here, while "c2" overwrites the entry
                                    // and is logged.
                                    if (choiceId.equals(((Map) analyticsHolder.choices).get(armKey))) {
                                        return;
                                    }
                                    ((Map) analyticsHolder.choices).put(armKey, choiceId);
                                }
                                Bundle bundle = new Bundle();
                                bundle.putString("arm_key", armKey);
                                bundle.putString("arm_value", configJson.optString(armKey));
                                bundle.putString("personalization_id", optJSONObject.optString("personalizationId"));
                                // The arm index defaults to -1 when the entry has no armIndex.
                                bundle.putInt("arm_index", optJSONObject.optInt("armIndex", -1));
                                bundle.putString("group", optJSONObject.optString("group"));
                                ((analytics.DefaultAnalyticsSink) sink).logEvent("fp", "personalization_assignment", bundle);
                                Bundle bundle2 = new Bundle();
                                bundle2.putString("_fpid", choiceId);
                                ((analytics.DefaultAnalyticsSink) sink).logEvent("fp", "_fpc", bundle2);
                            }
                        }
                    }
                }
                return;
            case 9:
                EditCameraNameFragment.focusCameraNameAndShowKeyboard((FragmentEditCameraNameBinding) this.c, (EditText) this.i, (EditCameraNameFragment) this.u);
                return;
            case 10:
                EditUserNameFragment.focusUserNameAndShowKeyboard((FragmentEditUserNameBinding) this.c, (EditText) this.i, (EditUserNameFragment) this.u);
                return;
            case 11:
                EglRenderer.c((EglRenderer) this.c, (CountDownLatch) this.i, (EglRenderer.FrameListener) this.u);
                return;
            case 12:
                EglRenderer.f((EglRenderer) this.c, (EglBase.Context) this.i, (int[]) this.u);
                return;
            // Any selector outside 0 to 12 lands here, not only 13.
            default:
                VideoFileRenderer.d((VideoFileRenderer) this.c, (VideoFrame.I420Buffer) this.i, (VideoFrame) this.u);
                return;
        }
    }
}
