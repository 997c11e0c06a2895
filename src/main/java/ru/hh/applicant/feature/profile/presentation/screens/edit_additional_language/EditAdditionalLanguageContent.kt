/*
 * Lays out the sheet's fields as one scrollable column. Each item becomes a tappable block that
 * shows its label above its value and reports the item's type when tapped.
 */
package ru.hh.applicant.feature.profile.presentation.screens.edit_additional_language

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import ru.hh.applicant.feature.profile.presentation.screens.edit_additional_language.model.EditAdditionalLanguageItem
import ru.hh.applicant.feature.profile.presentation.screens.edit_additional_language.model.EditAdditionalLanguageType
import ru.hh.shared.core.ui.alrorix.component.text.AlrorixText
import ru.hh.shared.core.ui.alrorix.component.text.MTextSpec
import ru.hh.shared.core.ui.alrorix.theme.resources.typography.AlrorixTextTypography

/**
 * The additional language sheet's fields: each its label over its value; a tap on an enabled one
 * tells its type.
 */
@Composable
internal fun EditAdditionalLanguageContent(
    items: List<EditAdditionalLanguageItem>,
    onClick: (EditAdditionalLanguageType) -> Unit,
    scrollState: ScrollState,
    modifier: Modifier = Modifier,
) {
    // The padding comes after verticalScroll, so it lies inside the scrolled content and moves
    // with it.
    Column(
        modifier = modifier.fillMaxWidth().verticalScroll(scrollState).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        // Each block's test tag is the type's enum name, for example
        // "edit_additional_language_EDIT_LANGUAGE". When spec.enabled is false the clickable is
        // disabled, so taps on that field are dropped.
        items.forEach { item ->
            Column(
                modifier = Modifier.fillMaxWidth().testTag("edit_additional_language_${item.type.name}")
                    .clickable(enabled = item.spec.enabled) { onClick(item.type) },
            ) {
                // The spec's placeholder serves as the label, in the secondary style, and the
                // value is drawn beneath it.
                AlrorixText(spec = MTextSpec(item.spec.placeholder, AlrorixTextTypography.LabelRegular2, MTextSpec.Style.Secondary))
                AlrorixText(spec = MTextSpec(item.spec.value, AlrorixTextTypography.ParagraphRegular2))
            }
        }
    }
}
