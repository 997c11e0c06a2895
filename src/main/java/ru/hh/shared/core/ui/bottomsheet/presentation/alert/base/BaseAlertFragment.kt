/*
 * Hosts an alert as a Modo screen stack inside a fragment with its own Toothpick scope. The di
 * delegate builds that scope from the parent scope name and a module that binds a singleton
 * BottomSheetExitPublisher plus any subclass bindings. Modo starts from a container whose stack
 * holds one AlertFragmentScreen built from alertParams and contentClass, and resolves from
 * di.scope. Once the view exists, each dismiss event from the publisher is passed with that scope
 * to handleDismissReason.
 */
package ru.hh.shared.core.ui.bottomsheet.presentation.alert.base

import android.os.Bundle
import android.view.View
import com.github.terrakok.modo.stack.StackNavModel
import ru.hh.shared.core.modo.modoPlugin
import ru.hh.shared.core.ui.bottomsheet.domain.BottomSheetExitPublisher
import ru.hh.shared.core.ui.bottomsheet.presentation.AlertParams
import ru.hh.shared.core.ui.bottomsheet.presentation.alert.AlertFragmentScreen
import ru.hh.shared.core.ui.bottomsheet.presentation.alert.AlertFragmentScreenContainer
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

abstract class BaseAlertFragment : BaseFragment() {

    abstract val alertParams: AlertParams

    abstract val contentClass: Class<out AlertContent>

    // Scope name of the nearest scope holder: the parent fragment, otherwise the activity
    open fun getParentScopeName(): Any =
        (parentFragment as? ScopeHolder ?: activity as? ScopeHolder)!!.scope.name

    protected val di: DiFragmentPlugin by di(
        parentScopeName = ::getParentScopeName,
        modules = {
            arrayOf(
                module {
                    // Singleton, so onViewCreated gets the same publisher instance as anything
                    // else resolving it from this scope.
                    bind<BottomSheetExitPublisher>().singleton()
                    // Subclass bindings go into the same module, after the publisher binding.
                    provideAdditionalDiBindings().invoke(this)
                }
            )
        }
    )

    /**
     * Subclass overrides of alertParams and contentClass are not yet set while this init runs, so
     * they are read only inside the provider lambda.
     */
    init {
        modoPlugin(
            initialScreenProvider = {
                AlertFragmentScreenContainer(StackNavModel(AlertFragmentScreen(alertParams, contentClass)))
            },
            scopeProvider = { di.scope },
            contentDecoration = { content -> content() }
        )
    }

    open fun provideAdditionalDiBindings(): (Module.() -> Unit) = {}

    /**
     * Receives di.scope, this fragment's own scope, together with each event the publisher emits.
     */
    abstract fun handleDismissReason(parentScope: Scope, dismissReason: BottomSheetEvent)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Disposed when the view is destroyed, so a recreated view subscribes again without the
        // old subscription staying active.
        di.scope.getInstance<BottomSheetExitPublisher>().asObservable()
            .subscribe { dismissReason ->
                handleDismissReason(di.scope, dismissReason)
            }
            .disposeOnDestroyView()
    }
}
