package ru.hh.shared.core.model.address

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * A metro station near an address, with its line's colour ("#RRGGBB", when known) and the line's id.
 */
@Parcelize
@Serializable
data class Metro(
    val name: String,
    val color: String? = null,
    val lineId: String = "",
) : Parcelable, java.io.Serializable
