/*
 * Immutable, parcelable data for one FAQ entry: a string id, a plain question and an answer given
 * as a text resource.
 */
package ru.hh.applicant.feature.hh_pro.info.presentation.info.ui.item.faq

import android.os.Parcelable
import androidx.compose.runtime.Immutable
import kotlinx.parcelize.Parcelize
import ru.hh.shared.core.ui.alrorix.component.text.TextRes

@Immutable
@Parcelize
internal data class FAQItemSpec(
    val id: String,
    val answer: TextRes,
    val question: String,
) : Parcelable
