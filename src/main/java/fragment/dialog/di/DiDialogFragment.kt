package fragment.dialog.di

import android.content.DialogInterface
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import ru.hh.shared.core.ui.framework.fragment.BaseFragment
import ru.hh.shared.core.ui.framework_plugin.fragment_plugin.common.di.DiFragmentPlugin
import ru.hh.shared.core.ui.framework_plugin.fragment_plugin.common.di.ScopeHolder
import ru.hh.shared.core.ui.framework_plugin.fragment_plugin.common.di.diFragmentPlugin
import toothpick.Scope

/**
 * Fragment that shows the dialog from [createDialogFragment] as its child and navigates back
 * once that dialog is dismissed.
 */
abstract class DiDialogFragment : BaseFragment(), ScopeHolder {

    private val di: DiFragmentPlugin by diFragmentPlugin(this)

    private val diPlugin: DiFragmentPlugin = di
    override val scope: Scope
        get() = diPlugin.scope

    protected abstract fun createDialogFragment(): DialogFragment

    /**
     * canonicalName is null for local and anonymous classes, hence the simpleName fallback.
     */
    private val fragmentTag: String
        /**
         * Each dialog is added as a child fragment with a tag that is based on the subclass name.
         */
        get() = this::class.java.canonicalName ?: this::class.java.simpleName

    /**
     * Throws if no child carries the tag; callers expect onCreate to have added it.
     */
    private fun findDialogFragment() = childFragmentManager.findFragmentByTag(fragmentTag) as DialogFragment

    private fun showDialogIfAbsent() {
        // After recreation the restored child dialog already exists; showing again would add a
        // second one.
        if (childFragmentManager.findFragmentByTag(fragmentTag) == null) {
            createDialogFragment().show(childFragmentManager, fragmentTag)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showDialogIfAbsent()
    }

    override fun onStart() {
        super.onStart()
        // Attached only between onStart and onStop, so dismissals while stopped do not navigate
        // back.
        findDialogFragment().dialog?.setOnDismissListener(::onDismissBackPressed)
    }

    override fun onStop() {
        super.onStop()
        findDialogFragment().dialog?.setOnDismissListener(null)
    }

    /**
     * Treats dismissing the dialog as a back press of the hosting activity.
     */
    private fun onDismissBackPressed(dialogInterface: DialogInterface?) {
        activity?.onBackPressed()
    }
}
