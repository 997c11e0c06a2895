package ru.hh.applicant.feature.suggestions.faculty.presentation

import android.os.Bundle
import androidx.compose.runtime.Immutable
import app.suggest.SuggestPresenter
import deps.ParentDeps
import faculty.FacultyResult
import io.reactivex.Completable
import io.reactivex.Single
import kotlinx.parcelize.Parcelize
import ru.hh.applicant.feature.suggestions.faculty.data.FacultySuggestionApi
import ru.hh.applicant.feature.suggestions.faculty.facade.MiroVikResultPublisher
import ru.hh.shared.core.ui.alrorix_integration.suggest.SuggestData
import ru.hh.shared.core.ui.alrorix_suggestions.suggest.api.SuggestParams
import suggest.SuggestDataItem
import toothpick.InjectConstructor
import ru.hh.shared.core.ui.suggestions.base.suggest_base_ui.api.SuggestParams as ListSuggestParams

/**
 * The faculty suggest's contract, for the suggest sheet and the suggest list alike: the faculties the
 * server suggests for the typed text, of the university when its id is known, then the typed text
 * itself unless a faculty bears that name (a blank text asks nothing); the chosen one, or the typed
 * text, goes to the faculty suggest's publisher under the screen's request code.
 */
@InjectConstructor
internal class MiroVikDeps(
    private val api: FacultySuggestionApi,
    private val publisher: MiroVikResultPublisher,
) : SuggestPresenter(), ParentDeps {

    override fun suggest(query: String, params: SuggestParams): Single<out List<SuggestData>> =
        faculties(query, (params.extraData as? Bundle)?.getString(UNIVERSITY_ID))

    override fun applySuggest(requestCode: Int, query: String?, suggestData: SuggestData?, params: SuggestParams): Completable =
        select(requestCode, query, suggestData as? FacultyData)

    override fun searchSuggestions(query: String, params: ListSuggestParams): Single<out List<SuggestDataItem>> =
        faculties(query, params.extraData as? String)

    override fun selectSuggestion(
        requestCode: Int,
        query: String?,
        suggestData: SuggestDataItem?,
        params: ListSuggestParams,
    ): Completable = select(requestCode, query, suggestData as? FacultyData)

    private fun faculties(query: String, universityId: String?): Single<List<FacultyData>> {
        val text = query.trim()
        if (text.isEmpty()) return Single.just(emptyList())
        return api.getSuggestions(text, universityId).map { network ->
            val found = network.items.orEmpty().mapNotNull { item ->
                FacultyData(item.id ?: return@mapNotNull null, item.text?.takeIf(String::isNotBlank) ?: return@mapNotNull null)
            }
            if (found.any { it.text.equals(text, ignoreCase = true) }) found else found + FacultyData("", text)
        }
    }

    private fun select(requestCode: Int, query: String?, faculty: FacultyData?): Completable = Completable.fromAction {
        val chosen = faculty ?: FacultyData("", query.orEmpty().trim())
        publisher.emit(FacultyResult(requestCode, chosen.id, chosen.text))
    }

    @Immutable
    @Parcelize
    private data class FacultyData(override val id: String, override val text: String) : SuggestData, SuggestDataItem

    companion object {
        /** The key of the university's id in the suggest sheet's extras. */
        const val UNIVERSITY_ID = "university_id"
    }
}
