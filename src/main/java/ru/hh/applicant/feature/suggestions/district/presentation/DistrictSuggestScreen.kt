/*
 * Builds the district suggest as a bottom sheet fragment. createFragment packs the params into
 * SelectParams and makes a parent DI scope from a new DistrictSuggestFacade. It then asks the
 * bottom sheet facade for a screen that hosts SelectScreen with DistrictSuggestDelegate. The same
 * parent scope goes both to the select screen and to the bottom sheet params, so both resolve
 * their dependencies from the district suggest's scope.
 */
package ru.hh.applicant.feature.suggestions.district.presentation

import androidx.fragment.app.Fragment
import ru.hh.applicant.feature.suggestions.district.alrorix.model.DistrictExtraData
import ru.hh.applicant.feature.suggestions.district.feature.DistrictSuggestFacade
import ru.hh.applicant.feature.suggestions.district.feature.DistrictSuggestParams
import ru.hh.shared.core.di.ParentDiScope
import ru.hh.shared.core.ui.alrorix.component.input.spec.InputClearButtonVisibilityType
import ru.hh.shared.core.ui.alrorix.component.input.variants.search.SearchInputSpec
import ru.hh.shared.core.ui.alrorix.component.navigation_bar.spec.NavigationBarTitleSize
import ru.hh.shared.core.ui.alrorix.component.navigation_bar.spec.NavigationBarTitleSpec
import ru.hh.shared.core.ui.alrorix.component.suggestions.common.SuggestNavigationBarSpec
import ru.hh.shared.core.ui.alrorix.component.text.TextRes
import ru.hh.shared.core.ui.alrorix_suggestions.select.facade.SelectParams
import ru.hh.shared.core.ui.alrorix_suggestions.select.presentation.SelectScreen
import ru.hh.shared.core.ui.bottomsheet.facade.BottomSheetFacade
import ru.hh.shared.core.ui.bottomsheet.presentation.BottomSheetParams
import ru.hh.shared.core.ui.framework.navigation.Screen
import suggestres.AlrorixSuggestStrings
import textres.TextResFactory

/**
 * The district suggest: a select sheet of the city's districts under [title], with the districts
 * of [params] picked; what is applied comes back through the district suggest's publisher under the
 * params' action code.
 */
class DistrictSuggestScreen(
    private val params: DistrictSuggestParams,
    private val title: String,
) : Screen {

    override fun createFragment(): Fragment {
        // The picked districts go in by id as the checkbox preselection. For example, params
        // holding districts with ids 1 and 7 open with those two boxes checked. The city id rides
        // along as DistrictExtraData. The request code is the params' action code, which
        // DistrictSuggestDelegate puts on its result.
        val selectParams = SelectParams(
            requestCode = params.actionCode,
            selectType = SelectParams.SelectType.Checkbox(params.selectedDistricts.map { it.id }),
            searchInputSpec = SearchInputSpec(
                placeholder = TextRes.fromRes(AlrorixSuggestStrings.searchPlaceholder),
                clearButtonVisibilityType = InputClearButtonVisibilityType.VisibleIfNotBlank,
            ),
            customNavigationBarSpec = SuggestNavigationBarSpec(
                title = NavigationBarTitleSpec.Static(
                    title = TextResFactory.fromString(title),
                    size = NavigationBarTitleSize.Standard,
                ),
                isBackButtonVisible = true,
                isSearchVisible = true,
            ),
            extraData = DistrictExtraData(params.cityId),
        )
        val parentDiScope = ParentDiScope.FromFeatureFacade(DistrictSuggestFacade())
        // The bottom sheet screen becomes the fragment that is shown. Each call builds a new
        // facade, a new scope wrapper and a new sheet.
        return BottomSheetFacade().api.createScreen(
            BottomSheetParams(
                screen = SelectScreen(selectParams, DistrictSuggestDelegate::class.java, parentDiScope),
                parentDiScope = parentDiScope,
            )
        ).createFragment()
    }
}
