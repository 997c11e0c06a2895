/*
 * Shared pieces for the profile's section screens. rememberProfileState takes the ProfileFeature
 * from the current DI scope and exposes its state as Compose state. ProfileSectionContent lays out
 * a section's title and its text lines in one padded, full-width column. The sections call the
 * first for their data and the second to draw it.
 */
package ru.hh.applicant.feature.profile.presentation.sections

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.badoo.mvicore.extension.wrap
import ru.hh.applicant.feature.profile.domain.ProfileFeature
import ru.hh.shared.core.modo.LocalDiScope
import ru.hh.shared.core.mvvm_compose.subscribeAsState
import ru.hh.shared.core.ui.alrorix.component.text.AlrorixText
import ru.hh.shared.core.ui.alrorix.component.text.MTextSpec
import ru.hh.shared.core.ui.alrorix.theme.resources.typography.AlrorixTextTypography

/**
 * The profile feature's state as it changes, from the feature of the profile's scope.
 */
@Composable
internal fun rememberProfileState(): ProfileFeature.State {
    val scope = LocalDiScope.current
    // Keyed on the scope, so the feature is fetched once per scope and fetched again only when the
    // scope changes.
    val feature = remember(scope) { scope.getInstance(ProfileFeature::class.java) }
    // wrap turns the feature into a stream of states, and feature.state is the value shown before
    // the first emission. It is remembered per feature, so a recomposition does not subscribe
    // again.
    val state by remember(feature) { feature.wrap() }.subscribeAsState(feature.state)
    return state
}

/**
 * A profile section: its title, then one line for each value it shows, or [emptyText] when there
 * is none.
 */
@Composable
internal fun ProfileSectionContent(title: String, lines: List<String>, emptyText: String, modifier: Modifier = Modifier) {
    Column(modifier = modifier.fillMaxWidth().padding(horizontal = 16.dp)) {
        AlrorixText(spec = MTextSpec(title, AlrorixTextTypography.SubtitleSemibold1))
        // The empty text and the lines never show together. With no lines only the empty text
        // appears; with any lines it is skipped.
        if (lines.isEmpty()) {
            AlrorixText(spec = MTextSpec(emptyText, AlrorixTextTypography.ParagraphRegular2, MTextSpec.Style.Secondary))
        }
        lines.forEach { line ->
            AlrorixText(spec = MTextSpec(line, AlrorixTextTypography.ParagraphRegular2))
        }
    }
}
