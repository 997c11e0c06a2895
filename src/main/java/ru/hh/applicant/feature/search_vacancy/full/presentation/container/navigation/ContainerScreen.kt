package ru.hh.applicant.feature.search_vacancy.full.presentation.container.navigation

import androidx.fragment.app.Fragment
import ru.hh.applicant.feature.search_vacancy.full.presentation.list.VacancyResultListFragment
import ru.hh.applicant.feature.search_vacancy.full.presentation.list.model.ScopeKeyWithMode
import ru.hh.applicant.feature.search_vacancy.full.presentation.list.v2.VacancySearchFragmentV2
import ru.hh.applicant.feature.search_vacancy.full.presentation.map.v2.VacancyResultMapFragmentV2
import ru.hh.shared.core.ui.framework.navigation.Screen2

/**
 * The screens the search results container shows: the list of the results in the new (Alrorix)
 * design, or the results' list, or, when [MapScreen] is asked to [MapScreen.openMap] (a search
 * opened on its map, or switched to it), the results on the map with their list in the sheet over
 * it (the list alone for a search whose mode has no map).
 */
sealed class ContainerScreen(val data: ScopeKeyWithMode) : Screen2 {

    class ListScreen(data: ScopeKeyWithMode) : ContainerScreen(data) {
        override fun createFragment(): Fragment = VacancySearchFragmentV2.newInstance(data)
    }

    class MapScreen(data: ScopeKeyWithMode, val openMap: Boolean) : ContainerScreen(data) {
        override fun createFragment(): Fragment = if (openMap && data.searchMode.isMapEnabled) {
            VacancyResultMapFragmentV2.createFragment(data.scopeKey)
        } else {
            VacancyResultListFragment.newInstance(data)
        }
    }
}
