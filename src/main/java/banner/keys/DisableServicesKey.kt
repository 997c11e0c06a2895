/*
 * Supplies a fixed experiment key string through the ExperimentKeyProvider contract.
 */
package banner.keys

import experiments.facade.ExperimentKeyProvider

class DisableServicesKey : ExperimentKeyProvider {
    override val key: String = "tech_an_disable_services"
}
