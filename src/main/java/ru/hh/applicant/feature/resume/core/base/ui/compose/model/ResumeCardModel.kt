/*
 * Describes the status and recommendation cards a resume can show, as a closed set of immutable
 * Compose models. Most variants implement CellUiModel and carry a ready CellSpec whose default is
 * built from fixed string resources and theme icons, so they can be created with no arguments.
 * VerifyPhone and ExpertRecommendationReady instead hold a resume id plus separate link, text and
 * icon specs. ExpertRecommendationWillBeReady needs its cell supplied by the caller.
 */
package ru.hh.applicant.feature.resume.core.base.ui.compose.model

import androidx.compose.runtime.Immutable
import resources.ErrorStrings
import ru.hh.shared.core.ui.alrorix.component.cell.CellSpec
import ru.hh.shared.core.ui.alrorix.component.icon.IconSpec
import ru.hh.shared.core.ui.alrorix.component.link.LinkSpec
import ru.hh.shared.core.ui.alrorix.component.text.MTextSpec
import ru.hh.shared.core.ui.alrorix.component.text.TextRes
import ru.hh.shared.core.ui.alrorix.core.styles.icon.ComponentIconStyle
import ru.hh.shared.core.ui.alrorix.theme.AlrorixTheme
import ru.hh.shared.core.ui.alrorix.theme.resources.typography.AlrorixTextTypography

@Immutable
sealed interface ResumeCardModel {

  /**
   * Groups the variants drawn as one cell, so a renderer can read cellSpec without knowing which
   * variant it has.
   */
  sealed interface CellUiModel : ResumeCardModel {
    val cellSpec: CellSpec
  }

  /**
   * Uses top alignment and a secondary-tinted trailing icon; OnModeration below has the same shape
   * with a different icon.
   */
  @Immutable
  data class Blocked(
    override val cellSpec: CellSpec = CellSpec(
      content = CellSpec.Content.TitleSubtitle(
        title = CellSpec.Content.TextSpec(TextRes.fromRes(ErrorStrings.blocked_title)),
        subtitle = CellSpec.Content.TextSpec(TextRes.fromRes(ErrorStrings.blocked_subtitle)),
      ),
      align = CellSpec.Align.Top,
      right = CellSpec.Right.Icon(
        icon = IconSpec(
          iconRes = AlrorixTheme.icons.questionCircle,
          tint = ComponentIconStyle.Secondary
        )
      )
    ),
  ) : CellUiModel

  @Immutable
  data class OnModeration(
    override val cellSpec: CellSpec = CellSpec(
      content = CellSpec.Content.TitleSubtitle(
        title = CellSpec.Content.TextSpec(TextRes.fromRes(ErrorStrings.on_moderation_title)),
        subtitle = CellSpec.Content.TextSpec(TextRes.fromRes(ErrorStrings.on_moderation_subtitle)),
      ),
      align = CellSpec.Align.Top,
      right = CellSpec.Right.Icon(
        icon = IconSpec(
          iconRes = AlrorixTheme.icons.wait,
          tint = ComponentIconStyle.Secondary,
        )
      ),
    ),
  ) : CellUiModel

  /**
   * Sets neither align nor right, so CellSpec's own defaults apply to those and no trailing icon
   * is given.
   */
  @Immutable
  data class ExpertIsWorking(
    override val cellSpec: CellSpec = CellSpec(
      content = CellSpec.Content.TitleSubtitle(
        title = CellSpec.Content.TextSpec(TextRes.fromRes(ErrorStrings.expert_is_working_title)),
        subtitle = CellSpec.Content.TextSpec(TextRes.fromRes(ErrorStrings.expert_is_working_subtitle)),
      )
    )
  ) : CellUiModel

  /**
   * Only a title is set, with no subtitle.
   */
  @Immutable
  data class NotPublished(
    override val cellSpec: CellSpec = CellSpec(
      content = CellSpec.Content.TitleSubtitle(
        title = CellSpec.Content.TextSpec(TextRes.fromRes(ErrorStrings.not_published_title)),
      ),
      right = CellSpec.Right.Icon(
        icon = IconSpec(
          iconRes = AlrorixTheme.icons.eyeCrossed,
          tint = ComponentIconStyle.Secondary
        )
      )
    ),
  ) : CellUiModel

  /**
   * Uses SubtitleTitle content, while the three recommendations below pass their lone subtitle to
   * TitleSubtitle.
   */
  @Immutable
  data class RespondRecommendation(
    override val cellSpec: CellSpec = CellSpec(
      content = CellSpec.Content.SubtitleTitle(
        subtitle = CellSpec.Content.TextSpec(TextRes.fromRes(ErrorStrings.respond_recommendation_subtitle)),
      ),
    )
  ) : CellUiModel

  @Immutable
  data class RaiseInSearchRecommendation(
    override val cellSpec: CellSpec = CellSpec(
      content = CellSpec.Content.TitleSubtitle(
        subtitle = CellSpec.Content.TextSpec(TextRes.fromRes(ErrorStrings.raise_in_search_recommendation_subtitle)),
      ),
    )
  ) : CellUiModel

  @Immutable
  data class ChangeVisibilityRecommendation(
    override val cellSpec: CellSpec = CellSpec(
      content = CellSpec.Content.TitleSubtitle(
        subtitle = CellSpec.Content.TextSpec(TextRes.fromRes(ErrorStrings.change_visibility_recommendation_subtitle)),
      )
    ),
  ) : CellUiModel

  @Immutable
  data class AuditRecommendation(
    override val cellSpec: CellSpec = CellSpec(
      content = CellSpec.Content.TitleSubtitle(
        subtitle = CellSpec.Content.TextSpec(TextRes.fromRes(ErrorStrings.audit_recommendation_subtitle)),
      ),
    ),
  ) : CellUiModel

  /**
   * Not a cell: resumeId has no default, so each instance is tied to one resume, and the link,
   * text and icon are kept as separate specs for the caller to lay out.
   */
  @Immutable
  data class VerifyPhone(
    val resumeId: String,
    val linkSpec: LinkSpec = LinkSpec(
      TextRes.fromRes(ErrorStrings.verify_phone_link),
      typography = AlrorixTextTypography.LabelRegular3,
      style = LinkSpec.Style.Accent
    ),
    val textSpec: MTextSpec = MTextSpec(
      text = TextRes.fromRes(ErrorStrings.verify_phone_text),
      typography = AlrorixTextTypography.LabelRegular3,
    ),
    val iconSpec: IconSpec = IconSpec(
      AlrorixTheme.icons.exclamationMarkCircle,
      tint = ComponentIconStyle.Secondary
    )
  ) : ResumeCardModel

  /**
   * Needs both resumeId and orderCode; descriptionSpec has no default and follows defaulted
   * parameters, so callers typically pass it by name.
   */
  @Immutable
  data class ExpertRecommendationReady(
    val resumeId: String,
    val orderCode: String,
    val linkSpec: LinkSpec = LinkSpec(
      TextRes.fromRes(ErrorStrings.expert_recommendation_ready_link),
      typography = AlrorixTextTypography.LabelRegular3,
      style = LinkSpec.Style.Accent
    ),
    val titleSpec: MTextSpec = MTextSpec(
      text = TextRes.fromRes(ErrorStrings.expert_recommendation_ready_title),
      typography = AlrorixTextTypography.LabelRegular3,
      style = MTextSpec.Style.Secondary
    ),
    val descriptionSpec: MTextSpec
  ) : ResumeCardModel

  /**
   * The only cell variant without a default, so the caller must build the CellSpec.
   */
  @Immutable
  data class ExpertRecommendationWillBeReady(
    override val cellSpec: CellSpec
  ) : CellUiModel
}
