/*
 * Supplies one fixed experiment key string through the ExperimentKeyProvider contract.
 */
package app.config.keys

import experiments.facade.ExperimentKeyProvider

class NoSocialAuthInAuthKey : ExperimentKeyProvider {

    override val key: String = "an_no_social_auth_in_auth"
}
