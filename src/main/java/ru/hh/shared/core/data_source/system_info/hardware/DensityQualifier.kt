package ru.hh.shared.core.data_source.system_info.hardware

import android.util.DisplayMetrics

/**
 * The screen density bucket, named by its resource qualifier.
 */
enum class DensityQualifier(val qualifier: String, private val maxDpi: Int) {
    LDPI("ldpi", DisplayMetrics.DENSITY_LOW),
    MDPI("mdpi", DisplayMetrics.DENSITY_MEDIUM),
    HDPI("hdpi", DisplayMetrics.DENSITY_HIGH),
    XHDPI("xhdpi", DisplayMetrics.DENSITY_XHIGH),
    XXHDPI("xxhdpi", DisplayMetrics.DENSITY_XXHIGH),
    XXXHDPI("xxxhdpi", DisplayMetrics.DENSITY_XXXHIGH);

    companion object {

        /**
         * The smallest bucket that holds [densityDpi]; null for a density above all of them.
         */
        fun fromDensityDpi(densityDpi: Int): DensityQualifier? = entries.firstOrNull { densityDpi <= it.maxDpi }
    }
}
