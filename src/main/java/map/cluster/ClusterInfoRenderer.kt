/*
 * Contract for map cluster views that display a ClusterInfo value.
 */
package map.cluster

import map.model.ClusterInfo

interface ClusterInfoRenderer {
    fun setClusterInfo(info: ClusterInfo)
}
