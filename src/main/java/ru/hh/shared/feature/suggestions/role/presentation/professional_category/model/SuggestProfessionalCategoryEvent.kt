package ru.hh.shared.feature.suggestions.role.presentation.professional_category.model

/**
 * The category screen's one-shot events.
 */
sealed class SuggestProfessionalCategoryEvent {

    /** The choice is made: the screen hands on the picked roles. */
    class Done : SuggestProfessionalCategoryEvent()
}
