package ru.hh.applicant.core.user.data

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import ru.hh.applicant.core.user.domain.model.GartaTra
import ru.hh.applicant.core.user.domain.model.ProfileVideo
import ru.hh.applicant.core.user.domain.model.UserStatuses
import user.status.UserRepository
import userdeps.CryptedHhuidHandler
import usermodel.AdvancedMenuAction
import usermodel.AuthorizedUser
import userstate.UnauthorizedUser

/**
 * The user the server reports, kept here: a guest until a load finds someone signed in. The
 * phone number, the statuses and the resume count set here are what [submitProfile] saves.
 */
class UserRepositoryImpl(
    private val api: UserApi,
    private val cryptedHhuidHandler: CryptedHhuidHandler,
) : UserRepository {

    private val userSubject = BehaviorSubject.createDefault<AdvancedMenuAction>(UnauthorizedUser)

    @Volatile
    private var phoneNumber: String? = null

    @Volatile
    private var statuses: UserStatuses = UserStatuses()

    @Volatile
    private var resumeCount: Int? = null

    override fun observeUser(): Observable<AdvancedMenuAction> = userSubject.hide()

    override val user: AdvancedMenuAction
        get() = userSubject.value ?: UnauthorizedUser

    override fun clearCache() {
        phoneNumber = null
        statuses = UserStatuses()
        resumeCount = null
        userSubject.onNext(UnauthorizedUser)
    }

    /**
     * A signed-in user comes with the statuses (the job search status), loaded beside it; when
     * they can't be loaded, the ones kept stay.
     */
    override fun refreshUser(): Completable =
        api.getMe()
            .flatMap { me ->
                if (me.isAnonymous) {
                    Single.just(me to UserStatuses())
                } else {
                    api.getStatuses().map { me to it.toUserStatuses() }.onErrorReturn { me to statuses }
                }
            }
            .doOnSuccess { (me, loadedStatuses) ->
                if (!me.isAnonymous) {
                    me.hhidCrypted?.let(cryptedHhuidHandler::onCryptedHhuid)
                }
                statuses = loadedStatuses
                userSubject.onNext(if (me.isAnonymous) UnauthorizedUser else AuthorizedUser(
                    me.id, me.firstName, me.lastName, me.email, me.phone, me.hhidCrypted,
                    me.negotiationsCount, me.invitationsCount, me.updatedResumesCount, me.resumes, me.counters?.newAutosearchVacancies ?: 0,
                    me.profileVideos?.map { ProfileVideo(it.id, it.name.orEmpty(), it.url.orEmpty()) },
                ))
            }
            .ignoreElement()

    override fun loadStatuses(): Completable =
        api.getStatuses()
            .doOnSuccess { network -> setStatuses(network.toUserStatuses()) }
            .ignoreElement()

    override fun setPhoneNumber(phoneNumber: String) {
        this.phoneNumber = phoneNumber
    }

    override fun requestSmsCode(): Completable = withPhone { phone -> api.requestSmsCode(PhoneNetwork(phone)) }

    /**
     * Confirms the phone that the last SMS code went to with the [code] it got; the user is loaded
     * again after.
     */
    override fun confirmPhone(code: String): Completable =
        withPhone { phone -> api.confirmPhone(PhoneNetwork(phone, code)) }.andThen(refreshUser())

    override fun verifyEmail(): Completable = api.verifyEmail()

    override fun resendEmail(): Completable = api.resendEmail()

    override fun getStatuses(): UserStatuses = statuses

    /**
     * The statuses are the user's: its observers get the user again, to read the new ones.
     */
    override fun setStatuses(statuses: UserStatuses) {
        this.statuses = statuses
        userSubject.value?.let(userSubject::onNext)
    }

    override fun setResumeCount(resumeCount: Int) {
        this.resumeCount = resumeCount
    }

    override fun submitProfile(): Completable =
        Completable.defer {
            api.updateMe(UserUpdateNetwork(phoneNumber, statuses.gartaTra?.id, resumeCount))
        }.andThen(refreshUser())

    private fun UserStatusesNetwork.toUserStatuses(): UserStatuses =
        UserStatuses(jobSearchStatus?.let { GartaTra(it.id, it.name, it.lastChangeTime) })

    private fun withPhone(request: (String) -> Completable): Completable =
        Completable.defer {
            val phone = phoneNumber
            if (phone.isNullOrBlank()) Completable.error(IllegalStateException("No phone number set")) else request(phone)
        }
}
