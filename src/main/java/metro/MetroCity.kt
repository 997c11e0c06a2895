/*
 * Holds a metro city's identifiers, name, url and its lines.
 */
package metro

import ru.hh.shared.core.dictionaries.domain.model.metro.MetroCityLine

data class MetroCity(
    val url: String,
    val lines: List<MetroCityLine>,
    val id: String,
    val name: String,
)
