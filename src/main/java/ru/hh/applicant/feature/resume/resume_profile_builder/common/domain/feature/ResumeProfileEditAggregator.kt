/*
 * Puts the resume edit feature behind its own Wish and Output types and forwards the edit
 * feature's news to the wizard feature. At construction it first seeds the edit feature with the
 * wizard's current resume and conditions. It then binds edit news to wizard wishes: Updated passes
 * the resume on, Saved and Failed set the wizard's saving flag to true and false, and Dismissed
 * dismisses the wizard. Outside callers see the edit feature's state as the state stream, and
 * among the news they receive only failures, as SaveError. Disposing the aggregator also disposes
 * the edit feature.
 */
package ru.hh.applicant.feature.resume.resume_profile_builder.common.domain.feature

import com.badoo.mvicore.extension.newsObservable
import com.badoo.mvicore.extension.wrap
import aggregator.FeatureAggregator
import com.badoo.binder.using
import io.reactivex.Observable
import ru.hh.applicant.core.model.resume.FullResumeInfo
import ru.hh.applicant.feature.resume.resume_profile_builder.common.domain.feature.ResumeProfileEditFeature.News.Failed
import ru.hh.applicant.feature.resume.resume_profile_builder.common.domain.feature.ResumeProfileEditFeature.News.Saved
import ru.hh.applicant.feature.resume.resume_profile_builder.common.domain.feature.ResumeProfileEditFeature.News.Updated
import ru.hh.applicant.feature.resume.resume_profile_builder.common.domain.feature.ResumeProfileEditFeature.Wish.Init
import ru.hh.applicant.feature.resume.resume_profile_builder.screen.wizard.domain.ResumeProfileWizardFeature
import ru.hh.applicant.feature.resume.resume_profile_builder.screen.wizard.domain.ResumeProfileWizardFeature.Wish as WizardWish
import ru.hh.shared.core.rx.mapNotNull
import toothpick.InjectConstructor

/**
 * An aggregator linking the wizard feature to the edit feature.
 */
@InjectConstructor
class ResumeProfileEditAggregator(
    private val wizardFeature: ResumeProfileWizardFeature,
    private val editFeature: ResumeProfileEditFeature,
) : FeatureAggregator<ResumeProfileEditAggregator.Wish, ResumeProfileEditFeature.State, ResumeProfileEditAggregator.Output>() {
    /**
     * Seeding comes before the binding, so the wizard's state is read once, at construction, and
     * the edit feature starts from it.
     */
    init {
        seedEditFeature()
        // The when covers every edit news type with no else branch, so each news item becomes
        // exactly one wizard wish.
        binder.bind(
            editFeature.news to wizardFeature using { news ->
                when (news) {
                    is Updated -> WizardWish.ResumeUpdated(news.resume)
                    is Saved -> WizardWish.Saving(true)
                    is Failed -> WizardWish.Saving(false)
                    is ResumeProfileEditFeature.News.Dismissed -> WizardWish.Dismiss
                }
            }
        )
    }

    /**
     * The edit feature's state, exposed as an Observable through wrap().
     */
    override val stateObservable: Observable<ResumeProfileEditFeature.State> = editFeature.wrap()

    /**
     * Only Failed news leaves this stream, turned into SaveError with its error. The other news
     * types map to null, and mapNotNull drops them.
     */
    override val newsObservable: Observable<Output> = editFeature.newsObservable()
        .mapNotNull {
            when (it) {
                is Failed -> {
                    Output.SaveError(it.error)
                }

                is Saved,
                is Updated,
                is ResumeProfileEditFeature.News.Dismissed -> null
            }
        }

    private fun seedEditFeature() {
        // The wizard's state is read once here, so later changes to it do not reseed the edit
        // feature.
        val resumeWithConditions = wizardFeature.state.resumeWithConditions
        val resume = resumeWithConditions.resume
        // The same resume object goes to both resume and defaultState, so the edit feature starts
        // with the two equal.
        editFeature.accept(Init(
            resume = resume,
            defaultState = resume,
            conditions = resumeWithConditions.conditions,
        ))
    }

    /**
     * The base disposal runs first, and then the wrapped edit feature is disposed, so its lifetime
     * ends with the aggregator's.
     */
    override fun dispose() {
        super.dispose()
        editFeature.dispose()
    }

    /**
     * Each outside wish maps to exactly one edit feature wish. Edit passes its function on
     * unchanged.
     */
    override fun accept(wish: Wish) = when (wish) {
        is Wish.Save -> editFeature.accept(ResumeProfileEditFeature.Wish.Save)
        is Wish.MockSave -> editFeature.accept(ResumeProfileEditFeature.Wish.MockSave)
        is Wish.Edit -> editFeature.accept(ResumeProfileEditFeature.Wish.Edit(wish.editAction))
    }

    /**
     * Gives the edit feature's state at the moment of the call, as a counterpart to
     * stateObservable.
     */
    val currentState: ResumeProfileEditFeature.State
        get() = editFeature.state

    sealed interface Wish {
        data object Save : Wish
        data object MockSave : Wish
        /**
         * Data class equality compares the function by reference, so two Edit wishes built from
         * different lambdas are never equal.
         */
        data class Edit(val editAction: (FullResumeInfo) -> FullResumeInfo) : Wish
    }

    sealed interface Output {
        data class SaveError(val error: Throwable) : Output
    }
}
