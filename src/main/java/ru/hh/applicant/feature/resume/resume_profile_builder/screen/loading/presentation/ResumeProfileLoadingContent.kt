package ru.hh.applicant.feature.resume.resume_profile_builder.screen.loading.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import resource.Resource
import resources.ErrorStrings
import ru.hh.android.R
import ru.hh.applicant.core.model.resume.FullResumeInfo
import ru.hh.shared.core.network.network_source.exception.NoInternetConnectionException
import ru.hh.shared.core.ui.alrorix.component.AlrorixLoader
import ru.hh.shared.core.ui.alrorix.component.LoaderSpec
import ru.hh.shared.core.ui.alrorix.component.text.TextRes
import ru.hh.shared.core.ui.alrorix.component.title.AlrorixTitle
import ru.hh.shared.core.ui.alrorix.component.title.TitleSpec
import ru.hh.shared.core.ui.alrorix.theme.AlrorixTheme

/**
 * The builder's first step: a loader while the resume loads, then the resume it edits (a new one
 * has no title yet), or why it could not be loaded.
 */
@Composable
internal fun ResumeProfileLoadingContent(state: Resource<FullResumeInfo>?) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(AlrorixTheme.colors.background.token0)
            .padding(16.dp)
            .testTag("resume_profile_loading"),
        contentAlignment = Alignment.Center,
    ) {
        val text = when (state) {
            is Resource.Success -> state.value.title.takeIf { it.isNotEmpty() }
                ?.let { TextRes.NonCustomizableTextRes.SimpleTextRes(it) }
                ?: TextRes.fromRes(R.string.resume_profile_builder_new_resume)
            is Resource.Failure -> if (state.exception is NoInternetConnectionException) {
                TextRes.fromRes(ErrorStrings.noInternetError)
            } else {
                TextRes.fromRes(ErrorStrings.serviceError)
            }
            else -> null
        }
        if (text == null) {
            AlrorixLoader(LoaderSpec.Size48)
        } else {
            AlrorixTitle(TitleSpec(TitleSpec.TitleText(text), alignment = TitleSpec.TitleAlignment.Center))
        }
    }
}
