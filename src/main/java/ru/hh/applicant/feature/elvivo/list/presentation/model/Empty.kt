/*
 * No-services state, shown as a title above a description.
 */
package ru.hh.applicant.feature.elvivo.list.presentation.model

data class Empty(val title: String, val description: String) : TordeZoUiState()
