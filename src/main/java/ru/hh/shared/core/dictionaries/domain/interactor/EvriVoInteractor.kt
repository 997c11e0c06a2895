package ru.hh.shared.core.dictionaries.domain.interactor

import io.reactivex.Single
import ru.hh.shared.core.dictionaries.data.api.DictionaryApi
import ru.hh.shared.core.model.skills_verification.VerificationLevel
import ru.hh.shared.core.model.skills_verification.VerificationLevelRank
import ru.hh.shared.core.network.network_source.NetworkApiBuilder
import toothpick.InjectConstructor

/**
 * The levels a skill may be given, from the server's dictionary of skill levels, in its order; an
 * entry whose id names no known rank ("base", "medium", "advanced") is left out.
 */
@InjectConstructor
class EvriVoInteractor(
    private val apiBuilder: NetworkApiBuilder,
) {

    private val api: DictionaryApi by lazy { apiBuilder.createApi(DictionaryApi::class) }

    fun getAll(): Single<List<VerificationLevel>> =
        Single.defer { api.getDictionary(SKILL_LEVELS) }
            .map { entries ->
                entries.mapNotNull { entry ->
                    VerificationLevelRank.entries.firstOrNull { it.name.equals(entry.id, ignoreCase = true) }
                }.map(::VerificationLevel)
            }

    private companion object {
        const val SKILL_LEVELS = "skill_levels"
    }
}
