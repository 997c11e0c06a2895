package ru.hh.applicant.feature.suggestions.speciality.presentation

import androidx.compose.runtime.Immutable
import app.suggest.SuggestPresenter
import deps.ParentDeps
import io.reactivex.Completable
import io.reactivex.Single
import kotlinx.parcelize.Parcelize
import ru.hh.applicant.feature.suggestions.speciality.data.SpecialitySuggestRepository
import ru.hh.applicant.feature.suggestions.speciality.facade.SpecialitySuggestResultPublisher
import ru.hh.shared.core.ui.alrorix_integration.suggest.SuggestData
import ru.hh.shared.core.ui.alrorix_suggestions.suggest.api.SuggestParams
import speciality.SpecialityResult
import suggest.SuggestDataItem
import toothpick.InjectConstructor
import ru.hh.shared.core.ui.suggestions.base.suggest_base_ui.api.SuggestParams as ListSuggestParams

/**
 * The speciality suggest's contract, for the suggest sheet and the suggest list alike: the
 * specialities the server suggests for the typed text, then the typed text itself unless a
 * speciality bears that name (a blank text asks nothing); the chosen one, or the typed text, goes to
 * the speciality suggest's publisher under the screen's request code.
 */
@InjectConstructor
internal class SpecialitySuggestUiDeps(
    private val repository: SpecialitySuggestRepository,
    private val publisher: SpecialitySuggestResultPublisher,
) : SuggestPresenter(), ParentDeps {

    override fun suggest(query: String, params: SuggestParams): Single<out List<SuggestData>> = specialities(query)

    override fun applySuggest(requestCode: Int, query: String?, suggestData: SuggestData?, params: SuggestParams): Completable =
        select(requestCode, query, suggestData as? SpecialityData)

    override fun searchSuggestions(query: String, params: ListSuggestParams): Single<out List<SuggestDataItem>> =
        specialities(query)

    override fun selectSuggestion(
        requestCode: Int,
        query: String?,
        suggestData: SuggestDataItem?,
        params: ListSuggestParams,
    ): Completable = select(requestCode, query, suggestData as? SpecialityData)

    private fun specialities(query: String): Single<List<SpecialityData>> {
        val text = query.trim()
        if (text.isEmpty()) return Single.just(emptyList())
        return repository.getSpecialities(text).map { items ->
            val found = items.map { SpecialityData(it.id.orEmpty(), it.text.orEmpty()) }
            if (found.any { it.text.equals(text, ignoreCase = true) }) found else found + SpecialityData("", text)
        }
    }

    private fun select(requestCode: Int, query: String?, speciality: SpecialityData?): Completable = Completable.fromAction {
        val chosen = speciality ?: SpecialityData("", query.orEmpty().trim())
        publisher.emit(SpecialityResult(requestCode, chosen.id, chosen.text))
    }

    @Immutable
    @Parcelize
    private data class SpecialityData(override val id: String, override val text: String) : SuggestData, SuggestDataItem
}
