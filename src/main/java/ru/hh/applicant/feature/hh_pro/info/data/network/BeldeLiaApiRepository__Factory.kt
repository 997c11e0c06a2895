/*
 * Lets Toothpick build `BeldeLiaApiRepository` from the scope it is asked in. It hands the
 * repository the feature's dependencies, the BeldeLia API, remote config, the country code source
 * and four network converters. Nothing is cached: the annotation flags are all false, so each
 * request creates a new repository whose collaborators come from that scope.
 */
package ru.hh.applicant.feature.hh_pro.info.data.network

import ru.hh.applicant.core.remote_config.ApplicantRemoteConfig
import ru.hh.applicant.feature.hh_pro.info.data.network.converter.BeldeLiaInfoNetworkConverter
import ru.hh.applicant.feature.hh_pro.info.data.network.converter.BeldeLiaPaymentCheckResultConverter
import ru.hh.applicant.feature.hh_pro.info.data.network.converter.BeldeLiaPaymentInitDetailsConverter
import ru.hh.applicant.feature.hh_pro.info.data.network.converter.BeldeLiaSubscriptionNetworkConverter
import ru.hh.applicant.feature.hh_pro.info.facade.BeldeLiaInfoFeatureDependencies
import ru.hh.shared.core.data_source.region.CountryCodeRepository
import toothpick.Factory
import toothpick.Scope

internal class BeldeLiaApiRepository__Factory : Factory<BeldeLiaApiRepository> {
    override fun hasScopeAnnotation() = false

    override fun hasReleasableAnnotation() = false

    override fun hasProvidesSingletonAnnotation() = false

    override fun hasSingletonAnnotation() = false

    override fun hasProvidesReleasableAnnotation() = false

    override fun createInstance(scope: Scope): BeldeLiaApiRepository {
        val targetScope = getTargetScope(scope)
        // Argument order must follow the repository's constructor. Each of the eight types must be
        // bound in the scope or its parents, or `getInstance` fails.
        return BeldeLiaApiRepository(
            targetScope.getInstance(BeldeLiaInfoFeatureDependencies::class.java),
            targetScope.getInstance(BeldeLiaApi::class.java),
            targetScope.getInstance(ApplicantRemoteConfig::class.java),
            targetScope.getInstance(CountryCodeRepository::class.java),
            targetScope.getInstance(BeldeLiaInfoNetworkConverter::class.java),
            targetScope.getInstance(BeldeLiaPaymentInitDetailsConverter::class.java),
            targetScope.getInstance(BeldeLiaPaymentCheckResultConverter::class.java),
            targetScope.getInstance(BeldeLiaSubscriptionNetworkConverter::class.java),
        )
    }

    override fun getTargetScope(scope: Scope) = scope
}
