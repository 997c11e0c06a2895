package negotiationslist

/**
 * Whether the negotiation list runs in its new form.
 */
data class NegotiationsListConfig(val isEnabled: Boolean) {
    companion object {
        val default = NegotiationsListConfig(isEnabled = false)
    }
}
