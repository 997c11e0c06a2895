/*
 * Base for bottom sheet fragments that own a Toothpick scope and show a bottom sheet stack through
 * the modo plugin. Its parent is named by getDiScopeName, or else by the parent fragment's or
 * activity's ScopeHolder, where the !! throws if neither is one. The modules from getModules are
 * added together with a BottomSheetExitPublisher singleton. The stack screen wraps the root screen
 * from createScreen, and isFullScreen decides its mode. When the view is created, every exit event
 * from the publisher calls onParentScopeReady.
 */
package ru.hh.shared.core.ui.bottomsheet.presentation.deprecated.base

import android.os.Bundle
import android.view.View
import com.github.terrakok.modo.Screen
import ru.hh.shared.core.modo.modoPlugin
import ru.hh.shared.core.ui.bottomsheet.domain.BottomSheetExitPublisher
import ru.hh.shared.core.ui.bottomsheet.presentation.BottomSheetParams
import ru.hh.shared.core.ui.bottomsheet.presentation.deprecated.bottom_sheet.FragmentBottomSheetStackScreenV1
import ru.hh.shared.core.ui.framework.fragment.BaseFragment
import ru.hh.shared.core.ui.framework_plugin.fragment_plugin.common.di.ScopeHolder
import ru.hh.shared.core.ui.framework_plugin.fragment_plugin.common.di.diFragmentPlugin
import ru.hh.shared.core.ui.alrorix_integration.AlrorixTheme
import toothpick.Scope
import toothpick.config.Module
import toothpick.ktp.binding.bind
import toothpick.ktp.binding.module

@Deprecated("Использовать [ru.hh.shared.core.ui.bottomsheet.presentation.BaseBottomSheetFragment]")
abstract class BaseBottomSheetFragmentV1 : BaseFragment() {

    // Without an explicit scope name, the scope of the parent fragment or activity is used
    protected val di by diFragmentPlugin(
        onGetScopeName = {
            getDiScopeName()
                ?: (parentFragment as? ScopeHolder ?: activity as? ScopeHolder)?.scope!!.name
        },
        fillParentScope = { getModules() + module { bind<BottomSheetExitPublisher>().singleton() } }
    )

    init {
        // All three arguments are lambdas, so di.scope and the subclass hooks are only read when
        // the plugin invokes them.
        modoPlugin(
            getCurrentTheme = { content -> AlrorixTheme { content() } },
            getParentScope = { di.scope },
            createScreen = {
                FragmentBottomSheetStackScreenV1(
                    BottomSheetParams(
                        rootScreen = createScreen(parentScopeName = di.scope.name.toString()),
                        isFullScreen = isFullScreen()
                    )
                )
            }
        )
    }

    open fun getDiScopeName(): String? = null

    open fun getModules(): Array<Module> = arrayOf()

    open fun isFullScreen(): Boolean = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Subscribed on every view creation and disposed on destroy view, so at most one
        // subscription per view. It hands the fragment's own scope to onParentScopeReady.
        di.scope.getInstance(BottomSheetExitPublisher::class.java)
            .asObservable()
            .subscribe { onParentScopeReady(di.scope) }
            .disposeOnDestroyView()
    }

    abstract fun onParentScopeReady(parentScope: Scope)

    abstract fun createScreen(parentScopeName: String): Screen
}
