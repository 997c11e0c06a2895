package ru.hh.applicant.core.ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import com.google.android.material.snackbar.Snackbar
import moxy.MvpDelegate
import ru.hh.shared.core.ui.framework.fragment.BaseFragment

/**
 * A fragment with Moxy presenters (its MvpDelegate follows the fragment's lifecycle) that shows
 * errors in a snackbar.
 */
abstract class ErrorSnackFragment() : BaseFragment() {

    /** The layout the fragment shows, when it is given one; 0 leaves the view to the plugins. */
    @LayoutRes
    private var contentLayoutId: Int = 0

    constructor(@LayoutRes layoutId: Int) : this() {
        contentLayoutId = layoutId
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        super.onCreateView(inflater, container, savedInstanceState)
            ?: contentLayoutId.takeIf { it != 0 }?.let { inflater.inflate(it, container, false) }

    private val mvpDelegate: MvpDelegate<ErrorSnackFragment> by lazy { MvpDelegate(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mvpDelegate.onCreate(savedInstanceState)
    }

    override fun onStart() {
        super.onStart()
        mvpDelegate.onAttach()
    }

    override fun onResume() {
        super.onResume()
        mvpDelegate.onAttach()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        mvpDelegate.onSaveInstanceState(outState)
        mvpDelegate.onDetach()
    }

    override fun onStop() {
        super.onStop()
        mvpDelegate.onDetach()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mvpDelegate.onDetach()
        mvpDelegate.onDestroyView()
    }

    override fun onDestroy() {
        // The presenters go with the fragment only when it won't come back.
        if (isRemoving || requireActivity().isFinishing) {
            mvpDelegate.onDestroy()
        }
        super.onDestroy()
    }

    /**
     * A snackbar with [message] over this fragment's view, or over the activity's content when the
     * fragment has none; null when neither is there.
     */
    fun errorSnack(message: String): Snackbar? {
        val root: View = view ?: activity?.findViewById(android.R.id.content) ?: return null
        return Snackbar.make(root, message, Snackbar.LENGTH_LONG)
    }
}
