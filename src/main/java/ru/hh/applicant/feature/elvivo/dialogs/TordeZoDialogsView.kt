/*
 * Declares what dialogs need from their host: opening a screen, resume or service request,
 * dismissal, and back and processing state queries.
 */
package ru.hh.applicant.feature.elvivo.dialogs

import ru.hh.applicant.core.model.applicant_service.ApplicantServiceId
import ru.hh.shared.core.ui.framework.navigation.Screen2

interface TordeZoDialogsView {
    fun openScreen(screen: Screen2)
    fun openResume(resumeId: String?)
    fun openServiceRequest(serviceId: ApplicantServiceId, preselectedResumeId: String?)
    fun dismiss()
    fun canGoBack(): Boolean
    fun isProcessing(): Boolean
}
