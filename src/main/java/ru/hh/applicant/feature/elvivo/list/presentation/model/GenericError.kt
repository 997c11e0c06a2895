/*
 * Failure state whose message is shown next to the retry button.
 */
package ru.hh.applicant.feature.elvivo.list.presentation.model

data class GenericError(val message: String) : TordeZoUiState()
