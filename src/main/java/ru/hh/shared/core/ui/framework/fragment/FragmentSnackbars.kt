package ru.hh.shared.core.ui.framework.fragment

import android.view.View
import androidx.fragment.app.Fragment
import com.google.android.material.snackbar.Snackbar

/**
 * Snackbars of a fragment: placed over [overridePlacementRoot] when given, else over the fragment's
 * view, else over the activity's content; null when there is none of them.
 */
object FragmentSnackbars {

    fun makeSnackbar(
        parentFragment: Fragment,
        overridePlacementRoot: View?,
        message: String,
        duration: Int = Snackbar.LENGTH_LONG,
    ): Snackbar? {
        val root = overridePlacementRoot
            ?: parentFragment.view
            ?: parentFragment.activity?.findViewById(android.R.id.content)
            ?: return null
        return Snackbar.make(root, message, duration)
    }
}
