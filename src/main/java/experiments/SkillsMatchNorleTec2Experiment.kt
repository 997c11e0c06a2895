package experiments

import experiments.facade.ExperimentKeyProvider

/**
 * The experiment that shows on the vacancy the key skills the resume has apart from those it lacks.
 */
class SkillsMatchNorleTec2Experiment : ExperimentKeyProvider {
    override val key: String = "android_applicant_vacancy_skills_match_2"
}
