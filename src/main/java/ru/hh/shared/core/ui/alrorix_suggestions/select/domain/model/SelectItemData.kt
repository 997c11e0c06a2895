/*
 * Contract for a parcelable selectable item exposing a string id and value.
 */
package ru.hh.shared.core.ui.alrorix_suggestions.select.domain.model

import android.os.Parcelable
import androidx.compose.runtime.Immutable

@Immutable
interface SelectItemData : Parcelable {

    val id: String

    val value: String
}
