package ru.hh.applicant.feature.articles_list.presentation.model

import java.io.Serializable

/**
 * Which articles the list shows (those of [topic]) and the title it shows above them.
 */
data class ArticlesListParams(
    val topic: String = "",
    val title: String = "",
) : Serializable
