package documenttypes

import interactors.GetVerifyButtonTitleInteractor
import pl.velvenix.wfppit.utils.StringProvider

/**
 * What SyncServiceFactory builds (its case 10) from the screen's string provider: the JO
 * verification screens read it as their GetVerifyButtonTitleInteractor.
 */
class DocumentTypesProvider(stringProvider: StringProvider) : GetVerifyButtonTitleInteractor(stringProvider)
