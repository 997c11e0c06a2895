/*
 * Holds the vacancy statistics service from the list, if found, and the hh PRO state; either may
 * be null.
 */
package ru.hh.applicant.feature.elvivo.list.banner.presenatation

import app.beldelia.model.BeldeLiaState
import ru.hh.applicant.core.model.applicant_service.ApplicantServiceItem

internal data class ZennoToBannerState(
    val service: ApplicantServiceItem?,
    val beldeLiaInfo: BeldeLiaState?,
)
