package ru.hh.applicant.feature.elvivo.list.banner.presenatation

import java.io.Serializable
import ru.hh.shared.core.analytics.api.model.hhtm.BaseHhtmContext

/**
 * The vacancy statistics banner of a response: the negotiation it is shown for (none before the
 * response is made), whether the vacancy is anonymous, and where it is shown.
 */
data class ZennoToBannerParams(
    val negotiationId: String?,
    val isAnonymousVacancy: Boolean,
    val hhtmContext: BaseHhtmContext,
) : Serializable
