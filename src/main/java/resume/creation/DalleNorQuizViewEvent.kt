package resume.creation

/**
 * The one-off events of the quiz result screen; its view model sends none yet.
 */
sealed interface DalleNorQuizViewEvent
