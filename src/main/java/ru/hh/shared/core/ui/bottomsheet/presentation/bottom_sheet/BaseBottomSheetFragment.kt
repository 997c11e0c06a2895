/*
 * Base for bottom sheet fragments that host a Modo stack starting at a
 * BottomSheetFragmentStackScreen built from bottomSheetParams. The stack lives in a Toothpick
 * scope named from the parent fragment or activity holder. That scope's module binds one
 * BottomSheetExitPublisher plus subclass bindings. After view creation, each event from that
 * publisher goes to handleDismissReason.
 */
package ru.hh.shared.core.ui.bottomsheet.presentation.bottom_sheet

import android.os.Bundle
import android.view.View
import androidx.annotation.CallSuper
import ru.hh.shared.core.modo.modoPlugin
import ru.hh.shared.core.ui.bottomsheet.domain.BottomSheetExitPublisher
import ru.hh.shared.core.ui.bottomsheet.presentation.BottomSheetParams
import ru.hh.shared.core.ui.framework.fragment.BaseFragment
import ru.hh.shared.core.ui.framework_plugin.fragment_plugin.common.di.DiFragmentPlugin
import ru.hh.shared.core.ui.framework_plugin.fragment_plugin.common.di.ScopeHolder
import ru.hh.shared.core.ui.framework_plugin.fragment_plugin.common.di.di
import ru.hh.shared.core.ui.alrorix.component.bottomsheet.BottomSheetEvent
import toothpick.Scope
import toothpick.config.Module
import toothpick.ktp.binding.bind
import toothpick.ktp.binding.module
import toothpick.ktp.extension.getInstance

abstract class BaseBottomSheetFragment : BaseFragment() {

    /**
     * Lazy because bottomSheetParams is abstract and the subclass value is not available during
     * this class's construction; it is read on first access.
     */
    override val hideKeyboardOnPause: Boolean by lazy { bottomSheetParams.hideKeyboardOnPause }

    abstract val bottomSheetParams: BottomSheetParams

    // Scope name of the nearest scope holder: the parent fragment, otherwise the activity
    open fun getParentScopeName(): Any =
        (parentFragment as? ScopeHolder ?: activity as? ScopeHolder)!!.scope.name

    protected val di: DiFragmentPlugin by di(
        parentScopeName = ::getParentScopeName,
        modules = {
            arrayOf(
                module {
                    bind<BottomSheetExitPublisher>().singleton()
                    provideAdditionalDiBindings().invoke(this)
                }
            )
        }
    )

    /**
     * The screen provider reads bottomSheetParams only when invoked, which keeps the abstract
     * property untouched during construction.
     */
    init {
        modoPlugin(
            initialScreenProvider = { BottomSheetFragmentStackScreen(bottomSheetParams) },
            scopeProvider = { di.scope },
            contentDecoration = { content -> content() }
        )
    }

    /**
     * The default contributes no extra bindings; overrides run inside the scope module after the
     * publisher binding.
     */
    open fun provideAdditionalDiBindings(): (Module.() -> Unit) = {}

    abstract fun handleDismissReason(parentScope: Scope, dismissReason: BottomSheetEvent)

    /**
     * Subclasses must call super, or the dismiss subscription is never made and
     * handleDismissReason never fires.
     */
    @CallSuper
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Resolves the singleton bound above, so events published in this scope reach this
        // subscriber; the subscription is disposed with the view.
        di.scope.getInstance<BottomSheetExitPublisher>().asObservable()
            .subscribe { dismissReason ->
                handleDismissReason(di.scope, dismissReason)
            }
            .disposeOnDestroyView()
    }
}
