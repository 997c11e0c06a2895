/*
 * Wraps the resume list state with two reload flags, both false unless set.
 */
package app.resume.list

import resource.Resource

data class ResumeListWithReloadingInfoState(
    val showReloadingIndicator: Boolean = false,
    val isReloadingInProgress: Boolean = false,
    val state: Resource<ResumeListState>,
)
