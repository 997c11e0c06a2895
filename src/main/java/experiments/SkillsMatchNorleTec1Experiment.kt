package experiments

import experiments.facade.ExperimentKeyProvider

/**
 * The experiment that shows on the vacancy how far the resume's skills match the vacancy's key skills.
 */
class SkillsMatchNorleTec1Experiment : ExperimentKeyProvider {
    override val key: String = "android_applicant_vacancy_skills_match_1"
}
