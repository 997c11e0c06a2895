/*
 * Parcelable pair of a Modo Screen and a spacer size in Dp, which is written to and read from the
 * parcel through DpParceler.
 */
package ru.hh.applicant.feature.profile.presentation.screens.root.converter

import android.os.Parcelable
import androidx.compose.ui.unit.Dp
import com.github.terrakok.modo.Screen
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.TypeParceler
import ui.parcel.DpParceler

@Parcelize
@TypeParceler<Dp, DpParceler>()
data class ScreenWithSpacer(
    val screen: Screen,
    val spacerSize: Dp,
) : Parcelable
