/*
 * Builds the ordered set of API error converters for the applicant app by combining two injected
 * converters with converters created here, most of which take the resource source. get() fills a
 * new LinkedHashSet, which keeps insertion order, and wraps it in ApiErrorConverterSet. Every call
 * returns fresh instances of the converters that are created locally.
 */
package ru.hh.android.di.module.network

import apierror.ApiErrorConverter
import apierror.ApiErrorConverterSet
import applicanterror.DefaultApiErrorConverter
import javax.inject.Provider
import ru.hh.applicant.feature.auth.core.domain.network_social_converter.SocialAuthApiErrorConverter
import ru.hh.shared.core.network.converter.OAuthApiErrorConverter
import ru.hh.shared.core.network.network_source.converter.feature.BadArgumentApiErrorConverter
import ru.hh.shared.core.network.network_source.converter.feature.ConflictApiErrorConverter
import ru.hh.shared.core.network.network_source.converter.feature.ForbiddenApiErrorConverter
import ru.hh.shared.core.network.network_source.converter.feature.NativeAuthApiErrorConverter
import ru.hh.shared.core.network.network_source.converter.feature.NetworkApiErrorConverter
import ru.hh.shared.core.network.network_source.converter.feature.NotFoundApiErrorConverter
import ru.hh.shared.core.network.network_source.converter.feature.ServerApiErrorConverter
import ru.hh.shared.core.network.network_source.converter.feature.TooManyRequestsApiErrorConverter
import ru.hh.shared.core.network.network_source.converter.feature.ValidationApiErrorConverter
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource
import toothpick.InjectConstructor

@InjectConstructor
class ApplicantCommonApiErrorConvertersProvider(
    private val resourceSource: ResourceSource,
    private val oauthErrorConverter: OAuthApiErrorConverter,
    private val socialAuthApiErrorConverter: SocialAuthApiErrorConverter,
) : Provider<ApiErrorConverterSet> {
    /**
     * The argument order is the set's iteration order: the OAuth converter comes first and the
     * bad-argument converter last. Moving an entry changes what any consumer walking the set meets
     * first, and the set silently drops any element equal to one already added.
     */
    override fun get(): ApiErrorConverterSet = linkedSetOf<ApiErrorConverter>(
        oauthErrorConverter,
        DefaultApiErrorConverter(),
        ForbiddenApiErrorConverter(resourceSource),
        NotFoundApiErrorConverter(resourceSource),
        ConflictApiErrorConverter(resourceSource),
        ValidationApiErrorConverter(resourceSource),
        TooManyRequestsApiErrorConverter(resourceSource),
        ServerApiErrorConverter(resourceSource),
        socialAuthApiErrorConverter,
        NetworkApiErrorConverter(resourceSource),
        NativeAuthApiErrorConverter(resourceSource),
        BadArgumentApiErrorConverter(resourceSource)
    ).run { ApiErrorConverterSet(this) }
}
