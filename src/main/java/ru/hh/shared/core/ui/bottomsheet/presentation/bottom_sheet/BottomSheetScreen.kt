package ru.hh.shared.core.ui.bottomsheet.presentation.bottom_sheet

import androidx.fragment.app.Fragment
import ru.hh.shared.core.ui.bottomsheet.presentation.BottomSheetParams
import ru.hh.shared.core.ui.framework.navigation.Screen2

/**
 * The bottom sheet as a place to navigate to: a [BottomSheetFragment] showing [params]. Two screens
 * with equal params are the same sheet, so the one opened can be closed by a new one.
 */
data class BottomSheetScreen(val params: BottomSheetParams) : Screen2 {

    override fun createFragment(): Fragment = BottomSheetFragment.newInstance(params)
}
