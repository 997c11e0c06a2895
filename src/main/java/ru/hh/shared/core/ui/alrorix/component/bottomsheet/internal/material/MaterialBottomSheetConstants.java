/*
 * A final class with no declared fields or methods, so it cannot be subclassed.
 */
package ru.hh.shared.core.ui.alrorix.component.bottomsheet.internal.material;

public final class MaterialBottomSheetConstants {
}
