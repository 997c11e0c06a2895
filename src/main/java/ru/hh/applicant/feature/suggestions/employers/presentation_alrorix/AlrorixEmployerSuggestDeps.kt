/*
 * Serves the employer suggest sheet: suggest maps the typed text to server suggestions, and
 * applySuggest emits the chosen one. The private EmployerSuggestData is the only item type suggest
 * produces and the only one applySuggest accepts, so the two methods agree through it.
 */
package ru.hh.applicant.feature.suggestions.employers.presentation_alrorix

import androidx.compose.runtime.Immutable
import app.suggest.SuggestPresenter
import io.reactivex.Completable
import io.reactivex.Single
import kotlinx.parcelize.Parcelize
import result.SuggestEmployersSearchResult
import ru.hh.applicant.feature.suggestions.employers.data.EmployersSuggestApi
import ru.hh.applicant.feature.suggestions.employers.facade.EmployerSuggestResultPublisher
import ru.hh.shared.core.ui.alrorix_integration.suggest.SuggestData
import ru.hh.shared.core.ui.alrorix_suggestions.suggest.api.SuggestParams
import ru.hh.shared.core.ui.suggestions.base.suggest_base_ui.model.EmptySuggestException
import toothpick.InjectConstructor

/**
 * The employer suggest sheet's contract: the employers the server suggests for the typed text (a
 * blank text asks nothing); the chosen one goes to the employer suggest's publisher under the
 * sheet's request code.
 */
@InjectConstructor
internal class AlrorixEmployerSuggestDeps(
    private val suggestApi: EmployersSuggestApi,
    private val publisher: EmployerSuggestResultPublisher,
) : SuggestPresenter() {

    override fun suggest(query: String, params: SuggestParams): Single<out List<SuggestData>> =
        if (query.isBlank()) {
            // A blank query, such as three spaces, gives an empty list without any network call.
            Single.just(emptyList())
        } else {
            suggestApi.getSuggestions(query).map { network ->
                network.items.orEmpty().mapNotNull { item ->
                    val id = item.id ?: return@mapNotNull null
                    // Items without an id, or with a null or blank name, are dropped. For example,
                    // a response of {id 5, blank text} and {id 6, text "Shop"} yields one item.
                    // Unlike the black and white list suggest, an empty list here is returned as
                    // is, not as an error.
                    EmployerSuggestData(id, item.text?.takeIf(String::isNotBlank) ?: return@mapNotNull null)
                }
            }
        }

    override fun applySuggest(requestCode: Int, query: String?, suggestData: SuggestData?, params: SuggestParams): Completable =
        Completable.fromAction {
            // Anything other than an EmployerSuggestData, null included, fails the Completable
            // with EmptySuggestException.
            val employer = suggestData as? EmployerSuggestData ?: throw EmptySuggestException()
            publisher.emit(SuggestEmployersSearchResult(requestCode, employer.id, employer.text))
        }

    @Immutable
    @Parcelize
    private data class EmployerSuggestData(override val id: String, override val text: String) : SuggestData
}
