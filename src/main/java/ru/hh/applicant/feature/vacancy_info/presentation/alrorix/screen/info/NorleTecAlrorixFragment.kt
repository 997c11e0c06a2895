/*
 * Hosts the vacancy info container screen in a fragment. The VacancyParams given at creation live
 * in the fragment arguments and are read back on demand by a delegate. Construction attaches a
 * bottom tab margin plugin and a modoPlugin that builds the container screen from those params,
 * takes its scope from a new facade and themes the content.
 */
package ru.hh.applicant.feature.vacancy_info.presentation.alrorix.screen.info

import androidx.fragment.app.Fragment
import kotlin.reflect.KProperty
import ru.hh.applicant.core.model.vacancy.VacancyParams
import ru.hh.applicant.feature.vacancy_info.facade.NorleTecFacade
import ru.hh.applicant.feature.vacancy_info.presentation.alrorix.screen.container.NorleTecAlrorixContainerScreen
import ru.hh.shared.core.modo.modoPlugin
import ru.hh.shared.core.ui.framework.fragment.BaseFragment
import ru.hh.shared.core.ui.framework.fragment.FragmentArgsDelegate
import ru.hh.shared.core.ui.framework.fragment.withArgs
import ru.hh.shared.core.ui.framework.fragment_plugin.common.BottomTabMarginPlugin
import ru.hh.shared.core.ui.alrorix_integration.AlrorixTheme

class NorleTecAlrorixFragment : BaseFragment() {
    // Read from the fragment arguments; a value of another type is an error
    private val params: VacancyParams by FragmentArgsDelegate { thisRef: Fragment, _: KProperty<*> ->
        val key = "arg_params"
        // If arguments are null, value is null, so the next line throws ClassCastException too.
        val value = thisRef.arguments?.get(key)
        value as? VacancyParams ?: throw ClassCastException("Property for $key has different class type $value")
    }

    init {
        val customPlugin = BottomTabMarginPlugin()
        addPlugin(customPlugin)
        FixedValueDelegate<BottomTabMarginPlugin, Any?>(customPlugin)
        // Both providers are lambdas, so params is not read during construction, when arguments
        // are not yet attached.
        modoPlugin(
            initialScreenProvider = { NorleTecAlrorixContainerScreen(params) },
            scopeProvider = { NorleTecFacade().getScope() },
        ) {
            // Screen content is wrapped in AlrorixTheme.
            AlrorixTheme { it() }
        }
    }

    companion object {
        /**
         * Builds the fragment and attaches params in one step; the params delegate then expects
         * them under the arg_params key.
         */
        fun newInstance(
            params: VacancyParams
        ): NorleTecAlrorixFragment = NorleTecAlrorixFragment().withArgs(params)
    }
}
