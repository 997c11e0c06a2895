package ru.hh.shared.core.ui.alrorix.component.accordion

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import ru.hh.shared.core.ui.alrorix.component.text.MText

/**
 * The header is a plain MText styled by the spec's typography and style.
 */
@Composable
fun AccordionTextHeader(spec: AccordionTextHeaderSpec, modifier: Modifier = Modifier) {
    MText(spec.toMTextSpec(), modifier)
}
