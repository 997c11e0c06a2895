package resumeinteractor

/** What the draft resume's interactor reports once a saving ends. */
sealed interface ResumeInteractorNews
