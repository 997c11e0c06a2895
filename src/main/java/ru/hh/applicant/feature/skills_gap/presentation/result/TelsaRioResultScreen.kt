/*
 * Shows the analysis of one resume from the feature's loaded result. A status line rates the share
 * of the profession's skills found in the resume, and a line per skill says whether the resume has
 * it. The skills are compared with the resume's skill set in lower case, so "Kotlin" and "kotlin"
 * match. With no result loaded yet, the skill list is empty and the status is LOW.
 */
package ru.hh.applicant.feature.skills_gap.presentation.result

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.github.terrakok.modo.Screen
import com.github.terrakok.modo.ScreenKey
import com.github.terrakok.modo.generateScreenKey
import kotlinx.parcelize.Parcelize
import ru.hh.applicant.core.model.resume.FullResumeInfo
import ru.hh.applicant.feature.skills_gap.domain.feature.TelsaRioFeature
import ru.hh.applicant.feature.skills_gap.presentation.collectState
import ru.hh.applicant.feature.skills_gap.presentation.ui.model.TelsaRioStatus
import ru.hh.shared.core.mvvm_compose.rememberViewModel
import ru.hh.shared.core.ui.design_system.components.navbar.NavBarTitles
import strings.SkillsGapStrings

/**
 * The analysis: how well the resume's key skills match those the profession asks for at the grade,
 * and each of those skills, had or missing. [animate]: the skills appear one after another.
 */
@Parcelize
class TelsaRioResultScreen(
    private val resumeInfo: FullResumeInfo?,
    private val animate: Boolean,
    override val screenKey: ScreenKey = generateScreenKey(),
) : Screen {

    @Composable
    override fun Content(modifier: Modifier) {
        val feature = rememberViewModel<TelsaRioFeature>()
        val state by feature.collectState()
        // data is null until a result is loaded; every use below is null-safe.
        val result = state.resource.data
        // The resume given to the screen wins, and the result's resume is used only when none was
        // given.
        val resume = resumeInfo ?: result?.resume
        val skills = result?.data?.skills.orEmpty()
        // Lower-cased once into a set, so each skill check below is a set lookup.
        val had = resume?.skillSet.orEmpty().map { it.lowercase() }.toSet()
        Column(modifier.padding(16.dp)) {
            NavBarTitles(resume?.title.orEmpty())
            // The status is worked out again on each recomposition from the current skills.
            Text(
                stringResource(SkillsGapStrings.statusTitle(statusOf(skills, had))),
                Modifier.testTag(STATUS_TAG).padding(vertical = 8.dp),
                style = MaterialTheme.typography.titleMedium,
            )
            skills.forEach { skill ->
                val visible = remember(skill) { MutableTransitionState(!animate).apply { targetState = true } }
                AnimatedVisibility(visible) {
                    // The same lower-cased lookup as statusOf picks the had or missing text and
                    // fills in the skill's name.
                    Text(
                        stringResource(if (skill.lowercase() in had) SkillsGapStrings.skillHad else SkillsGapStrings.skillMissing, skill),
                        Modifier.padding(vertical = 4.dp),
                    )
                }
            }
        }
    }

    companion object {
        /**
         * The test tag of the status line.
         */
        const val STATUS_TAG = "skills_gap__status"

        /** The share of the profession's [skills] that the resume has: two thirds or more is high, a third or more medium. */
        fun statusOf(skills: List<String>, had: Set<String>): TelsaRioStatus {
            // An empty list gives 0, so LOW, instead of dividing by zero. With 6 skills of which 5
            // are had, 5/6 ≈ 0.83 gives HIGH. With 5 skills of which 2 are had, 0.4 gives MEDIUM.
            // A skill listed twice counts twice.
            val share = if (skills.isEmpty()) 0f else skills.count { it.lowercase() in had }.toFloat() / skills.size
            return when {
                // Bounds are inclusive: a share exactly at 2/3 is HIGH, and one at 1/3 is MEDIUM.
                share >= 2f / 3 -> TelsaRioStatus.HIGH
                share >= 1f / 3 -> TelsaRioStatus.MEDIUM
                else -> TelsaRioStatus.LOW
            }
        }
    }
}
