package ru.hh.applicant.feature.complaint.data

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.PublishSubject
import ru.hh.shared.core.network.network_source.NetworkApiBuilder
import ru.hh.shared.core.rx.SchedulersProvider
import toothpick.InjectConstructor

/**
 * The complaints of the applicant: the reasons to pick from, and a complaint sent, which is then told to every
 * observer as the id it was about.
 */
@InjectConstructor
class ComplaintRepository(
    private val apiBuilder: NetworkApiBuilder,
    private val schedulers: SchedulersProvider,
) {

    private val api: ComplaintNetworkApi by lazy { apiBuilder.createApi(ComplaintNetworkApi::class) }

    private val sent = PublishSubject.create<String>()

    fun getReasons(): Single<List<ComplaintReasonNetwork>> =
        api.getReasons().subscribeOn(schedulers.backgroundScheduler()).observeOn(schedulers.mainScheduler())

    /** Sends the complaint about the vacancy (with [isVacancy]) or the employer [id] for the reason [reasonId]. */
    fun send(isVacancy: Boolean, id: String, reasonId: String): Completable =
        api.sendComplaint(ComplaintNetwork(if (isVacancy) TYPE_VACANCY else TYPE_EMPLOYER, id, reasonId))
            .subscribeOn(schedulers.backgroundScheduler())
            .observeOn(schedulers.mainScheduler())
            .doOnComplete { sent.onNext(id) }

    fun observeSent(): Observable<String> = sent.hide()

    private companion object {
        const val TYPE_VACANCY = "vacancy"
        const val TYPE_EMPLOYER = "employer"
    }
}
