package model

/**
 * What the short list's state asks to be done once; [Actions.Default]: nothing.
 */
sealed class ShortVacancyEvent {
    sealed class Actions : ShortVacancyEvent() {
        data object Default : Actions()
    }
}
