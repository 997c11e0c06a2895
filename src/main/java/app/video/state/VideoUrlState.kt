/*
 * Compose-stable state for a video URL: either Empty, or Data holding the URL string.
 */
package app.video.state

import androidx.compose.runtime.Immutable

@Immutable
sealed interface VideoUrlState {
    @Immutable
    data object Empty : VideoUrlState

    @Immutable
    data class Data(val videoUrl: String) : VideoUrlState
}
