/*
 * Toothpick module extension that binds the intentions-onboarding fragment provider and deps
 * interfaces to their mediator implementation classes, so either can be injected from any scope
 * that installs this module.
 */
package app.intentions

import onboardingdeps.IntentionsOnboardingDeps
import onboardingdeps.IntentionsOnboardingFragmentProvider
import ru.hh.android._mediator.intentions_onboarding.IntentionsOnboardingDepsImpl
import ru.hh.android._mediator.intentions_onboarding.provider.IntentionsOnboardingFragmentProviderImpl
import toothpick.config.Module
import toothpick.ktp.binding.bind

fun Module.installIntentionsOnboarding() {
    bind<IntentionsOnboardingFragmentProvider>().toClass<IntentionsOnboardingFragmentProviderImpl>()
    bind<IntentionsOnboardingDeps>().toClass<IntentionsOnboardingDepsImpl>()
}
