package ru.hh.shared.core.ui.framework.fragment

import android.app.Dialog
import android.os.Bundle
import com.google.android.material.bottomsheet.BottomSheetDialog
import ru.hh.shared.core.ui.framework_plugin.fragment_plugin.common.di.ScopeHolder
import toothpick.Scope
import toothpick.Toothpick

/**
 * A dialog fragment built from plugins, shown as a bottom sheet over the current screen.
 */
abstract class BaseBottomSheetDialogFragment : BaseDialogFragment() {

    /**
     * The scope the sheet's own scope opens under: the nearest parent fragment's or activity's
     * that holds one, else the app scope.
     */
    protected val parentDiScope: Scope
        get() = generateSequence(parentFragment) { it.parentFragment }.filterIsInstance<ScopeHolder>().firstOrNull()?.scope
            ?: (activity as? ScopeHolder)?.scope
            ?: Toothpick.openScope(APP_SCOPE_NAME)

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = BottomSheetDialog(requireContext(), theme)

    private companion object {
        const val APP_SCOPE_NAME = "AppScope"
    }
}
