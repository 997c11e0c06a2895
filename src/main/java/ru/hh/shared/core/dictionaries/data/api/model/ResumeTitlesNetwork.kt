/*
 * The resume titles response; its list and each title may be absent.
 */
package ru.hh.shared.core.dictionaries.data.api.model

import kotlinx.serialization.Serializable

@Serializable
data class ResumeTitlesNetwork(val items: List<ResumeTitleNetwork>? = null)

@Serializable
data class ResumeTitleNetwork(val title: String? = null)
