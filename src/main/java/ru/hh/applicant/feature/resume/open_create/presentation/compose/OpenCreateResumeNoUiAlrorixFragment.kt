/*
 * Hosts the open/create resume flow as a Modo navigation stack; setup runs in init, so both
 * plugins are attached when the instance is built, before any lifecycle callback.
 */
package ru.hh.applicant.feature.resume.open_create.presentation.compose

import ru.hh.shared.core.ui.framework.fragment_plugin.common.BottomTabMarginPlugin
import ru.hh.applicant.feature.resume.open_create.facade.ResumeOpenCreateFacade
import ru.hh.applicant.feature.resume.open_create.presentation.screens.OpenCreateResumeStackScreen
import ru.hh.shared.core.modo.modoPlugin
import ru.hh.shared.core.ui.framework.fragment.BaseFragment

internal class OpenCreateResumeNoUiAlrorixFragment : BaseFragment() {

    companion object {
        fun create(): OpenCreateResumeNoUiAlrorixFragment {
            return OpenCreateResumeNoUiAlrorixFragment()
        }
    }

    init {
        addPlugin(BottomTabMarginPlugin())
        // Each provider lambda builds a new stack screen or facade when called; contentDecoration
        // renders the content unchanged.
        modoPlugin(
            initialScreenProvider = { OpenCreateResumeStackScreen() },
            facadeProvider = { ResumeOpenCreateFacade() },
            contentDecoration = { content -> content() }
        )
    }
}
