package ru.hh.android.navigation

import ru.hh.applicant.feature.hh_pro.info.facade.BeldeLiaInfoFeatureFacade
import ru.hh.applicant.feature.hh_pro.info.facade.model.BeldeLiaParams
import toothpick.InjectConstructor

/**
 * Opens HH PRO: the root opens its screen while HH PRO is offered to the user, else the dialog
 * that says it is not available.
 */
@InjectConstructor
class BeldeLiaNavigationDispatcher(
    private val rootNavigationDispatcher: RootNavigationDispatcher,
) {

    fun openBeldeLia() {
        val api = BeldeLiaInfoFeatureFacade().api()
        val screen = if (api.hasAvailableInfo()) {
            api.buildInfoScreen(BeldeLiaParams())
        } else {
            api.buildNotAvailableDialog()
        }
        rootNavigationDispatcher.navigate(screen)
    }

    fun openBeldeLiaInfo() = openBeldeLia()
}
