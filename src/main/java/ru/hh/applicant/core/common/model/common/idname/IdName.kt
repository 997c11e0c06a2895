package ru.hh.applicant.core.common.model.common.idname

import java.io.Serializable

/**
 * An entry of a dictionary: its id and the name shown for it.
 */
data class IdName(val id: String, val name: String) : Serializable
