/*
 * Feeds the position suggest screen with search results and handles the pick of a result.
 * searchSuggestions skips the repository for short input and puts the raw query first when no
 * result matches it. selectSuggestion checks the picked item against forbidden positions carried
 * in the params. It then either fails with a readable reason or publishes the chosen text and
 * roles.
 */
package ru.hh.applicant.feature.suggestions.position.presentation

import io.reactivex.Completable
import io.reactivex.Single
import positionsuggest.PositionSuggest
import ru.hh.applicant.feature.suggestions.position.data.view.PositionExtraData
import ru.hh.applicant.feature.suggestions.position.facade.PositionChangePublisher
import ru.hh.applicant.feature.suggestions.position.facade.PositionSuggestResult
import ru.hh.applicant.feature.suggestions.position.repository.ProfessionSuggestRepository
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource
import ru.hh.shared.core.ui.suggestions.base.model.SuggestNotAllowedException
import ru.hh.shared.core.ui.suggestions.base.suggest_base_ui.api.SuggestParams
import suggest.SuggestDataItem
import suggestbase.SuggestDepsBase
import toothpick.InjectConstructor

@InjectConstructor
class PositionSuggestDepsImpl(
    private val resourceSource: ResourceSource,
    private val publisher: PositionChangePublisher,
    private val professionSuggestRepository: ProfessionSuggestRepository
) : SuggestDepsBase() {

    override fun searchSuggestions(
        query: String,
        params: SuggestParams
    ): Single<out List<SuggestDataItem>> {
        // For example, "  " gives an empty list and "a" gives only the query itself as an item.
        // Longer input goes to the repository, cut to 300 characters.
        return when {
            query.isBlank() -> Single.just(emptyList())
            query.length < MIN_SEARCH_CHARS_NUMBER -> Single.just(
                listOf(PositionSuggest(query))
            )
            else -> professionSuggestRepository.searchPositions(query.take(MAX_SEARCH_CHARS_NUMBER))
                .map { suggests ->
                    // Offer the typed query itself when no suggestion matches it exactly
                    if (suggests.any { it.text.equals(query, ignoreCase = true) }) {
                        suggests
                    } else {
                        listOf(PositionSuggest(query)) + suggests
                    }
                }
        }
    }

    override fun selectSuggestion(
        requestCode: Int,
        query: String?,
        suggestData: SuggestDataItem?,
        params: SuggestParams
    ): Completable = Completable.fromCallable {
        // An item that is not a PositionSuggest, or missing extra data, becomes null. In that case
        // no position counts as forbidden, and the published result carries empty text and an
        // empty role list.
        val clickedSuggest = suggestData as? PositionSuggest
        val extraData = params.extraData as? PositionExtraData
        val forbiddenPositions = extraData?.forbiddenPositions
        val forbiddenPosition = forbiddenPositions?.firstOrNull { position ->
            position.position == clickedSuggest?.text
        }
        if (forbiddenPosition != null) {
            // The throw happens inside fromCallable, so the Completable fails with this error and
            // emit is never reached.
            throw SuggestNotAllowedException(
                resourceSource.getString(forbiddenPosition.forbiddenReasonRes)
            )
        }

        publisher.emit(
            PositionSuggestResult(
                requestCode,
                clickedSuggest?.text.orEmpty(),
                clickedSuggest?.professionalRoles().orEmpty()
            )
        )
    }

    companion object {
        private const val MIN_SEARCH_CHARS_NUMBER = 2
        private const val MAX_SEARCH_CHARS_NUMBER = 300
    }
}
