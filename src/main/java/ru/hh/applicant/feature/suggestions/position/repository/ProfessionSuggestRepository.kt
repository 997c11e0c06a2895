/*
 * Fetches position suggestions from SuggestionPositionApi and turns them into domain lists; the
 * API is created once, on first use, and is the only state. getSuggestions filters and maps each
 * server entry through toSuggestion, and searchPositions reshapes that same list without making a
 * second kind of request.
 */
package ru.hh.applicant.feature.suggestions.position.repository

import io.reactivex.Single
import positionsuggest.PositionSuggest
import professionsuggest.ProfessionSuggestion
import ru.hh.applicant.core.model.suggest_result.position.ProfessionalRoleItem
import ru.hh.applicant.feature.suggestions.select.subposition.data.network.SuggestionPositionApi
import ru.hh.applicant.feature.suggestions.select.subposition.data.network.model.PositionSuggestionNetwork
import ru.hh.shared.core.network.network_source.NetworkApiBuilder
import toothpick.InjectConstructor

/**
 * The positions the server suggests for a typed text, each with its professional roles; entries
 * without an id or a text, and roles without an id or a name, are left out.
 */
@InjectConstructor
class ProfessionSuggestRepository(
    private val apiBuilder: NetworkApiBuilder,
) {

    /**
     * Kotlin's default lazy builds the API once, even when it is first read from several threads,
     * and building the repository does not touch the builder.
     */
    private val api: SuggestionPositionApi by lazy { apiBuilder.createApi(SuggestionPositionApi::class) }

    /**
     * Single.defer postpones reading api until subscription, so a failure while building the API
     * arrives as onError instead of being thrown here; each subscription sends a new request.
     */
    fun getSuggestions(query: String): Single<List<ProfessionSuggestion>> =
        Single.defer { api.getPositions(query) }
            .map { network -> network.items.orEmpty().mapNotNull(::toSuggestion) }

    /**
     * The id is dropped; text, roles and the server's order are kept.
     */
    fun searchPositions(query: String): Single<List<PositionSuggest>> =
        getSuggestions(query).map { suggestions -> suggestions.map { PositionSuggest(it.text, it.professionalRoles) } }

    /**
     * Example: {id "2", text "Driver", roles [{id "5", name null}, {id "6", name "Taxi"}]} becomes
     * ProfessionSuggestion("2", "Driver", [("6", "Taxi")]), while the same entry with text " "
     * becomes null.
     */
    private fun toSuggestion(network: PositionSuggestionNetwork): ProfessionSuggestion? {
        val id = network.id ?: return null
        // Blank text counts as missing, but the id only has to be non-null, so an empty id passes.
        val text = network.text?.takeIf(String::isNotBlank) ?: return null
        // A missing role list gives an empty list instead of dropping the position, so a position
        // with no usable roles is still returned.
        val roles = network.professionalRoles.orEmpty().mapNotNull { role ->
            val roleId = role.id ?: return@mapNotNull null
            ProfessionalRoleItem(roleId, role.name ?: return@mapNotNull null)
        }
        return ProfessionSuggestion(id, text, roles)
    }
}
