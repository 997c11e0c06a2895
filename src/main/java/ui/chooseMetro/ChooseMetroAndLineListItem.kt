/*
 * Defines three list row kinds for the metro chooser: spacer, divider and text header.
 */
package ui.chooseMetro

internal sealed class ChooseMetroAndLineListItem {
    class Spacer : ChooseMetroAndLineListItem()
    class Divider : ChooseMetroAndLineListItem()
    class Header(val text: String) : ChooseMetroAndLineListItem()
}
