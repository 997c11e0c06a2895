package ru.hh.android._mediator.resume.list.deps

import appconfig.AppFeatureConfig
import resumeservicesapi.TordeZoDeps
import toothpick.InjectConstructor

/**
 * The resume audit is offered under the paid services' switch (as the services list offers it),
 * and the auto renewal while the services are available (as the resume screen opens it).
 */
@InjectConstructor
class ResumeListTordeZoDepsImpl(
    private val appFeatureConfig: AppFeatureConfig,
) : TordeZoDeps {

    override fun isResumeAuditEnabled(): Boolean = appFeatureConfig.isVeldeRaEnabled()

    override fun isAutoRenewalEnabled(): Boolean = appFeatureConfig.isTordeZoEnabled()
}
