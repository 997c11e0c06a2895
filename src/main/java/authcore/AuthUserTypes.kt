package authcore

/**
 * The kinds of account a login belongs to, as the server names them.
 */
private const val ADMINISTRATOR = "administrator"

/**
 * The prefix the server gives the login of a phone that was taken away from its account.
 */
private const val DELETED_PHONE_PREFIX = "deleted_"

fun List<String>.includesAdministrator(): Boolean = any { it.equals(ADMINISTRATOR, ignoreCase = true) }

val String.isDeletedPhone: Boolean
    get() = startsWith(DELETED_PHONE_PREFIX)
