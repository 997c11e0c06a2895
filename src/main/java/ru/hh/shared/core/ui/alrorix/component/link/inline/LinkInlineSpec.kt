package ru.hh.shared.core.ui.alrorix.component.link.inline

import androidx.compose.runtime.Immutable
import ru.hh.shared.core.ui.alrorix.component.link.LinkSpec
import ru.hh.shared.core.ui.alrorix.component.text.TextRes
import ru.hh.shared.core.ui.alrorix.theme.resources.typography.AlrorixTextTypography

/**
 * A link inside a text: its words, where it leads ([url], empty when the text's own click handles
 * it), its type and its style.
 */
@Immutable
data class LinkInlineSpec(
    val text: TextRes,
    val url: String,
    val typography: AlrorixTextTypography,
    val style: LinkSpec.Style,
)
