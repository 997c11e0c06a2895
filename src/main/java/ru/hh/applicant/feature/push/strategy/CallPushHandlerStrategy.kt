package ru.hh.applicant.feature.push.strategy

import android.os.Bundle
import pushstrategy.PushHandlerStrategy
import ru.hh.applicant.feature.push.facade.PushDeps
import toothpick.InjectConstructor

/**
 * A call made in a response (a push of the call's type naming the response): the app opens the
 * call's flow for it. Any other push the running app handles itself, as the host says.
 */
@InjectConstructor
class CallPushHandlerStrategy(
    private val deps: PushDeps,
) : PushHandlerStrategy {

    override fun canHandle(messageBundle: Bundle): Boolean {
        val responseId = messageBundle.getString(KEY_RESPONSE_ID)
        if (messageBundle.getString(KEY_TYPE) != TYPE_CALL || responseId == null) return deps.isHandledInApp(messageBundle)
        deps.openNegotiationCall(responseId)
        return true
    }

    private companion object {
        const val KEY_TYPE = "type"
        const val KEY_RESPONSE_ID = "responseId"
        const val TYPE_CALL = "negotiation_call"
    }
}
