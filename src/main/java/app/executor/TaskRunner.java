/*
 * Process-wide singleton that owns one MainHandlerExecutor and posts runnables to the main looper
 * through that executor's handler, which it creates on first use.
 */
package app.executor;

import android.os.Looper;

import androidx.arch.core.executor.TaskExecutor;

public final class TaskRunner extends TaskExecutor {

    public static final MainThreadExecutor mainExecutor = new MainThreadExecutor(0);
    public static volatile TaskRunner instance = null;
    public final MainHandlerExecutor defaultTaskExecutor = new MainHandlerExecutor();

    /**
     * Double-checked locking: the volatile field lets the unsynchronized first read see a fully
     * built instance, and the class lock ensures only one is created.
     */
    public static TaskRunner getInstance() {
        if (instance != null) {
            return instance;
        }
        synchronized (TaskRunner.class) {
            if (instance == null) {
                instance = new TaskRunner();
            }
        }
        return instance;
    }

    public final void postToMain(final Runnable runnable) {
        final var defaultTaskExecutor = this.defaultTaskExecutor;
        // The handler is built once under the executor's lock, and later posts skip the lock
        // because mainHandler is volatile.
        if (defaultTaskExecutor.mainHandler == null) {
            synchronized (defaultTaskExecutor.lock) {
                if (defaultTaskExecutor.mainHandler == null) {
                    defaultTaskExecutor.mainHandler = MainHandlerExecutor.createMainHandler(Looper.getMainLooper());
                }
            }
        }
        defaultTaskExecutor.mainHandler.post(runnable);
    }
}
