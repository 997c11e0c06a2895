/*
 * Draws one tariff service as a title over a secondary subtitle. A tap sends ItemClick.ServiceItem
 * carrying the service type to whoever supplied onUiAction.
 */
package ru.hh.applicant.feature.hh_pro.info.presentation.info.ui.item.service

import Sc.InfoAction
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.hh.shared.core.ui.alrorix.component.AlrorixSpacer
import ru.hh.shared.core.ui.alrorix.component.text.AlrorixText
import ru.hh.shared.core.ui.alrorix.component.text.MTextSpec
import ru.hh.shared.core.ui.alrorix.theme.resources.typography.AlrorixTextTypography

/**
 * A service the tariff gives: its title and what it gives; a tap reports the service.
 */
@Composable
internal fun ServiceItem(
    spec: ServiceItemSpec,
    onUiAction: (InfoAction) -> Unit,
) {
    // Clickable comes before padding, so the padded margin is part of the tap area too.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onUiAction(InfoAction.ItemClick.ServiceItem(spec.serviceType)) }
            .padding(horizontal = 16.dp, vertical = 12.dp),
    ) {
        AlrorixText(textRes = spec.title, typography = AlrorixTextTypography.SubtitleSemibold2)
        // A 4dp gap separates the title from its description.
        AlrorixSpacer(4.dp)
        AlrorixText(textRes = spec.subtitle, typography = AlrorixTextTypography.ParagraphRegular3, style = MTextSpec.Style.Secondary)
    }
}
