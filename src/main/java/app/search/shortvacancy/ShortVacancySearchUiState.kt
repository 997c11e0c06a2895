/*
 * Holds the cell models shown for a short vacancy search; EMPTY holds none.
 */
package app.search.shortvacancy

import cells.CellModel

public data class ShortVacancySearchUiState(
    val vacancyItems: List<CellModel>,
) {

    public companion object {
        public val EMPTY: ShortVacancySearchUiState = ShortVacancySearchUiState(emptyList())
    }
}
