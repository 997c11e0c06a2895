package ru.hh.applicant.feature.suggestions.black_white_company.presentation

import io.reactivex.Completable
import io.reactivex.Single
import rallafen.SuggestionBlackWhiteCompany
import ru.hh.android.navigation.RootNavigationDispatcher
import ru.hh.applicant.feature.suggestions.black_white_company.data.BlackWhiteCompanySuggestApi
import ru.hh.shared.core.ui.suggestions.base.suggest_base_ui.api.SuggestParams
import ru.hh.shared.core.ui.suggestions.base.suggest_base_ui.model.EmptySuggestException
import suggest.SuggestDataItem
import suggestbase.SuggestDepsBase
import toothpick.InjectConstructor

/**
 * The companies' suggest of the resume's black and white lists: the companies the server suggests for the typed text
 * (a blank text asks nothing; one without id or name is left out); the company chosen goes back as the screen's
 * result under its request code.
 */
@InjectConstructor
class BlackWhiteCompanyDeps(
    private val api: BlackWhiteCompanySuggestApi,
    private val rootNavigationDispatcher: RootNavigationDispatcher,
) : SuggestDepsBase() {

    override fun searchSuggestions(query: String, params: SuggestParams): Single<out List<SuggestDataItem>> {
        if (query.isBlank()) return Single.just(emptyList())
        return api.getSuggestions(query).map { network ->
            network.items.orEmpty().mapNotNull { item ->
                val id = item.id ?: return@mapNotNull null
                item.text?.takeIf(String::isNotBlank)?.let { SuggestionBlackWhiteCompany(id, it) }
            }.ifEmpty { throw EmptySuggestException() }
        }
    }

    override fun selectSuggestion(requestCode: Int, query: String?, suggestData: SuggestDataItem?, params: SuggestParams): Completable =
        Completable.fromAction {
            val company = suggestData as? SuggestionBlackWhiteCompany ?: throw EmptySuggestException()
            rootNavigationDispatcher.sendResult(requestCode, company)
        }
}
