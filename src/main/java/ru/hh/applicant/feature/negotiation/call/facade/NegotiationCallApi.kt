package ru.hh.applicant.feature.negotiation.call.facade

import io.reactivex.Observable
import toothpick.InjectConstructor

/**
 * The negotiation call flow's API: the results of the calls it made, as they come.
 */
@InjectConstructor
class NegotiationCallApi(
    private val callCreatedNotifier: NegotiationCallCreatedNotifier,
) {

    fun observeCallResult(): Observable<Boolean> = callCreatedNotifier.observe()
}
