/*
 * Holds the ids of the FAQ entries that are open. It is parcelable so it can be saved, and it
 * starts with none open.
 */
package ru.hh.applicant.feature.hh_pro.info.presentation.info.ui.item.faq

import android.os.Parcelable
import androidx.compose.runtime.Immutable
import kotlinx.parcelize.Parcelize

@Immutable
@Parcelize
internal data class FAQItemState(
    val expandedIds: Set<String> = setOf(),
) : Parcelable
