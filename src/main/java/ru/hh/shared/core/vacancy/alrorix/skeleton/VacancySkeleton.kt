package ru.hh.shared.core.vacancy.alrorix.skeleton

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.hh.shared.core.ui.alrorix.component.skeleton.AlrorixSkeletonObject

/**
 * What a vacancy screen shows while its vacancy loads: the shapes of its title, salary and employer, then lines of
 * its description.
 */
@Composable
fun VacancySkeleton(modifier: Modifier = Modifier) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        AlrorixSkeletonObject(height = 32.dp, width = 240.dp)
        AlrorixSkeletonObject(height = 24.dp, width = 160.dp)
        AlrorixSkeletonObject(height = 20.dp, width = 200.dp)
        repeat(DESCRIPTION_LINES) { AlrorixSkeletonObject(height = 16.dp) }
    }
}

private const val DESCRIPTION_LINES = 4
