/*
 * Turns a resume load state into the resume screen's state in one pass, whether the resume is
 * loaded, still loading or failed. Statistics and all-time views are always null, the avatar is
 * always a size-48 circle placeholder, and renewal is always an auto-renewal cell carrying the
 * resume id. Only the header text and the visibility card depend on whether data is present.
 * Without data, visibility is a disabled cell that shows only its title.
 */
package ru.hh.applicant.feature.resume.presentation.converter

import app.resume.env.ResumeStringIds
import dravibex.DraviBexState
import dravibex.ResumeHeaderUiState
import dravibex.ResumeRenewalUiState
import dravibex.ResumeVisibilityUiState
import resource.Resource
import resources.ErrorStrings
import ru.hh.applicant.core.model.resume.FullResumeInfo
import ru.hh.applicant.feature.resume.core.base.ui.compose.model.ResumeCardsCallbacks
import ru.hh.shared.core.network.network_source.exception.NoInternetConnectionException
import ru.hh.shared.core.ui.alrorix.component.avatar.AvatarMode
import ru.hh.shared.core.ui.alrorix.component.avatar.AvatarSpec
import ru.hh.shared.core.ui.alrorix.component.avatar.AvatarStyle
import ru.hh.shared.core.ui.alrorix.component.cell.CellSpec
import ru.hh.shared.core.ui.alrorix.component.text.TextRes
import ru.hh.shared.core.ui.alrorix.component.title.TitleSpec
import toothpick.InjectConstructor

/**
 * Builds the resume screen's model from the resume as it is being loaded: the header names the
 * loaded resume (or tells why it failed to load), the visibility card tells who may see it, and the
 * visibility and renewal cards act on it.
 */
@InjectConstructor
class DraviBexConverter(
    private val visibilityUiConverter: ResumeVisibilityUiConverter,
) {

    fun createModel(callbacks: ResumeCardsCallbacks, state: Resource<FullResumeInfo>): DraviBexState {
        val resume = state.data
        // Without data the id is an empty string, and that value goes into both the state and the
        // renewal cell.
        val resumeId = resume?.id.orEmpty()
        return DraviBexState(
            resumeId = resumeId,
            statisticsUiModel = null,
            headerUiState = ResumeHeaderUiState(
                avatarSpec = AvatarSpec(AvatarMode.Circle.Placeholder, AvatarStyle.Size.Size48),
                resumeTitleSpec = TitleSpec(TitleSpec.TitleText(headerText(state, resume))),
            ),
            allTimeViewsUiState = null,
            resumeVisibilityUiState = resume?.let { visibilityUiConverter.toCellItem(it.access, it.hiddenFields.size) }
                ?: ResumeVisibilityUiState(
                    cellSpec = CellSpec(
                        content = CellSpec.Content.TitleSubtitle(
                            title = CellSpec.Content.TextSpec(TextRes.fromRes(ResumeStringIds.visibilityTitle)),
                        ),
                        right = CellSpec.Right.Detail(),
                        isEnabled = false,
                    ),
                ),
            resumeRenewalUiState = ResumeRenewalUiState.AutoRenewal(
                cellSpec = CellSpec(
                    content = CellSpec.Content.TitleSubtitle(
                        title = CellSpec.Content.TextSpec(TextRes.fromRes(ResumeStringIds.autoRenewalTitle)),
                    ),
                ),
                resumeId = resumeId,
            ),
        )
    }

    /**
     * Whenever data is present, its title is shown whatever the state. Without data, a missing
     * connection is checked before other failures so it gets its own message. Anything else, such
     * as loading, shows the loading text.
     */
    private fun headerText(state: Resource<FullResumeInfo>, resume: FullResumeInfo?): TextRes = when {
        resume != null -> TextRes.NonCustomizableTextRes.SimpleTextRes(resume.title)
        state is Resource.Failure && state.exception is NoInternetConnectionException -> TextRes.fromRes(ErrorStrings.noInternetError)
        state is Resource.Failure -> TextRes.fromRes(ErrorStrings.serviceError)
        else -> TextRes.fromRes(ResumeStringIds.resumeLoading)
    }
}
