/*
 * Entry point for the district suggestion screen. createScreen builds DistrictSuggestScreen from
 * the given params, with the title string resolved through ResourceSource when the screen is
 * created. observeResults exposes every DistrictSuggestResult emitted on
 * DistrictSuggestResultPublisher without filtering.
 */
package ru.hh.applicant.feature.suggestions.district.feature

import districtres.DistrictStrings
import districtsuggest.DistrictSuggestResult
import io.reactivex.Observable
import ru.hh.applicant.feature.suggestions.district.presentation.DistrictSuggestScreen
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource
import ru.hh.shared.core.ui.framework.navigation.Screen
import toothpick.InjectConstructor

@InjectConstructor
class DistrictSuggestApi(
    private val resultPublisher: DistrictSuggestResultPublisher,
    private val resourceSource: ResourceSource
) {

    fun createScreen(params: DistrictSuggestParams): Screen {
        return DistrictSuggestScreen(
            params,
            resourceSource.getString(DistrictStrings.title)
        )
    }

    fun observeResults(): Observable<DistrictSuggestResult> {
        return resultPublisher.asObservable()
    }

    companion object
}
