/*
 * Supplies a fixed experiment key string through the ExperimentKeyProvider contract.
 */
package app.config.keys

import experiments.facade.ExperimentKeyProvider

class AppAuthFindEmployerButtonV2Key : ExperimentKeyProvider {

    override val key: String = "app_auth_find_employer_button_v2"
}
