/*
 * Builds the app's push handler by putting five injected push strategies into one
 * DelegatePushHandler; Toothpick fills the constructor, and get() assembles the handler on demand.
 */
package ru.hh.applicant.feature.push.di.module

import pushstrategy.PushHandlerStrategy
import push.delegate.DelegatePushHandler
import javax.inject.Provider
import ru.hh.applicant.feature.push.strategy.CallPushHandlerStrategy
import ru.hh.applicant.feature.push.strategy.ChatPushHandlerStrategy
import ru.hh.shared.core.push.common.strategy.AppsFlyerUninstallPushHandlerStrategy
import ru.hh.shared.core.push.common.strategy.HealthcheckPushHandlerStrategy
import ru.hh.shared.core.push.common.strategy.NotificationPushHandlerStrategy
import toothpick.InjectConstructor
import pushhandler.PushHandler

@InjectConstructor
class PushMessageHandlerProvider(
    private val appsFlyerUninstallPushHandlerStrategy: AppsFlyerUninstallPushHandlerStrategy,
    private val healthcheckPushHandlerStrategy: HealthcheckPushHandlerStrategy,
    private val chatPushHandlerStrategy: ChatPushHandlerStrategy,
    private val notificationPushHandlerStrategy: NotificationPushHandlerStrategy,
    private val callPushHandlerStrategy: CallPushHandlerStrategy
) : Provider<PushHandler> {

    override fun get(): PushHandler {
        // The list order, with the call strategy second, is the order DelegatePushHandler
        // receives; it differs from the constructor's parameter order.
        val strategies = listOf<PushHandlerStrategy>(
            appsFlyerUninstallPushHandlerStrategy,
            callPushHandlerStrategy,
            healthcheckPushHandlerStrategy,
            chatPushHandlerStrategy,
            notificationPushHandlerStrategy
        )
        // Each get() call makes a new list and a new handler; nothing is cached between calls.
        return DelegatePushHandler(strategies)
    }
}
