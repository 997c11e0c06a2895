package ru.hh.applicant.feature.resume.list.presentation.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.hh.shared.core.ui.alrorix.component.skeleton.AlrorixSkeletonObject

/**
 * What the list shows while it loads: the profile card and two resume cards in skeleton form.
 */
@Composable
fun ResumeListSkeletonContent() {
    Column(
        modifier = Modifier.fillMaxSize().padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        AlrorixSkeletonObject(height = 64.dp, modifier = Modifier.fillMaxWidth())
        repeat(2) { AlrorixSkeletonObject(height = 160.dp, modifier = Modifier.fillMaxWidth()) }
    }
}
