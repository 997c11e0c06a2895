package ru.hh.shared.feature.map_info.api

/**
 * What the map info feature takes from the app; the app binds it in installMapInfo.
 */
interface MapInfoDeps
