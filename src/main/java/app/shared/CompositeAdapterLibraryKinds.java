/*
 * A single class stands in for many unrelated adapters: each constructor stores a kind number in
 * type and fills the two untyped slots, primary and secondary, with the objects that kind needs.
 * A, onSuccess and toString branch on type. Every other method casts the slots straight to the
 * classes it expects, so calling it on an instance built as a different kind fails with a
 * ClassCastException or NullPointerException. Some kinds keep shared state in the slots: a
 * synchronized node queue (appendNode, pollNode), maps of use-case state keyed by id, and lazily
 * built span or string caches. Each of these must be created by its matching constructor before
 * its methods are called.
 */
package app.shared;

import app.export.ExportListener;
import android.support.v4.media.session.MediaSessionCompat$Token;
import app.callbacks.l1_2;
import app.callbacks.s1_2;
import app.export.ExportFailure;
import app.export.ExportProgress;
import app.export.MediaStoreFile;
import app.ui.ToastUtils;
import c0.c1_2;
import c0.d1_2;
import c0.i1_2;
import c0.k1_2;
import okhttp3.Response;
import hj.u0_2;
import app.view.walk.p0_2;
import app.view.walk.r0_2;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledFuture;
import android.content.Context;
import android.content.Intent;
import android.media.MediaCodec;
import android.media.session.PlaybackState;
import android.os.Bundle;
import android.os.HandlerThread;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.os.Trace;
import android.support.v4.media.session.PlaybackStateCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

/**
 * The types of CompositeAdapter that copy library internals and that nothing in the project creates,
 * kept apart from app/shared/CompositeAdapter.java as they stood: CameraX's future callbacks, use-case
 * attachment and image counts, ExoPlayer's asynchronous codec adapter, an OkHttp/Retrofit call bridge,
 * AppCompat's action mode wrapper, the commonmark node queue, zxing's sources, MediaControllerCompat's
 * playback state and messenger, the export listener of the media store copy and the other
 * constructors' types. They reach members that the real libraries keep private; the libraries
 * themselves are in the build. This class stays out of the build.
 */
final class CompositeAdapterLibraryKinds implements f0.c_2, r1.v_2, b2.q_2, b3.i_2, PlaybackCallback, ExportListener, hj.f_2, hj.g_2, gi.f_2, l.a_2 {
    /**
     * The kind chosen by the constructor. A and onSuccess handle kinds 1 and 2 and treat any other
     * value as the list kind; toString handles 20 and 21; the constructors also set 5, 8, 9, 10,
     * 12, 14, 15, 24 and 29.
     */
    public final int type;
    /**
     * The first untyped slot. What it holds depends on the kind: a callback, a lock object, a
     * queue head, a Messenger, a cached span target and so on.
     */
    public Object primary;
    /**
     * The second untyped slot, often a map, executor, tail node or cached value that belongs with
     * primary.
     */
    public Object secondary;

    /**
     * The failure side of the future callback; it mirrors onSuccess case by case.
     */
    @Override // f0.c_2
    public void A(Throwable t) {
        switch (type) {
            case 1:
                if (t instanceof s1_2) {
                    // A cancellation (s1_2) is answered by cancelling the future in secondary
                    // without interrupting it, and the boolean that cancel returns is handed on.
                    w5.g_2.n(null, ((v0.l_2) secondary).cancel(false));
                    break;
                } else {
                    w5.g_2.n(null, ((v0.i_2) primary).a(null));
                    break;
                }
            case 2:
                boolean cancelled = t instanceof s1_2;
                w5.g_2.n("Camera surface session should only fail with request cancellation. Instead failed due to:\n" + t, cancelled);
                q1.a_2 resultConsumer = (q1.a_2) primary;
                Surface surface = (Surface) secondary;
                // Code 1 tells the consumer that the surface request failed; onSuccess sends the
                // same surface with 0.
                resultConsumer.accept(new a0.k(1, surface));
                break;
            // The list kind: the consumer gets an empty read-only list instead of results, and the
            // scheduled future in secondary is cancelled with interrupt.
            default:
                ((v0.i_2) primary).a(Collections.unmodifiableList(Collections.EMPTY_LIST));
                ((ScheduledFuture) secondary).cancel(true);
                break;
        }
    }

    /**
     * Passes a transport failure to the callback in primary together with the call in secondary.
     * Anything the callback throws is handed to u0_2.r and printed, never rethrown to the caller.
     */
    @Override // gi.f_2
    public void C(gi.e_2 call, IOException iOException) {
        try {
            ((hj.g_2) primary).q((hj.x_2) secondary, iOException);
        } catch (Throwable e) {
            u0_2.r(e);
            e.printStackTrace();
        }
    }

    @Override // app.export.ExportListener
    public void onProgress(ExportProgress progress) {
        ((android.support.v4.media.session.w_2) primary).r0(progress);
    }

    /**
     * Walks a tree depth first, visiting only nodes whose d() is true; a false node's whole
     * subtree is skipped. A node with a handler registered under its key a is given to that
     * handler and its children are not visited here. Otherwise its children list f is visited, and
     * a null f counts as empty. Example: an enabled node with no handler whose child has a handler
     * means the child's handler runs.
     */
    public void dispatchGroups(List<dg.e_2> children) {
        dg.i_2 registry = (dg.i_2) secondary;
        for (dg.e_2 child : children) {
            if (child.d()) {
                dg.k handler = registry.Y(child.a);
                if (handler != null) {
                    handler.a((b2.w_2) primary, registry, child);
                } else {
                    ArrayList grandChildren = child.f;
                    dispatchGroups(grandChildren == null ? Collections.EMPTY_LIST : Collections.unmodifiableList(grandChildren));
                }
            }
        }
    }

    @Override // b3.i_2
    public b3.c_2 v(b3.h_2 codecRequest) throws IOException {
        String str = codecRequest.a.a;
        b3.c_2 adapter = null;
        MediaCodec mediaCodec = null;
        try {
            Trace.beginSection("createCodec:" + str);
            mediaCodec = MediaCodec.createByCodecName(str);
            p2.p_2 mediaFormat = codecRequest.c;
            int sdkInt = s2.s_2.a;
            b3.k threadedSink;
            int asyncMode;
            // Example: on SDK 33 the first branch is taken for any format. On SDK 34 it is taken
            // only when p2.e0_2.j rejects the format's m. From SDK 35 the second branch is always
            // taken.
            if (sdkInt < 34 || (sdkInt < 35 && !p2.e0_2.j(mediaFormat.m))) {
                // The queued sink runs on the HandlerThread made by secondary, with async mode 0;
                // the other branch uses mode 4 and no extra thread.
                threadedSink = new b3.e_2(mediaCodec, (HandlerThread) ((b3.b_2) secondary).a());
                asyncMode = 0;
            } else {
                threadedSink = new p6.d_2(5, mediaCodec);
                asyncMode = 4;
            }
            // The adapter itself gets the HandlerThread from primary, which is separate from the
            // sink's thread.
            adapter = new b3.c_2(mediaCodec, (HandlerThread) ((b3.b_2) primary).a(), threadedSink);
            Trace.endSection();
            b3.c_2.b(adapter, codecRequest.b, codecRequest.d, codecRequest.e, asyncMode);
            return adapter;
        } catch (Exception e) {
            if (adapter == null) {
                if (mediaCodec != null) {
                    mediaCodec.release();
                }
            } else {
                adapter.release();
            }
            throw e;
        }
    }

    /**
     * Appends to a singly linked FIFO in which primary is the head, secondary the tail and field c
     * the next link. Head and tail are either both null or both set. A head without a tail is
     * rejected. notifyAll wakes any thread waiting on this object's monitor.
     */
    public synchronized void appendNode(fj.h_2 newNode) {
        fj.h_2 tail = (fj.h_2) secondary;
        if (tail != null) {
            tail.c = newNode;
            secondary = newNode;
        } else if ((fj.h_2) primary == null) {
            secondary = newNode;
            primary = newNode;
        } else {
            throw new IllegalStateException("Head present, but no tail");
        }
        notifyAll();
    }

    /**
     * Scans the id-to-state map in insertion order. Each state whose flag c is set adds its a to
     * the result group and its id to the logged list; primary is logged as the camera id.
     */
    public c1_2 collectAttachedUseCases() {
        c1_2 attachedGroup = new c1_2();
        ArrayList arrayList = new ArrayList();
        for (Map.Entry entry : (Set<Map.Entry>) ((LinkedHashMap) secondary).entrySet()) {
            i1_2 attachState = (i1_2) entry.getValue();
            if (attachState.c) {
                attachedGroup.a(attachState.a);
                arrayList.add((String) entry.getKey());
            }
        }
        a0.e_2.n("UseCaseAttachState", "All use case: " + arrayList + " for camera: " + ((String) primary));
        return attachedGroup;
    }

    /**
     * Same scan, but returns the a values of the attached states in a fresh list behind a
     * read-only view.
     */
    public Collection getAttachedUseCases() {
        ArrayList arrayList = new ArrayList();
        for (Map.Entry entry : (Set<Map.Entry>) ((LinkedHashMap) secondary).entrySet()) {
            if (((i1_2) entry.getValue()).c) {
                arrayList.add(((i1_2) entry.getValue()).a);
            }
        }
        return Collections.unmodifiableCollection(arrayList);
    }

    /**
     * Like getAttachedUseCases, but collects each attached state's b instead of a.
     */
    public Collection getAttachedUseCaseBindings() {
        ArrayList arrayList = new ArrayList();
        for (Map.Entry entry : (Set<Map.Entry>) ((LinkedHashMap) secondary).entrySet()) {
            if (((i1_2) entry.getValue()).c) {
                arrayList.add(((i1_2) entry.getValue()).b);
            }
        }
        return Collections.unmodifiableCollection(arrayList);
    }

    /**
     * Takes a snapshot of the map values in insertion order while holding primary as the lock.
     * Because the result is a set, equal values collapse into one.
     */
    public LinkedHashSet copyValues() {
        LinkedHashSet linkedHashSet;
        synchronized (primary) {
            linkedHashSet = new LinkedHashSet(((LinkedHashMap) secondary).values());
        }
        return linkedHashSet;
    }

    /**
     * The available count is G() of the counter's d minus its a, read under the lock c. Example:
     * G() gives 4 and a is 3, so 1 remains. The check before fails when primary was never set.
     */
    public int getAvailableImageCount() {
        d0.e_2.j();
        w5.g_2.n("The ImageReader is not initialized.", (l1_2) primary != null);
        l1_2 imageCounter = (l1_2) primary;
        synchronized (imageCounter.c) {
            return ((c0.k0_2) imageCounter.d).G() - imageCounter.a;
        }
    }

    public PlaybackStateCompat fetchPlaybackState() {
        android.support.v4.media.session.h_2 controller = (android.support.v4.media.session.h_2) primary;
        MediaSessionCompat$Token token = controller.e;
        // Asks the session binder first. A RemoteException is logged, and the code then falls back
        // to the platform controller; when that also has no state, the result is null.
        if (token.d() != null) {
            try {
                return token.d().v();
            } catch (RemoteException e) {
                Log.e("MediaControllerCompat", "Dead object in getPlaybackState.", e);
            }
        }
        PlaybackState playbackState = controller.a.getPlaybackState();
        if (playbackState != null) {
            return PlaybackStateCompat.d(playbackState);
        }
        return null;
    }

    /**
     * Runs under the primary lock. The LinkedHashSet drops repeated ids while keeping their first
     * order, and each put replaces any state already stored for that id. An a0.t_2 is rethrown
     * wrapped in a0.c1_2, and cameras added before it stay in the map.
     */
    public void addCameras(t.l_2 cameraSource) throws a0.c1_2 {
        synchronized (primary) {
            try {
                cameraSource.getClass();
                for (String cameraId : new LinkedHashSet<String>((ArrayList) cameraSource.e)) {
                    a0.e_2.n("CameraRepository", "Added camera: " + cameraId);
                    ((LinkedHashMap) secondary).put(cameraId, cameraSource.a(cameraId));
                }
            } catch (a0.t_2 e) {
                throw new a0.c1_2(e);
            }
        }
    }

    /**
     * An unknown id gives false instead of failing on a null entry.
     */
    public boolean isAttached(String str) {
        LinkedHashMap linkedHashMap = (LinkedHashMap) secondary;
        if (!linkedHashMap.containsKey(str)) {
            return false;
        }
        return ((i1_2) linkedHashMap.get(str)).c;
    }

    /**
     * Fails once the available image count reaches zero or below, so the next image is refused
     * until one is closed.
     */
    public void checkTooManyImages() {
        d0.e_2.j();
        w5.g_2.n("Too many acquire images. Close image to be able to process next.", getAvailableImageCount() > 0);
    }

    /**
     * Removes and returns the head, or null when the queue is empty; it never waits. Taking the
     * last node also clears the tail, which keeps appendNode's head and tail rule intact.
     */
    public synchronized fj.h_2 pollNode() {
        fj.h_2 head = (fj.h_2) primary;
        if (head != null) {
            fj.h_2 nextNode = head.c;
            primary = nextNode;
            if (nextNode == null) {
                secondary = null;
            }
        }
        return head;
    }

    /**
     * The EnumMap is created on first use; a repeated key overwrites the earlier value.
     */
    public void putEnumValue(f9.i_2 optionKey, Object value) {
        if (((EnumMap) secondary) == null) {
            secondary = new EnumMap(f9.i_2.class);
        }
        ((EnumMap) secondary).put(optionKey, value);
    }

    /**
     * Sends through the Messenger in primary with arg1 fixed at 1 and replies directed to
     * callback; a RemoteException reaches the caller.
     */
    public void sendMessage(int type, Bundle bundle, Messenger callback) throws RemoteException {
        Message obtain = Message.obtain();
        obtain.what = type;
        obtain.arg1 = 1;
        obtain.setData(bundle);
        obtain.replyTo = callback;
        ((Messenger) primary).send(obtain);
    }

    /**
     * Only ids already present are replaced. The new state copies the old c and d so that attach
     * flags survive the update, and an unknown id is ignored.
     */
    public void updateUseCase(String str, d1_2 useCaseInfo, k1_2 config) {
        LinkedHashMap linkedHashMap = (LinkedHashMap) secondary;
        if (linkedHashMap.containsKey(str)) {
            i1_2 newState = new i1_2(useCaseInfo, config);
            i1_2 oldState = (i1_2) linkedHashMap.get(str);
            newState.c = oldState.c;
            newState.d = oldState.d;
            linkedHashMap.put(str, newState);
        }
    }

    /**
     * Calls N on the listener in primary before showing the failure message; onCancel makes the
     * same call.
     */
    @Override // app.export.ExportListener
    public void onItemFailed(ExportFailure session) {
        ((android.support.v4.media.session.w_2) primary).N();
        ToastUtils.showWarningToast(session.message);
    }

    @Override // l.a_2
    public boolean e(l.b_2 mode, Menu menu) {
        return ((l.a_2) primary).e(mode, menu);
    }

    @Override // l.a_2
    public boolean g(l.b_2 mode, MenuItem item) {
        return ((l.a_2) primary).g(mode, item);
    }

    /**
     * Returns the span target built by j, or null when j never set a span.
     */
    @Override // b2.q_2
    public Object getResult() {
        return (b2.b0_2) primary;
    }

    /**
     * Without an executor the call is returned unchanged; otherwise it is wrapped together with
     * the executor in hj.m_2.
     */
    @Override // hj.f_2
    public Object h(hj.x_2 call) {
        Executor executor = (Executor) secondary;
        if (executor == null) {
            return call;
        }
        return new hj.m_2(executor, call);
    }

    @Override // b2.q_2
    public boolean j(CharSequence text, int start, int end, b2.z_2 span) {
        // spans flagged with bit 4 are left untouched
        if ((span.c & 4) > 0) {
            return true;
        }
        if (((b2.b0_2) primary) == null) {
            // The target is created lazily: Spannable text is used as it is, any other text is
            // copied into a SpannableString.
            primary = new b2.b0_2(text instanceof Spannable ? (Spannable) text : new SpannableString(text));
        }
        ((j8.f_2) secondary).getClass();
        ((b2.b0_2) primary).setSpan(new b2.a0_2(span), start, end, 33);
        return true;
    }

    @Override // app.export.ExportListener
    public void onCancel() {
        ((android.support.v4.media.session.w_2) primary).N();
    }

    /**
     * A session that is not a MediaStoreFile shows the same toast resource as a failed share and
     * stops. When the fragment is no longer added, nothing is shown.
     */
    @Override // app.export.ExportListener
    public void onExportFinished(d0.e_2 session) {
        androidx.fragment.app.d0_2 fragment = (androidx.fragment.app.d0_2) secondary;
        ((android.support.v4.media.session.w_2) primary).N();
        boolean isFile = session instanceof MediaStoreFile;
        Exception exception = null;
        MediaStoreFile fileSession;
        if (isFile) {
            fileSession = (MediaStoreFile) session;
        } else {
            fileSession = null;
        }
        if (fileSession == null) {
            ToastUtils.showIconToast(2131951655);
            return;
        }
        if (fragment.isAdded()) {
            Intent intent = new Intent("android.intent.action.SEND");
            intent.setType(fileSession.mimeType);
            intent.putExtra("android.intent.extra.STREAM", fileSession.uri);
            // Flag 1 is Intent.FLAG_GRANT_READ_URI_PERMISSION, which lets the receiving app read
            // the content URI.
            intent.addFlags(1);
            Object outcome;
            try {
                fragment.startActivity(Intent.createChooser(intent, "\u5206\u4eab\u5230..."));
                outcome = kotlin.Unit.INSTANCE;
            } catch (Throwable th) {
                // A failing start is caught and kept as a Kotlin Result failure instead of being
                // thrown. A Throwable that is not an Exception is wrapped in a new Exception
                // before it is reported.
                outcome = kotlin.ResultKt.createFailure(th);
            }
            Throwable failure = ng.h_2.a(outcome);
            if (failure != null) {
                if (failure instanceof Exception) {
                    exception = (Exception) failure;
                }
                a0.e_2.B(this, exception == null ? new Exception(failure) : exception, "");
                ToastUtils.showIconToast(2131951655);
            }
        }
    }

    @Override // f0.c_2
    public void onSuccess(Object obj) {
        switch (type) {
            case 1:
                Void success = (Void) obj;
                w5.g_2.n(null, ((v0.i_2) primary).a(null));
                break;
            case 2:
                Void completed = (Void) obj;
                q1.a_2 resultConsumer = (q1.a_2) primary;
                Surface surface = (Surface) secondary;
                resultConsumer.accept(new a0.k(0, surface));
                break;
            default:
                ArrayList arrayList = new ArrayList((List) obj);
                ((v0.i_2) primary).a(arrayList);
                ((ScheduledFuture) secondary).cancel(true);
                break;
        }
    }

    /**
     * Converts the response with job.c. A conversion failure goes to the callback's q and returns
     * at once, so o is never called after q. Anything either callback throws is passed to u0_2.r
     * and printed, never rethrown.
     */
    @Override // gi.f_2
    public void p(gi.e_2 call, Response response) {
        final hj.g_2 callback = (hj.g_2) primary;
        final hj.x_2 job = (hj.x_2) secondary;
        hj.n0_2 result;
        try {
            result = job.c(response);
        } catch (Throwable th) {
            u0_2.r(th);
            try {
                callback.q(job, th);
                return;
            } catch (Throwable th2) {
                u0_2.r(th2);
                th2.printStackTrace();
                return;
            }
        }
        try {
            callback.o(job, result);
        } catch (Throwable th3) {
            u0_2.r(th3);
            th3.printStackTrace();
        }
    }

    /**
     * Moves the failure onto the executor held by the hj.m_2 in secondary; tag 8 marks failure and
     * 7 marks success.
     */
    @Override // hj.g_2
    public void q(hj.d_2 call, Throwable t) {
        ((hj.m_2) secondary).a.execute(new b2.m_2(this, (hj.g_2) primary, t, 8));
    }

    @Override // hj.g_2
    public void o(hj.d_2 call, hj.n0_2 result) {
        ((hj.m_2) secondary).a.execute(new b2.m_2(this, (hj.g_2) primary, result, 7));
    }

    @Override // r1.v_2
    public r1.l1_2 onApplyWindowInsets(View view, r1.l1_2 windowInsetsCompat) {
        final a8.p_2 insetsHandler = (a8.p_2) primary;
        a8.q_2 paddingState = (a8.q_2) secondary;
        // Copies the four stored padding values into a new object before each dispatch, so changes
        // the handler makes never alter the state kept in secondary.
        a8.q_2 paddingState2 = new a8.q_2();
        paddingState2.a = paddingState.a;
        paddingState2.b = paddingState.b;
        paddingState2.c = paddingState.c;
        paddingState2.d = paddingState.d;
        return insetsHandler.h(view, windowInsetsCompat, paddingState2);
    }

    @Override // l.a_2
    public boolean r(l.b_2 mode, Menu menu) {
        // Runs r1.f0_2.c on the host's view group A before delegating to the wrapped callback.
        ViewGroup viewGroup = ((i.d0_2) secondary).A;
        WeakHashMap weakHashMap = p0_2.a;
        r1.f0_2.c(viewGroup);
        return ((l.a_2) primary).r(mode, menu);
    }

    @Override // l.a_2
    public void y(l.b_2 mode) {
        ((l.a_2) primary).y(mode);
        // After the wrapped callback ends the mode, any pending callback x is removed from the
        // decor view when w is set.
        i.d0_2 host = (i.d0_2) secondary;
        if (host.w != null) {
            host.l.getDecorView().removeCallbacks(host.x);
        }
        if (host.v != null) {
            // Any animator still kept in y is ended before a new one for v is created, stored in y
            // and given an i.t_2 listener.
            r0_2 propertyAnimator = host.y;
            if (propertyAnimator != null) {
                propertyAnimator.b();
            }
            r0_2 fadeOut = p0_2.a(host.v);
            fadeOut.a(0.0f);
            host.y = fadeOut;
            fadeOut.d(new i.t_2(2, this));
        }
        ((i.l_2) host.n_3).onSupportActionModeFinished(host.u);
        host.u = null;
        ViewGroup viewGroup = host.A;
        WeakHashMap weakHashMap = p0_2.a;
        r1.f0_2.c(viewGroup);
        host.K();
    }

    @Override // hj.f_2
    public Type z() {
        return (Type) primary;
    }

    @Override
    public String toString() {
        // Kind 20 builds its text from primary.a() once and caches it in secondary. If f9.f_2 is
        // thrown, it returns "" and leaves the cache empty, so the next call tries again.
        switch (type) {
            case 20:
                String str = "";
                try {
                    if (((g9.b_2) secondary) == null) {
                        secondary = ((g9.f_2) primary).a();
                    }
                    str = ((g9.b_2) secondary).toString();
                    return str;
                } catch (f9.f_2 ignored) {
                    return str;
                }
            case 21:
                return (String) primary;
            default:
                return super.toString();
        }
    }

    /**
     * The first object goes into secondary and the second into primary, the reverse of argument
     * order; z is not used.
     */
    public CompositeAdapterLibraryKinds(int i, Object obj, Object obj2, boolean z) {
        this.type = i;
        this.secondary = obj;
        this.primary = obj2;
    }

    public CompositeAdapterLibraryKinds(g9.f_2 invertedSource) {
        this.type = 20;
        this.primary = invertedSource;
    }

    /**
     * The list in secondary starts with a single h9.b_2 over source, built with the array {1}.
     */
    public CompositeAdapterLibraryKinds(h9.a_2 source) {
        this.type = 24;
        this.primary = source;
        ArrayList arrayList = new ArrayList();
        this.secondary = arrayList;
        arrayList.add(new h9.b_2(source, new int[]{1}));
    }

    public CompositeAdapterLibraryKinds(TextView textView) {
        this.type = 14;
        this.secondary = textView;
        this.primary = new androidx.lifecycle.x_2(4, this);
    }

    /**
     * Kind 21 keeps only the string. Any other kind also gets an empty map, which the use-case
     * methods read, and the string is logged as the camera id.
     */
    public CompositeAdapterLibraryKinds(String str, int i) {
        this.type = i;
        switch (i) {
            case 21:
                this.primary = str;
                System.currentTimeMillis();
                this.secondary = null;
                return;
            default:
                this.secondary = new LinkedHashMap();
                this.primary = str;
                return;
        }
    }

    /**
     * Both factories get the same i and differ only by 0 and 1: v takes the adapter's thread from
     * primary and the sink's thread from secondary.
     */
    public CompositeAdapterLibraryKinds(int i) {
        this.type = 8;
        Object obj = new b3.b_2(i, 0);
        Object obj2 = new b3.b_2(i, 1);
        this.primary = obj;
        this.secondary = obj2;
    }

    /**
     * The byte only tells this constructor's signature apart. Kind 10 gets the lock and map used
     * by copyValues and addCameras, kind 12 a lifecycle object and a HashMap, and any other kind
     * leaves both slots null.
     */
    public CompositeAdapterLibraryKinds(byte b, int i) {
        this.type = i;
        switch (i) {
            case 10:
                this.primary = new Object();
                this.secondary = new LinkedHashMap();
                new HashSet();
                return;
            case 12:
                this.primary = new androidx.lifecycle.d0_2();
                this.secondary = new HashMap();
                return;
            default:
                new HashSet();
                return;
        }
    }

    /**
     * Fills two parallel arrays. arrayList2 needs at least as many entries as arrayList, and their
     * elements must be Integer and Float respectively, or the copy fails partway.
     */
    public CompositeAdapterLibraryKinds(ArrayList arrayList, ArrayList arrayList2) {
        this.type = 29;
        int size = arrayList.size();
        this.primary = new int[size];
        this.secondary = new float[size];
        for (int i = 0; i < size; i++) {
            ((int[]) this.primary)[i] = ((Integer) arrayList.get(i)).intValue();
            ((float[]) this.secondary)[i] = ((Float) arrayList2.get(i)).floatValue();
        }
    }

    /**
     * Two values paired with the positions 0 and 1.
     */
    public CompositeAdapterLibraryKinds(int i, int i2) {
        this.type = 29;
        this.primary = new int[]{i, i2};
        this.secondary = new float[]{0.0f, 1.0f};
    }

    /**
     * A null token is refused; otherwise secondary starts as an empty synchronized set.
     */
    public CompositeAdapterLibraryKinds(Context context, MediaSessionCompat$Token mediaSessionCompat$Token) {
        this.type = 5;
        if (mediaSessionCompat$Token != null) {
            this.secondary = Collections.synchronizedSet(new HashSet());
            this.primary = new android.support.v4.media.session.h_2(context, mediaSessionCompat$Token);
            return;
        }
        throw new IllegalArgumentException("sessionToken must not be null");
    }

    /**
     * Three values paired with the positions 0, 0.5 and 1.
     */
    public CompositeAdapterLibraryKinds(int i, int i2, int i3) {
        this.type = 29;
        this.primary = new int[]{i, i2, i3};
        this.secondary = new float[]{0.0f, 0.5f, 1.0f};
    }

    public CompositeAdapterLibraryKinds(EditText editText) {
        this.type = 15;
        this.primary = editText;
        d2.i_2 editTextWatcher = new d2.i_2(editText);
        this.secondary = editTextWatcher;
        editText.addTextChangedListener(editTextWatcher);
        // Double-checked lazy start of the shared factory under the lock d2.a_2.a. The static
        // field b is assigned only after the lookup, so another thread never sees a half-made
        // factory.
        if (d2.a_2.b == null) {
            synchronized (d2.a_2.a) {
                if (d2.a_2.b == null) {
                    d2.a_2 editableFactory = new d2.a_2();
                    try {
                        // If the lookup throws, the error is swallowed and c stays unset; the
                        // factory is still stored and installed.
                        d2.a_2.c = Class.forName("android.text.DynamicLayout$ChangeWatcher", false, d2.a_2.class.getClassLoader());
                    } catch (Throwable ignored) {
                    }
                    d2.a_2.b = editableFactory;
                }
            }
        }
        editText.setEditableFactory(d2.a_2.b);
    }

    /**
     * Kind 9 keeps the fragment manager with an empty insertion-ordered map.
     */
    public CompositeAdapterLibraryKinds(androidx.fragment.app.c1_2 fragmentManager) {
        this.type = 9;
        this.primary = fragmentManager;
        this.secondary = new LinkedHashMap();
    }
}
