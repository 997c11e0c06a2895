package ru.hh.applicant.feature.search_vacancy.full.presentation.map.v2

/**
 * The way a zoom button moves the map.
 */
enum class MapZoomDirection { IN, OUT }
