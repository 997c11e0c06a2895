package mapfeature

import ru.hh.android.R

/**
 * The backgrounds of the map's cluster markers (the theme tints them).
 */
object ClusterDrawables {
    val clusterBackground: Int = R.drawable.cluster_background
    val clusterSalaryBackground: Int = R.drawable.cluster_salary_background
}
