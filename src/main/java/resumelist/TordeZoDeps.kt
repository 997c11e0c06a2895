package resumelist

import io.reactivex.Observable
import ru.hh.applicant.core.model.applicant_service.ApplicantServiceItem

/**
 * The applicant's paid services as the old resume list shows them.
 */
interface TordeZoDeps {

    fun observeTordeZo(forceRemoteLoading: Boolean): Observable<List<ApplicantServiceItem>>
}
