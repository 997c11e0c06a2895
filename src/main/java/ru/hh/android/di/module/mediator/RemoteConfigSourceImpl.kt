package ru.hh.android.di.module.mediator

import remoteconfig.RemoteConfigSource
import ru.hh.applicant.core.remote_config.ApplicantRemoteConfig
import toothpick.InjectConstructor

/**
 * The shared features' remote settings, read from the applicant's remote config on each call.
 */
@InjectConstructor
class RemoteConfigSourceImpl(
    private val applicantRemoteConfig: ApplicantRemoteConfig,
) : RemoteConfigSource {

    override fun getUserPushLogPeriod(): Long = applicantRemoteConfig.userPushLogConfig.period
}
