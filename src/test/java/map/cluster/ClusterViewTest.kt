/*
 * Checks which child views ClusterView shows for a ClusterInfo. A single point shows its title and
 * hides the cluster icon. A group of several shows the icon and hides the title. The marker count
 * view is shown only when marker text is present.
 */
package map.cluster

import android.view.View
import map.model.ClusterInfo
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ru.hh.android.R

@RunWith(RobolectricTestRunner::class)
class ClusterViewTest {

    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun `one point shows its title, a cluster shows the icon, and a marker without text hides it`() {
        // The view is built with only the application context. Nothing is inflated in the test
        // beyond what the constructor does.
        val view = ClusterView(context)

        // size 1 marks a single point, and its marker text "3" keeps the count view visible.
        view.setClusterInfo(ClusterInfo(title = "Office", markerText = "3", size = 1))
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.cluster_view_cluster_title).visibility)
        assertEquals(View.GONE, view.findViewById<View>(R.id.cluster_view_cluster_icon).visibility)
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.cluster_view_view_map_marker_count).visibility)

        // size 3 switches to the cluster layout, and a null markerText hides the count view.
        view.setClusterInfo(ClusterInfo(title = "Office", markerText = null, size = 3))
        assertEquals(View.GONE, view.findViewById<View>(R.id.cluster_view_cluster_title).visibility)
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.cluster_view_cluster_icon).visibility)
        assertEquals(View.GONE, view.findViewById<View>(R.id.cluster_view_view_map_marker_count).visibility)
    }
}
