/*
 * Tells whether user filtering is enabled and gives its excluded and included lists.
 */
package app.settings.userfilter

public interface UserFilterSettings {

    public fun isEnabled(): Boolean

    public fun getExcluded(): List<String>

    public fun getIncluded(): List<String>
}
