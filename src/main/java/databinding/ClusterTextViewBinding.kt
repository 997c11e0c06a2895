/*
 * Inflates the text-only cluster layout into a container and returns the container as root with
 * its single text view.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import ru.hh.android.R

/**
 * The views of layout/cluster_text_view, inflated into its parent.
 */
class ClusterTextViewBinding private constructor(
    private val root: View,
    val clusterText: TextView,
) : ViewBinding {

    override fun getRoot(): View = root

    companion object {
        @JvmStatic
        fun inflateAndBindView(inflater: LayoutInflater, parent: ViewGroup): ClusterTextViewBinding {
            // The layout is attached before the lookup, so the text view is found by searching
            // parent's subtree, where the first match wins.
            inflater.inflate(R.layout.cluster_text_view, parent, true)
            return ClusterTextViewBinding(
                root = parent,
                clusterText = parent.findViewById(R.id.cluster_text_view_cluster_text),
            )
        }
    }
}
