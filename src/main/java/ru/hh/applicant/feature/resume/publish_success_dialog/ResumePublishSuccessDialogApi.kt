package ru.hh.applicant.feature.resume.publish_success_dialog

import com.github.terrakok.modo.Screen
import ru.hh.applicant.feature.resume.publish_success_dialog.presentation.ResumePublishSuccessDialogScreen
import ru.hh.applicant.feature.resume.publish_success_dialog.presentation.ResumePublishSuccessParams
import toothpick.InjectConstructor

@InjectConstructor
class ResumePublishSuccessDialogApi {

    /**
     * The dialog's screen, for a bottom sheet. Its plain form is the same whether the new resume
     * list is on or not.
     */
    fun dialogScreen(
        params: ResumePublishSuccessParams,
        @Suppress("UNUSED_PARAMETER") isResumeFeatureEnabled: Boolean,
    ): Screen = ResumePublishSuccessDialogScreen(params)
}
