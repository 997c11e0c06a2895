package ru.hh.applicant.feature.job_search_status.presentation.choose_status_banner

import java.io.Serializable
import ru.hh.shared.core.analytics.api.model.hhtm.BaseHhtmContext

/**
 * What the job search status banner needs: the screen it is shown on, for analytics.
 */
data class GartaTraBannerParams(
    val hhtmContext: BaseHhtmContext,
) : Serializable
