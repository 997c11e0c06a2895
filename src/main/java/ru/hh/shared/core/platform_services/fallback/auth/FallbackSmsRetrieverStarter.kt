package ru.hh.shared.core.platform_services.fallback.auth

import io.reactivex.Completable
import smsauth.SmsRetrieverStarter
import toothpick.InjectConstructor

/**
 * The starter used when the device has no SMS retriever: there is nothing to start, the code is typed by hand.
 */
@InjectConstructor
class FallbackSmsRetrieverStarter : SmsRetrieverStarter {
    override fun start(): Completable = Completable.complete()
}
