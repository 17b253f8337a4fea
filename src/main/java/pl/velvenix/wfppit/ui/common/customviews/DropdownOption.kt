/*
 * Holds one dropdown entry: an id string paired with its value string.
 */
package pl.velvenix.wfppit.ui.common.customviews

data class DropdownOption(val id: String, val value: String)
