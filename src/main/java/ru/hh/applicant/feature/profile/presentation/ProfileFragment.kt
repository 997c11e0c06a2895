/*
 * Hosts the profile feature as a fragment. Its init block registers plugins for screen-shown
 * analytics, bottom tab margin and Modo navigation. The navigation root screen is seeded from the
 * current root UI state, which is looked up in the profile facade's scope.
 */
package ru.hh.applicant.feature.profile.presentation

import com.github.terrakok.modo.NavModel
import ru.hh.applicant.core.model.hhtm.HhtmContext
import ru.hh.applicant.feature.profile.facade.ProfileFacade
import ru.hh.applicant.feature.profile.presentation.screens.root.ProfileRootContainerScreen
import ru.hh.shared.core.analytics.api.model.ScreenAnalytics
import ru.hh.shared.core.modo.modoPlugin
import ru.hh.shared.core.ui.framework.fragment.BaseFragment
import ru.hh.shared.core.ui.framework.fragment_plugin.common.BottomTabMarginPlugin
import ru.hh.shared.core.ui.framework.fragment_plugin.common.screen_shown.screenShownPlugin

class ProfileFragment : BaseFragment() {

    /**
     * Plugins are registered at construction, before any lifecycle callback runs.
     */
    init {
        screenShownPlugin { object : ScreenAnalytics(HhtmContext.PROFILE) {} }

        val fragmentPlugin = BottomTabMarginPlugin()
        addPlugin(fragmentPlugin)

        // The initial screen resolves CurrentProfileRootUiStateProvider from a ProfileFacade scope
        // and wraps its currentState() in a NavModel; contentDecoration renders content with no
        // extra wrapping.
        modoPlugin(
            initialScreenProvider = {
                val rootUiStateProvider = ProfileFacade()
                        .scope
                        .getInstance(CurrentProfileRootUiStateProvider::class.java, null)
                ProfileRootContainerScreen(navModel = NavModel(rootUiStateProvider.currentState()))
            },
            facadeProvider = { ProfileFacade() },
            contentDecoration = { content -> content() }
        )
    }

    companion object {
        fun create(): ProfileFragment = ProfileFragment()
    }
}
