/*
 * Checks which error state ApplicantChatErrorConverter chooses, given an exception and the
 * owner-violates-rules flag of a chat state whose data failed to load. A missing connection wins
 * over everything else. A rule-breaking owner gives the company-blocked state named after the app.
 * Any other error gives the internal state.
 */
package ru.hh.applicant.feature.chat.chat_screen.presentation.converter

import app.chat.event.ChatState
import applicantdeps.ApplicantChatDeps
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test
import resource.Resource
import ru.hh.applicant.feature.chat.chat_screen.presentation.ChatViewState
import ru.hh.shared.core.chat.domain.chat.ChatType
import ru.hh.shared.core.network.network_source.exception.NoInternetConnectionException

class ApplicantChatErrorConverterTest {

    // Only the app name is read; the chat screen's other deps are not reached.
    private val deps = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ApplicantChatDeps::class.java)) { _, method, _ ->
        if (method.name == "getAppName") "Acme" else throw UnsupportedOperationException(method.name)
    } as ApplicantChatDeps

    /**
     * Only isOwnerViolatesRules differs between calls. Every other field is fixed, with chatData a
     * Failure as on a load error.
     */
    private fun state(ownerViolatesRules: Boolean) = ChatState(
        remoteId = "10", negotiationId = "7", chatType = ChatType.NEGOTIATION, title = "t", subtitle = "s",
        chatData = Resource.Failure(IllegalStateException()), pendingEditedMessages = emptyList(),
        readMessageIdInProgress = null, isScreenVisible = true, isOwnerViolatesRules = ownerViolatesRules,
        chatOperations = emptyList(), isSupportRatingInProgress = false, eventsInProgress = emptySet(),
    )

    @Test
    fun `no connection wins over a blocked company, which wins over the internal error`() {
        val converter = ApplicantChatErrorConverter(deps)
        // A NoInternetConnectionException gives NoInternet even when the owner violates the rules.
        assertEquals(ChatViewState.Error.NoInternet, converter.toErrorState(NoInternetConnectionException(), state(true)))
        // Any other exception with a rule-breaking owner gives CompanyBlocked, carrying the app
        // name that the proxy's getAppName returns.
        assertEquals(ChatViewState.Error.CompanyBlocked("Acme"), converter.toErrorState(IllegalStateException(), state(true)))
        // With the flag off, the same exception falls through to Internal.
        assertEquals(ChatViewState.Error.Internal, converter.toErrorState(IllegalStateException(), state(false)))
    }
}
