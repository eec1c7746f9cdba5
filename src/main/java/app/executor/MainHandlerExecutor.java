/*
 * Holds a four-thread disk pool and a main-thread Handler that is created on first use. The
 * handler field is filled under the shared lock by callers such as TaskRunner. createMainHandler
 * picks how the handler is built from the platform level.
 */
package app.executor;

import compat.LooperHandlerCompat;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.InvocationTargetException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import androidx.arch.core.executor.TaskExecutor;

public final class MainHandlerExecutor extends TaskExecutor {

    public final Object lock;
    public final ExecutorService diskExecutor;
    /**
     * Created lazily while holding {@link #lock}.
     */
    public volatile Handler mainHandler;

    public MainHandlerExecutor() {
        this.lock = new Object();
        // Pool size is fixed at four threads, all made by TaskThreadFactory.
        this.diskExecutor = Executors.newFixedThreadPool(4, new TaskThreadFactory());
    }

    public static Handler createMainHandler(final Looper mainLooper) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return LooperHandlerCompat.createAsyncHandler(mainLooper);
        }
        // Older platforms: use the (Looper, Callback, boolean) constructor reflectively, else a plain Handler.
        try {
            // Looks up the three-argument Handler constructor and passes true for its boolean
            // flag.
            final var constructor = Handler.class.getDeclaredConstructor(Looper.class, Handler.Callback.class, boolean.class);
            return constructor.newInstance(mainLooper, null, Boolean.TRUE);
        } catch (final IllegalAccessException | InstantiationException | NoSuchMethodException e) {
            // If that constructor is missing or not accessible, a plain Handler on the same looper
            // is returned.
            return new Handler(mainLooper);
        } catch (final InvocationTargetException e) {
            // An exception thrown inside the constructor also falls back to a plain Handler
            // instead of propagating.
            return new Handler(mainLooper);
        }
    }
}
