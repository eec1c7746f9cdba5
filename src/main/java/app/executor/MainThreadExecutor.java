package app.executor;

import java.util.concurrent.Executor;

public final class MainThreadExecutor implements Executor {

    /**
     * Mode 0 hands commands to the shared thread pool; any other mode runs them on the calling thread.
     */
    public final int mode;

    public MainThreadExecutor(final int mode) {
        this.mode = mode;
    }

    @Override
    public final void execute(final Runnable command) {
        switch (this.mode) {
            case 0:
                // The first call creates the TaskRunner singleton, which starts a fixed pool of
                // four threads.
                TaskRunner.getInstance().defaultTaskExecutor.diskExecutor.execute(command);
                break;
            default:
                // Runs synchronously, so any exception reaches the caller of execute.
                command.run();
        }
    }
}
