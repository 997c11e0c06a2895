/*
 * Supplies one fixed experiment key string for the onboarding variant.
 */
package app.config.keys

import experiments.facade.ExperimentKeyProvider

class NoSocialAuthInOnboardingKey : ExperimentKeyProvider {

    override val key: String = "an_no_social_auth_in_onboarding"
}
