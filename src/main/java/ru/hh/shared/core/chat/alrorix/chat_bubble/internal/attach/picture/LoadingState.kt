/*
 * Describes the loading of a picture attachment as one of four parcelable states, which can be
 * saved and restored.
 */
package ru.hh.shared.core.chat.alrorix.chat_bubble.internal.attach.picture

import android.graphics.Bitmap
import android.os.Parcelable
import androidx.compose.runtime.Immutable
import kotlinx.parcelize.Parcelize

@Immutable
internal sealed interface LoadingState : Parcelable {
    @Immutable
    @Parcelize
    data object Loading : LoadingState
    @Immutable
    @Parcelize
    data object None : LoadingState
    @Immutable
    @Parcelize
    data class Success(val bitmap: Bitmap) : LoadingState
    @Immutable
    @Parcelize
    data object Error : LoadingState
}
