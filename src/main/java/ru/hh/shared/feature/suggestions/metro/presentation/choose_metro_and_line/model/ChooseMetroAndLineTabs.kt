package ru.hh.shared.feature.suggestions.metro.presentation.choose_metro_and_line.model

/**
 * The metro choice screen's tabs: the stations, or the lines.
 */
enum class ChooseMetroAndLineTabs {
    STATIONS,
    LINES,
}
