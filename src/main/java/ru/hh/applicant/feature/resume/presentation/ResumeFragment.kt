/*
 * A fragment that shows the resume root screen through the modo plugin. It reads its
 * ResumeProfileParams from the fragment arguments and gives modo a DI scope opened under the
 * resume facade scope. newInstance is the way the params get into the arguments.
 */
package ru.hh.applicant.feature.resume.presentation

import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.Fragment
import kotlin.reflect.KProperty
import ru.hh.applicant.core.model.profile.ResumeProfileParams
import ru.hh.applicant.feature.resume.facade.ResumeFacade
import ru.hh.applicant.feature.resume.presentation.screens.root.ResumeRootScreen
import ru.hh.shared.core.modo.modoPlugin
import ru.hh.shared.core.ui.framework.fragment.BaseFragment
import ru.hh.shared.core.ui.framework.fragment.FragmentArgsDelegate
import ru.hh.shared.core.ui.framework.fragment.withArgs
import ru.hh.shared.core.ui.framework.fragment_plugin.common.BottomTabMarginPlugin
import ru.hh.shared.core.ui.framework_plugin.fragment_plugin.common.di.di

@StabilityInferred(parameters = 0)
class ResumeFragment : BaseFragment() {
    // Reads the params put into the fragment arguments by newInstance
    private val params: ResumeProfileParams by FragmentArgsDelegate { thisRef: Fragment, _: KProperty<*> ->
        val key = "arg_params"
        // If the arguments are missing, or the key holds null or another type, the cast yields
        // null and the ClassCastException below is thrown.
        val value = thisRef.arguments?.get(key)
        value as? ResumeProfileParams
            ?: throw ClassCastException("Property for $key has different class type $value")
    }
    /**
     * No modules are installed; the scope exists so that screens shown by modo resolve
     * dependencies from a child of the resume scope.
     */
    private val di by di(parentScopeName = { ResumeFacade().scope.name }) { emptyArray() }

    /**
     * Both providers are lambdas, so params and di are read only when the plugin calls them, after
     * withArgs has set the arguments on the new instance.
     */
    init {
        addPlugin(BottomTabMarginPlugin())
        modoPlugin(
            initialScreenProvider = { ResumeRootScreen(params) },
            scopeProvider = { di.scope },
        ) { content -> content() }
    }

    companion object {
        fun newInstance(params: ResumeProfileParams): ResumeFragment = ResumeFragment().withArgs(params)
    }
}
