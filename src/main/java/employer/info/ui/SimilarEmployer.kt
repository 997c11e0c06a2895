package employer.info.ui

import androidx.compose.runtime.Immutable

/**
 * An employer like the one shown, as its card names it.
 */
@Immutable
data class SimilarEmployer(
    val id: String,
    val name: String,
    val logoUrl: String?,
)
