package ru.hh.shared.core.platform_services.fallback.auth

import io.reactivex.Observable
import smsauth.SmsCodeReceiver
import toothpick.InjectConstructor

/**
 * The receiver used when the device has no SMS retriever: no SMS is ever handed over.
 */
@InjectConstructor
class FallbackSmsBroadcastReceiver : SmsCodeReceiver {
    override fun observeSms(): Observable<String> = Observable.never()
}
