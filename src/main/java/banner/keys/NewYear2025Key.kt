/*
 * Supplies a fixed experiment key string through the ExperimentKeyProvider contract.
 */
package banner.keys

import experiments.facade.ExperimentKeyProvider

class NewYear2025Key : ExperimentKeyProvider {
    override val key: String = "tech_new_year_2025"
}
