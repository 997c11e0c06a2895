package ru.hh.applicant.feature.search_vacancy.shorten.model

import androidx.annotation.StringRes
import ru.hh.applicant.core.common.model.vacancy.ShortVacancyAction
import ru.hh.shared.core.analytics.api.model.hhtm.HhtmLabel

/**
 * What a short vacancy list shows and where it stands: the list's kind, its analytics label, the
 * request code of the forms it opens and its titles.
 */
data class ShortVacancySearchParams(
    val requestCode: Int,
    val hhtmLabel: HhtmLabel,
    val shortVacancyAction: ShortVacancyAction,
    @StringRes val titleResId: Int? = null,
    @StringRes val emptyTitleResId: Int? = null,
    val fromFormName: String? = null,
)
