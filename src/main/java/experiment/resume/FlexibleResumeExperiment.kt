/*
 * Supplies a fixed experiment key through ExperimentKeyProvider, and keeps a private title and
 * owning team next to it.
 */
package experiment.resume

import experiments.facade.ExperimentKeyProvider
import ru.hh.shared.core.experiments.ExperimentTeam

class FlexibleResumeExperiment : ExperimentKeyProvider {
    override val key: String = "an_alrorix_flexible_resume"
    private val title: String = "Alrorix - гибкое резюме"
    private val team: ExperimentTeam = ExperimentTeam.SENSE_MOBILE
}
