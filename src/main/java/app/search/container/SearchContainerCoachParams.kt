/*
 * Describes a coach mark target: the view, its corner radius in dp, and whether it is tinted.
 */
package app.search.container

import android.view.View
import androidx.annotation.Dimension

data class SearchContainerCoachParams(
    val targetView: View,
    @Dimension(unit = Dimension.DP) val targetRadius: Int,
    val targetIsTinted: Boolean
)
