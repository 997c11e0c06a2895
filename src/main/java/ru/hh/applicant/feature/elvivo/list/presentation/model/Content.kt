/*
 * List state that carries the cells the fragment submits to its adapter.
 */
package ru.hh.applicant.feature.elvivo.list.presentation.model

import cells.base.BaseCell

data class Content(val itemsToShow: List<BaseCell>) : TordeZoUiState()
