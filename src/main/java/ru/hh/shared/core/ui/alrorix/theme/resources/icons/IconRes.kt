/*
 * Wraps a drawable resource id in an immutable, parcelable inline value class for Compose.
 */
package ru.hh.shared.core.ui.alrorix.theme.resources.icons

import android.os.Parcelable
import androidx.annotation.DrawableRes
import androidx.compose.runtime.Immutable
import kotlinx.parcelize.Parcelize

@Immutable
@Parcelize
@JvmInline
value class IconRes(
    @param:DrawableRes val id: Int
) : Parcelable
