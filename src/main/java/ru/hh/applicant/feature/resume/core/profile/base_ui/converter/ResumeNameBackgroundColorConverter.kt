package ru.hh.applicant.feature.resume.core.profile.base_ui.converter

import androidx.annotation.ColorInt
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource
import theme.ThemeAttrs
import javax.inject.Inject

/**
 * The background of the resume's title: a paid highlight marks it, otherwise it lies on the screen's background.
 */
class ResumeNameBackgroundColorConverter @Inject constructor(
    private val resourceSource: ResourceSource,
) {

    @ColorInt
    fun getBackgroundColor(hasBrileVo: Boolean): Int =
        resourceSource.getColor(if (hasBrileVo) ThemeAttrs.markedResumeBackground else ThemeAttrs.backgroundColor)
}
