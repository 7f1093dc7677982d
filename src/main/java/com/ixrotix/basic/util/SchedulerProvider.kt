/*
 * Supplies RxJava's IO scheduler for background work and the Android main-thread scheduler for UI
 * work.
 */
package com.ixrotix.basic.util

import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class SchedulerProvider : BaseSchedulerProvider {
    override fun getIoScheduler(): Scheduler = Schedulers.io()

    override fun getUiScheduler(): Scheduler = AndroidSchedulers.mainThread()
}
