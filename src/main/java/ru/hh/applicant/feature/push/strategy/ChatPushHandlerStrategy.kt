package ru.hh.applicant.feature.push.strategy

import android.os.Bundle
import pushstrategy.PushHandlerStrategy
import ru.hh.applicant.feature.push.facade.PushDeps
import toothpick.InjectConstructor

/**
 * A chat's push: the chat feature shows it when it is one of its own.
 */
@InjectConstructor
class ChatPushHandlerStrategy(
    private val deps: PushDeps,
) : PushHandlerStrategy {

    override fun canHandle(messageBundle: Bundle): Boolean = deps.isAppPush(messageBundle)
}
