/*
 * Packs many small deferred jobs into one Runnable type: the kind number picks a branch in run,
 * and the target and payload fields hold that branch's objects, cast on use. The branches cover
 * measurement work (session id lookup, enabling, DMA consent storage, current screen, service
 * disconnects, pending host tasks, event interceptor), draining a dispatch queue, steps that
 * complete chained operations and call their listeners, running a Callable into an operation, and
 * wrapping a worker thread's body. The caller must pair each kind with the right object types, or
 * the casts throw ClassCastException.
 */
package app.measurement.service;

import android.content.ComponentName;
import android.content.SharedPreferences;
import android.os.RemoteException;
import android.os.StrictMode;

import com.google.android.gms.internal.measurement.A4_2;
import com.google.android.gms.internal.measurement.B4_2;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

import java.util.ArrayList;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;

import app.compat2.TaggedHolder;
import common.Checks;
import kotlin.coroutines.EmptyCoroutineContext;

public final class DispatchRunnable implements Runnable {

    /**
     * Selects the branch in run; values 0 to 14 have their own case, and every other value runs
     * the worker-thread branch.
     */
    public final int kind;

    public final Object target;

    /**
     * Not final because kind 7 replaces it with each next task polled from the queue.
     */
    public Object payload;

    public DispatchRunnable(Object payload, Object target, int kind, boolean unused) {
        this.kind = kind;
        this.payload = payload;
        this.target = target;
    }

    public DispatchRunnable(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void run() {
        // Counts the tasks kind 7 has polled during this call, so a long queue can give the thread
        // back after 16.
        int continuationCount = 0;
        switch (this.kind) {
            case 0:
                // Kind 0 reads the session id and hands it, or null, to the object held in
                // payload.
                MeasurementController service = (MeasurementController) this.target;
                core.BaseComponent measurementManager = service.getSessionComponent();
                ((A4_2) B4_2.v.get()).getClass();
                Long eventParams = null;

                // The id is read only when the session-id flag is on and analytics storage consent
                // is granted; if either check fails, eventParams stays null and a debug line is
                // logged.
                if (((MeasurementRuntime) measurementManager.runtime).config.isEnabled(null, ConfigFlags.sessionIdFlag)) {
                    if (!measurementManager.getStore().getConsentState().isGranted(ConsentType.ANALYTICS_STORAGE)) {
                        measurementManager.getLogger().debug.log("Analytics storage consent denied; will not get session id");
                    }
                    else {
                        ReferrerStore referrerStore = measurementManager.getStore();
                        ((MeasurementRuntime) measurementManager.runtime).clock.getClass();
                        // An expired session and a stored id of 0 both count as no session, so 0
                        // is never passed on; a stored id of 1700 in an unexpired session is sent
                        // as 1700.
                        if (referrerStore.isSessionExpired(System.currentTimeMillis()) || measurementManager.getStore().sessionId.get() == 0) {
                            eventParams = null;
                        }
                        else {
                            eventParams = measurementManager.getStore().sessionId.get();
                        }
                    }
                }
                else {
                    measurementManager.getLogger().debug.log("getSessionId has been disabled.");
                }

                MeasurementRuntime backendService = (MeasurementRuntime) service.runtime;
                com.google.android.gms.internal.measurement.T_2 eventInterceptor = (com.google.android.gms.internal.measurement.T_2) this.payload;
                // A known id goes through the runtime's result sender after checkSender. With no
                // id, zza is called on the payload directly with null, and a RemoteException there
                // is logged, not thrown.
                if (eventParams != null) {
                    ResultSender eventAnalyzer = backendService.resultSender;
                    MeasurementRuntime.checkSender(eventAnalyzer);
                    eventAnalyzer.sendLong(eventInterceptor, eventParams);
                }
                else {
                    try {
                        eventInterceptor.zza(null);
                    }
                    catch (RemoteException e) {
                        ServiceLogger logger = backendService.logger;
                        MeasurementRuntime.checkLogger(logger);
                        logger.error.logValue(e, "getSessionId failed with exception");
                    }
                }
                break;
            case 1:
                // Kind 1 passes the Boolean payload to setEnabled with true as the second
                // argument.
                Boolean enable = (Boolean) this.payload;
                ((MeasurementController) this.target).setEnabled(enable, true);
                break;
            case 2:
                // Kind 2 saves the proposed DMA consent settings only if their source number is
                // not greater than the stored one, so a lower number takes precedence: a proposal
                // with source 20 over a stored 30 is saved, while 40 over 30 is logged and
                // dropped.
                MeasurementController controller = (MeasurementController) this.target;
                ReferrerStore store = controller.getStore();
                store.checkThread();
                store.checkThread();
                String string = store.getPreferences().getString("dma_consent_settings", null);
                ConsentSettings consent = ConsentSettings.parse(string);

                ConsentSettings consentSettings = (ConsentSettings) this.payload;

                int checkT = consentSettings.source;
                int checkS = consent.source;
                ConsentSource source = ConsentSource.DEFAULT;
                if (checkT <= checkS) {

                    SharedPreferences.Editor edit = store.getPreferences().edit();
                    edit.putString("dma_consent_settings", consentSettings.serialized);
                    edit.apply();
                    ((MeasurementRuntime) controller.runtime).getServiceLink().pushConsent(false);
                    break;
                }
                ServiceLogger logger = controller.getLogger();
                Integer num = consentSettings.source;
                logger.info.logValue(num, "Lower precedence consent source ignored, proposed source");
                break;
            case 3:
                // Kind 3 sends the ScreenInfo payload to the remote service, or null names with id
                // 0 when the payload is null; both calls carry this app's package name.
                MeasurementService service3 = (MeasurementService) this.target;
                RemoteAppService remoteAppService = service3.remote;
                // With no remote connection, the screen is dropped after an error log and
                // recordActivity is not called.
                if (remoteAppService == null) {
                    service3.getLogger().error.log("Failed to send current screen to service");
                    return;
                }
                try {
                    ScreenInfo currentScreen = (ScreenInfo) this.payload;
                    if (currentScreen == null) {
                        remoteAppService.setCurrentScreen(null, null, ((MeasurementRuntime) service3.runtime).context.getPackageName(), 0L);
                    }
                    else {
                        remoteAppService.setCurrentScreen(currentScreen.screenName, currentScreen.screenClass, ((MeasurementRuntime) service3.runtime).context.getPackageName(), currentScreen.screenId);
                    }
                    service3.recordActivity();
                }
                catch (RemoteException e2) {
                    service3.getLogger().error.logValue(e2, "Failed to send current screen to the service");
                }
                break;
            case 4:
                // Kind 4 handles a disconnect from the service named by the ComponentName payload:
                // it clears the remote reference and calls reconnect, but only if a remote was
                // still set, so a repeated disconnect does nothing.
                MeasurementService measurementService = ((MeasurementServiceConnection) this.target).service;
                measurementService.checkThread();
                if (measurementService.remote != null) {
                    measurementService.remote = null;
                    measurementService.getLogger().verbose.logValue((ComponentName) this.payload, "Disconnected from device MeasurementService");
                    measurementService.checkThread();
                    measurementService.reconnect();
                }
                break;
            case 5:
                // Kind 5 first runs checkActive and the scheduler thread check, then appends the
                // target Runnable to the payload host's pending list, creating the list on first
                // use, and calls runPending.
                ComponentHost serviceConnection = (ComponentHost) this.payload;
                serviceConnection.checkActive();
                serviceConnection.getScheduler().checkThread();
                if (serviceConnection.pendingTasks == null) {
                    serviceConnection.pendingTasks = new ArrayList();
                }
                serviceConnection.pendingTasks.add((Runnable) this.target);
                serviceConnection.runPending();
                break;
            case 6:
                // Kind 6 installs the TaggedHolder payload as the controller's event interceptor,
                // after the thread and initialization checks.
                MeasurementController appMeasurementManager = ((AppMeasurementDynamiteService) this.target).f.controller;
                MeasurementRuntime.checkController(appMeasurementManager);
                appMeasurementManager.checkThread();
                appMeasurementManager.checkInitialized();
                TaggedHolder eventInterceptorProxy = (TaggedHolder) this.payload;
                // Setting null clears the interceptor, and setting the same object again passes,
                // but replacing a different existing interceptor fails checkState.
                if (eventInterceptorProxy != null) {
                    EventInterceptor interceptor = appMeasurementManager.eventInterceptor;
                    if (eventInterceptorProxy != interceptor) {
                        Checks.checkState(interceptor == null, "EventInterceptor already set.");
                    }
                }
                appMeasurementManager.eventInterceptor = eventInterceptorProxy;
                break;
            case 7:
                // Kind 7 runs payload, then keeps polling the target queue and running each next
                // task in this same call until the queue is empty; a task that throws goes to the
                // exception handlers and does not stop the loop.
                for (; ; ) {
                    Runnable unwrap = (Runnable) this.payload;
                    try {
                        unwrap.run();
                    }
                    catch (Throwable t) {
                        dispatch.ExceptionHandlers.handle(EmptyCoroutineContext.INSTANCE, t);
                    }

                    scheduling.DispatchQueue dispatchedContinuation = (scheduling.DispatchQueue) this.target;
                    Runnable next = dispatchedContinuation.pollNext();
                    if (next == null) {
                        return;
                    }
                    this.payload = next;

                    continuationCount++;
                    // Once 16 follow-up tasks have been polled, each further round asks the
                    // dispatcher whether dispatch is needed; if so, this runnable, now holding the
                    // next task, is handed back to the dispatcher and the thread is released, and
                    // otherwise draining continues inline.
                    if (continuationCount >= 16) {
                        dispatch.TaskDispatcher dispatcher = dispatchedContinuation.dispatcher;
                        if (dispatcher.isDispatchNeeded()) {
                            dispatcher.dispatch(dispatchedContinuation, this);
                            return;
                        }
                    }
                }
            case 8:
                // Kind 8 completes the step's output from its continuation: a canceled input
                // cancels the output without calling the continuation, and otherwise the output
                // receives the returned value or the thrown exception.
                if (((tasks.OperationImpl) ((tasks.Operation) this.payload)).canceled) {
                    ((tasks.ContinuationStep) this.target).output.setCanceled();
                    return;
                }
                Object result;
                try {
                    result = ((tasks.ContinuationStep) this.target).continuation.then((tasks.Operation) this.payload);
                }
                catch (tasks.ExecutionFailure e) {
                    // An ExecutionFailure is unwrapped so the output gets its Exception cause;
                    // when the cause is not an Exception, or is null, the wrapper itself becomes
                    // the error.
                    if (e.getCause() instanceof Exception) {
                        ((tasks.ContinuationStep) this.target).output.setError((Exception) e.getCause());
                        return;
                    }
                    ((tasks.ContinuationStep) this.target).output.setError(e);
                    return;
                }
                catch (Exception e2) {
                    ((tasks.ContinuationStep) this.target).output.setError(e2);
                    return;
                }
                ((tasks.ContinuationStep) this.target).output.setValue(result);
                return;
            case 9:
                // Kind 9 calls the continuation to get a further operation and chains the step
                // onto it instead of setting a value; no cancellation check is made on the input
                // here.
                tasks.ContinuationStep successContinuation = (tasks.ContinuationStep) this.target;
                tasks.Operation continuationTask;
                try {
                    continuationTask = (tasks.Operation) successContinuation.continuation.then((tasks.Operation) this.payload);
                }
                catch (tasks.ExecutionFailure e2) {
                    if (e2.getCause() instanceof Exception) {
                        successContinuation.output.setError((Exception) e2.getCause());
                        return;
                    }
                    successContinuation.output.setError(e2);
                    return;
                }
                catch (Exception e3) {
                    successContinuation.output.setError(e3);
                    return;
                }
                // A null operation fails the step with a NullPointerException, since there is
                // nothing to chain onto.
                if (continuationTask == null) {
                    successContinuation.handleFailure(new NullPointerException("Continuation returned null"));
                    return;
                }
                // The step is registered on the returned operation as its success, failure and
                // cancel listener through the direct executor; the cancel entry is added straight
                // to the listener list, so notifyListeners is called afterwards.
                execution.DirectExecutor executor = tasks.DefaultExecutors.direct;
                continuationTask.addSuccessListener(executor, successContinuation);
                continuationTask.addFailureListener(executor, successContinuation);
                tasks.OperationImpl taskImpl = (tasks.OperationImpl) continuationTask;
                taskImpl.listeners.add(new tasks.ListenerEntry(executor, (tasks.CancelCallback) successContinuation));
                taskImpl.notifyListeners();
                return;
            case 10:
                // Kinds 10 to 12 call the entry's complete, failure or success listener while
                // holding the owner's lock, and do nothing when that listener is null.
                synchronized (((tasks.ListenerEntry) this.target).owner) {
                    tasks.CompleteListener listener = (tasks.CompleteListener) ((tasks.ListenerEntry) this.target).listener;
                    if (listener != null)
                        listener.onComplete((tasks.Operation) this.payload);
                }
                break;
            case 11:
                synchronized (((tasks.ListenerEntry) this.target).owner) {
                    tasks.FailureListener onFailureListener = (tasks.FailureListener) ((tasks.ListenerEntry) this.target).listener;
                    if (onFailureListener == null) {
                        return;
                    }
                    // The failure branch requires the operation to carry an error; checkNotNull
                    // rejects a null one.
                    Exception exception = ((tasks.Operation) this.payload).getError();
                    Checks.checkNotNull(exception);
                    onFailureListener.handleFailure(exception);
                }
                break;
            case 12:
                synchronized (((tasks.ListenerEntry) this.target).owner) {
                    tasks.SuccessListener onSuccessListener = (tasks.SuccessListener) ((tasks.ListenerEntry) this.target).listener;
                    if (onSuccessListener != null)
                        onSuccessListener.handleSuccess(((tasks.Operation) this.payload).getValue());
                }
                break;
            case 13:
                // Kind 13 works like kind 9, but it feeds the operation's value to the SuccessStep
                // owner, and a CancellationException from that call cancels the entry instead of
                // failing it.
                tasks.ListenerEntry task = (tasks.ListenerEntry) this.target;
                tasks.Operation chainedTask;
                try {
                    chainedTask = ((tasks.SuccessStep) task.owner).then(((tasks.Operation) this.payload).getValue());
                }
                catch (tasks.ExecutionFailure e4) {
                    if (e4.getCause() instanceof Exception) {
                        task.handleFailure((Exception) e4.getCause());
                        return;
                    }
                    task.handleFailure(e4);
                    return;
                }
                catch (CancellationException e5) {
                    task.onCanceled();
                    return;
                }
                catch (Exception e6) {
                    task.handleFailure(e6);
                    return;
                }
                if (chainedTask == null) {
                    task.handleFailure(new NullPointerException("Continuation returned null"));
                    return;
                }
                execution.DirectExecutor executor2 = tasks.DefaultExecutors.direct;
                chainedTask.addSuccessListener(executor2, task);
                chainedTask.addFailureListener(executor2, task);
                tasks.OperationImpl taskImpl2 = (tasks.OperationImpl) chainedTask;
                taskImpl2.listeners.add(new tasks.ListenerEntry(executor2, (tasks.CancelCallback) task));
                taskImpl2.notifyListeners();
                return;
            case 14:
                // Kind 14 runs the target Callable and stores its result in the payload operation;
                // an Exception is stored as it is, and any other Throwable is wrapped in a
                // RuntimeException before being stored as the error.
                tasks.OperationImpl task2 = (tasks.OperationImpl) this.payload;
                try {
                    task2.setValue(((Callable) this.target).call());
                }
                catch (Exception e1) {
                    task2.setError(e1);
                }
                catch (Throwable throwable) {
                    task2.setError(new RuntimeException(throwable));
                }
                break;
            default:
                // Any other kind runs the payload as a worker thread's body. If the factory's
                // strictMode is on, the thread policy is first set to kill the process on network
                // access, and anything the body throws goes to the factory's error handler.
                threading.WorkerThreadFactory factory = (threading.WorkerThreadFactory) this.target;
                if (factory.strictMode) {
                    StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().detectNetwork().penaltyDeath().build());
                }
                try {
                    ((Runnable) this.payload).run();
                }
                catch (Throwable t2) {
                    factory.errorHandler.report(t2);
                }
        }
    }
}
