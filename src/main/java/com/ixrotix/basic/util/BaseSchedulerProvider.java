/*
 * Declares where work runs: an IO scheduler and a UI scheduler.
 */
package com.ixrotix.basic.util;

import io.reactivex.Scheduler;

/**
 * 描述：线程控制
 */
public interface BaseSchedulerProvider {

    Scheduler getIoScheduler();
    Scheduler getUiScheduler();

}
