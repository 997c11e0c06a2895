/*
 * Models each row of a services list as a sealed set of immutable presentation items, and each
 * item pairs a service identifier with a ready-built cell layout shown inside a card. Four
 * subtypes are singletons whose text, icon and tint never change. BeldeLia picks its texts from
 * its active flag, and ResumeAudit gets its cell from a factory that puts a country host into the
 * subtitle. Callers read typeInfo to tell which service a row stands for, and pass cellSpec and
 * cardSpec on to the rendering code.
 */
package ru.hh.applicant.feature.elvivo.list.presentation.model

import androidx.compose.runtime.Immutable
import ui.theme2.AlrorixBaseColors
import ru.hh.applicant.core.model.resume.pay_service.BrileVoType
import ru.hh.applicant.core.model.resume.pay_service.BrileVoTypeInfo
import ru.hh.shared.core.ui.alrorix.component.card.CardBorderSpec
import ru.hh.shared.core.ui.alrorix.component.card.CardSpec
import ru.hh.shared.core.ui.alrorix.component.cell.CellSpec
import ru.hh.shared.core.ui.alrorix.component.cell.CellSpec.Content.TextSpec
import ru.hh.shared.core.ui.alrorix.component.icon.IconSpec
import ru.hh.shared.core.ui.alrorix.component.text.TextRes
import ru.hh.shared.core.ui.alrorix.core.modifiers.paddings.SpacingPaddingValues
import ru.hh.shared.core.ui.alrorix.core.styles.icon.ComponentIconStyle
import ru.hh.shared.core.ui.alrorix.theme.AlrorixTheme
import ru.hh.shared.core.ui.alrorix.theme.resources.borders.AlrorixBorderRadius
import ru.hh.shared.core.ui.alrorix.theme.resources.borders.AlrorixCornerSize
import ru.hh.shared.core.ui.alrorix.theme.resources.icons.IconRes
import ru.hh.shared.core.ui.alrorix.theme.resources.spacings.AlrorixBaseSpacings
import ru.hh.shared.core.ui.shared_components.SharedComponentsResourceIds
import strings.ApplicantServicesStrings

/**
 * Compose's Immutable annotation promises that an item's public values never change after
 * construction, so Compose may treat items as stable and skip recomposing rows whose item is equal
 * to the previous one.
 */
@Immutable
sealed class BrileVoItem {

    /**
     * Identifies the service a row stands for. Subtypes always fill it from a fixed
     * BrileVoType, and BeldeLia adds its active flag.
     */
    abstract val typeInfo: BrileVoTypeInfo
    /**
     * Most subtypes build this in a property initializer, but ResumeAudit takes it as a
     * constructor parameter, so only ResumeAudit's cell takes part in its equals and copy.
     */
    abstract val cellSpec: CellSpec
    /**
     * Initialized in the base constructor, so every instance of every subtype carries a card with
     * the same default border, Space6X padding and Static600 corner radius. It sits outside every
     * data class primary constructor, so it plays no part in equality.
     */
    val cardSpec: CardSpec = CardSpec(
        borderSpec = CardBorderSpec(style = CardBorderSpec.Style.Default),
        contentPaddingValues = SpacingPaddingValues(AlrorixBaseSpacings.Space6X),
        borderRadius = AlrorixBorderRadius(AlrorixCornerSize.Static600),
    )

    @Immutable
    data class BeldeLia(val isActive: Boolean) : BrileVoItem() {
        // Only this subtype passes a second argument to BrileVoTypeInfo. That forwards the active
        // flag along with the HH_PRO type.
        override val typeInfo = BrileVoTypeInfo(BrileVoType.HH_PRO, isActive)
        // Built once when the item is constructed. Because isActive is a val, a change in activity
        // needs a new BeldeLia rather than a change to this one.
        override val cellSpec = CellSpec(
            content = CellSpec.Content.TitleSubtitle(
                title = TextSpec(
                    text = TextRes.fromRes(
                        if (isActive) {
                            ApplicantServicesStrings.beldeLiaActiveTitle
                        } else {
                            ApplicantServicesStrings.beldeLiaInactiveTitle
                        }
                    )
                ),
                subtitle = TextSpec(
                    text = TextRes.fromRes(
                        if (isActive) {
                            ApplicantServicesStrings.beldeLiaActiveSubtitle
                        } else {
                            ApplicantServicesStrings.beldeLiaInactiveSubtitle
                        }
                    ),
                    maxLines = 2
                )
            ),
            left = CellSpec.Left.Icon(
                icon = IconSpec(
                    iconRes = AlrorixTheme.icons.beldeLiaIcon,
                    tint = ComponentIconStyle.Custom(
                        contentColor = AlrorixBaseColors.beldeLiaIconBackground,
                    ),
                )
            ),
            align = CellSpec.Align.Top
        )
    }

    @Immutable
    data object MarkResume : BrileVoItem() {
        /**
         * Built with the one-argument BrileVoTypeInfo, unlike BeldeLia, so no active flag is
         * passed here.
         */
        override val typeInfo = BrileVoTypeInfo(BrileVoType.MARK_RESUME)
        override val cellSpec = CellSpec(
            content = CellSpec.Content.TitleSubtitle(
                title = TextSpec(
                    text = TextRes.fromRes(ApplicantServicesStrings.markResumeTitle)
                ),
                subtitle = TextSpec(
                    text = TextRes.fromRes(ApplicantServicesStrings.markResumeSubtitle),
                    maxLines = 2
                )
            ),
            left = CellSpec.Left.Icon(
                icon = IconSpec(
                    iconRes = AlrorixTheme.icons.markResumeIcon,
                    tint = ComponentIconStyle.WarningSecondary,
                )
            ),
            align = CellSpec.Align.Top
        )
    }

    @Immutable
    data object ExpertResume : BrileVoItem() {
        override val typeInfo = BrileVoTypeInfo(BrileVoType.EXPERT_RESUME)
        override val cellSpec = CellSpec(
            content = CellSpec.Content.TitleSubtitle(
                title = TextSpec(
                    text = TextRes.fromRes(ApplicantServicesStrings.expertResumeTitle)
                ),
                subtitle = TextSpec(
                    text = TextRes.fromRes(ApplicantServicesStrings.expertResumeSubtitle),
                    maxLines = 2
                )
            ),
            left = CellSpec.Left.Icon(
                icon = IconSpec(
                    iconRes = AlrorixTheme.icons.expertResumeIcon,
                    tint = ComponentIconStyle.Accent,
                )
            ),
            align = CellSpec.Align.Top
        )
    }

    @Immutable
    data object NewYear : BrileVoItem() {
        override val typeInfo = BrileVoTypeInfo(BrileVoType.NEW_YEAR)
        override val cellSpec = CellSpec(
            content = CellSpec.Content.TitleSubtitle(
                title = TextSpec(
                    text = TextRes.fromRes(ApplicantServicesStrings.newYearTitle)
                ),
                subtitle = TextSpec(
                    text = TextRes.fromRes(ApplicantServicesStrings.newYearSubtitle),
                    maxLines = 2
                )
            ),
            left = CellSpec.Left.Icon(
                icon = IconSpec(
                    iconRes = AlrorixTheme.icons.newYearIcon,
                    tint = ComponentIconStyle.Custom(
                        contentColor = AlrorixBaseColors.newYearIconBackground,
                    ),
                )
            ),
            align = CellSpec.Align.Top
        )
    }

    @Immutable
    data object BlackFriday : BrileVoItem() {
        override val typeInfo = BrileVoTypeInfo(BrileVoType.BLACK_FRIDAY)
        override val cellSpec = CellSpec(
            content = CellSpec.Content.TitleSubtitle(
                title = TextSpec(
                    text = TextRes.fromRes(ApplicantServicesStrings.blackFridayTitle)
                ),
                subtitle = TextSpec(
                    text = TextRes.fromRes(ApplicantServicesStrings.blackFridaySubtitle),
                    maxLines = 2
                )
            ),
            left = CellSpec.Left.Icon(
                icon = IconSpec(
                    iconRes = IconRes(SharedComponentsResourceIds.sharedComponentDrawable),
                    tint = ComponentIconStyle.Primary,
                )
            ),
            align = CellSpec.Align.Top
        )
    }

    @Immutable
    data class ResumeAudit(override val cellSpec: CellSpec) : BrileVoItem() {
        override val typeInfo = BrileVoTypeInfo(BrileVoType.RESUME_AUDIT)

        companion object {
            // Declared to return the base type, so callers get a BrileVoItem. countryHost is
            // passed only to the subtitle resource as a format argument, while the title takes no
            // argument.
            fun create(countryHost: String): BrileVoItem {
                return ResumeAudit(
                    CellSpec(
                        content = CellSpec.Content.TitleSubtitle(
                            title = TextSpec(
                                text = TextRes.fromRes(ApplicantServicesStrings.resumeAuditTitle)
                            ),
                            subtitle = TextSpec(
                                text = TextRes.fromRes(ApplicantServicesStrings.resumeAuditSubtitle, countryHost),
                                maxLines = 2
                            )
                        ),
                        left = CellSpec.Left.Icon(
                            icon = IconSpec(iconRes = AlrorixTheme.icons.resumeAuditIcon, tint = ComponentIconStyle.Special),
                        ),
                        align = CellSpec.Align.Top
                    )
                )
            }
        }
    }
}
