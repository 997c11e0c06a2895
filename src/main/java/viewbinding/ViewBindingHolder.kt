/*
 * Holds one nullable binding and an optional map of bindings keyed by binding class.
 */
package viewbinding

import androidx.viewbinding.ViewBinding
import kotlin.reflect.KClass

interface ViewBindingHolder {
    var bindings: Map<KClass<out ViewBinding>, ViewBinding>?
    var binding: ViewBinding?
}
