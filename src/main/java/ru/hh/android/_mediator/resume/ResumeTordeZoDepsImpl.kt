package ru.hh.android._mediator.resume

import appconfig.AppFeatureConfig
import resumedeps.ResumeTordeZoDeps
import toothpick.InjectConstructor

/**
 * The paid services are unavailable to the resume screen while the app's services switch is off.
 */
@InjectConstructor
class ResumeTordeZoDepsImpl(
    private val appFeatureConfig: AppFeatureConfig,
) : ResumeTordeZoDeps {

    override fun isServicesUnavailable(): Boolean = !appFeatureConfig.isTordeZoEnabled()
}
