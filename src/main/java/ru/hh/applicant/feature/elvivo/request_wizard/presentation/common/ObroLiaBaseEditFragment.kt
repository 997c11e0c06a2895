package ru.hh.applicant.feature.elvivo.request_wizard.presentation.common

import androidx.annotation.LayoutRes
import io.reactivex.disposables.Disposable
import ru.hh.applicant.core.model.hhtm.HhtmContext
import ru.hh.shared.core.ui.framework.fragment.BaseFragment
import ru.hh.shared.core.ui.framework_plugin.fragment_plugin.common.di.ScopeHolder
import screens.ContactsScreenConfig

/**
 * A request wizard step's screen: its layout, its place in the analytics' path ([hhtmContext]) and its step's
 * [screen]; it lives in the scope of the wizard that holds it (the nearest parent, or the activity, that holds a scope).
 */
abstract class ObroLiaBaseEditFragment(
    @LayoutRes layoutResId: Int,
    protected val hhtmContext: HhtmContext,
    protected val screen: ContactsScreenConfig,
) : BaseFragment(layoutResId) {

    protected fun scopeHolder(): ScopeHolder =
        generateSequence(parentFragment) { it.parentFragment }.filterIsInstance<ScopeHolder>().firstOrNull()
            ?: requireActivity() as ScopeHolder

    @JvmName("disposeOnDestroyViewOf")
    protected fun disposeOnDestroyView(disposable: Disposable) = disposable.disposeOnDestroyView()
}
