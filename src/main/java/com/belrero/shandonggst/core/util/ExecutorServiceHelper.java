/*
 * Lazily creates one shared cached thread pool. It starts a new thread when none is idle, reuses
 * idle threads and lets them end after 60 seconds unused; nothing here shuts it down.
 */
package com.belrero.shandonggst.core.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 共用的后台线程池
 */
public class ExecutorServiceHelper {

    private static ExecutorServiceHelper helper;
    private final ExecutorService executorService = Executors.newCachedThreadPool();

    public static ExecutorServiceHelper with() {
        if (helper == null) {
            synchronized (ExecutorServiceHelper.class) {
                if (helper == null) {
                    helper = new ExecutorServiceHelper();
                }
            }
        }
        return helper;
    }

    public ExecutorService getExecutorService() {
        return executorService;
    }
}
