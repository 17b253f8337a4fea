package pl.velvenix.wfppit.ui.countries.ns.cardsdistribution

import pl.velvenix.wfppit.domain.interactors.beneficiary.BeneficiaryRepositoryHolderC
import pl.velvenix.wfppit.domain.interactors.distribution.Distribute
import pl.velvenix.wfppit.session.CountrySessionConfig
import pl.velvenix.wfppit.ui.teldatix.distribute.DocumentHelper
import pl.velvenix.wfppit.ui.teldatix.distribute.searchby.SearchFieldsState
import pl.velvenix.wfppit.utils.FeedbackPlayer
import pl.velvenix.wfppit.utils.StringProvider

/** The use cases and helpers a TeldaTix view model works with, handed to its base in one piece. */
class BaseOptionsModel(
    val distribute: Distribute,
    val getBeneficiaries: BeneficiaryRepositoryHolderC,
    val searchBy: SearchFieldsState?,
    val documentHelper: DocumentHelper,
    val configuration: CountrySessionConfig,
    val soundResources: FeedbackPlayer,
    val stringResources: StringProvider,
)
