/*
 * Global entry point for experiment checks that hands every call to an interactor set by install.
 * Until install runs, isEnabled logs a non-fatal error and returns false, and clear does nothing.
 * After install, both calls go straight to the interactor.
 */
package experiments.facade

import errors.IgnorableException
import logging.Logger
import ru.hh.shared.core.logger.IgnoredNonFatalException
import ru.hh.shared.core.logger.NonFatalException

/**
 * Фасад работы с экспериментами.
 *
 * Перед работой с использованием метода [install] нужно установить Интерактор для кэширования.
 */
object Experiments {

    private var packageCodePath: String? = null
    private var experimentsInteractor: ExperimentsInteractor? = null

    /**
     * Synchronized so that concurrent installs write both fields together; a later call replaces
     * the earlier interactor.
     */
    @Synchronized
    fun install(packageCodePath: String, experimentsInteractor: ExperimentsInteractor) {
        this.packageCodePath = packageCodePath
        this.experimentsInteractor = experimentsInteractor
    }

    /**
     * Проверяет включен ли эксперимент
     */
    @JvmStatic
    fun isEnabled(experiment: ExperimentKeyProvider, withPostback: Boolean): Boolean {
        // The run block executes only when no interactor is installed, so an experiment is never
        // reported as enabled before install.
        return experimentsInteractor?.isExperimentEnabled(experiment, withPostback) ?: run {
            val error: Throwable = IllegalStateException("Experiments interactor not installed")
            val message = "".ifBlank { error.message.orEmpty() }
            val nonFatal: NonFatalException = if (error is IgnorableException) {
                IgnoredNonFatalException(message, error)
            } else {
                NonFatalException(message, error)
            }
            Logger.tag("Experiments").error(nonFatal)
            false
        }
    }

    fun clear() {
        experimentsInteractor?.clearCache()
    }
}
