package ru.hh.shared.core.ui.coach.data

import android.content.Context
import io.reactivex.Completable
import io.reactivex.Single
import ru.hh.shared.core.ui.coach.domain.model.model.CoachInfo
import ru.hh.shared.core.ui.coach.domain.repository.CoachRepository
import toothpick.InjectConstructor

/**
 * Keeps the coaches the user has seen in the app's preferences, so each is shown once per install.
 */
@InjectConstructor
class CoachRepositoryImpl(context: Context) : CoachRepository {

    private val preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    override fun shouldShowCoach(coach: CoachInfo): Single<Boolean> =
        Single.fromCallable { !preferences.getBoolean(coach.name, false) }

    override fun markCoachShown(coach: CoachInfo): Completable =
        Completable.fromAction { preferences.edit().putBoolean(coach.name, true).apply() }

    private companion object {
        const val PREFERENCES_NAME = "coach_shown"
    }
}
