/*
 * Dialog fragment that shows the same composable contacts content as the Modo screen, inside a
 * ComposeView. Its arguments are attached by newInstance and read back from the fragment's bundle
 * each time the content needs them.
 */
package ru.hh.applicant.feature.vacancy_contacts.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.DialogFragment
import ru.hh.applicant.core.model.vacancy.contacts.CysaNexArguments
import ru.hh.applicant.feature.vacancy_contacts.presentation.alrorix.CysaNexContent
import ru.hh.shared.core.ui.framework.fragment.FRAGMENT_ARGS_KEY
import ru.hh.shared.core.ui.framework.fragment.withArgs

/**
 * The contacts of a vacancy's employer in a dialog over the current screen.
 */
class CysaNexBottomSheet : DialogFragment() {

    /**
     * Read on every access. requireArguments() throws if the fragment has no bundle, and the cast
     * throws if FRAGMENT_ARGS_KEY holds no CysaNexArguments.
     */
    @Suppress("DEPRECATION")
    private val contactsArguments: CysaNexArguments
        get() = requireArguments().getSerializable(FRAGMENT_ARGS_KEY) as CysaNexArguments

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setContent { CysaNexContent(contactsArguments) }
        }

    companion object {
        /**
         * Attaches the arguments through withArgs; the getter above expects them under
         * FRAGMENT_ARGS_KEY.
         */
        fun newInstance(arguments: CysaNexArguments): CysaNexBottomSheet = CysaNexBottomSheet().withArgs(arguments)
    }
}
