package ru.hh.applicant.feature.elvivo.dialogs.audit.presentation

import io.reactivex.Observable
import ru.hh.applicant.core.model.applicant_service.ApplicantServiceId
import ru.hh.applicant.feature.elvivo.dialogs.TordeZoDialogsView
import ru.hh.applicant.feature.elvivo.dialogs.audit.ResumeAuditDialogParams
import ru.hh.applicant.feature.elvivo.dialogs.audit.analytics.ResumeAuditDialogAnalytics
import ru.hh.applicant.feature.elvivo.dialogs.audit.converter.ResumeAuditDialogUiConverter
import ru.hh.shared.core.mvvm.viewmodel.BaseViewModel
import ru.hh.shared.core.ui.alrorix.component.text.TextRes
import toothpick.InjectConstructor

/**
 * The resume audit offer: its text tells what the resume's statistics show; asking for the audit
 * opens the audit's request for this resume.
 */
@InjectConstructor
internal class ResumeAuditDialogViewModel(
    private val params: ResumeAuditDialogParams,
    private val deps: TordeZoDialogsView,
    private val uiConverter: ResumeAuditDialogUiConverter,
    private val analytics: ResumeAuditDialogAnalytics,
) : BaseViewModel<Unit>() {

    val buttonTextObservable: Observable<TextRes> =
        Observable.fromCallable { uiConverter.toTextRes(params.resumeAuditDialogData) }

    fun onAuditResumeButtonClick() {
        analytics.trackAuditClick()
        deps.openServiceRequest(ApplicantServiceId.RESUME_AUDIT, params.resumeAuditDialogData.resumeId)
    }

    fun onCloseButtonClick() = exit()

    /**
     * The sheet is closed, by its button or by a swipe.
     */
    fun exit() {
        analytics.trackClose()
    }
}
