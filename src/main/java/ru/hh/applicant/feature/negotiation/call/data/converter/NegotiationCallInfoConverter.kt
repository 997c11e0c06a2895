/*
 * Turns a negotiation list response into call info built from its first item only. It returns null
 * when the list is missing or empty, or when that item has no vacancy id.
 */
package ru.hh.applicant.feature.negotiation.call.data.converter

import ru.hh.applicant.feature.negotiation.call.data.NegotiationCallInfo
import ru.hh.applicant.feature.negotiation.core.network.model.NegotiationListNetwork
import ru.hh.shared.core.utils.android.parseIsoTimestamp
import toothpick.InjectConstructor

@InjectConstructor
class NegotiationCallInfoConverter {

    fun convert(network: NegotiationListNetwork): NegotiationCallInfo? {
        val negotiation = network.items?.firstOrNull()
        val vacancyId = negotiation?.vacancy?.id
        // A missing timestamp or a null parse result falls back to 0L, so createdAt is never null.
        val createdAt = negotiation?.createdAt?.parseIsoTimestamp()?.time ?: 0L
        return if (negotiation != null && vacancyId != null)
            NegotiationCallInfo(
                negotiationId = negotiation.id,
                chatId = negotiation.chatId,
                vacancyId = vacancyId,
                createdAt = createdAt
            )
        else null
    }
}
