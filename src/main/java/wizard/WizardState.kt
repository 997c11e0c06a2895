package wizard

/**
 * A state of a service order's feature in which the order waits for the applicant's request: the
 * order's container then opens the request wizard.
 */
interface WizardState
