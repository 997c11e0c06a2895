package ru.hh.applicant.feature.home.tabs.profile

import home.nav.ProfileTabContainerView
import homedeps.NavigationHomeDeps
import moxy.MvpPresenter
import ru.hh.shared.core.ui.framework.navigation.AppRouter
import ru.hh.shared.core.ui.framework.navigation.Screen2
import toothpick.InjectConstructor

/**
 * The profile tab's container: its router, whose first screen is the resume list that the home's deps pick
 * (its experiments read with their postback). The container's navigator shows the router's screens.
 */
@InjectConstructor
class ProfileTabContainerPresenter(
    private val deps: NavigationHomeDeps,
) : MvpPresenter<ProfileTabContainerView>() {

    val router = AppRouter()

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        router.replace(deps.resumeListScreen(withPostback = true) as Screen2)
    }
}
