/*
 * Gathers push tokens from every token source, registers each with the remote subscription
 * repository, and keeps the successful ones in the local token repository keyed by token type.
 * Token reads go straight to the local repository. subscribe and addToken start fire-and-forget Rx
 * chains that log their errors and then swallow them. A failed remote subscription removes any
 * stored token of that type. Unsubscribing clears local tokens and notifications first, then asks
 * the remote side to drop each freshly fetched token.
 */
package ru.hh.shared.core.push.token

import errors.IgnorableException
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import java.io.IOException
import logging.Logger
import results.PushTokenResult
import ru.hh.shared.core.logger.IgnoredNonFatalException
import ru.hh.shared.core.logger.NonFatalException
import ru.hh.shared.core.model.push.PushTokenType
import ru.hh.shared.core.platform_services.common.push.PushPlatformService
import ru.hh.shared.core.platform_services.common.push.PushTokenSourcesProvider
import ru.hh.shared.core.push.notification_ui.NotificationUiManager
import ru.hh.shared.core.push.token.repository.subscription.PushSubscriptionRepository
import ru.hh.shared.core.push.token.repository.token.PushTokenRepository
import ru.hh.shared.core.rx.SchedulersProvider
import toothpick.InjectConstructor

/**
 * The scheduler provider decides where the work runs: remote calls run on the background
 * scheduler, and results are delivered on the main scheduler.
 */
@InjectConstructor
class PushTokenManagerImpl(
    private val pushSubscriptionRepository: PushSubscriptionRepository,
    private val pushTokenRepository: PushTokenRepository,
    private val notificationUiManager: NotificationUiManager,
    private val pushTokenSourcesProvider: PushTokenSourcesProvider,
    private val pushPlatformService: PushPlatformService,
    private val schedulersProvider: SchedulersProvider,
) : PushTokenManager {

    /**
     * Asks every source for its token and merges the results as they arrive. A source that fails
     * is logged and turned into PushTokenFailure, which ofType then drops, so one broken source
     * never ends the stream for the others. With no sources the stream completes without emitting.
     */
    private fun getTokensObservable(): Observable<PushTokenResult.PushTokenSuccess> =
        pushTokenSourcesProvider.get()
            .map { pushTokenSource ->
                pushTokenSource.getPushToken()
                    .map<PushTokenResult> {
                        // The pair's first element is the token and its second is the type.
                        PushTokenResult.PushTokenSuccess(
                            type = it.second,
                            token = it.first,
                        )
                    }
                    .doOnError {
                        // Ignorable errors are logged as IgnoredNonFatalException and all others
                        // as NonFatalException; both keep the original error as the cause.
                        Logger.tag(TAG).error(
                            if (it is IgnorableException)
                                IgnoredNonFatalException(
                                    message = "get push token error",
                                    cause = it
                                )
                            else
                                NonFatalException(
                                    message = "get push token error",
                                    cause = it
                                )
                        )
                    }
                    .onErrorReturnItem(PushTokenResult.PushTokenFailure)
            }
            .let { Single.merge(it) }
            .toObservable()
            .ofType(PushTokenResult.PushTokenSuccess::class.java)

    /**
     * True only when the cause is an IOException whose message equals SERVICE_NOT_AVAILABLE; a
     * null cause or any other type yields false.
     */
    private fun isServiceNotAvailable(throwable: Throwable): Boolean =
        (throwable.cause as? IOException)?.message == SERVICE_NOT_AVAILABLE

    /**
     * Deferred save: nothing is written until the returned Completable is subscribed, which lets
     * subscribeToken run it after the remote call.
     */
    private fun storeTokenCompletable(
        token: String,
        tokenType: PushTokenType,
    ): Completable = Completable.fromAction {
        pushTokenRepository.saveToken(token, tokenType)
    }

    /**
     * Subscribes the token remotely on the background scheduler, then switches to the main
     * scheduler to save it locally and log success. A failure in either step is logged, the stored
     * token of that type is removed, and the result completes normally, so callers never see an
     * error. The start message is logged when this method is called, before anything is
     * subscribed.
     */
    private fun subscribeToken(
        token: String,
        tokenType: PushTokenType,
    ): Completable {
        Logger.tag(TAG).debug("Start subscribe $tokenType push token $token")
        return pushSubscriptionRepository.subscribe(token, tokenType)
            .subscribeOn(schedulersProvider.backgroundScheduler())
            .observeOn(schedulersProvider.mainScheduler())
            .andThen(storeTokenCompletable(token, tokenType))
            .doOnComplete { logSubscribeSuccess(tokenType, token) }
            .onErrorResumeNext { throwable ->
                // A missing push service is logged as is, other failures are wrapped as non-fatal
                Logger.tag(TAG)
                    .error(
                        if (isServiceNotAvailable(throwable))
                            throwable
                        else if (throwable is IgnorableException)
                            IgnoredNonFatalException(
                                message = "$tokenType push token subscribe error"
                                    .ifBlank { throwable.message.orEmpty() },
                                cause = throwable
                            )
                        else
                            NonFatalException(
                                message = "$tokenType push token subscribe error"
                                    .ifBlank { throwable.message.orEmpty() },
                                cause = throwable
                            )
                    )
                // If the removal itself fails, the onErrorComplete below swallows that error too.
                deleteToken(tokenType)
            }
            .onErrorComplete()
    }

    private fun logSubscribeSuccess(tokenType: PushTokenType, token: String) {
        Logger.tag(TAG).debug("success subscribe $tokenType push token = $token")
    }

    /**
     * Local tokens and notifications are cleared first, so they are gone even when a remote
     * unsubscribe fails; such a failure ends the returned Completable with that error. When the
     * platform service is disabled, only the local clear runs.
     */
    private fun unsubscribeAll(): Completable =
        if (pushPlatformService.isEnabled()) {
            clearAllTokens()
                .andThen(
                    getTokensObservable()
                        .flatMapCompletable {
                            // Tokens come from the sources again, not from the just-cleared
                            // repository. Each unsubscribe runs on the background scheduler, and
                            // flatMapCompletable lets them run concurrently.
                            pushSubscriptionRepository.unsubscribe(it.token)
                                .subscribeOn(schedulersProvider.backgroundScheduler())
                        }
                )
        } else {
            clearAllTokens()
        }

    private fun clearTokens() {
        pushTokenRepository.clear()
    }

    /**
     * Wrapping the clear in fromAction makes it run at subscription time rather than when the
     * chain is built.
     */
    private fun clearAllTokens(): Completable = Completable.fromAction { clearTokensAndNotifications() }

    private fun clearTokensAndNotifications() {
        clearTokens()
        notificationUiManager.clearNotifications()
    }

    /**
     * Deferred removal of the stored token for one type; nothing happens until the Completable is
     * subscribed.
     */
    private fun deleteToken(type: PushTokenType) = Completable.fromAction {
        pushTokenRepository.removeToken(type)
    }

    /**
     * Does nothing when the platform service is disabled. Otherwise it starts a chain whose
     * disposable is dropped, so the call returns at once and the work cannot be cancelled from
     * here.
     */
    override fun subscribe() {
        if (!pushPlatformService.isEnabled()) {
            Logger.tag(TAG).debug("push platform service is disabled")
            return
        }
        Logger.tag(TAG).debug("subscribe start")
        // Per-token failures are already absorbed in subscribeToken, so the handler below only
        // sees errors from the surrounding stream. It logs them, clears every stored token while
        // leaving notifications in place, and completes.
        getTokensObservable()
            .flatMapCompletable { subscribeToken(it.token, it.type) }
            .subscribeOn(schedulersProvider.backgroundScheduler())
            .observeOn(schedulersProvider.mainScheduler())
            .doOnError {
                Logger.tag(TAG).error(if (it is IgnorableException) IgnoredNonFatalException(it.message.orEmpty(), it) else NonFatalException(it.message.orEmpty(), it))
                clearTokens()
            }
            .onErrorComplete()
            .subscribe()
    }

    override fun getTokens(): Map<PushTokenType, String> {
        return pushTokenRepository.getTokens()
    }

    override fun observeTokens(): Observable<Map<PushTokenType, String>> {
        return pushTokenRepository.observeTokens()
    }

    /**
     * The stored token of this type is removed synchronously on the calling thread before the new
     * one is subscribed. Failures of the subscribe step are absorbed inside subscribeToken, and
     * the caller cannot cancel the chain.
     */
    override fun addToken(token: String, tokenType: PushTokenType) {
        deleteToken(tokenType)
            .andThen(subscribeToken(token, tokenType))
            .subscribe()
    }

    /**
     * defer re-checks isEnabled and rebuilds the chain on each subscription, so nothing runs until
     * the caller subscribes.
     */
    override fun unsubscribe(): Completable = Completable.defer { unsubscribeAll() }

    companion object {
        private const val TAG = "PushTokenManagerImpl"
        /**
         * Compared with the message of an IOException cause to choose plain logging of the
         * throwable in subscribeToken.
         */
        private const val SERVICE_NOT_AVAILABLE = "SERVICE_NOT_AVAILABLE"
    }
}
