/*
 * Wraps one cached thread pool behind a lazily created singleton. Callers hand Runnables to
 * execute or submit and never touch the pool, which nothing here shuts down.
 */
package com.melvavio.app.wallet.net;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * The one background executor of the process, for request tasks, cache writes and shares. Its
 * pool grows with the load and lets idle threads go.
 */
public class TaskExecutor {

    /**
     * Volatile so that the double-checked locking in getInstance publishes a fully built instance
     * to other threads.
     */
    private static volatile TaskExecutor instance;
    private final ExecutorService executor = Executors.newCachedThreadPool();

    private TaskExecutor() {
    }

    public static TaskExecutor getInstance() {
        if (instance == null) {
            synchronized (TaskExecutor.class) {
                if (instance == null) {
                    instance = new TaskExecutor();
                }
            }
        }
        return instance;
    }

    public void execute(Runnable task) {
        executor.execute(task);
    }

    /**
     * Unlike execute, an exception thrown by the task is kept in the returned Future.
     */
    public Future<?> submit(Runnable task) {
        return executor.submit(task);
    }
}
