/*
 * Supplies a fixed experiment key string through the ExperimentKeyProvider contract.
 */
package banner.keys

import experiments.facade.ExperimentKeyProvider

class EmpDialogVacancyBKey : ExperimentKeyProvider {
    override val key: String = "an_target_emp_dialog_vacancy_b"
}
