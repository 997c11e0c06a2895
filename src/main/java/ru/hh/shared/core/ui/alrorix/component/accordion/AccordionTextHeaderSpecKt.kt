/*
 * Converts a text header spec into an MTextSpec, passing its fields positionally.
 */
package ru.hh.shared.core.ui.alrorix.component.accordion

import ru.hh.shared.core.ui.alrorix.component.text.MTextSpec

fun AccordionTextHeaderSpec.toMTextSpec(): MTextSpec = MTextSpec(
    text,
    typography,
    style,
)
