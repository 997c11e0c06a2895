/*
 * Declares custom Compose semantics property keys that record a component's type, icon resource
 * and tint, and a text field's placeholder and its position, so tests can read them from the
 * semantics tree.
 */
package semantics

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.SemanticsPropertyKey
import ru.hh.shared.core.ui.alrorix.core.tests.semantics.models.SemanticsComponentType
import ru.hh.shared.core.ui.alrorix.core.tests.semantics.models.TextFieldPlaceholderPosition

public object SemanticsKeys {
    /**
     * Each key uses SemanticsPropertyKey's default merge policy, so when nodes merge the parent's
     * own value is kept over a child's.
     */
    public val componentType: SemanticsPropertyKey<SemanticsComponentType> = SemanticsPropertyKey(
        name = "ComponentType",
    )

    public val iconRes: SemanticsPropertyKey<Int> = SemanticsPropertyKey(
        name = "IconRes",
    )

    /**
     * The nullable type allows a node to store null as its tint value.
     */
    public val iconTint: SemanticsPropertyKey<Color?> = SemanticsPropertyKey(
        name = "IconTint",
    )

    public val textFieldPlaceholder: SemanticsPropertyKey<String> = SemanticsPropertyKey(
        name = "TextFieldPlaceholder",
    )

    public val textFieldHintPosition: SemanticsPropertyKey<TextFieldPlaceholderPosition> = SemanticsPropertyKey(
        name = "TextFieldHintPosition",
    )

    private val passwordInputIsTextVisible: SemanticsPropertyKey<Boolean> = SemanticsPropertyKey(
        name = "PasswordInputIsTextVisible",
    )
}
