/*
 * Sets out what one host object must supply: through ApplicantRepository it also carries the
 * resume, search and poll calls, and on top of that it adds RxJava streams for user, auth,
 * country, response, birthday and root UI changes, alongside plain synchronous checks such as
 * isOnline and isSearchEnabled.
 */
package app.applicant2

import io.reactivex.Observable
import io.reactivex.Single
import autosearch.AutosearchResult
import ru.hh.applicant.core.model.applicant_service.ApplicantProfRoleGroup
import ru.hh.applicant.core.model.profile.ApplicantProfile
import ru.hh.applicant.core.model.resume.ResumeListItem
import ru.hh.applicant.core.model.search.Search
import ru.hh.applicant.feature.action_cards.domain.update_triggers.producer.foreground.RootUiState

interface ActionCardsDeps : ApplicantRepository {
    fun getApplicantProfRoleGroup(): Single<ApplicantProfRoleGroup>
    fun observeUser(): Observable<String>
    fun observeAuthState(): Observable<Boolean>
    fun getResumeList(): Observable<List<ResumeListItem>>
    /**
     * The result is nullable, so callers must handle the case where there is no profile.
     */
    fun getProfile(): ApplicantProfile?
    fun isProfileComplete(): Boolean
    fun getEvents(): Observable<AutosearchResult>
    fun observeCountryChanged(): Observable<Unit>
    fun checkPermission(): Single<Boolean>
    fun isOnline(): Boolean
    fun observeResponseCreated(): Observable<Boolean>
    fun isSearchEnabled(): Boolean
    fun clearSearch()
    fun getSearchResults(): Observable<Search>
    fun openLink(linkUrl: String, linkMode: String?)
    fun observeProfileBirthdayChanged(): Observable<String>
    fun observeRootUiState(): Observable<RootUiState>
}
