package ru.hh.applicant.feature.search_vacancy.full.presentation.map.cluster.render

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import mapitems.MapVacancyItem
import javax.inject.Inject

/**
 * The icons of the map's markers: a round badge with the cluster's title, red for the picked one.
 */
class MarkerIconGenerator @Inject constructor(
    private val context: Context,
) {

    private val badgePaint = Paint(Paint.ANTI_ALIAS_FLAG)

    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        textAlign = Paint.Align.CENTER
    }

    fun generate(item: MapVacancyItem, isActive: Boolean): Bitmap {
        val density = context.resources.displayMetrics.density
        textPaint.textSize = TEXT_SIZE_DP * density
        val width = maxOf(MIN_SIZE_DP * density, textPaint.measureText(item.title) + 2 * PADDING_DP * density).toInt()
        val height = (MIN_SIZE_DP * density).toInt()
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        badgePaint.color = if (isActive) ACTIVE_COLOR else DEFAULT_COLOR
        canvas.drawRoundRect(0f, 0f, width.toFloat(), height.toFloat(), height / 2f, height / 2f, badgePaint)
        val baseline = height / 2f - (textPaint.descent() + textPaint.ascent()) / 2
        canvas.drawText(item.title, width / 2f, baseline, textPaint)
        return bitmap
    }

    private companion object {
        const val TEXT_SIZE_DP = 12f
        const val MIN_SIZE_DP = 28f
        const val PADDING_DP = 8f
        val DEFAULT_COLOR = Color.rgb(0x1A, 0x1A, 0x1A)
        val ACTIVE_COLOR = Color.rgb(0xD6, 0x00, 0x1C)
    }
}
