package authcore

// The kind of account, as the server names it, that may manage an employer's account.
private const val ADMINISTRATOR = "administrator"

// The prefix the server gives the login of a phone that was taken away from its account.
private const val DELETED_PHONE_PREFIX = "deleted_"

/**
 * Whether the kinds of account a login belongs to include an administrator's.
 */
fun List<String>.includesAdministrator(): Boolean = any { it.equals(ADMINISTRATOR, ignoreCase = true) }

val String.isDeletedPhone: Boolean
    get() = startsWith(DELETED_PHONE_PREFIX)
