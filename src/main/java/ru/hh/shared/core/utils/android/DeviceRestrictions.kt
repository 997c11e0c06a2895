package ru.hh.shared.core.utils.android

import android.content.Context
import android.os.UserManager

/**
 * Whether the device's user may not add or change accounts (a managed or restricted profile), so that
 * signing in through another app's account is kept out.
 */
object DeviceRestrictions {

    fun isRestricted(context: Context): Boolean =
        (context.getSystemService(Context.USER_SERVICE) as UserManager).hasUserRestriction(UserManager.DISALLOW_MODIFY_ACCOUNTS)
}
