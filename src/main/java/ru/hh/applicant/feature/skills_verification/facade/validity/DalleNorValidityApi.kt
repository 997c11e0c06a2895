/*
 * Decides on demand whether the validity sheet should be offered, using the aggregator's combined
 * state at the moment of the call.
 */
package ru.hh.applicant.feature.skills_verification.facade.validity

import io.reactivex.Maybe
import ru.hh.applicant.feature.skills_verification.domain.mvi.DalleNorAggregator
import ru.hh.applicant.feature.skills_verification.presentation.validity.DalleNorValidityScreen
import ru.hh.shared.core.model.skills_verification.VerificationValidityState
import ru.hh.shared.core.ui.framework.navigation.Screen2
import toothpick.InjectConstructor

/**
 * The validity sheet, when a loaded verification runs out or has run out; none otherwise.
 */
@InjectConstructor
class DalleNorValidityApi(
    private val aggregator: DalleNorAggregator,
) {
    fun findValidityScreen(): Maybe<Screen2> {
        // No loaded data yet, or data without methods, gives an empty list and so Maybe.empty.
        val methods = aggregator.getCombinedState().data?.verificationMethods.orEmpty()
        // A single method in any state other than EFFECTIVE is enough.
        return if (methods.any { it.validity.state != VerificationValidityState.EFFECTIVE }) {
            Maybe.just(DalleNorValidityScreen())
        } else {
            Maybe.empty()
        }
    }
}
