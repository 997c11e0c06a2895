package ru.hh.applicant.core.ui.base.progress_dialog

import android.os.Handler
import android.os.Looper
import androidx.fragment.app.Fragment
import plugin.FragmentPlugin
import plugin.FragmentRef
import kotlin.properties.ReadOnlyProperty

/**
 * Shows the fragment's progress dialog [delayMs] after [show] is called (unless [hide] comes
 * first), and hides it. The dialog lives in the fragment's child fragment manager, so it outlives
 * configuration changes with the fragment.
 */
class ProgressDialogPlugin(
    private val fragment: Fragment,
    private val initialParams: IndeterminateProgressDialogParams?,
    private val delayMs: Long,
) : FragmentPlugin {

    private val handler = Handler(Looper.getMainLooper())
    private var pendingShow: Runnable? = null

    fun show(params: IndeterminateProgressDialogParams? = initialParams) {
        cancelPending()
        val showDialog = Runnable {
            pendingShow = null
            val manager = fragment.childFragmentManager
            if (manager.findFragmentByTag(IndeterminateProgressDialog.TAG) == null && !manager.isStateSaved) {
                IndeterminateProgressDialog.newInstance(params ?: IndeterminateProgressDialogParams())
                    .show(manager, IndeterminateProgressDialog.TAG)
            }
        }
        if (delayMs > 0) {
            pendingShow = showDialog
            handler.postDelayed(showDialog, delayMs)
        } else {
            showDialog.run()
        }
    }

    fun hide() {
        cancelPending()
        if (!fragment.isAdded) return
        (fragment.childFragmentManager.findFragmentByTag(IndeterminateProgressDialog.TAG) as? IndeterminateProgressDialog)
            ?.dismissAllowingStateLoss()
    }

    override fun onDestroyView() = cancelPending()

    private fun cancelPending() {
        pendingShow?.let(handler::removeCallbacks)
        pendingShow = null
    }
}

fun <F> F.progressDialogPlugin(
    initialParams: IndeterminateProgressDialogParams? = null,
    delayMs: Long = 0L,
): ReadOnlyProperty<Any?, ProgressDialogPlugin> where F : Fragment, F : FragmentRef {
    val plugin = ProgressDialogPlugin(this, initialParams, delayMs)
    addPlugin(plugin)
    return ReadOnlyProperty { _, _ -> plugin }
}
