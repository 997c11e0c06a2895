/*
 * Tells platform-service code whether it is turned on, using the enabled flag of the platform
 * service section in the applicant remote config.
 */
package ru.hh.android._mediator.shared_core

import platformservice.PlatformServiceCommonDeps
import ru.hh.applicant.core.remote_config.ApplicantRemoteConfig
import toothpick.InjectConstructor

@InjectConstructor
class PlatformServiceCommonDepsImpl(
    private val remoteConfig: ApplicantRemoteConfig,
) : PlatformServiceCommonDeps {

    override fun isPlatformServiceEnabled(): Boolean = remoteConfig.getPlatformServiceConfig().isEnabled()
}
