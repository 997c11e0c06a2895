/*
 * Renders a drawable resource as a Compose Image, optionally tinted, and attaches semantics
 * properties that tests can read. The IconSpec overload turns the spec's style into a content
 * colour and its text into a string, then hands off to the resource overload.
 */
package ru.hh.shared.core.ui.alrorix.component.icon

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import ru.hh.shared.core.ui.alrorix.core.styles.icon.toColors
import ru.hh.shared.core.ui.alrorix.core.tests.semantics.models.SemanticsComponentType
import ru.hh.shared.core.ui.alrorix.core.tests.semantics.properties.setComponentType
import ru.hh.shared.core.ui.alrorix.core.tests.semantics.properties.setIconRes
import ru.hh.shared.core.ui.alrorix.core.tests.semantics.properties.setIconTint
import ru.hh.shared.core.ui.alrorix.theme.resources.icons.IconRes

/**
 * If toColors() yields null, tint stays null and the icon keeps its drawable colours.
 */
@Composable
public fun AlrorixIcon(
    spec: IconSpec,
    modifier: Modifier = Modifier
): Unit = AlrorixIcon(
    src = spec.iconRes,
    modifier = modifier,
    tint = spec.tint.toColors()?.contentColor,
    contentDescription = spec.contentDescription?.asString()
)

@Composable
public fun AlrorixIcon(
    src: IconRes,
    modifier: Modifier = Modifier,
    tint: Color? = null,
    contentDescription: String? = null
): Unit = Image(
    painter = painterResource(src.id),
    contentDescription = contentDescription,
    modifier = modifier.semantics {
        // The tint is recorded even when null, alongside the resource id and the Icon component
        // type.
        setIconRes(src.id)
        setIconTint(tint)
        setComponentType(SemanticsComponentType.Icon)
    },
    colorFilter = tint?.let { ColorFilter.tint(it) }
)
