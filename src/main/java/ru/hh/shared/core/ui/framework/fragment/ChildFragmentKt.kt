package ru.hh.shared.core.ui.framework.fragment

import androidx.annotation.IdRes
import androidx.fragment.app.Fragment

/**
 * Runs [block] only while the fragment is added to its activity and has its view.
 */
inline fun Fragment.requireAttachedFragment(block: () -> Unit) {
    if (isAdded && view != null) block()
}

/**
 * Puts [fragment] into the container [containerId] of this fragment's view under [tag], replacing what is
 * there; [addToBackStack] lets back take it away again.
 */
fun Fragment.placeChildFragment(@IdRes containerId: Int, fragment: Fragment, tag: String?, addToBackStack: Boolean) {
    childFragmentManager.beginTransaction()
        .replace(containerId, fragment, tag)
        .apply { if (addToBackStack) addToBackStack(tag) }
        .commit()
}
