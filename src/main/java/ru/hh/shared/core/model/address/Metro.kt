package ru.hh.shared.core.model.address

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * A metro station near an address, with its line's colour ("#RRGGBB", when known).
 */
@Parcelize
@Serializable
data class Metro(
    val name: String,
    val color: String? = null,
) : Parcelable, java.io.Serializable
