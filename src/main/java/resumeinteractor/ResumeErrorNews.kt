package resumeinteractor

/** The saving failed with [error]. */
data class ResumeErrorNews(val error: Throwable) : ResumeInteractorNews
