/*
 * Inflates the count cluster marker layout into a container and keeps its count text, icon and
 * title, with that container as root. It has the same shape as ClusterSalaryViewBinding, with a
 * count in place of a salary.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import ru.hh.android.R

/**
 * The views of layout/cluster_view, inflated into its parent.
 */
class ClusterViewBinding private constructor(
    private val root: View,
    val viewMapMarkerCount: TextView,
    val clusterIcon: ImageView,
    val clusterTitle: TextView,
) : ViewBinding {

    override fun getRoot(): View = root

    companion object {
        @JvmStatic
        fun inflateAndBindView(inflater: LayoutInflater, parent: ViewGroup): ClusterViewBinding {
            // Each call adds another copy of the layout to parent, and the lookups then return the
            // first copy's views.
            inflater.inflate(R.layout.cluster_view, parent, true)
            return ClusterViewBinding(
                root = parent,
                viewMapMarkerCount = parent.findViewById(R.id.cluster_view_view_map_marker_count),
                clusterIcon = parent.findViewById(R.id.cluster_view_cluster_icon),
                clusterTitle = parent.findViewById(R.id.cluster_view_cluster_title),
            )
        }
    }
}
