package ru.hh.subroles_prediction.domain

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.BehaviorSubject
import resource.Resource
import ru.hh.applicant.core.model.subroles_prediction.Subrole
import ru.hh.applicant.core.model.subroles_prediction.SubrolePrediction

/**
 * How the resume's profession ([professionMatch], or the resume's [resumeTitle] without one) relates
 * to the subroles predicted for the resume: loading until [prediction] answers, then the predicted
 * subroles with their shares, the one that is the resume's, and whether the resume's is new to them.
 */
class SubrolesRelationFeature(
    private val professionMatch: Subrole?,
    private val resumeTitle: String?,
    prediction: Single<SubrolePrediction>,
) : Disposable {

    private val subject = BehaviorSubject.createDefault<Resource<State>>(Resource.Loading())

    private val loading: Disposable = prediction
        .map(::toState)
        .subscribe({ subject.onNext(Resource.Success(it)) }, { subject.onNext(Resource.Failure(it)) })

    val state: Resource<State>
        get() = subject.value ?: Resource.Empty

    val states: Observable<Resource<State>>
        get() = subject

    override fun dispose() = loading.dispose()

    override fun isDisposed() = loading.isDisposed

    /**
     * The subroles come most relevant first; each gets a share of 100 by its place (the first n
     * parts of n(n+1)/2, the last one part), so the shares add up to 100 but for rounding.
     */
    private fun toState(prediction: SubrolePrediction): State {
        val count = prediction.subroles.size
        val parts = count * (count + 1) / 2
        val suitable = prediction.subroles.mapIndexed { index, subrole ->
            SuitableSubrole(subrole, Math.round(100f * (count - index) / parts))
        }
        return State(
            subrolesRelation = SubrolesRelation(suitable),
            selectedSubrole = suitable.firstOrNull { it.subrole.id == professionMatch?.id },
            role = professionMatch?.name ?: resumeTitle.orEmpty(),
            isRoleNew = professionMatch != null && suitable.none { it.subrole.id == professionMatch.id },
        )
    }

    data class State(
        val subrolesRelation: SubrolesRelation,
        val selectedSubrole: SuitableSubrole?,
        val role: String,
        val isRoleNew: Boolean,
    ) {
        /** What the analytics tell of the resume's role: its subrole's id, or its name. */
        val analyticsParam: String
            get() = selectedSubrole?.subrole?.id?.toString() ?: role

        fun roleName(): String = selectedSubrole?.subrole?.name ?: role
    }

    data class SubrolesRelation(val suitableSubroles: List<SuitableSubrole>)

    data class SuitableSubrole(val subrole: Subrole, val percent: Int)
}
