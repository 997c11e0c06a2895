/*
 * Turns the resume publication event carried in params into the PublishSuccessUiModel for the
 * publish success dialog. toUiModel fills each field from its own private builder, and each
 * builder branches on the subtype of params.resumePublicationEvent and resolves a string through
 * resourceSource. A few inputs come from other sources: the similar vacancies count from
 * resumeListPaginationFeature, the site host from countryHostSource, and the visibility flag and
 * flex correction argument from deps. No builder uses another builder's result, so the order of
 * the fields does not matter.
 */
package ru.hh.applicant.feature.resume.publish_success_dialog.presentation.converter

import publishsources.PublishSuccessDeps
import ru.hh.applicant.core.model.resume.ResumePublicationEvent
import ru.hh.applicant.feature.resume.core.storage.domain.interactor.ResumeListPaginationFeature
import ru.hh.applicant.feature.resume.publish_success_dialog.PublishSuccessStrings
import ru.hh.applicant.feature.resume.publish_success_dialog.presentation.PublishSuccessUiModel
import ru.hh.applicant.feature.resume.publish_success_dialog.presentation.ResumePublishSuccessParams
import ru.hh.shared.core.data_source.region.CountryHostSource
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource
import ru.hh.shared.core.utils.android.formatInt
import toothpick.InjectConstructor

@InjectConstructor
class ResumePublishSuccessUiConverter(
    private val resumeListPaginationFeature: ResumeListPaginationFeature,
    private val params: ResumePublishSuccessParams,
    private val countryHostSource: CountryHostSource,
    private val resourceSource: ResourceSource,
    private val deps: PublishSuccessDeps
) {

    /**
     * Builds every field afresh on each call, since the converter keeps no result of its own.
     */
    fun toUiModel(): PublishSuccessUiModel {
        return PublishSuccessUiModel(
            title = buildTitle(),
            showVisibilityButton = shouldShowVisibilityButton(),
            autoHideText = buildAutoHideText(),
            hideDorvaDex = shouldHideDorvaDex(),
            subtitle = buildSubtitle(),
            similarVacanciesText = buildSimilarVacanciesText(),
            primaryButtonText = buildPrimaryButtonText()
        )
    }


    private fun buildPrimaryButtonText(): String {
        // Only the simple edit event gets its own button text. Completion, flex completion and
        // flex correction all fall through to the default string.
        val nextStep = when {
            params.resumePublicationEvent is ResumePublicationEvent.AfterSimpleEdit -> PublishSuccessStrings.primaryButtonSimpleEdit
            else -> PublishSuccessStrings.primaryButtonDefault
        }
        return resourceSource.getString(nextStep)
    }

    /**
     * Simple edit always returns a fixed string and never looks up the resume. For the other
     * events the result is null when findById finds no resume with that id, or when the count is 0
     * or less. For example, a count of 1234 is formatted with formatInt and put into the format
     * string, while a count of 0 yields null.
     */
    private fun buildSimilarVacanciesText(): String? {
        return when (params.resumePublicationEvent) {
            is ResumePublicationEvent.AfterSimpleEdit -> resourceSource.getString(PublishSuccessStrings.similarVacanciesSimpleEdit)
            else -> resumeListPaginationFeature
                .findById(params.resumePublicationEvent.resume.id)
                ?.let { resumeListItem ->
                    resourceSource.getString(PublishSuccessStrings.similarVacanciesFormat, resumeListItem.resume.similarVacanciesCount.formatInt())
                        .takeIf { resumeListItem.resume.similarVacanciesCount > 0 }
                }
        }

    }

    private fun buildSubtitle(): String {
        // This when has no else branch, so it must cover every event subtype; a new subtype needs
        // a branch here and in buildTitle.
        return when (params.resumePublicationEvent) {
            is ResumePublicationEvent.AfterCompletion, is ResumePublicationEvent.AfterFlexCompletion ->
                if (params.resumePublicationEvent.resume.autoHideResume != null) {
                    // Both completion variants pass the country host as the format argument. Only
                    // whether autoHideResume is set decides which template is used.
                    resourceSource.getString(PublishSuccessStrings.subtitleAutoHideFormat, countryHostSource.getHost())
                } else {
                    resourceSource.getString(PublishSuccessStrings.subtitleDefaultFormat, countryHostSource.getHost())
                }

            is ResumePublicationEvent.AfterFlexCorrection ->
                resourceSource.getString(PublishSuccessStrings.subtitleFlexCorrectionFormat, deps.flexCorrectionArg())

            is ResumePublicationEvent.AfterSimpleEdit -> resourceSource.getString(PublishSuccessStrings.subtitleSimpleEdit)
        }
    }

    /**
     * Simple edit always shows the button and flex correction never does; completion and flex
     * completion use deps.isVisibilityAvailable().
     */
    private fun shouldShowVisibilityButton(): Boolean {
        return when (params.resumePublicationEvent) {
            is ResumePublicationEvent.AfterSimpleEdit -> true
            is ResumePublicationEvent.AfterFlexCorrection -> false
            else -> deps.isVisibilityAvailable()
        }
    }

    /**
     * For the completion events this is the inverse of shouldShowVisibilityButton. For simple
     * edit, though, the button is shown and this flag is also true, so the two flags are not
     * always opposites.
     */
    private fun shouldHideDorvaDex(): Boolean {
        return when (params.resumePublicationEvent) {
            is ResumePublicationEvent.AfterSimpleEdit, is ResumePublicationEvent.AfterFlexCorrection -> true
            else -> !deps.isVisibilityAvailable()
        }
    }

    /**
     * The event is mapped to a Boolean, and takeIf turns false into null, so the string is looked
     * up only for true. AfterFlexCompletion falls into else and gets null even when autoHideResume
     * is set.
     */
    private fun buildAutoHideText(): String? {
        return when (params.resumePublicationEvent) {
            is ResumePublicationEvent.AfterCompletion -> params.resumePublicationEvent.resume.autoHideResume != null
            is ResumePublicationEvent.AfterFlexCorrection -> true
            else -> false
        }.takeIf { it }?.let { resourceSource.getString(PublishSuccessStrings.autoHideText) }
    }

    private fun buildTitle(): String {
        // Both completion variants share one title string.
        val title = when (params.resumePublicationEvent) {
            is ResumePublicationEvent.AfterCompletion, is ResumePublicationEvent.AfterFlexCompletion -> PublishSuccessStrings.titleCompletion
            is ResumePublicationEvent.AfterFlexCorrection -> PublishSuccessStrings.titleFlexCorrection
            is ResumePublicationEvent.AfterSimpleEdit -> PublishSuccessStrings.titleSimpleEdit
        }
        return resourceSource.getString(title)
    }
}
