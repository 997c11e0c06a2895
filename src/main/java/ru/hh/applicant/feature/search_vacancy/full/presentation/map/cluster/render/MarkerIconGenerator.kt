package ru.hh.applicant.feature.search_vacancy.full.presentation.map.cluster.render

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.view.View
import map.cluster.ClusterView
import map.model.ClusterInfo
import mapitems.MapVacancyItem
import ru.hh.shared.core.ui.design_system.utils.widget.setBackgroundTint
import javax.inject.Inject

/**
 * The icons of the map's markers: the cluster's marker view ([ClusterView]) drawn as a bitmap (a cluster's count beside
 * its icon, one vacancy's title), red for the picked one.
 */
class MarkerIconGenerator @Inject constructor(
    private val context: Context,
) {

    fun generate(item: MapVacancyItem, isActive: Boolean): Bitmap {
        val view = ClusterView(context)
        view.setClusterInfo(ClusterInfo(title = item.title, markerText = item.count.takeIf { it > 1 }?.toString(), size = item.count))
        if (isActive) {
            view.setBackgroundTint(ACTIVE_COLOR)
        }
        val unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        view.measure(unspecified, unspecified)
        val width = view.measuredWidth.coerceAtLeast(1)
        val height = view.measuredHeight.coerceAtLeast(1)
        view.layout(0, 0, width, height)
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        return bitmap
    }

    private companion object {
        val ACTIVE_COLOR = Color.rgb(0xD6, 0x00, 0x1C)
    }
}
