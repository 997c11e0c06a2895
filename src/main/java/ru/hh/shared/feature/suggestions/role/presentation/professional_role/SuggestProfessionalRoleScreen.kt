package ru.hh.shared.feature.suggestions.role.presentation.professional_role

import androidx.fragment.app.Fragment
import ru.hh.shared.core.model.suggest.professional_role.ProfessionalRolesParams
import ru.hh.shared.core.ui.framework.navigation.Screen2
import ru.hh.shared.feature.suggestions.role.facade.SuggestProfessionalRoleFacade
import ru.hh.shared.feature.suggestions.role.presentation.professional_role.model.SuggestProfessionalRoleParams

/**
 * The role step of a category: the professional roles suggest's select sheet for the params' resume,
 * whose picked roles reach the suggest's publisher.
 */
class SuggestProfessionalRoleScreen(private val params: SuggestProfessionalRoleParams) : Screen2 {

    override fun createFragment(): Fragment =
        SuggestProfessionalRoleFacade().api
            .createScreen(ProfessionalRolesParams(params.resumeId, emptyList()))
            .createFragment()
}
