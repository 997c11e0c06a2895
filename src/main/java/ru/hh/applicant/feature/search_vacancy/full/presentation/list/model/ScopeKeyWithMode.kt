/*
 * Serializable key that groups a DI scope key with the list mode, the search mode and an optional
 * label. Equality compares all four fields, and the serialVersionUID is fixed.
 */
package ru.hh.applicant.feature.search_vacancy.full.presentation.list.model

import androidx.compose.runtime.Immutable

import java.io.Serializable

import ru.hh.applicant.core.model.di.ScopeKey
import ru.hh.applicant.core.model.search.SearchMode
import ru.hh.applicant.feature.search_vacancy.full.domain.list.model.SearchVacancyListMode

@Immutable
data class ScopeKeyWithMode(
    val scopeKey: ScopeKey,
    val listMode: SearchVacancyListMode,
    val searchMode: SearchMode,
    val hhtmFromLabel: String?,
) : Serializable {
    companion object {
        private const val serialVersionUID = 1L
    }
}
