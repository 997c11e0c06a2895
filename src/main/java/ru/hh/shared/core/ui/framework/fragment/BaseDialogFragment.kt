/*
 * Gives dialog fragments the plugin lifecycle of BaseFragment. Plugins are added through
 * FragmentRef, and each lifecycle callback then goes to them in list order. Setup calls reach
 * plugins after super, and teardown calls reach them before super, so plugins always see the
 * fragment fully set up.
 */
package ru.hh.shared.core.ui.framework.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.fragment.app.DialogFragment
import plugin.FragmentPlugin
import plugin.FragmentRef

/**
 * A dialog fragment built from plugins, as [BaseFragment] is: each lifecycle call goes to every
 * plugin, in order.
 */
abstract class BaseDialogFragment : DialogFragment, FragmentRef {

    constructor() : super()

    constructor(@LayoutRes contentLayoutId: Int) : super(contentLayoutId)

    /**
     * List order is call order. addPluginToTop puts a plugin first, so it gets each call first and
     * the first chance to make the view.
     */
    private val plugins = mutableListOf<FragmentPlugin>()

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

    /**
     * The first plugin to return a non-null view wins, and later plugins are not asked. If none
     * returns one, the constructor's layout is used.
     */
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
        plugins.forEach(FragmentPlugin::onPause)
        super.onPause()
    }

    override fun onDestroyView() {
        plugins.forEach(FragmentPlugin::onDestroyView)
        super.onDestroyView()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        plugins.forEach { it.saveState(outState) }
    }

    /**
     * A dialog removed, or one whose activity finishes, will not come back.
     */
    override fun onDestroy() {
        // activity?.isFinishing != false is also true when there is no activity, so a detached
        // dialog counts as finishing. For each plugin, onFinish then runs before onDestroy.
        if (isRemoving || activity?.isFinishing != false) {
            plugins.forEach(FragmentPlugin::onFinish)
        }
        plugins.forEach(FragmentPlugin::onDestroy)
        super.onDestroy()
    }
}
