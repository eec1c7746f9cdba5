/*
 * Runs as a background thread that takes due timeouts from TimeoutQueue while holding
 * Timeout.waitingLock. It calls timedOut on each one after the lock is released. The thread exits
 * when the queue returns Timeout.head, clearing head first. An InterruptedException is swallowed,
 * and the outer loop starts waiting again.
 */
package app.buffer;

import java.util.concurrent.locks.ReentrantLock;

import app.timing.TimeoutQueue;

import kotlin.Unit;

public final class Watchdog extends Thread {

    @Override
    public final void run() {
        while (true) {
            try {
                while (true) {
                    ReentrantLock lock = Timeout.waitingLock;
                    ReentrantLock lock2 = Timeout.waitingLock;
                    // The lock guards only the queue access. timedOut runs outside it, so a slow
                    // socket close does not hold up other threads using the lock.
                    lock2.lock();
                    Timeout next;
                    try {
                        next = TimeoutQueue.takeNext();
                        // The queue head coming back means nothing is pending: stop the thread.
                        if (next == Timeout.head) {
                            Timeout.head = null;
                            return;
                        }
                        Unit unit = Unit.INSTANCE;
                    } finally {
                        lock2.unlock();
                    }
                    // A null result runs no callback, and the loop asks the queue again.
                    if (next != null) {
                        next.timedOut();
                    }
                }
            } catch (InterruptedException ignored) {
            }
        }
    }

    public Watchdog(String str) {
        super(str);
    }
}
