/*
 * Shows the validity hint as a bottom sheet over the current screen. Whether the navigator asks
 * for a fragment or for a dialog, it gets the same dialog fragment. That fragment draws the shared
 * Compose sheet, and the sheet's close action dismisses the dialog.
 */
package ru.hh.applicant.feature.skills_verification.presentation.validity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import ru.hh.applicant.core.ui.skills_verification_card.ui.DalleNorValidityBottomSheet
import ru.hh.shared.core.ui.framework.navigation.NavigationScreen
import ru.hh.shared.core.ui.framework.navigation.Screen2

/**
 * The sheet that tells how long a skills verification stays valid, over the current screen.
 */
internal class DalleNorValidityScreen : NavigationScreen, Screen2 {
    /**
     * A fragment request also gets the dialog, so both paths show one and the same sheet.
     */
    override fun createFragment(): Fragment = createDialog()
    override fun createDialog(): DialogFragment = DalleNorValidityDialogFragment()
    override fun isFullScreen(): Boolean = false
}

internal class DalleNorValidityDialogFragment : BottomSheetDialogFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            // The sheet gets the fragment's dismiss as its close action, so its button removes the
            // whole dialog.
            setContent { DalleNorValidityBottomSheet(dismiss = ::dismiss) }
        }
}
