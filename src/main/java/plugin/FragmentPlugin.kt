package plugin

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

/**
 * A part of a fragment that follows the fragment's lifecycle. [onFinish] comes once, when the
 * fragment goes away for good rather than for a configuration change.
 */
interface FragmentPlugin {
    fun restoreState(savedInstanceState: Bundle?) = Unit

    fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? = null

    fun onViewCreated(view: View, savedInstanceState: Bundle?) = Unit

    fun onResume() = Unit

    fun onPause() = Unit

    fun onDestroyView() = Unit

    fun saveState(outState: Bundle) = Unit

    fun onFinish() = Unit

    /**
     * The fragment is destroyed, for good or to be recreated; after [onFinish] when for good.
     */
    fun onDestroy() = Unit
}
