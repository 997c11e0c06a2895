package ru.hh.applicant.core.model.auth

/**
 * The social networks the app signs in with natively.
 */
enum class SocialType {
    VK,
    OK;

    companion object {
        /**
         * Case-insensitive; null for a name that is no social network.
         */
        fun fromName(name: String): SocialType? = entries.firstOrNull { it.name.equals(name, ignoreCase = true) }
    }
}
