package ru.hh.shared.core.ui.cells_framework.plugin

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import plugin.FragmentPlugin
import plugin.FragmentRef
import ru.hh.shared.core.ui.cells_framework.delegationadapter.AdapterItem
import ru.hh.shared.core.ui.cells_framework.delegationadapter.DelegationAdapter
import kotlin.properties.ReadOnlyProperty

/**
 * The fragment's list adapter of cells: set on the list [getRecyclerView] gives, after [init] ran
 * on it, once the fragment's view is made, and taken off when the view goes.
 */
fun <T : AdapterItem> FragmentRef.adapterPlugin(
    getRecyclerView: () -> RecyclerView,
    init: RecyclerView.() -> Unit = {},
): ReadOnlyProperty<Any?, DelegationAdapter<T>> {
    val adapter = DelegationAdapter<T>()
    addPlugin(object : FragmentPlugin {
        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            getRecyclerView().apply(init).adapter = adapter
        }

        override fun onDestroyView() {
            getRecyclerView().adapter = null
        }
    })
    return ReadOnlyProperty { _, _ -> adapter }
}
