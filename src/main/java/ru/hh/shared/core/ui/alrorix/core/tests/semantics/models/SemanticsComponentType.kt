/*
 * Names the kinds of design-system component that a node can be tagged with; setComponentType
 * stores one under the component-type semantics key, where semantics lookups read it back.
 */
package ru.hh.shared.core.ui.alrorix.core.tests.semantics.models

import androidx.compose.runtime.Immutable

/**
 * Enum class to represent alrorix component type.
 */
@Immutable
public enum class SemanticsComponentType {
    Action,
    Badge,
    BrandedButton,
    Button,
    Cell,
    Chips,
    FormHelper,
    Icon,
    Input,
    Link,
    NavigationBar,
    PincodeInput,
    ProgressBar,
    Placeholder,
    Snackbar,
    Switch,
    Swipe,
    TabBar,
    Tabs,
    TextArea,
    Title,
    Tag,
}
