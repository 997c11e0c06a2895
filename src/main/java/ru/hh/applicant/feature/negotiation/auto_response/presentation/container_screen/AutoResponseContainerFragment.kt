/*
 * Hosts the auto-response flow in a fragment. It builds a DI scope whose parent is named by
 * AutoResponseFacade, then registers a Modo plugin that gets that scope and an
 * AutoResponseContainerScreen as the root screen.
 */
package ru.hh.applicant.feature.negotiation.auto_response.presentation.container_screen

import androidx.fragment.app.Fragment
import ru.hh.applicant.feature.negotiation.auto_response.facade.AutoResponseFacade
import ru.hh.shared.core.modo.modoPlugin
import ru.hh.shared.core.ui.framework.fragment.BaseFragment
import ru.hh.shared.core.ui.framework_plugin.fragment_plugin.common.di.DiFragmentPlugin
import ru.hh.shared.core.ui.framework_plugin.fragment_plugin.common.di.diFragmentPlugin
import toothpick.ktp.binding.module

internal class AutoResponseContainerFragment : BaseFragment() {

    /**
     * The parent scope is looked up by the name the facade returns, so that scope's bindings are
     * visible here.
     */
    private val di: DiFragmentPlugin by diFragmentPlugin(diParentSelector = { AutoResponseFacade().scopeName() }) {
        module {
            // Add bindings here
        }
    }

    init {
        // diContainer gets a reference to di's scope rather than its current value, so the plugin
        // reads it only when it needs it.
        modoPlugin(
            screen = { AutoResponseContainerScreen() },
            diContainer = di::scope,
            content = { }
        )
    }

    companion object {
        /**
         * Returns the fragment typed as Fragment, so callers don't depend on this internal class.
         */
        fun newInstance(): Fragment = AutoResponseContainerFragment()
    }
}
