/*
 * Whether a metro search item is a whole line or a station.
 */
package ru.hh.shared.core.dictionaries.domain.model.metro

enum class MetroSearchType {
    LINE,
    STATION,
}
