package ru.hh.applicant.feature.suggestions.key_skills.api

import io.reactivex.Observable
import keyskillsuggest.KeySkillSuggestResult
import ru.hh.applicant.feature.suggestions.key_skills.api.params.KeySkillsSuggestParams
import ru.hh.shared.core.ui.framework.navigation.NavigationScreen

/**
 * What the rest of the app asks of the key skill suggest.
 */
interface SuggestKeySkillApi {

    /**
     * The answers of every key skill suggest opened, each under its request code.
     */
    fun getKeySkillSelectedEvents(): Observable<KeySkillSuggestResult>

    fun createSuggestScreen(params: KeySkillsSuggestParams): NavigationScreen
}
