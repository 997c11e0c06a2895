/*
 * Opens the professional roles select list inside a bottom sheet and passes on the roles applied
 * there. createScreen builds checkbox SelectParams pre-ticked with the params' role ids, and a
 * SelectScreen driven by ProfessionalRoleSelectDelegate, and wraps it through the bottom sheet
 * facade. observeResult relays the injected publisher, which the delegate feeds when the user
 * applies.
 */
package ru.hh.shared.feature.suggestions.role.facade

import io.reactivex.Observable
import rolesuggest.ProfessionalRolesResult
import ru.hh.shared.core.di.ParentDiScope
import ru.hh.shared.core.model.suggest.professional_role.ProfessionalRolesParams
import ru.hh.shared.core.ui.alrorix.component.input.spec.InputClearButtonVisibilityType
import ru.hh.shared.core.ui.alrorix.component.input.variants.search.SearchInputSpec
import ru.hh.shared.core.ui.alrorix.component.text.TextRes
import ru.hh.shared.core.ui.alrorix_suggestions.select.facade.SelectParams
import ru.hh.shared.core.ui.alrorix_suggestions.select.presentation.SelectScreen
import ru.hh.shared.core.ui.bottomsheet.facade.BottomSheetFacade
import ru.hh.shared.core.ui.bottomsheet.presentation.BottomSheetParams
import ru.hh.shared.core.ui.framework.navigation.Screen
import ru.hh.shared.feature.suggestions.role.domain.SuggestProfessionalRolePublisher
import ru.hh.shared.feature.suggestions.role.presentation.ProfessionalRoleSelectDelegate
import suggestres.AlrorixSuggestStrings
import toothpick.InjectConstructor

/**
 * The professional roles suggest: a select sheet of the dictionary's roles with the params' roles
 * picked, and the roles applied on it.
 */
@InjectConstructor
class SuggestProfessionalRoleApi(
    private val publisher: SuggestProfessionalRolePublisher,
) {

    fun createScreen(params: ProfessionalRolesParams): Screen {
        val selectParams = SelectParams(
            requestCode = REQUEST_CODE,
            selectType = SelectParams.SelectType.Checkbox(params.selectedProfessionalRoleIds),
            searchInputSpec = SearchInputSpec(
                placeholder = TextRes.fromRes(AlrorixSuggestStrings.searchPlaceholder),
                clearButtonVisibilityType = InputClearButtonVisibilityType.VisibleIfNotBlank,
            ),
        )
        // The same parent scope, from a new SuggestProfessionalRoleFacade, goes to both the select
        // screen and the bottom sheet. The delegate's publisher therefore comes from that facade's
        // bindings, where it is a singleton.
        val parentDiScope = ParentDiScope.FromFeatureFacade(SuggestProfessionalRoleFacade())
        return BottomSheetFacade().api.createScreen(
            BottomSheetParams(
                screen = SelectScreen(selectParams, ProfessionalRoleSelectDelegate::class.java, parentDiScope),
                parentDiScope = parentDiScope,
            )
        )
    }

    /**
     * A result holds only the picked roles and no request code, so subscribers cannot tell sheets
     * apart by it.
     */
    fun observeResult(): Observable<ProfessionalRolesResult> = publisher.asObservable()

    private companion object {
        // Passed to SelectParams as the sheet's request code; the delegate's applySelected
        // receives it but does not read it.
        const val REQUEST_CODE = 0x2E1E
    }
}
