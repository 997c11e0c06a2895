/*
 * Declares a Modo screen that shows the applicant's profile video as a profile section, reading
 * the shared profile state. When the video has a URL, the section shows one line and a tap plays
 * the video. With an empty URL it shows the no-video text and taps are ignored.
 */
package ru.hh.applicant.feature.profile.presentation.sections.about_me_video

import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.github.terrakok.modo.Screen
import com.github.terrakok.modo.ScreenKey
import com.github.terrakok.modo.generateScreenKey
import kotlinx.parcelize.Parcelize
import ru.hh.applicant.feature.profile.R
import ru.hh.applicant.feature.profile.facade.ProfileDependencies
import ru.hh.applicant.feature.profile.presentation.sections.ProfileSectionContent
import ru.hh.applicant.feature.profile.presentation.sections.rememberProfileState
import ru.hh.shared.core.modo.LocalDiScope

/**
 * The profile section with the applicant's video about themselves; a tap on the video opens it in the player.
 */
@Parcelize
class AboutMeVideoSection(
    override val screenKey: ScreenKey = generateScreenKey()
) : Screen {

    @Composable
    override fun Content(modifier: Modifier) {
        val state = rememberProfileState()
        val scope = LocalDiScope.current
        // The single line is the video's name, or the section title when the name is blank. For
        // example, a name of " " with a URL shows the title. An empty URL drops the line whatever
        // the name is, so the empty text shows instead.
        ProfileSectionContent(
            title = stringResource(R.string.profile_section_about_me_video),
            lines = listOfNotNull(state.profileVideo.name.ifBlank { stringResource(R.string.profile_section_about_me_video) }.takeIf { state.profileVideo.url.isNotEmpty() }),
            emptyText = stringResource(R.string.profile_section_no_video),
            modifier = modifier.clickable(enabled = state.profileVideo.url.isNotEmpty()) {
                // The URL comes from the state captured at this composition. It is non-empty here
                // because clickable is disabled otherwise.
                scope.getInstance(ProfileDependencies::class.java).openVideoPlayer(state.profileVideo.url)
            },
        )
    }
}
