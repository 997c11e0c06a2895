/*
 * Supplies one fixed experiment key string through the ExperimentKeyProvider contract.
 */
package experiments.resume.salary

import experiments.facade.ExperimentKeyProvider

class CollectResumeSalaryE : ExperimentKeyProvider {
  override val key: String = "apps_collect_resume_salary_e"
}
