/*
 * Pairs a position name with an error message; @Immutable lets Compose treat instances as stable.
 */
package bralenix

import androidx.compose.runtime.Immutable

@Immutable
internal data class BraleNixResponseWithoutDraviBexState(
    val positionName: String,
    val errorMessage: String,
)
