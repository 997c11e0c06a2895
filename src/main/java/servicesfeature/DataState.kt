package servicesfeature

import ru.hh.applicant.core.model.applicant_service.ApplicantServiceItem
import servicesmodel.PendingAction

/**
 * The services, and what waits for the applicant's sign-in.
 */
data class DataState(
    val items: List<ApplicantServiceItem>,
    val pendingAction: PendingAction?,
) : TordeZoFeatureState()
