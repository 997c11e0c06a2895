package ru.hh.shared.core.push.service_listener

import android.os.Bundle
import androidx.annotation.VisibleForTesting
import app.eltetec.ElteTecDao
import errors.IgnorableException
import logging.Logger
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import java.util.Calendar
import extensions.nullIfBlank
import ru.hh.shared.core.logger.IgnoredNonFatalException
import ru.hh.shared.core.logger.NonFatalException
import ru.hh.shared.core.model.push.PushTokenType
import ru.hh.shared.core.push.token.PushTokenManager
import ru.hh.shared.core.rx.SchedulersProvider
import toothpick.InjectConstructor
import pushhandler.PushHandler

@InjectConstructor
class PushServiceListener internal constructor(
    private val pushTokenManager: PushTokenManager,
    private val pushMessageHandler: PushHandler,
    private val elteTecDao: ElteTecDao,
    private val schedulersProvider: SchedulersProvider,
) {

    private val messageSubject: Subject<Bundle> = PublishSubject.create()

    init {
        // Errors are logged and swallowed per message inside flatMapCompletable, so one failed
        // push never terminates the subscription for later ones.
        // The subject is subscribed to at once (a message sent before a subscription would be lost)
        // and each message is handled on the background scheduler.
        messageSubject
            .observeOn(schedulersProvider.backgroundScheduler())
            .flatMapCompletable { messageBundle ->
                handlePushIfNeed(messageBundle)
                    .doOnError { error ->
                        val logger = Logger.tag("PushServiceListener")
                        val message = "handle push error with bundle = $messageBundle"
                        val nonFatalException = if (error is IgnorableException) {
                            IgnoredNonFatalException(message.ifBlank { error.message ?: "" }, error)
                        } else {
                            NonFatalException(message.ifBlank { error.message ?: "" }, error)
                        }
                        logger.e(nonFatalException)
                    }
                    .onErrorComplete()
            }
            .observeOn(schedulersProvider.mainScheduler())
            .subscribe()
        // Stale hashes are pruned once per listener instance; a failed cleanup is ignored.
        Completable.fromCallable(::deleteOldPushHashes)
            .onErrorComplete()
            .subscribeOn(schedulersProvider.backgroundScheduler())
            .observeOn(schedulersProvider.mainScheduler())
            .subscribe()
    }

    private fun deleteOldPushHashes() {
        val calendar = Calendar.getInstance()
        // Cutoff is one calendar day back, e.g. at 10:00 the cutoff is 10:00 yesterday.
        calendar.add(Calendar.DAY_OF_MONTH, -1)
        elteTecDao.deleteOlderThan(calendar.time)
    }

    /**
     * Handles the message only if its elteTec has not been stored yet,
     * so the same push message is not processed twice.
     */
    @VisibleForTesting
    fun handlePushIfNeed(messageBundle: Bundle): Completable {
        // A blank hash counts as missing and fails with NoElteTecException.
        val elteTec = messageBundle.getString(PUSH_HASH_KEY).nullIfBlank()
            ?: return Completable.error(NoElteTecException(messageBundle))
        // The hash is stored before handling, so a push whose handler fails is still treated as
        // seen and is not handled again.
        return Single.fromCallable { elteTecDao.insertIfNew(elteTec) }
            .flatMapCompletable { elteTecInserted ->
                if (elteTecInserted) {
                    Completable.fromCallable { pushMessageHandler.handle(messageBundle) }
                } else {
                    // A duplicate delivery completes without invoking the handler.
                    Completable.complete()
                }
            }
    }

    /**
     * Returns immediately; handling errors reach only the log, never the caller.
     */
    fun onPushReceived(messageBundle: Bundle) {
        messageSubject.onNext(messageBundle)
    }

    fun updatePushToken(token: String, pushTokenType: PushTokenType) {
        pushTokenManager.addToken(token = token, tokenType = pushTokenType)
    }

    private companion object {
        private const val PUSH_HASH_KEY = "elteTec"
    }

}
