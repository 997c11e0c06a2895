package routes

import ru.hh.applicant.feature.auth.core.domain.model.AuthRegByCodeParams
import ru.hh.applicant.feature.auth.reg_by_code.presentation.auth_code_confirm.model.AuthCodeConfirmParams
import ru.hh.shared.core.ui.framework.navigation.NavigationScreen

/**
 * The screens of the sign-in by code. Their own screens are not part of this build, so a route
 * carries no fragment.
 */
sealed class AuthRoute : NavigationScreen {

    data class Registration(val params: AuthRegByCodeParams) : AuthRoute()

    data class AuthCodeConfirm(val params: AuthCodeConfirmParams) : AuthRoute()
}
