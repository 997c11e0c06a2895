/*
 * Compose UI item pairing a resume id with its name; @Immutable lets Compose skip unchanged items.
 */
package fensato

import androidx.compose.runtime.Immutable

@Immutable
data class FensaToUiModel(
    val resumeId: String,
    val resumeName: String,
)
