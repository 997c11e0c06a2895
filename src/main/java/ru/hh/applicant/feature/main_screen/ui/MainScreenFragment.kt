/*
 * Hosts the main screen as a Compose view inside a fragment whose DI scope sits under
 * "MainScreenApiScope". Plugins registered in init provide screen-shown analytics and render
 * MainScreen in AlrorixTheme with insets. A further plugin applies the bottom tab margin.
 */
package ru.hh.applicant.feature.main_screen.ui

import ru.hh.shared.core.mvvm_compose.plugin.composeViewModelPlugin
import ru.hh.shared.core.ui.framework.fragment.BaseFragment
import ru.hh.shared.core.ui.framework.fragment.DefaultEventPublisher
import ru.hh.shared.core.ui.framework.fragment_plugin.common.BottomTabMarginPlugin
import ru.hh.shared.core.ui.framework.fragment_plugin.common.screen_shown.screenShownPlugin
import ru.hh.shared.core.ui.framework_plugin.fragment_plugin.common.di.DiFragmentPlugin
import ru.hh.shared.core.ui.framework_plugin.fragment_plugin.common.di.di
import ru.hh.shared.core.ui.alrorix_integration.AlrorixTheme
import toothpick.ktp.binding.bind
import toothpick.ktp.binding.module

class MainScreenFragment : BaseFragment(), DefaultEventPublisher {

    companion object {
        fun create(): MainScreenFragment {
            return MainScreenFragment()
        }
    }

    /**
     * The view model is bound as a singleton in this fragment's scope, so the compose plugin and
     * publishDefaultEvent share one instance.
     */
    private val di: DiFragmentPlugin by di(parentScopeName = { "MainScreenApiScope" }) {
        arrayOf(module { bind<MainScreenViewModel>().singleton() })
    }

    init {
        screenShownPlugin { di.scope.getInstance(MainScreenAnalytics::class.java) }
        composeViewModelPlugin(
            viewModel = { di.scope.getInstance(MainScreenViewModel::class.java) },
            screen = { viewModel -> AlrorixTheme { MainScreen(viewModel) } },
            withInsets = true,
        )
        addPlugin(BottomTabMarginPlugin())
    }

    override fun publishDefaultEvent() {
        // Resolving from the same scope returns the view model the screen renders from, so the
        // default event reaches that instance.
        val scope = di.scope
        scope.getInstance(MainScreenViewModel::class.java).publishDefaultEvent()
    }
}
