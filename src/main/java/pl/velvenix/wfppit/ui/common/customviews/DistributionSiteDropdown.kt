package pl.velvenix.wfppit.ui.common.customviews

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import util.displayName
import app.payment.DistributionSite

/**
 * Sites become options keyed by id, and a selection reports the chosen site's id (null while the
 * field is blank).
 */
@Composable
internal fun DistributionSiteDropdown(
    distributionSites: List<DistributionSite>,
    hint: String,
    initialDistributionSite: DistributionSite? = null,
    onItemSelection: (String?) -> Unit,
) {
    val options = distributionSites.map {
        DropdownOption(
            id = it.id,
            value = it.displayName(),
        )
    }
    // The remembered wrapper keeps the same lambda across recompositions while onItemSelection is
    // unchanged.
    Dropdown(
        options = options,
        hint = hint,
        initialOption = initialDistributionSite?.let {
            DropdownOption(
                it.id,
                it.displayName(),
            )
        },
        onItemSelection = remember(onItemSelection) {
            { value: String? ->
                onItemSelection.invoke(value)
            }
        },
    )
}
