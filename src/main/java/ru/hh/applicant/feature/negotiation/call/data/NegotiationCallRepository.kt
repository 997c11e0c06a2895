/*
 * Keeps negotiation call bookkeeping in a prefs storage and fetches call info from the network.
 * The last call time, next call time and call id read and write straight through to the storage on
 * every access, with nothing cached in the repository. getNegotiationCallInfo asks for a single
 * active negotiation and converts the response.
 */
package ru.hh.applicant.feature.negotiation.call.data

import response.ResponseMapper

import io.reactivex.Maybe

import ru.hh.applicant.feature.negotiation.call.data.converter.NegotiationCallInfoConverter
import ru.hh.applicant.feature.negotiation.call.data.prefs.NegotiationCallPrefsStorage
import ru.hh.applicant.feature.negotiation.core.network.api.NegotiationApi
import ru.hh.applicant.feature.negotiation.core.network.model.NegotiationStatus

import toothpick.InjectConstructor

@InjectConstructor
class NegotiationCallRepository(
    private val prefs: NegotiationCallPrefsStorage,
    private val negotiationNetworkApi: NegotiationApi,
    private val negotiationCallInfoConverter: NegotiationCallInfoConverter
) {

    var lastCallTime: Long
        get() = prefs.getLastCallTime()
        set(value) = prefs.setLastCallTime(value)

    var nextCallTime: Long
        get() = prefs.getNextCallTime()
        set(value) = prefs.setNextCallTime(value)

    var callId: String?
        get() = prefs.getCallId()
        set(value) = prefs.setCallId(value)

    fun getNegotiationCallInfo(): Maybe<NegotiationCallInfo> {
        // The request passes 0 and 1 as its first two arguments and filters by the ACTIVE status
        // id. ResponseMapper.mapToMaybe then applies the converter to produce the Maybe result.
        return negotiationNetworkApi.getNegotiations(
            0,
            1,
            false,
            null,
            NegotiationStatus.ACTIVE.id,
            false,
            false,
            true
        ).flatMapMaybe { negotiationListResponse ->
            ResponseMapper.mapToMaybe(negotiationListResponse) { negotiationCallInfoConverter.convert(it) }
        }
    }
}
