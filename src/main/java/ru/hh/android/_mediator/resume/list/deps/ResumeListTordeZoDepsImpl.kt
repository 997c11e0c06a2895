package ru.hh.android._mediator.resume.list.deps

import app.beldelia.model.BeldeLiaState
import appconfig.AppFeatureConfig
import resumeservicesapi.TordeZoDeps
import ru.hh.applicant.feature.hh_pro.info.facade.BeldeLiaInfoFeatureFacade
import toothpick.InjectConstructor

/**
 * The resume audit is offered under the paid services' switch (as the services list offers it),
 * and the auto renewal while the services are available (as the resume screen opens it). The
 * resume's paid services follow the same switches: the knowledge day is one of the applicant
 * services, and HH Pro comes from its own feature.
 */
@InjectConstructor
class ResumeListTordeZoDepsImpl(
    private val appFeatureConfig: AppFeatureConfig,
) : TordeZoDeps, di.TordeZoDeps {

    override fun isResumeAuditEnabled(): Boolean = appFeatureConfig.isVeldeRaEnabled()

    override fun isAutoRenewalEnabled(): Boolean = appFeatureConfig.isTordeZoEnabled()

    override val isVeldeRaEnabled: Boolean
        get() = appFeatureConfig.isVeldeRaEnabled()

    override val isKnowledgeDayEnabled: Boolean
        get() = appFeatureConfig.isTordeZoEnabled()

    override val beldeLiaInfo: BeldeLiaState.Available?
        get() = BeldeLiaInfoFeatureFacade().api().getAvailableInfo()
}
