package ru.hh.shared.feature.suggestions.suggest_university.presentation

import androidx.compose.runtime.Immutable
import app.suggest.SuggestPresenter
import io.reactivex.Completable
import io.reactivex.Single
import kotlinx.parcelize.Parcelize
import ru.hh.shared.core.ui.alrorix_integration.suggest.SuggestData
import ru.hh.shared.core.ui.alrorix_suggestions.suggest.api.SuggestParams
import ru.hh.shared.feature.suggestions.suggest_university.data.UniversitySuggestApi
import ru.hh.shared.feature.suggestions.suggest_university.facade.UniversitySuggestResultPublisher
import toothpick.InjectConstructor
import university.suggest.UniversitySuggestResult

/**
 * The university suggest sheet's contract: the universities the server suggests for the typed text
 * (a blank text asks nothing), and the typed text itself when none is named so; the chosen one goes
 * to the publisher under the sheet's request code (a typed name has no id).
 */
@InjectConstructor
internal class UniversitySuggestContract(
    private val api: UniversitySuggestApi,
    private val publisher: UniversitySuggestResultPublisher,
) : SuggestPresenter() {

    override fun suggest(query: String, params: SuggestParams): Single<out List<SuggestData>> =
        if (query.isBlank()) {
            Single.just(emptyList())
        } else {
            api.getSuggestions(query).map { network ->
                val found = network.items.orEmpty().mapNotNull { item ->
                    val id = item.id ?: return@mapNotNull null
                    UniversityData(id, item.text?.takeIf(String::isNotBlank) ?: return@mapNotNull null, item.acronym.orEmpty())
                }
                if (found.any { it.text.equals(query.trim(), ignoreCase = true) }) found else found + UniversityData("", query.trim(), "")
            }
        }

    override fun applySuggest(requestCode: Int, query: String?, suggestData: SuggestData?, params: SuggestParams): Completable =
        Completable.fromAction {
            val university = suggestData as? UniversityData ?: UniversityData("", query.orEmpty().trim(), "")
            publisher.emit(UniversitySuggestResult(requestCode, university.id, university.text, university.acronym))
        }

    @Immutable
    @Parcelize
    private data class UniversityData(override val id: String, override val text: String, val acronym: String) : SuggestData
}
