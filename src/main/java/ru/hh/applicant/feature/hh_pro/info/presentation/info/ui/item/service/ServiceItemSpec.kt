/*
 * Holds the data for one service entry: identifiers, title and subtitle text, and an optional
 * image URL.
 */
package ru.hh.applicant.feature.hh_pro.info.presentation.info.ui.item.service

import android.os.Parcelable
import androidx.compose.runtime.Immutable
import kotlinx.parcelize.Parcelize
import ru.hh.shared.core.ui.alrorix.component.text.TextRes

/**
 * Parcelize generates the Parcelable code; Immutable lets Compose treat equal instances as
 * unchanged.
 */
@Parcelize
@Immutable
data class ServiceItemSpec(
    val id: String,
    val serviceType: String,
    val title: TextRes,
    val subtitle: TextRes,
    val imageUrl: String?,
) : Parcelable
