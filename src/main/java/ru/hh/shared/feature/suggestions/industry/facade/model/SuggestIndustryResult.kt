package ru.hh.shared.feature.suggestions.industry.facade.model

import ru.hh.shared.core.dictionaries.domain.model.Industry

/**
 * The industries picked in the industry suggest.
 */
data class SuggestIndustryResult(
    val industries: List<Industry>,
)
