/*
 * Builds the onboarding fragment for a given OnboardingFragmentInfo by passing it straight to
 * IntentionsOnboardingFragments.create. Toothpick creates the provider through constructor
 * injection.
 */
package ru.hh.android._mediator.intentions_onboarding.provider

import androidx.fragment.app.Fragment
import intentionsnavigation.IntentionsOnboardingFragments
import onboardingdeps.IntentionsOnboardingFragmentProvider
import onboardingmodel.OnboardingFragmentInfo
import ru.hh.shared.core.data_source.region.CountryCodeRepository
import ru.hh.shared.core.data_source.region.UriSource
import toothpick.InjectConstructor

@InjectConstructor
class IntentionsOnboardingFragmentProviderImpl(
    private val countryCodeSource: CountryCodeRepository,
    private val uriSource: UriSource,
) : IntentionsOnboardingFragmentProvider {

    /**
     * Nothing is cached here, so each call goes to create again.
     */
    override fun createFragment(
        info: OnboardingFragmentInfo
    ): Fragment = IntentionsOnboardingFragments.create(info)
}
