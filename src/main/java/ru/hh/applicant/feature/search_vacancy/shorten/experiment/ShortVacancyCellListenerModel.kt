package ru.hh.applicant.feature.search_vacancy.shorten.experiment

import ru.hh.shared.core.vacancy.card.ui.model.card.VacancyCardClickListener

/**
 * What the short list's cells do when clicked: the error cell retries, the vacancy cards go to
 * [clickListener].
 */
class ShortVacancyCellListenerModel(
    val onRetryClick: () -> Unit,
    val clickListener: VacancyCardClickListener,
)
