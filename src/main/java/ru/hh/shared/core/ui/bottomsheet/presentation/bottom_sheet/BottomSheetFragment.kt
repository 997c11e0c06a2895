package ru.hh.shared.core.ui.bottomsheet.presentation.bottom_sheet

import androidx.fragment.app.Fragment
import outer.ResultRouter
import ru.hh.shared.core.ui.alrorix.component.bottomsheet.BottomSheetEvent
import ru.hh.shared.core.ui.bottomsheet.presentation.BottomSheetParams
import ru.hh.shared.core.ui.framework.fragment.FRAGMENT_ARGS_KEY
import ru.hh.shared.core.ui.framework.fragment.FragmentArgsDelegate
import ru.hh.shared.core.ui.framework.fragment.withArgs
import toothpick.Scope

/**
 * The fragment that [BottomSheetScreen] opens: the sheet of its params, closed through the app's
 * [ResultRouter] when it is dismissed.
 */
class BottomSheetFragment : BaseBottomSheetFragment() {

    override val bottomSheetParams: BottomSheetParams by FragmentArgsDelegate { thisRef: Fragment, _ ->
        val value = thisRef.arguments?.get(FRAGMENT_ARGS_KEY)
        value as? BottomSheetParams ?: throw ClassCastException("Property for $FRAGMENT_ARGS_KEY has different class type $value")
    }

    /** A sheet shown for a feature hangs under that feature's scope, where its screen and those it answers find the same bindings. */
    override fun getParentScopeName(): Any = bottomSheetParams.parentDiScope?.scopeName ?: super.getParentScopeName()

    override fun handleDismissReason(parentScope: Scope, dismissReason: BottomSheetEvent) {
        parentScope.getInstance(ResultRouter::class.java).closeScreen(BottomSheetScreen(bottomSheetParams))
    }

    companion object {
        fun newInstance(params: BottomSheetParams): Fragment = BottomSheetFragment().withArgs(params)
    }
}
