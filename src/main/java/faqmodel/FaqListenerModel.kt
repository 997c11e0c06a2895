package faqmodel

/**
 * The FAQ screen's callbacks: a question tapped, and the retry of a failed load.
 */
class FaqListenerModel(
    val onItemClick: (ApplicantServiceFAQUiItem) -> Unit,
    val onRetry: () -> Unit,
)
