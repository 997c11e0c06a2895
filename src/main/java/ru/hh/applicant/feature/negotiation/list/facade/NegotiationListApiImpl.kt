package ru.hh.applicant.feature.negotiation.list.facade

import ru.hh.applicant.feature.negotiation.list.data.NegotiationJobStatusPrefStorage
import ru.hh.applicant.feature.negotiation.list.data.NegotiationListPrefsStorage
import toothpick.InjectConstructor

/**
 * Forgets what the negotiation list keeps on the device: the closed banner and when the job
 * search status banner shows next.
 */
@InjectConstructor
class NegotiationListApiImpl(
    private val negotiationListPrefsStorage: NegotiationListPrefsStorage,
    private val jobStatusPrefStorage: NegotiationJobStatusPrefStorage,
) : NegotiationListApi {

    override fun reset() {
        negotiationListPrefsStorage.clearAll()
        jobStatusPrefStorage.clear()
    }
}
