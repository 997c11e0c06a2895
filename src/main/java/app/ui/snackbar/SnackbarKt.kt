package app.ui.snackbar

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.google.android.material.snackbar.Snackbar
import ru.hh.shared.core.ui.framework.fragment.FragmentSnackbars
import android.view.View

/**
 * находит корневую view родительского диалога, если она есть, в ином случае передает null в {@link FragmentSnackbars.makeSnackbar}
 */
fun Fragment.showSnackbar(
    message: String,
    onShownAction: () -> Unit,
    onDismissedAction: () -> Unit
) {
    // The parent may be a DialogFragment. dialogView is null when it is not, or when that dialog or its
    // window does not exist, and the snackbar then gets no placement override.
    val dialogView = (parentFragment as? DialogFragment)?.dialog?.window?.findViewById<View>(android.R.id.content)

    // makeSnackbar may return null; then nothing is shown and neither action runs.
    FragmentSnackbars
        .makeSnackbar(parentFragment = this, overridePlacementRoot = dialogView, message)
        ?.addCallback(object : Snackbar.Callback() {
            override fun onShown(sb: Snackbar) {
                super.onShown(sb)
                onShownAction()
            }

            // Runs for every dismiss event, so onDismissedAction cannot tell which event it was.
            override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
                super.onDismissed(transientBottomBar, event)
                onDismissedAction()
            }
        })
        ?.show()
}
