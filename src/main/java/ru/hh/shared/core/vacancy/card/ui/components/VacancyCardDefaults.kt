package ru.hh.shared.core.vacancy.card.ui.components

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.dp
import ru.hh.shared.core.ui.alrorix.theme.resources.spacings.AlrorixBaseSpacings

/**
 * Spacings and the read-state alpha shared by the vacancy card's parts.
 */
object VacancyCardDefaults {

    private const val READ_CONTENT_ALPHA = 0.6f

    /**
     * The card's own padding: none, the inner column pads the content.
     */
    fun contentSpacing(): AlrorixBaseSpacings = AlrorixBaseSpacings.Space0X

    fun contentPadding(): PaddingValues = PaddingValues(12.dp)

    /**
     * A vacancy the applicant has already read is shown dimmed.
     */
    fun contentAlpha(isVacancyRead: Boolean): Float = if (isVacancyRead) READ_CONTENT_ALPHA else 1f
}
