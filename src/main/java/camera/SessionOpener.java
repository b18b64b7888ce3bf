/*
 * Opens a camera capture session in one of two modes, chosen by the constructor that built the
 * object. Built from a CallbackAdapter and a CameraDevice, apply passes the device, config holder
 * and action list to SessionStarter.start on the adapter's target. Built from a CaptureSession and
 * a CollectionInfoFactory, openCaptureSession starts each ConfigAction in order, stores them as
 * the session's pending actions, stores the completer and asks the camera device to create the
 * session. The receiver and device fields are typed Object because their types differ between the
 * modes, and each method casts them back.
 */
package camera;

import app.ui.misc.CallbackAdapter;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.params.SessionConfiguration;

import cameraconfig.CaptureConfigException;
import cameraconfig.ConfigAction;

import com.google.common.util.concurrent.ListenableFuture;

import compat.CameraAccessWrapperException;
import compat.CameraDeviceWrapper;

import devicecompat.CollectionInfoFactory;

import futures.Completer;
import futures.SessionOpenAction;

import futureutils.AsyncFunction;

import java.util.List;

import app.network.MathUtils;

import sessionconfig.SessionConfigHolder;

public final class SessionOpener implements AsyncFunction, SessionOpenAction {
    public final Object receiver;
    public final Object device;
    public final SessionConfigHolder configHolder;
    public final List actions;

    /**
     * Sets up the apply mode: receiver holds the adapter whose target is the SessionStarter, and
     * device holds the camera device.
     */
    public SessionOpener(CallbackAdapter callbackAdapter, CameraDevice cameraDevice, SessionConfigHolder sessionConfigHolder, List list) {
        this.receiver = callbackAdapter;
        this.device = cameraDevice;
        this.configHolder = sessionConfigHolder;
        this.actions = list;
    }

    /**
     * Sets up the openCaptureSession mode: receiver holds the session, and device holds the
     * factory whose impl wraps the camera device.
     */
    public SessionOpener(CaptureSession captureSession, List list, CollectionInfoFactory collectionInfoFactory, SessionConfigHolder sessionConfigHolder) {
        this.receiver = captureSession;
        this.actions = list;
        this.device = collectionInfoFactory;
        this.configHolder = sessionConfigHolder;
    }

    @Override // futureutils.AsyncFunction
    public final ListenableFuture apply(Object obj) {
        // The casts rely on the first constructor having been used; the input value is ignored.
        return SessionStarter.start((SessionStarter) ((CallbackAdapter) this.receiver).target, (CameraDevice) this.device, this.configHolder, this.actions);
    }

    @Override // futures.SessionOpenAction
    public final Object openCaptureSession(Completer completer) throws CaptureConfigException, CameraAccessWrapperException {
        String str;
        List<ConfigAction> list = this.actions;
        CollectionInfoFactory collectionInfoFactory = (CollectionInfoFactory) this.device;
        SessionConfigHolder sessionConfigHolder = this.configHolder;
        CaptureSession captureSession = (CaptureSession) this.receiver;
        // The session lock is held across starting the actions, the completer check and
        // createCaptureSession, so the session's state cannot change between those steps.
        synchronized (captureSession.lock) {
            synchronized (captureSession.lock) {
                // Checked before any action starts, so a failing check leaves every action
                // unstarted.
                captureSession.ensureOpen();
                if (!list.isEmpty()) {
                    int i = 0;
                    try {
                        // The do-while runs its body at least once, which the non-empty check
                        // above allows.
                        do {
                            list.get(i).start();
                            i++;
                        } while (i < list.size());
                    } catch (CaptureConfigException e) {
                        // Only actions that finished starting are rolled back, newest first. If
                        // the third action throws, i is 2, so the actions at index 1 and then 0
                        // are rolled back, and the failing one is not.
                        for (int i2 = i - 1; i2 >= 0; i2--) {
                            list.get(i2).rollback();
                        }
                        throw e;
                    }
                }
                // Stored only after every action has started; a failed start throws before this
                // line and leaves the earlier pending list in place.
                captureSession.pendingActions = list;
            }
            boolean firstCompleter = true;
            if (captureSession.completer != null) {
                firstCompleter = false;
            }
            // A session takes one completer only; a second open attempt fails this check instead
            // of replacing the first completer.
            MathUtils.checkState("The openCaptureSessionCompleter can only set once!", firstCompleter);
            captureSession.completer = completer;
            CameraDeviceWrapper deviceWrapper = (CameraDeviceWrapper) collectionInfoFactory.impl;
            SessionConfiguration sessionConfiguration = sessionConfigHolder.sessionConfig.sessionConfiguration;
            try {
                ((CameraDevice) deviceWrapper.device).createCaptureSession(sessionConfiguration);
            } catch (CameraAccessException e) {
                // The camera's checked exception is rethrown as CameraAccessWrapperException, the
                // type this method declares.
                throw new CameraAccessWrapperException(e);
            }
            // The returned label names the session being opened.
            str = "openCaptureSession[session=" + captureSession + "]";
        }
        return str;
    }
}
