package ru.hh.shared.core.model.resume

/**
 * Who may see a resume: everyone, the site's clients (employers), everyone but the listed
 * companies, only the listed companies, only those with a direct link, or no one.
 */
enum class AccessState {
    EVERYONE,
    CLIENTS,
    BLACKLIST,
    WHITELIST,
    DIRECT,
    NO_ONE,
    UNKNOWN;

    companion object {
        /**
         * States in which the resume is hidden from search: a direct link only, no one, or not
         * known.
         */
        fun restrictedStates(): List<AccessState> = listOf(DIRECT, NO_ONE, UNKNOWN)

        /**
         * States in which employers find the resume: all the others.
         */
        fun visibleStates(): List<AccessState> = entries - restrictedStates().toSet()
    }
}
