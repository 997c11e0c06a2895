package ru.hh.shared.core.ui.coach.domain.repository

import io.reactivex.Completable
import io.reactivex.Single
import ru.hh.shared.core.ui.coach.domain.model.model.CoachInfo

/**
 * Remembers which coaches the user has already seen.
 */
interface CoachRepository {

    /** True while [coach] has not been marked shown. */
    fun shouldShowCoach(coach: CoachInfo): Single<Boolean>

    fun markCoachShown(coach: CoachInfo): Completable
}
