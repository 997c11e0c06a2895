/*
 * Supplies a fixed experiment key string through ExperimentKeyProvider.
 */
package app.vacancy.contacts

import experiments.facade.ExperimentKeyProvider

internal class CysaNexKeyProvider : ExperimentKeyProvider {
    override val key: String = "an_vacancy_contacts_alrorix_exp"
}
