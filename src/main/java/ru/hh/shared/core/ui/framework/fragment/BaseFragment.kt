package ru.hh.shared.core.ui.framework.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import plugin.FragmentPlugin
import plugin.FragmentRef

/**
 * A fragment built from plugins: each lifecycle call goes to every plugin, in order. The view is
 * the first one a plugin makes, else the layout it was given.
 */
abstract class BaseFragment(@LayoutRes contentLayoutId: Int = 0) : Fragment(contentLayoutId), FragmentRef {

    private val plugins = mutableListOf<FragmentPlugin>()

    private val viewDisposables = CompositeDisposable()

    /**
     * Whether the soft keyboard is hidden when the fragment pauses.
     */
    open val hideKeyboardOnPause: Boolean = false

    /**
     * Keeps the subscription until the fragment's view is destroyed.
     */
    fun Disposable.disposeOnDestroyView() {
        viewDisposables.add(this)
    }

    override fun addPlugin(plugin: FragmentPlugin) {
        plugins.add(plugin)
    }

    override fun addPluginToTop(plugin: FragmentPlugin) {
        plugins.add(0, plugin)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        plugins.forEach { it.restoreState(savedInstanceState) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        plugins.firstNotNullOfOrNull { it.onCreateView(inflater, container, savedInstanceState) }
            ?: super.onCreateView(inflater, container, savedInstanceState)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        plugins.forEach { it.onViewCreated(view, savedInstanceState) }
    }

    override fun onResume() {
        super.onResume()
        plugins.forEach(FragmentPlugin::onResume)
    }

    override fun onPause() {
        if (hideKeyboardOnPause) {
            view?.let { view ->
                val inputMethodManager = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
                inputMethodManager?.hideSoftInputFromWindow(view.windowToken, 0)
            }
        }
        plugins.forEach(FragmentPlugin::onPause)
        super.onPause()
    }

    override fun onDestroyView() {
        viewDisposables.clear()
        plugins.forEach(FragmentPlugin::onDestroyView)
        super.onDestroyView()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        plugins.forEach { it.saveState(outState) }
    }

    /**
     * A fragment removed, or one whose activity finishes, will not come back.
     */
    override fun onDestroy() {
        if (isRemoving || requireActivity().isFinishing || isParentRemoving()) {
            plugins.forEach(FragmentPlugin::onFinish)
            onFinish()
        }
        plugins.forEach(FragmentPlugin::onDestroy)
        super.onDestroy()
    }

    /**
     * Back pressed while the fragment is shown: true when the fragment consumed it.
     */
    open fun onBackPressedInternal(): Boolean = false

    /**
     * Called once when the fragment goes away for good, after its plugins finish.
     */
    open fun onFinish() = Unit

    private fun isParentRemoving(): Boolean {
        var parent = parentFragment
        while (parent != null) {
            if (parent.isRemoving) return true
            parent = parent.parentFragment
        }
        return false
    }
}
