package ru.hh.shared.feature.suggestions.industry.facade.model

import ru.hh.shared.core.dictionaries.domain.model.Industry

/**
 * What the industry suggestion opens with: the industries already picked and the one being
 * edited, if any.
 */
data class SuggestIndustryParams(
    val industries: List<Industry>,
    val industry: Industry?,
)
