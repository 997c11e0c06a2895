package ru.hh.applicant.feature.resume.core.storage.domain.interactor

import applicanterror.DefaultApiErrorConverter
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.Observer
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import java.util.Date
import retrofit2.HttpException
import resource.Resource
import resume.access.ResumeAccess
import ru.hh.applicant.core.model.resume.HiddenFieldItem
import ru.hh.applicant.core.model.resume.MiniResume
import ru.hh.applicant.core.model.resume.ResumeListItem
import ru.hh.applicant.core.model.resume.ResumePhone
import ru.hh.applicant.core.model.resume.ResumeStatus
import ru.hh.applicant.core.model.resume.statistics.ResumeRecommendation
import ru.hh.applicant.core.model.resume.statistics.ResumeStatistics
import ru.hh.applicant.core.resume_network.network.model.MiniResumeNetwork
import ru.hh.applicant.feature.resume.core.storage.data.MineResumesApi
import ru.hh.shared.core.dictionaries.domain.model.ProfessionalRole
import ru.hh.shared.core.model.resume.AccessState
import ru.hh.shared.core.network.model.resume.contact.ContactValueNetwork
import ru.hh.shared.core.network.network_source.NetworkApiBuilder
import ru.hh.shared.core.utils.android.parseIsoTimestampOrNull
import toothpick.InjectConstructor

/**
 * The applicant's resumes, loaded from the server and kept for the whole app: the screens read
 * the kept list, follow its state, and ask for a reload when a resume changes. A guest's 401 fails
 * the load with the forbidden error that the lists show as the sign-in prompt.
 */
@InjectConstructor
class ResumeListPaginationFeature(
    private val apiBuilder: NetworkApiBuilder,
) : ObservableSource<Resource<List<ResumeListItem>>> {

    private val api: MineResumesApi by lazy { apiBuilder.createApi(MineResumesApi::class) }

    private val state = BehaviorSubject.createDefault<Resource<List<ResumeListItem>>>(Resource.Empty)

    override fun subscribe(observer: Observer<in Resource<List<ResumeListItem>>>) = state.subscribe(observer)

    /**
     * The kept resumes, or, when none are kept yet or [withForceLoad] is set, the resumes loaded
     * from the server. While loading, the state keeps the previous list; a failed load leaves a
     * Failure.
     */
    fun loadResumes(withForceLoad: Boolean = false): Single<List<ResumeListItem>> {
        val kept = keptResumes()
        if (kept != null && !withForceLoad) return Single.just(kept)
        return api.getMineResumes()
            .map { response -> response.items.map { it.toResumeListItem(response.found) } }
            .onErrorResumeNext { error: Throwable ->
                Single.error((error as? HttpException)?.let { UNAUTHORIZED.convert(null, it.code()) } ?: error)
            }
            .doOnSubscribe { state.onNext(Resource.Loading(kept)) }
            .doOnSuccess { state.onNext(Resource.Success(it, isRefresh = kept != null)) }
            .doOnError { state.onNext(Resource.Failure(it)) }
    }

    /**
     * Reloads the resumes from the server; offline, the kept state is published again.
     */
    fun refreshResumes(isOnline: Boolean = true): Completable =
        if (isOnline) {
            loadResumes(withForceLoad = true).ignoreElement()
        } else {
            Completable.fromAction { state.onNext(state.value ?: Resource.Empty) }
        }

    /** Each loaded list of resumes. */
    fun observeResumes(): Observable<List<ResumeListItem>> = state.flatMap { resource ->
        if (resource is Resource.Success) Observable.just(resource.value) else Observable.empty()
    }

    fun observeState(): Observable<Resource<List<ResumeListItem>>> = state.hide()

    /** The kept resumes; empty before the first load. */
    fun getResumes(): List<ResumeListItem> = keptResumes().orEmpty()

    /** The kept resume with [resumeId], or null when it is not kept. */
    fun findById(resumeId: String): ResumeListItem? = getResumes().firstOrNull { it.resume.id == resumeId }

    /** The id of the first kept resume, or "" when none is kept. */
    fun getCurrentResumeId(): String = getResumes().firstOrNull()?.resume?.id.orEmpty()

    /** Forgets the kept resumes: the next load goes to the server. */
    fun reset() {
        state.onNext(Resource.Empty)
    }

    private fun keptResumes(): List<ResumeListItem>? = (state.value as? Resource.Success)?.value

    private fun MiniResumeNetwork.toResumeListItem(resumesCount: Int) = ResumeListItem(
        resume = MiniResume(
            id = id.orEmpty(),
            name = title.orEmpty(),
            status = when {
                isBlocked == true -> ResumeStatus.BLOCKED
                else -> STATUSES[status?.id] ?: ResumeStatus.UNKNOWN
            },
            updatedAt = updatedAt.parseIsoTimestampOrNull() ?: Date(0),
            photo = photo?.medium ?: photo?.small.orEmpty(),
            similarVacanciesCount = similarVacancies?.counters?.total ?: 0,
            access = access?.type?.id?.let { typeId ->
                ResumeAccess(
                    id.orEmpty(),
                    AccessState.entries.firstOrNull { it.name.equals(typeId, ignoreCase = true) } ?: AccessState.UNKNOWN
                )
            },
            professionalRoles = professionalRoles.orEmpty().mapNotNull { role ->
                role.id?.let { roleId -> ProfessionalRole(roleId, role.name.orEmpty()) }
            },
            canPublishOrUpdate = canPublishOrUpdate == true,
            nextPublishAt = nextPublishAt.parseIsoTimestampOrNull(),
            phone = contacts.orEmpty().firstNotNullOfOrNull { contact ->
                (contact.value as? ContactValueNetwork.Phone)?.let { ResumePhone(it.formatted ?: it.number.orEmpty(), contact.verified == true) }
            },
            tags = tags.orEmpty().mapNotNull { it.id },
            url = url.orEmpty(),
            alternateUrl = alternateUrl.orEmpty(),
            hiddenFields = hiddenFields.orEmpty().map { HiddenFieldItem(it.id.orEmpty(), it.name.orEmpty()) },
            isFinished = isFinished == true,
        ),
        statistics = ResumeStatistics(
            periodDays = periodDays ?: 0,
            recommendation = ResumeRecommendation.entries.firstOrNull { it.key == recommendation } ?: ResumeRecommendation.UNKNOWN,
            invitationsCount = totalInvitations ?: 0,
            invitationsCountNew = newInvitations ?: 0,
            searchShowsCount = searchShows ?: 0,
            viewsCount = totalViews ?: 0,
            viewsCountNew = newViews ?: 0,
        ),
        resumesCount = resumesCount,
    )

    private companion object {
        val UNAUTHORIZED = DefaultApiErrorConverter()
        val STATUSES = mapOf(
            "published" to ResumeStatus.PUBLISHED,
            "not_published" to ResumeStatus.NOT_PUBLISHED,
            "blocked" to ResumeStatus.BLOCKED,
            "on_moderation" to ResumeStatus.ON_MODERATION,
        )
    }
}
