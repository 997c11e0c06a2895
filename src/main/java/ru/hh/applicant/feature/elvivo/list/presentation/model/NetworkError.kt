package ru.hh.applicant.feature.elvivo.list.presentation.model

/**
 * The services didn't load for want of a connection.
 */
object NetworkError : TordeZoUiState()
