/*
 * Base for alert fragments that create their own Toothpick scope and show an alert screen through
 * the modo plugin. The scope always gets its own BottomSheetExitPublisher singleton besides the
 * modules from getModules. Its parent is named by getDiScopeName, or else by the parent fragment's
 * or activity's ScopeHolder. If neither is a ScopeHolder, the !! throws. Once the view exists,
 * each exit event calls onParentScopeReady.
 */
package ru.hh.shared.core.ui.bottomsheet.presentation.deprecated.base

import android.os.Bundle
import android.view.View
import ru.hh.shared.core.modo.modoPlugin
import ru.hh.shared.core.ui.bottomsheet.domain.BottomSheetExitPublisher
import ru.hh.shared.core.ui.bottomsheet.presentation.deprecated.alert.AlertScreenContentV1
import ru.hh.shared.core.ui.bottomsheet.presentation.deprecated.alert.AlertScreenV1
import ru.hh.shared.core.ui.framework.fragment.BaseFragment
import ru.hh.shared.core.ui.framework_plugin.fragment_plugin.common.di.ScopeHolder
import ru.hh.shared.core.ui.framework_plugin.fragment_plugin.common.di.di
import ru.hh.shared.core.ui.alrorix_integration.AlrorixTheme
import toothpick.Scope
import toothpick.config.Module
import toothpick.ktp.binding.bind
import toothpick.ktp.binding.module

@Deprecated("Используйте [ru.hh.shared.core.ui.bottomsheet.presentation.alert.base.BaseAlertFragment]")
abstract class BaseAlertFragmentV1 : BaseFragment() {

    // Without an explicit scope name, the scope of the parent fragment or activity is used
    protected val di by di(
        parentScopeName = {
            getDiScopeName()
                ?: (parentFragment as? ScopeHolder ?: activity as? ScopeHolder)?.scope!!.name
        },
        modules = { getModules() + module { bind<BottomSheetExitPublisher>().singleton() } }
    )

    init {
        // The providers are lambdas, so di.scope, createContent and getDefaultStyle are read when
        // the plugin calls them, not here in init.
        modoPlugin(
            contentDecoration = { content -> AlrorixTheme { content() } },
            scopeProvider = { di.scope },
            initialScreenProvider = { AlertScreenV1(createContent(di.scope), getDefaultStyle()) }
        )
    }

    open fun getDiScopeName(): String? = null

    open fun getModules(): Array<Module> = arrayOf()

    open fun getDefaultStyle(): Int = -1

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        diPluginExitEvents()
    }

    private fun diPluginExitEvents() {
        // Each emission passes this fragment's own scope, not its parent, to onParentScopeReady.
        // The subscription is dropped when the view is destroyed, so a recreated view subscribes
        // again.
        di.scope.getInstance(BottomSheetExitPublisher::class.java)
            .asObservable()
            .subscribe { onParentScopeReady(di.scope) }
            .disposeOnDestroyView()
    }

    abstract fun onParentScopeReady(parentScope: Scope)

    abstract fun createContent(parentScope: Scope): AlertScreenContentV1
}
