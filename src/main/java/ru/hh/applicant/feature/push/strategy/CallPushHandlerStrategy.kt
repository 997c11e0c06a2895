package ru.hh.applicant.feature.push.strategy

import android.os.Bundle
import pushstrategy.PushHandlerStrategy
import ru.hh.applicant.feature.push.facade.PushDeps
import toothpick.InjectConstructor

/**
 * A push that the running app handles itself (such as a call), as the host says.
 */
@InjectConstructor
class CallPushHandlerStrategy(
    private val deps: PushDeps,
) : PushHandlerStrategy {

    override fun canHandle(messageBundle: Bundle): Boolean = deps.isHandledInApp(messageBundle)
}
