package ru.hh.shared.core.rx

import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class AndroidSchedulersProvider : SchedulersProvider {
    override fun mainScheduler(): Scheduler = AndroidSchedulers.mainThread()

    override fun backgroundScheduler(): Scheduler = Schedulers.io()
}
