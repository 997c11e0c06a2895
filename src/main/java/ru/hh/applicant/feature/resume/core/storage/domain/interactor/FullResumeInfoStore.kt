/*
 * Keeps each requested resume's loading state by id and publishes the whole map through a
 * BehaviorSubject. Reads and observers load a resume from FullResumeInfoApi only when it is not
 * kept, while reloadResume always loads. Each load writes Loading on subscribe and then Success or
 * Failure, all through putIfCurrent. putIfCurrent drops writes from loads started before the last
 * clear by comparing a generation counter. The network model becomes FullResumeInfo here, with
 * defaults for any missing field.
 */
package ru.hh.applicant.feature.resume.core.storage.domain.interactor

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject
import java.util.Date
import resource.Resource
import ru.hh.applicant.core.model.resume.AutoHideResume
import ru.hh.applicant.core.model.resume.FullResumeInfo
import ru.hh.applicant.core.model.resume.HiddenFieldItem
import ru.hh.applicant.core.model.resume.PersonalInfo
import ru.hh.applicant.core.model.resume.PhotoInfo
import ru.hh.applicant.core.model.resume.PositionInfo
import ru.hh.applicant.core.model.resume.education.EducationInfo
import ru.hh.applicant.core.model.resume.education.EducationLevel
import ru.hh.applicant.core.model.resume.ResumeStatus
import ru.hh.shared.core.dictionaries.domain.model.Gender
import ru.hh.shared.core.model.area.Area
import ru.hh.shared.core.model.resume.Salary
import ru.hh.applicant.core.resume_network.network.model.MiniResumeNetwork
import ru.hh.applicant.feature.resume.core.storage.data.FullResumeInfoApi
import ru.hh.shared.core.model.resume.Access
import ru.hh.shared.core.model.resume.AccessState
import ru.hh.shared.core.network.network_source.NetworkApiBuilder
import ru.hh.shared.core.utils.android.parseIsoTimestampOrNull
import toothpick.InjectConstructor

/**
 * The applicant's full resumes, loaded from the server by id and kept for the whole app, each with
 * its loading state.
 */
@InjectConstructor
class FullResumeInfoStore(
    private val apiBuilder: NetworkApiBuilder,
) {

    /**
     * Maps a resume id to its resource; each change publishes a new State rather than altering the
     * old one.
     */
    data class State(val resumes: Map<String, Resource<FullResumeInfo>> = emptyMap())

    /**
     * The API is created on first use, so the builder is not touched until the first load.
     */
    private val api: FullResumeInfoApi by lazy { apiBuilder.createApi(FullResumeInfoApi::class) }

    /**
     * The subject starts with an empty State, so a new subscriber always gets a value at once.
     */
    private val states = BehaviorSubject.createDefault(State())

    /**
     * Holds only the loads started by reloadResume, which clear disposes.
     */
    private val loads = CompositeDisposable()

    /**
     * clear raises this counter; a load remembers its value at the start and writes only if it is
     * unchanged. The field is volatile because load reads it outside the lock.
     */
    @Volatile
    private var generation = 0

    /**
     * Returns the subject's current State, with an empty State only if the value is null.
     */
    val state: State
        get() = states.value ?: State()

    /** The kept resume, or the one loaded from the server when none is kept. */
    fun getFullResumeInfo(resumeId: String): Single<FullResumeInfo> {
        // Only a Success counts as kept, so an entry in Loading or Failure starts a new load.
        val kept = (state.resumes[resumeId] as? Resource.Success)?.value
        return if (kept != null) Single.just(kept) else load(resumeId, isRefresh = false)
    }

    /**
     * Loads the resume again; its entry keeps the previous value while loading and is marked
     * [isRefresh] when the load succeeds.
     */
    fun reloadResume(resumeId: String, isRefresh: Boolean) {
        // Errors are dropped here, but the failure still reaches the state as Failure through
        // load.
        loads.add(load(resumeId, isRefresh).subscribe({}, {}))
    }

    /** The resume's entry and each of its changes; a resume that is not kept yet is loaded. */
    fun observeById(resumeId: String): Observable<Resource<FullResumeInfo>> =
        states.map { it.resumes[resumeId] ?: Resource.Empty }
            .distinctUntilChanged()
            .mergeWith(Completable.defer {
                // The check is deferred to subscription so it sees the state at that moment. Any
                // entry, even Loading or Failure, stops a new load. The load's errors are ignored
                // because its Failure already arrives through the states stream.
                if (resumeId in state.resumes) Completable.complete() else load(resumeId, isRefresh = false).ignoreElement().onErrorComplete()
            })

    /** Forgets every kept resume and drops the loads under way. */
    @Synchronized
    fun clear() {
        // The counter is raised first, so a load still in flight stops writing even if its
        // disposal has not taken effect yet.
        generation++
        loads.clear()
        // After this, subscribers of observeById see Empty for their resume.
        states.onNext(State())
    }

    /**
     * The load is deferred so each subscription reads the generation at its own start. For
     * example, a load begun at generation 2 that ends after clear moved the counter to 3 leaves no
     * entry.
     */
    private fun load(resumeId: String, isRefresh: Boolean): Single<FullResumeInfo> = Single.defer {
        val started = generation
        api.getResume(resumeId)
            .map { it.toFullResumeInfo() }
            .doOnSubscribe { putIfCurrent(started, resumeId, Resource.Loading(state.resumes[resumeId]?.data)) }
            .doOnSuccess { putIfCurrent(started, resumeId, Resource.Success(it, isRefresh)) }
            .doOnError { putIfCurrent(started, resumeId, Resource.Failure(it)) }
    }

    /**
     * Shares the lock with clear, so the check and the write cannot interleave with the counter's
     * bump.
     */
    @Synchronized
    private fun putIfCurrent(started: Int, resumeId: String, resource: Resource<FullResumeInfo>) {
        if (started == generation) put(resumeId, resource)
    }

    @Synchronized
    private fun put(resumeId: String, resource: Resource<FullResumeInfo>) {
        // Reads and replaces the map under the lock, so two writes for different ids do not lose
        // one another.
        states.onNext(State(state.resumes + (resumeId to resource)))
    }

    /**
     * Missing numbers become 0, flags are false unless true, and missing strings become empty.
     * Access type and status match enum names ignoring case, else UNKNOWN. The photo uses the
     * medium size, else the small one.
     */
    private fun MiniResumeNetwork.toFullResumeInfo() = FullResumeInfo(
        createdDate = createdAt.parseIsoTimestampOrNull() ?: Date(0),
        id = id.orEmpty(),
        title = title.orEmpty(),
        access = Access(
            AccessState.entries.firstOrNull { it.name.equals(access?.type?.id, ignoreCase = true) } ?: AccessState.UNKNOWN
        ),
        hiddenFields = hiddenFields.orEmpty().map { HiddenFieldItem(it.id.orEmpty(), it.name.orEmpty()) },
        status = when {
            // A blocked flag overrides whatever status the server sends.
            isBlocked == true -> ResumeStatus.BLOCKED
            else -> ResumeStatus.entries.firstOrNull { it.name.equals(status?.id, ignoreCase = true) } ?: ResumeStatus.UNKNOWN
        },
        personalInfo = PersonalInfo(
            gender = gender?.id?.let { Gender(it, gender.name.orEmpty()) } ?: Gender.unknown(),
            currentCity = area?.let { Area(it.id, it.name.orEmpty()) },
            photoInfo = PhotoInfo(id = photo?.id.orEmpty(), photoUrl = photo?.medium ?: photo?.small.orEmpty()),
        ),
        positionInfo = PositionInfo(
            title = title.orEmpty(),
            salary = salary?.amount?.let { Salary(it, salary.currency.orEmpty()) },
        ),
        alternateUrl = alternateUrl.orEmpty(),
        totalViews = totalViews ?: 0,
        newViews = newViews ?: 0,
        canPublishOrUpdate = canPublishOrUpdate == true,
        education = EducationInfo(EducationLevel(education?.level?.id.orEmpty(), education?.level?.name.orEmpty())),
        autoHideResume = autoHideTime?.id?.let { AutoHideResume(it, autoHideTime.name.orEmpty()) },
        publishUrl = url.orEmpty(),
        finished = isFinished == true,
        similarVacanciesCount = similarVacancies?.counters?.total ?: 0,
        skillSet = skillSet.orEmpty(),
    )
}
