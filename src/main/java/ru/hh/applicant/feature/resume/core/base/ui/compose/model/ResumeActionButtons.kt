/*
 * Defines the sets of small action buttons shown for a resume, with one sealed variant per resume
 * state. Each variant's companion create builds its buttonUiItems list, and every item's type
 * carries the same resumeId, so a tap handler can tell both the action and the resume. Most
 * variants pair a state-specific Accent button with the shared Secondary Accent button from
 * ResumeButtonFactory.createAccentButton, whose caption comes from the caller's label. The blocked
 * variants take no label and use Negative buttons instead.
 */
package ru.hh.applicant.feature.resume.core.base.ui.compose.model

import androidx.compose.runtime.Immutable
import resources.ErrorStrings
import ru.hh.shared.core.ui.alrorix.component.button.ButtonSpec
import ru.hh.shared.core.ui.alrorix.component.text.TextRes
import ru.hh.shared.core.ui.alrorix.theme.AlrorixTheme

@Immutable
sealed interface ResumeActionButtons {

    /**
     * Buttons appear in the order create lists them. In every variant except the two blocked ones,
     * the last item is the createAccentButton one, carrying ResumeListButtonType.DorvaDex.
     */
    val buttonUiItems: List<ResumeListButtonUiItem>

    @Immutable
    data class ChangeVisibility(override val buttonUiItems: List<ResumeListButtonUiItem>) : ResumeActionButtons {
        companion object {
            /**
             * label only sets the caption of the second, Secondary button. The first button's
             * caption is always ErrorStrings.changeVisibilityButtonText, and tapping it sends
             * ChangeVisibility for resumeId.
             */
            fun create(label: TextRes, resumeId: String): ResumeActionButtons = ChangeVisibility(
                buttonUiItems = listOf(
                    ResumeListButtonUiItem(
                        type = ResumeListButtonType.ChangeVisibility(resumeId = resumeId),
                        spec = ButtonSpec(
                            state = ButtonSpec.State(label = TextRes.fromRes(ErrorStrings.changeVisibilityButtonText)),
                            style = ButtonSpec.Style.Accent,
                            size = ButtonSpec.Size.Small,
                        ),
                    ),
                    ResumeButtonFactory.createAccentButton(label = label, resumeId = resumeId),
                ),
            )
        }
    }

    /**
     * Neither blocked variant accepts a label, so no caller-supplied caption is ever shown for a
     * blocked resume.
     */
    @Immutable
    data class BlockedWithSingleResume(override val buttonUiItems: List<ResumeListButtonUiItem>) : ResumeActionButtons {
        companion object {
            /**
             * Holds a single negative button whose action is ResumeListButtonType.CorrectResume, as built
             * by createDeleteResumeButton.
             */
            fun create(resumeId: String): ResumeActionButtons = BlockedWithSingleResume(
                buttonUiItems = listOf(ResumeButtonFactory.createDeleteResumeButton(resumeId)),
            )
        }
    }

    @Immutable
    data class BlockedWithMultipleResumes(override val buttonUiItems: List<ResumeListButtonUiItem>) : ResumeActionButtons {
        companion object {
            /**
             * For resumeId "42" the list is [DeleteResume("42") as a Negative Secondary button
             * with the delete icon, CorrectResume("42") from createDeleteResumeButton as a
             * Negative button with no mode set].
             */
            fun create(resumeId: String): ResumeActionButtons = BlockedWithMultipleResumes(
                buttonUiItems = listOf(
                    ResumeListButtonUiItem(
                        type = ResumeListButtonType.DeleteResume(resumeId = resumeId),
                        spec = ButtonSpec(
                            state = ButtonSpec.State(
                                label = TextRes.fromRes(ErrorStrings.deleteResumeButtonText),
                                icon = AlrorixTheme.icons.delete,
                            ),
                            style = ButtonSpec.Style.Negative,
                            mode = ButtonSpec.Mode.Secondary,
                            size = ButtonSpec.Size.Small,
                        ),
                    ),
                    ResumeButtonFactory.createDeleteResumeButton(resumeId = resumeId),
                ),
            )
        }
    }

    @Immutable
    data class EditResumeOrAudit(override val buttonUiItems: List<ResumeListButtonUiItem>) : ResumeActionButtons {
        companion object {
            /**
             * The first button sends ImproveResume with the improveResumeButtonText caption. The
             * second is the shared DorvaDex button carrying the caller's label.
             */
            fun create(label: TextRes, resumeId: String): ResumeActionButtons = EditResumeOrAudit(
                buttonUiItems = listOf(
                    ResumeListButtonUiItem(
                        type = ResumeListButtonType.ImproveResume(resumeId = resumeId),
                        spec = ButtonSpec(
                            state = ButtonSpec.State(label = TextRes.fromRes(ErrorStrings.improveResumeButtonText)),
                            style = ButtonSpec.Style.Accent,
                            size = ButtonSpec.Size.Small,
                        ),
                    ),
                    ResumeButtonFactory.createAccentButton(label = label, resumeId = resumeId),
                )
            )
        }
    }

    @Immutable
    data class UpdateResume(override val buttonUiItems: List<ResumeListButtonUiItem>) : ResumeActionButtons {
        companion object {
            /**
             * listOfNotNull drops the null branch. With isManualRenewalNotAvailable = true the
             * list holds one item, the DorvaDex button; with false it holds two, RaiseInSearch
             * followed by DorvaDex.
             */
            fun create(label: TextRes, isManualRenewalNotAvailable: Boolean, resumeId: String): ResumeActionButtons = UpdateResume(
                buttonUiItems = listOfNotNull(
                    // The raise button is only offered while manual renewal is available
                    if (isManualRenewalNotAvailable.not()) {
                        // Tapping this button sends RaiseInSearch for resumeId, and its caption is
                        // fixed to raiseInSearchButtonText.
                        ResumeListButtonUiItem(
                            type = ResumeListButtonType.RaiseInSearch(resumeId = resumeId),
                            spec = ButtonSpec(
                                state = ButtonSpec.State(label = TextRes.fromRes(ErrorStrings.raiseInSearchButtonText)),
                                style = ButtonSpec.Style.Accent,
                                size = ButtonSpec.Size.Small,
                            ),
                        )
                    } else {
                        null
                    },
                    ResumeButtonFactory.createAccentButton(label = label, resumeId = resumeId),
                )
            )
        }
    }

    @Immutable
    data class NotPublished(override val buttonUiItems: List<ResumeListButtonUiItem>) : ResumeActionButtons {
        companion object {
            /**
             * The first button sends CompleteResume with the completeResumeButtonText caption, and
             * it is followed by the shared DorvaDex button.
             */
            fun create(label: TextRes, resumeId: String): ResumeActionButtons = NotPublished(
                buttonUiItems = listOf(
                    ResumeListButtonUiItem(
                        type = ResumeListButtonType.CompleteResume(resumeId = resumeId),
                        spec = ButtonSpec(
                            state = ButtonSpec.State(label = TextRes.fromRes(ErrorStrings.completeResumeButtonText)),
                            style = ButtonSpec.Style.Accent,
                            size = ButtonSpec.Size.Small,
                        ),
                    ),
                    ResumeButtonFactory.createAccentButton(label = label, resumeId = resumeId),
                )
            )
        }
    }

    @Immutable
    data class DorvaDexOnly(override val buttonUiItems: List<ResumeListButtonUiItem>) : ResumeActionButtons {
        companion object {
            /**
             * The list holds exactly one item, the createAccentButton button, so its caption is
             * entirely the caller's label.
             */
            fun create(label: TextRes, resumeId: String): ResumeActionButtons = DorvaDexOnly(
                buttonUiItems = listOf(ResumeButtonFactory.createAccentButton(label = label, resumeId = resumeId))
            )
        }
    }
}
