package module

import ru.hh.applicant.feature.auth.reg_by_code.presentation.employer_account_merge.EmployerAccountMergeViewModel
import toothpick.config.Module

/**
 * The employer account merge offer's scope: one view model for the screen; the sign-in by code's
 * feature, routers and params come from the flow's scope above it.
 */
class EmployerAccountMergeModule : Module() {
    init {
        bind(EmployerAccountMergeViewModel::class.java).singleton()
    }
}
