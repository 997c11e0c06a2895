/*
 * Describes what is needed to draw and handle one vacancy card: header, employer, body and
 * applicant status models, click listeners and click model, plus callbacks run when the card and
 * its brand cover are shown. onBrandCoverShown defaults to null, so cards without a cover can omit
 * it.
 */
package ru.hh.shared.core.vacancy.card.ui.model.card

import androidx.compose.runtime.Immutable
import cardbody.VacancyCardBodyUiModel
import employer.VacancyCardEmployerUiModel
import app.vacancy.VacancyCardHeaderUiModel
import app.applicant.ApplicantStatus

@Immutable
data class VacancyCardUiModel(
    val vacancyId: String,
    val withoutMargin: Boolean,
    val isVacancyReadByApplicant: Boolean,
    val vacancyCardHeaderUiModel: VacancyCardHeaderUiModel,
    val vacancyCardEmployerUiModel: VacancyCardEmployerUiModel,
    val vacancyCardBodyUiModel: VacancyCardBodyUiModel,
    val vacancyStatusUiModel: ApplicantStatus,
    val vacancyCardClickListeners: VacancyCardClickListeners,
    val vacancyCardClickModel: VacancyCardClickModel,
    val onVacancyCardShown: (vacancyId: String, searchRequestId: String?, advContext: String?) -> Unit,
    val onBrandCoverShown: (() -> Unit)? = null
)
