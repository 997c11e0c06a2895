/*
 * Holds the data for the subscription block: an identifier, expiry and status text, and whether
 * the subscription is active.
 */
package ru.hh.applicant.feature.hh_pro.info.presentation.info.ui.item.subscription

import android.os.Parcelable
import androidx.compose.runtime.Immutable
import kotlinx.parcelize.Parcelize
import ru.hh.shared.core.ui.alrorix.component.text.TextRes

@Parcelize
@Immutable
data class SubscriptionItemSpec(
    val id: String,
    val expiredAt: TextRes,
    val status: TextRes,
    val isActive: Boolean,
) : Parcelable
