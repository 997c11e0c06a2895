package smsauth

import io.reactivex.Completable

/**
 * Asks the platform to watch for the next SMS with the app's code, so that [SmsCodeReceiver] gets it.
 */
interface SmsRetrieverStarter {
    fun start(): Completable
}
