/*
 * Creates the worker threads for CachedRequest's executor. Each thread is named from a per-factory
 * pool number and a per-thread counter, placed in the security manager's thread group or the
 * creating thread's group, and forced to non-daemon, normal priority.
 */
package com.melvavio.app.wallet.net;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

class CacheThreadFactory implements ThreadFactory {
    private static final AtomicInteger poolSequence = new AtomicInteger(1);
    private final ThreadGroup group;
    private final AtomicInteger threadSequence = new AtomicInteger(1);
    private final String namePrefix;

    CacheThreadFactory() {
        SecurityManager sm = System.getSecurityManager();
        this.group = sm != null ? sm.getThreadGroup() : Thread.currentThread().getThreadGroup();
        // poolSequence is static, so each factory takes the next number: the first factory names
        // its threads pool-1-http-cache-thread-1, pool-1-http-cache-thread-2, and a second factory
        // starts at pool-2-http-cache-thread-1.
        this.namePrefix = "pool-" + poolSequence.getAndIncrement() + "-http-cache-thread-";
    }

    @Override
    public Thread newThread(Runnable r) {
        // A stack size of 0 tells the VM to ignore the hint and use its default.
        Thread t = new Thread(this.group, r, this.namePrefix + this.threadSequence.getAndIncrement(), 0L);
        // Threads are forced to non-daemon with normal priority, whatever the group defaults
        // are.
        if (t.isDaemon()) {
            t.setDaemon(false);
        }

        if (t.getPriority() != Thread.NORM_PRIORITY) {
            t.setPriority(Thread.NORM_PRIORITY);
        }

        return t;
    }
}
