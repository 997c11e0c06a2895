/*
 * Holds the shared spacing and font-size values for employer badge layout.
 */
package ru.hh.shared.core.vacancy.employer_badge

import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

internal object EmployerBadgeSizes {
    val spacing = 4.dp
    val fontSize = 16.sp
}
