package ru.hh.shared.core.ui.employers_badges.converter

import android.content.res.Resources

private const val TABLET_SMALLEST_WIDTH_DP = 600

/** Whether the device is a tablet: its screen is at least 600dp on its shorter side. */
internal fun isDeviceTablet(): Boolean = Resources.getSystem().configuration.smallestScreenWidthDp >= TABLET_SMALLEST_WIDTH_DP
