package auth

import toothpick.config.Module

/**
 * One of the app scope's modules that DI installs. No class of the app asks the app scope for a
 * binding of this module's kind yet, so it binds nothing.
 */
class AuthModule : Module()
