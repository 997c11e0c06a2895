/*
 * Navigation screen that shows the given params as an action bottom sheet and reports itself as
 * not full-screen. Being a data class, two screens with equal params compare equal.
 */
package ru.hh.applicant.feature.elvivo.list.di

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import ru.hh.shared.core.ui.design_system.organisms.dialog.action.ActionBottomSheetDialogFragment
import ru.hh.shared.core.ui.design_system.organisms.dialog.action.ActionBottomSheetDialogParams
import ru.hh.shared.core.ui.framework.navigation.NavigationScreen
import ru.hh.shared.core.ui.framework.navigation.Screen2

/**
 * The bottom sheet that tells the applicant the services can't be had now.
 */
internal data class NotAvailableDialogScreen(
    private val params: ActionBottomSheetDialogParams,
) : NavigationScreen, Screen2 {
    /**
     * Fragment requests go through createDialog, so both entry points build the same kind of
     * sheet.
     */
    override fun createFragment(): Fragment = createDialog()
    override fun createDialog(): DialogFragment = ActionBottomSheetDialogFragment.newInstance(params)
    override fun isFullScreen(): Boolean = false
}
