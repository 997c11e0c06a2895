package ru.hh.applicant.feature.skills_verification.presentation.shared

import androidx.annotation.DrawableRes
import app.res.ResourceIds
import ru.hh.applicant.feature.skills_verification.domain.model.QuizResult
import ru.hh.shared.core.model.skills_verification.VerificationLevelRank
import ru.hh.shared.core.ui.design_system.theme_storage.model.AppTheme

/**
 * The address of a verification method's icon for the app's theme.
 */
fun resolveMethodIcon(icon: QuizResult.MethodIcon?, theme: AppTheme): String? =
    if (theme == AppTheme.DARK) icon?.darkUrl else icon?.lightUrl

/**
 * The icon of a skill verified at [rank].
 */
@DrawableRes
fun resolveRankIcon(rank: VerificationLevelRank): Int = when (rank) {
    VerificationLevelRank.BASE -> ResourceIds.skillRankBaseIcon
    VerificationLevelRank.MEDIUM -> ResourceIds.skillRankMediumIcon
    VerificationLevelRank.ADVANCED -> ResourceIds.skillRankAdvancedIcon
}
