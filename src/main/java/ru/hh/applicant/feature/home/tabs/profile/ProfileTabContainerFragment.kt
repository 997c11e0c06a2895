/*
 * Opens its own Toothpick scope under the home's scope, installs ProfileTabModule there the first
 * time, and takes its presenter from it. The navigator is set on resume and removed on pause, so
 * the router changes child fragments only while the tab is in front. The view is attached to the
 * presenter from view creation until view destruction.
 */
package ru.hh.applicant.feature.home.tabs.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import home.nav.HomeTabNavigator
import home.nav.ProfileTabContainerView
import home.nav.ProfileTabModule
import ru.hh.android.R
import ru.hh.applicant.feature.home.HomeFacade
import toothpick.Toothpick

/**
 * The home's profile tab: a container whose screens (the resume list first) its presenter's router opens, in the
 * container's own fragments.
 */
class ProfileTabContainerFragment : androidx.fragment.app.Fragment(), ProfileTabContainerView {

    private val presenter: ProfileTabContainerPresenter by lazy {
        // Checked before opening, because openScopes also returns a scope that is already open,
        // and that scope has its modules already.
        val isNew = !Toothpick.isScopeOpen(SCOPE_NAME)
        Toothpick.openScopes(HomeFacade().scope.name, SCOPE_NAME)
            .apply { if (isNew) installModules(ProfileTabModule()) }
            .getInstance(ProfileTabContainerPresenter::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context).apply { id = R.id.profile_tab_container }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.attachView(this)
    }

    override fun onResume() {
        super.onResume()
        presenter.router.setNavigator(
            HomeTabNavigator(requireActivity(), childFragmentManager, R.id.profile_tab_container, HomeFacade().api.getSmartRouter())
        )
    }

    override fun onPause() {
        presenter.router.removeNavigator()
        super.onPause()
    }

    override fun onDestroyView() {
        presenter.detachView(this)
        super.onDestroyView()
    }

    /** A tab dropped for good (the home's tabs built anew) takes its router with it. */
    override fun onDestroy() {
        // On a configuration change neither holds, so the scope stays open for the recreated
        // fragment.
        if (isRemoving || requireActivity().isFinishing) Toothpick.closeScope(SCOPE_NAME)
        super.onDestroy()
    }

    private companion object {
        const val SCOPE_NAME = "ProfileTabScope"
    }
}
