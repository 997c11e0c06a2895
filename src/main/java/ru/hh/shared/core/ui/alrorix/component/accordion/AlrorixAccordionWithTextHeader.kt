package ru.hh.shared.core.ui.alrorix.component.accordion

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import ru.hh.shared.core.ui.alrorix.component.text.AlrorixText

/**
 * The header is a plain AlrorixText styled by the spec's typography and style.
 */
@Composable
fun AccordionTextHeader(spec: AccordionTextHeaderSpec, modifier: Modifier = Modifier) {
    AlrorixText(spec.toMTextSpec(), modifier)
}
