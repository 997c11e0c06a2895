/*
 * Inflates the salary cluster marker layout into a container and keeps its salary text, icon and
 * title, with that container as root.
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
 * The views of layout/cluster_salary_view, inflated into its parent.
 */
class ClusterSalaryViewBinding private constructor(
    private val root: View,
    val viewMapMarkerSalary: TextView,
    val clusterIcon: ImageView,
    val clusterTitle: TextView,
) : ViewBinding {

    override fun getRoot(): View = root

    companion object {
        @JvmStatic
        fun inflateAndBindView(inflater: LayoutInflater, parent: ViewGroup): ClusterSalaryViewBinding {
            // Attaching with true puts the views into parent before the lookups. The ids carry a
            // cluster_salary_view prefix and differ from ClusterViewBinding's, so the two layouts'
            // lookups do not collide.
            inflater.inflate(R.layout.cluster_salary_view, parent, true)
            return ClusterSalaryViewBinding(
                root = parent,
                viewMapMarkerSalary = parent.findViewById(R.id.cluster_salary_view_view_map_marker_salary),
                clusterIcon = parent.findViewById(R.id.cluster_salary_view_cluster_icon),
                clusterTitle = parent.findViewById(R.id.cluster_salary_view_cluster_title),
            )
        }
    }
}
