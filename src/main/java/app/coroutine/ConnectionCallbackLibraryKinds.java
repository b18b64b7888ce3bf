// The kinds of ConnectionCallback that copy library internals and that nothing in the project creates, kept apart as they stood:
// the support library's MediaBrowserCompat session-token caching and MediaControllerCompat callback registration that onConnected
// inlined. The class in ConnectionCallback.java calls the real libraries instead; this class stays out of the build.
package app.coroutine;

import android.media.session.MediaSession;
import android.os.RemoteException;
import android.support.v4.media.session.MediaSessionCompat$Token;
import android.util.Log;

import java.util.Set;

public final class ConnectionCallbackLibraryKinds extends android.support.v4.media.c_2 {
    public final void p() {
                android.support.v4.media.d_2 browserImpl = mediaBrowser.a;
                // The compat token is created once and cached on the browser
                if (browserImpl.h == null) {
                    MediaSession.Token sessionToken = browserImpl.b.getSessionToken();
                    browserImpl.h = sessionToken != null ? new MediaSessionCompat$Token(sessionToken, null) : null;
                }
            // Adding to the set also checks for duplicates. A repeat only logs a warning, and the
            // handler setup and registration below are skipped.
            if (!((Set) compositeAdapter.secondary).add(mediaControllerCallback)) {
                Log.w("MediaControllerCompat", "the callback has already been registered");
            } else {
                mediaControllerCallback.handler.a = true;
                android.support.v4.media.session.h_2 controllerImpl = (android.support.v4.media.session.h_2) compositeAdapter.primary;
                synchronized (controllerImpl.b) {
                    // The callback is attached to controllerImpl.e.d() at once only when that
                    // returns non-null. Otherwise it waits in controllerImpl.c with no framework
                    // callback.
                    if (controllerImpl.e.d() != null) {
                        android.support.v4.media.session.g_2 extraCallback = new android.support.v4.media.session.g_2(mediaControllerCallback);
                        controllerImpl.d.put(mediaControllerCallback, extraCallback);
                        mediaControllerCallback.frameworkCallback = extraCallback;
                        try {
                            controllerImpl.e.d().p(extraCallback);
                            mediaControllerCallback.postMessage(13, null, null);
                        } catch (RemoteException e) {
                            Log.e("MediaControllerCompat", "Dead object in registerCallback.", e);
                        }
                    } else {
                        mediaControllerCallback.frameworkCallback = null;
                        controllerImpl.c.add(mediaControllerCallback);
                    }
                }
            }
    }
}
