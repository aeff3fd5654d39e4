/*
 * Runs tasks on one process-wide executor with one core thread and a one-slot queue, adding
 * threads up to Integer.MAX_VALUE that end after 2 idle seconds; on rejection the oldest queued
 * task is dropped.
 */
package app.wifi.util;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ThreadPoolManager {

    /**
     * With only one queue slot, the 254 ping tasks submitted at once mostly get threads of their
     * own.
     */
    public ThreadPoolExecutor executor = new ThreadPoolExecutor(
            1,
            Integer.MAX_VALUE,
            2L,
            TimeUnit.SECONDS,
            new ArrayBlockingQueue<Runnable>(1),
            new ThreadPoolExecutor.DiscardOldestPolicy()
    );

    private ThreadPoolManager() {
    }

    public static class InstanceHolder {
        public static final ThreadPoolManager instance = new ThreadPoolManager();
    }

    public void execute(Runnable runnable) {
        try {
            executor.execute(runnable);
        } catch (RejectedExecutionException e) {
            e.printStackTrace();
        }
    }
}
