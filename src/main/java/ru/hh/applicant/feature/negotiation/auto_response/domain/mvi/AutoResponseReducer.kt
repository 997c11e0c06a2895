/*
 * Computes the next auto-response state from the current state and one effect, returning a copy
 * and never changing the old state. Loading moves to BLOCKING or SKELETON when work starts. It
 * goes back to NONE when a result, a save or a failure arrives. The selected resume is kept in
 * line with the loaded resumes and the loaded rule.
 */
package ru.hh.applicant.feature.negotiation.auto_response.domain.mvi

import ru.hh.applicant.feature.negotiation.auto_response.domain.model.AutoResponseLoadType
import toothpick.InjectConstructor

/**
 * Folds each effect of the actor into the auto-response state.
 */
@InjectConstructor
internal class AutoResponseReducer : (AutoResponseFeature.State, AutoResponseFeature.Effect) -> AutoResponseFeature.State {

    /**
     * The when is an expression with no else branch, so every Effect subtype needs a branch here
     * or the code fails to compile. ApplyStarted sets SKELETON only while no rule is loaded, so
     * refreshing a rule already shown keeps the current loading. For ResumeChecked, unchecking the
     * selected resume clears the selection, while unchecking another resume keeps it.
     */
    override fun invoke(state: AutoResponseFeature.State, effect: AutoResponseFeature.Effect): AutoResponseFeature.State =
        when (effect) {
            is AutoResponseFeature.Effect.LoadStarted -> state.copy(loading = AutoResponseLoadType.BLOCKING)
            is AutoResponseFeature.Effect.ApplyStarted -> state.copy(
                loading = if (state.autoResponse == null) AutoResponseLoadType.SKELETON else state.loading,
                loadFailed = false,
            )
            is AutoResponseFeature.Effect.ResumesLoaded -> {
                // A null resume list counts as an empty one.
                val resumes = effect.resumes.orEmpty().map { it.resume }
                // When the old selection is gone, the rule's resume is tried next, then the first
                // resume. With r2 selected, a new list of r1 and r3, and the rule on r3, the
                // result is r3. An empty list gives null.
                state.copy(
                    resumes = resumes,
                    // The selection survives a reload while its resume is still there.
                    selectedResumeId = state.selectedResumeId?.takeIf { id -> resumes.any { it.id == id } }
                        ?: state.autoResponse?.resumeId?.takeIf { id -> resumes.any { it.id == id } }
                        ?: resumes.firstOrNull()?.id,
                )
            }
            is AutoResponseFeature.Effect.AutoResponsesLoaded -> {
                // Only the first rule is kept. An empty list clears the rule but leaves the old
                // selection and filters in place.
                val autoResponse = effect.autoResponses.firstOrNull()
                state.copy(
                    autoResponse = autoResponse,
                    selectedResumeId = autoResponse?.resumeId ?: state.selectedResumeId,
                    currentFilters = autoResponse?.filters ?: state.currentFilters,
                    loading = AutoResponseLoadType.NONE,
                    loadFailed = false,
                )
            }
            is AutoResponseFeature.Effect.ResumeDeleteRequested -> state.copy(showResumeDeleteAlert = true)
            is AutoResponseFeature.Effect.ResumeDeleted -> state.copy(showResumeDeleteAlert = false)
            is AutoResponseFeature.Effect.ResumeChecked -> state.copy(
                selectedResumeId = if (effect.checked) effect.resumeId else state.selectedResumeId.takeIf { it != effect.resumeId }
            )
            is AutoResponseFeature.Effect.RulesChanged -> state.copy(
                autoResponse = state.autoResponse?.copy(isEnabled = effect.isEnabled),
                loading = AutoResponseLoadType.NONE,
            )
            is AutoResponseFeature.Effect.EnableChanged -> state.copy(
                autoResponse = state.autoResponse?.copy(isEnabled = effect.isEnable),
                loading = AutoResponseLoadType.NONE,
            )
            is AutoResponseFeature.Effect.FiltersLoaded -> state.copy(currentFilters = effect.filters, loading = AutoResponseLoadType.NONE)
            is AutoResponseFeature.Effect.FiltersApplyFailed -> state.copy(loading = AutoResponseLoadType.NONE)
            is AutoResponseFeature.Effect.FiltersSaved -> state.copy(loading = AutoResponseLoadType.NONE)
            is AutoResponseFeature.Effect.CountersLoading -> state.copy(isCountersLoading = true)
            is AutoResponseFeature.Effect.CountersLoaded -> state.copy(counters = effect.value, isCountersLoading = false)
            is AutoResponseFeature.Effect.Failed -> state.copy(loading = AutoResponseLoadType.NONE, loadFailed = true)
        }
}
