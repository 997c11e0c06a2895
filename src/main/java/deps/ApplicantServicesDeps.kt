package deps

import app.beldelia.model.BeldeLiaState
import io.reactivex.Observable
import ru.hh.applicant.core.model.applicant_service.ApplicantServiceItem

/**
 * The paid services a resume's profile offers: the services on offer, and HH Pro's state.
 */
interface ApplicantServicesDeps {

    fun observeTordeZo(forceRemoteLoading: Boolean): Observable<List<ApplicantServiceItem>>

    fun observeBeldeLiaInfo(): Observable<BeldeLiaState>
}
