package resumelistmodel

import ru.hh.shared.core.ui.cells_framework.delegationadapter.AdapterItem

/**
 * What the old resume list shows: its title (the applicant's name) and its items, while the list
 * loads, once it is there, when the applicant has no resume, and when it failed to load (no
 * connection, no access, or another error).
 */
sealed class ResumeListScreenState {

    abstract val screenTitle: String?
    abstract val items: List<AdapterItem>

    data class LoadingState(
        override val screenTitle: String?,
        override val items: List<AdapterItem>,
    ) : ResumeListScreenState()

    /**
     * The resumes; [hasAwaitingChangesResume] when resumes wait to be merged, [isBlocked] when the
     * applicant's profile is blocked.
     */
    data class LoadedState(
        override val screenTitle: String?,
        override val items: List<AdapterItem>,
        val shouldScrollToTop: Boolean,
        val allResumeIds: List<String>,
        val hasAwaitingChangesResume: Boolean,
        val isBlocked: Boolean,
    ) : ResumeListScreenState()

    data class EmptyState(
        override val screenTitle: String?,
        override val items: List<AdapterItem>,
        val title: String,
        val subtitle: String,
    ) : ResumeListScreenState()

    data class NoInternetState(
        override val items: List<AdapterItem>,
        override val screenTitle: String?,
        val error: Throwable?,
    ) : ResumeListScreenState()

    data class ForbiddenState(
        override val screenTitle: String?,
        val title: String,
        val subtitle: String,
        val error: Throwable?,
    ) : ResumeListScreenState() {
        override val items: List<AdapterItem>
            get() = emptyList()
    }

    data class ErrorState(
        override val screenTitle: String?,
        override val items: List<AdapterItem>,
        val message: String,
        val error: Throwable?,
    ) : ResumeListScreenState()
}
