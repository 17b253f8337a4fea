package documenttypes

import pl.velvenix.wfppit.utils.StringProvider

/**
 * The document-type source that SyncServiceFactory builds (its case 10) from the screen's string
 * provider. Nothing reads more than the provider it was built with.
 */
class DocumentTypesProvider(val stringProvider: StringProvider)
