package ru.hh.applicant.feature.skills_verification.presentation.methods.model

import ru.hh.applicant.core.model.skills_verification.VerificationMethod

/** What the verification methods list shows. */
sealed interface MethodsListState {

    /** The methods loaded so far; whether another page exists and whether one is loading. */
    data class ContentState(
        val methods: List<VerificationMethod>,
        val hasNextPage: Boolean,
        val isLoading: Boolean,
    ) : MethodsListState
}
