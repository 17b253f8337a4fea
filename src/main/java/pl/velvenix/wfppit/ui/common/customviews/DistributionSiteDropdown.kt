package pl.velvenix.wfppit.ui.common.customviews

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import helpers.siteLabel
import app.payment.DistributionSite

/**
 * Sites become options keyed by id, and a selection reports the chosen site's id.
 */
@Composable
internal fun DistributionSiteDropdown(
    distributionSites: List<DistributionSite>,
    hint: String,
    initialDistributionSite: DistributionSite? = null,
    onItemSelection: (String) -> Unit,
) {
    val options = distributionSites.map {
        DropdownOption(
            value = it.id,
            label = it.siteLabel,
        )
    }
    // The remembered wrapper keeps the same lambda across recompositions while onItemSelection is
    // unchanged.
    Dropdown(
        options = options,
        hint = hint,
        selected = initialDistributionSite?.let {
            DropdownOption(
                it.id,
                it.siteLabel,
            )
        },
        onItemSelection = remember(onItemSelection) {
            { value: String ->
                onItemSelection.invoke(value)
            }
        },
    )
}
