/*
 * Defines the screens of the service-order flow as navigation entries that can be passed around.
 * Each one builds its fragment only when createFragment is called. The info and loading screens
 * build their fragments with no arguments. The container and resume-audit screens keep their
 * params and pass them to the new fragment.
 */
package ru.hh.applicant.feature.elvivo.order.presentation.navigation

import ru.hh.applicant.feature.elvivo.core.common.domain.model.ApplicantServiceOrderParams
import ru.hh.applicant.feature.elvivo.order.presentation.container.ApplicantServiceOrderContainerFragment
import ru.hh.applicant.feature.elvivo.order.presentation.info.ApplicantServiceOrderInfoFragment
import ru.hh.applicant.feature.elvivo.order.presentation.info_resume_audit.ResumeAuditOrderInfoFragment
import ru.hh.applicant.feature.elvivo.order.presentation.info_resume_audit.model.ResumeAuditOrderInfoParams
import ru.hh.applicant.feature.elvivo.order.presentation.loading.ApplicantServiceOrderLoadingFragment
import ru.hh.shared.core.ui.framework.navigation.Screen2

/**
 * Because the interface is sealed and internal, only the four screens declared here can implement
 * it.
 */
internal sealed interface ApplicantServiceOrderScreen : Screen2 {

    class InfoScreen : ApplicantServiceOrderScreen {
        override fun createFragment(): ApplicantServiceOrderInfoFragment = ApplicantServiceOrderInfoFragment.newInstance()
    }

    class LoadingScreen : ApplicantServiceOrderScreen {
        override fun createFragment(): ApplicantServiceOrderLoadingFragment = ApplicantServiceOrderLoadingFragment.newInstance()
    }

    /**
     * The params are held until createFragment runs, so every call builds a new fragment with the
     * same params.
     */
    class ContainerScreen(private val params: ApplicantServiceOrderParams) : ApplicantServiceOrderScreen {
        override fun createFragment(): ApplicantServiceOrderContainerFragment = ApplicantServiceOrderContainerFragment.newInstance(params)
    }

    class ResumeAuditScreen(private val params: ResumeAuditOrderInfoParams) : ApplicantServiceOrderScreen {
        override fun createFragment(): ResumeAuditOrderInfoFragment = ResumeAuditOrderInfoFragment.newInstance(params)
    }
}
