package ru.hh.shared.feature.chat.image_viewer.api

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The image to show: at [imageUrl], or from the copy on the device at [localUri] when there is one.
 */
@Parcelize
data class ChatImageViewerParams(
    val imageUrl: String,
    val localUri: String?,
) : Parcelable
