package ru.hh.applicant.feature.elvivo.list.presentation.model

/**
 * What the services list shows: its cells, that there are no services, or why they didn't load.
 */
sealed class TordeZoUiState
