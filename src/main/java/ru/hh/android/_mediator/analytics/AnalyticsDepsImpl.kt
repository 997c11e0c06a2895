/*
 * Answers the analytics module's questions about authorization, device id and analytics debugging.
 * Authorization and device id come from injected services. The debug flag is read through a
 * DebugPanelFacade.
 */
package ru.hh.android._mediator.analytics

import analytics.AnalyticsDeps

import ru.hh.android.debug_panel.api.DebugPanelFacade
import ru.hh.android.di.module.user.UserInteractor
import ru.hh.applicant.feature.auth.core.logic.domain.ApplicantAuthInteractor
import ru.hh.shared.core.data_source.data.device.DeviceInfoService

import toothpick.InjectConstructor

@InjectConstructor
class AnalyticsDepsImpl(
    private val authInteractor: ApplicantAuthInteractor,
    private val userInteractor: UserInteractor,
    private val deviceInfoService: DeviceInfoService
) : AnalyticsDeps {

    override fun isUserAuthorized(): Boolean = authInteractor.isAuthorized()

    /**
     * A new facade is created on every call, and nothing is cached here.
     */
    override fun isAnalyticsDebugEnabled(): Boolean = DebugPanelFacade().getApi().isAnalyticsDebugEnabled()

    override fun getDeviceId(): String = deviceInfoService.getDeviceId()
}
