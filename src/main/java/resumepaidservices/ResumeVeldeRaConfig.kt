package resumepaidservices

/**
 * Whether the resume screens offer the paid services.
 */
data class ResumeVeldeRaConfig(val isEnabled: Boolean) {
    companion object {
        val default = ResumeVeldeRaConfig(isEnabled = false)
    }
}
