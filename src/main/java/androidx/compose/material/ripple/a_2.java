/*
 * Runnable that holds one target object and a case number. When run, it casts the object to the
 * type that case expects and performs one deferred action on it, such as a static callback, a
 * player teardown, a reference release, a preference save or a policy reload. Each case casts c
 * without checking, so the number and the object's type must match, or run throws
 * ClassCastException. Values outside 0 to 28, including negatives, reach the default branch.
 */
package androidx.compose.material.ripple;

import android.content.SharedPreferences;
import android.graphics.SurfaceTexture;
import android.util.Log;
import android.view.Surface;

import androidx.compose.ui.autofill.AndroidSemanticAutofill;
import androidx.compose.ui.contentcapture.AndroidContentCaptureManager;
import androidx.compose.ui.text.input.TextInputServiceAndroid;
import androidx.constraintlayout.helper.widget.Carousel;
import androidx.fragment.app.DefaultSpecialEffectsController;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.h_2;

import com.amplifyframework.storage.s3.operation.AWSS3StorageGetPresignedUrlOperation;
import com.amplifyframework.storage.s3.operation.AWSS3StorageListOperation;
import com.amplifyframework.storage.s3.operation.AWSS3StorageRemoveOperation;
import com.google.android.exoplayer2.c0_2;
import com.google.android.exoplayer2.e2_2;
import com.google.android.exoplayer2.ui.DefaultTimeBar;
import com.google.android.exoplayer2.ui.StyledPlayerControlView;
import com.google.android.exoplayer2.video.spherical.SphericalGLSurfaceView;
import com.google.firebase.messaging.e0_2;
import com.journeyapps.barcodescanner.CameraPreview;
import com.telvelia.vortex.AudioPlayer;
import com.telvelia.vortex.CloudStreamingControlWrapper;
import com.telvelia.vortex.widget.Joystick;
import com.telvelia.vortex.widget.JoystickV2;

import prefs.PreferenceStore;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CopyOnWriteArraySet;

import listener.ListenerHolder;

import queue.ListenerQueue;

import org.casbin.jcasbin.main.CoreEnforcer;

import app.metrics.Tracks;
import app.metrics.EventRunnable;
import app.metrics.ExoPlayerHolder;

import player.ListenerRegistry;
import player.PlayerHolder;

import preview.ViewHolder;

import scan.ScanState;
import scan.StateHolder;

import common.Constants;

import events.EventFlags;
import events.EventListenerSet;
import events.ListenerEntry;

import sync.ReferenceCounter;

public final class a_2 implements Runnable {
    /**
     * Selects the action in run. Each value fixes what type c must be.
     */
    public final int a;
    public final Object c;

    /**
     * The target comes first and the case number second, the reverse of the field order.
     */
    public a_2(Object obj, int i) {
        a = i;
        c = obj;
    }

    @Override
    public final void run() {
        switch (a) {
            case 0:
                RippleHostView.a((RippleHostView) c);
                return;
            case 1:
                AndroidSemanticAutofill.a((AndroidSemanticAutofill) c);
                return;
            case 2:
                AndroidContentCaptureManager.a((AndroidContentCaptureManager) c);
                return;
            case 3:
                TextInputServiceAndroid.a((TextInputServiceAndroid) c);
                return;
            case 4:
                Carousel.a((Carousel) c);
                return;
            case 5:
                DefaultSpecialEffectsController.g((ArrayList) c);
                return;
            case 6:
                Fragment.b((Fragment) c);
                return;
            case 7:
                AWSS3StorageGetPresignedUrlOperation.b((AWSS3StorageGetPresignedUrlOperation) c);
                return;
            case 8:
                AWSS3StorageListOperation.b((AWSS3StorageListOperation) c);
                return;
            case 9:
                AWSS3StorageRemoveOperation.b((AWSS3StorageRemoveOperation) c);
                return;
            case 10:
                ListenerHolder listenerHolder = (ListenerHolder) c;
                // getClass throws NullPointerException on a null holder before anything is queued.
                listenerHolder.getClass();
                // The holder is not acted on here. A new h_2 with case 9 wraps it and is handed to
                // the holder's queue through g.
                h_2 deferredRunnable = new h_2(listenerHolder, 9);
                ListenerQueue listenerQueue = (ListenerQueue) listenerHolder.d;
                listenerQueue.g(deferredRunnable);
                return;
            case 11:
                e2_2 playbackControl = (e2_2) c;
                int i = Constants.c;
                playbackControl.c();
                return;
            case 12:
                ExoPlayerHolder exoPlayerHolder = (ExoPlayerHolder) c;
                // The current tracks are reported through r, and then every pending listener entry
                // is flushed.
                Tracks tracks = exoPlayerHolder.c();
                exoPlayerHolder.r(tracks, 1028, new EventRunnable(tracks, 3));
                EventListenerSet eventListenerSet = exoPlayerHolder.w;
                CopyOnWriteArraySet copyOnWriteArraySet = eventListenerSet.d;
                // Each entry gets d set to true. Only entries whose c flag is set deliver their
                // listener and built flags to the set's c handler.
                for (ListenerEntry entry : (CopyOnWriteArraySet<ListenerEntry>) copyOnWriteArraySet) {
                    entry.d = true;
                    if (entry.c) {
                        EventFlags flags = entry.b.b();
                        Object listener = entry.a;
                        eventListenerSet.c.c(listener, flags);
                    }
                }
                // The iteration walks a copy-on-write snapshot, so entries added during the loop
                // are not delivered, but they are still removed here. Setting g afterwards marks
                // the set as flushed.
                copyOnWriteArraySet.clear();
                eventListenerSet.g = true;
                return;
            case 13:
                PlayerHolder playerHolder = (PlayerHolder) c;
                playerHolder.getClass();
                ListenerRegistry listenerRegistry = playerHolder.a;
                // The registry is optional. When it is present, passing null to f clears what it
                // holds.
                if (listenerRegistry != null) {
                    playerHolder.getClass();
                    listenerRegistry.f(null);
                }
                playerHolder.getClass();
                throw null;
            case 14:
                ((com.google.android.exoplayer2.drm.a_2) c).f(null);
                return;
            case 15:
                ReferenceCounter referenceCounter = (ReferenceCounter) c;
                // Nothing happens once l is set. Otherwise k is decremented under the lock, and
                // a() runs only when k reaches exactly zero. For example, a k of 1 becomes 0 and
                // a() runs, while a k of 3 becomes 2 and nothing more happens.
                synchronized (referenceCounter.a) {
                    if (!referenceCounter.l) {
                        long j = referenceCounter.k - 1;
                        referenceCounter.k = j;
                        if (j <= 0) {
                            // When the count drops below zero, a new IllegalStateException is
                            // stored in m instead of calling a(). Re-entering the same monitor is
                            // allowed, since Java locks are reentrant.
                            if (j < 0) {
                                IllegalStateException illegalStateException = new IllegalStateException();
                                synchronized (referenceCounter.a) {
                                    referenceCounter.m = illegalStateException;
                                }
                                return;
                            }
                            referenceCounter.a();
                            return;
                        }
                        return;
                    }
                    return;
                }
            case 16:
                DefaultTimeBar defaultTimeBar = (DefaultTimeBar) c;
                int timeBarValue = DefaultTimeBar.q0;
                // Calls d with false on the time bar.
                defaultTimeBar.d(false);
                return;
            case 17:
                StyledPlayerControlView styledPlayerControlView = (StyledPlayerControlView) c;
                float[] controlValues = StyledPlayerControlView.V0;
                // Calls n on the control view.
                styledPlayerControlView.n();
                return;
            case 18:
                SphericalGLSurfaceView sphericalGLSurfaceView = (SphericalGLSurfaceView) c;
                Surface surface = sphericalGLSurfaceView.y;
                // Listeners receive Y(null) only when a surface exists, and this happens before
                // the texture and surface are released.
                if (surface != null) {
                    for (c0_2 surfaceListener : (CopyOnWriteArrayList<c0_2>) sphericalGLSurfaceView.a) {
                        surfaceListener.a.Y(null);
                    }
                }
                SurfaceTexture surfaceTexture = sphericalGLSurfaceView.x;
                if (surfaceTexture != null) {
                    surfaceTexture.release();
                }
                if (surface != null) {
                    surface.release();
                }
                // Nulling both fields after release means a second run finds nothing to notify or
                // release.
                sphericalGLSurfaceView.x = null;
                sphericalGLSurfaceView.y = null;
                return;
            case 19:
                com.google.firebase.installations.a_2 installations = (com.google.firebase.installations.a_2) c;
                Object lock = com.google.firebase.installations.a_2.m;
                // Calls a with false on the installations instance.
                installations.a(false);
                return;
            case 20:
                PreferenceStore preferenceStore = (PreferenceStore) c;
                // The queue's own monitor guards both reading the items and writing the
                // preference, so the saved string matches one consistent state of the queue.
                synchronized (((ArrayDeque) preferenceStore.v)) {
                    SharedPreferences.Editor editor = ((SharedPreferences) preferenceStore.c).edit();
                    String key = (String) preferenceStore.i;
                    // Joins the queued entries, each followed by the separator
                    StringBuilder builder = new StringBuilder();
                    for (String item : (ArrayDeque<String>) preferenceStore.v) {
                        builder.append(item);
                        builder.append((String) preferenceStore.u);
                    }
                    // For example, items x and y with separator ";" store "x;y;", and an empty
                    // queue stores an empty string. commit writes synchronously, and its boolean
                    // result is ignored.
                    editor.putString(key, builder.toString()).commit();
                }
                return;
            case 21:
                e0_2 intentTask = (e0_2) c;
                // After logging the intent's action, calling d(null) on b releases the pending
                // work.
                Log.w("FirebaseMessaging", "Service took too long to process intent: " + intentTask.a.getAction() + " Releasing WakeLock.");
                intentTask.b.d(null);
                return;
            case 22:
                // The target is the holder's c field, not the holder itself.
                CameraPreview.a((CameraPreview) ((ViewHolder) c).c);
                return;
            case 23:
                StateHolder stateHolder = (StateHolder) c;
                ScanState scanState = stateHolder.a;
                // b is cleared before a() runs, so a() sees it as false.
                scanState.b = false;
                scanState.a();
                return;
            case 24:
                AudioPlayer.runWorker((AudioPlayer) c);
                return;
            case 25:
                // Cases 25 and 26 target two different classes with the same simple name, so c
                // must be an instance of the one in that case's package.
                CloudStreamingControlWrapper.pollTimestamp((CloudStreamingControlWrapper) c);
                return;
            case 26:
                com.telvelia.vortex.multichannelv2.stream.CloudStreamingControlWrapper.pollTimestamp((com.telvelia.vortex.multichannelv2.stream.CloudStreamingControlWrapper) c);
                return;
            case 27:
                // Cases 24 to 28 each hand c to a static method on its own class.
                Joystick.flushPendingMove((Joystick) c);
                return;
            case 28:
                JoystickV2.runPendingInvoke((JoystickV2) c);
                return;
            // Any unlisted value reloads the policy of a jcasbin CoreEnforcer.
            default:
                ((CoreEnforcer) c).loadPolicy();
                return;
        }
    }
}
