package ru.hh.shared.core.ui.employers_badges.alrorix.badge_bottom_sheet.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** What the sheet about one of the employer's badge cards tells: its title and its text. */
@Parcelize
data class EmployerBadgeBottomSheetConfig(
    val title: String,
    val description: String,
) : Parcelable
