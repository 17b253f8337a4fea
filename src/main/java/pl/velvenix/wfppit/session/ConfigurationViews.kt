package pl.velvenix.wfppit.session

/**
 * The groups the screens read the configuration through. Each group holds no settings of its own:
 * every member reads the ConfigurationModel field that carries that setting.
 */
class DistributionSettingsView(private val model: ConfigurationModel) {
    private val collector get() = model.identifyPICollector

    val nameFormat: NameSearchDisplayHouseholdType get() = collector.nameSearchDisplayHouseholdType
    val nameDisplayType: NameSearchDisplayHouseholdType get() = nameFormat
    val suggestionSettings: NameSearchDisplayHouseholdType get() = nameFormat
    val nameSearchOptions: NameSearchDisplayHouseholdType get() = nameFormat
    val displayType: NameSearchDisplayHouseholdType get() = nameFormat

    val householdGroupsEnabled: Boolean get() = collector.allowHouseholdBeneficiariesGroup
    val multipleBeneficiariesGroups: Boolean get() = householdGroupsEnabled
    val selectHouseholdGroup: Boolean get() = householdGroupsEnabled
    val showHouseholdSelection: Boolean get() = householdGroupsEnabled
    val householdEnabled: Boolean get() = householdGroupsEnabled
    val householdsEnabled: Boolean get() = householdGroupsEnabled
    val beneficiarySelectionEnabled: Boolean get() = householdGroupsEnabled
    val isHouseholdFlow: Boolean get() = householdGroupsEnabled
    val householdSelection: Boolean get() = householdGroupsEnabled

    val showCardInfo: Boolean get() = collector.showCardInformationTemplate
    val showCollectorInfo: Boolean get() = collector.showAdditionalCollectorInfo

    val verifyPendingBeneficiaries: Boolean get() = collector.allowPendingBeneficiaryValidation
    val pendingVerification: Boolean get() = verifyPendingBeneficiaries
    val searchByCollector: Boolean get() = verifyPendingBeneficiaries
    val skipCollectorSearch: Boolean get() = verifyPendingBeneficiaries
    val continueWithPendingBeneficiaries: Boolean get() = verifyPendingBeneficiaries

    /** After a search by fields: the personal-id check, then the household-id check. */
    val primaryVerification: VerifyDocumentID get() = collector.verifyDocumentID
    val secondaryVerification: VerifyHouseholdID get() = collector.verifyHouseholdID

    /** The collector choice after a household ID (the select-collector screen): whether a new collector may be added. */
    val collectors: VerifyHouseholdID get() = collector.verifyHouseholdID
    val primary: VerifyDocumentID get() = primaryVerification
    val secondary: VerifyHouseholdID get() = secondaryVerification
    val firstCollector: VerifyDocumentID get() = primaryVerification
    val secondCollector: VerifyHouseholdID get() = secondaryVerification
    val searchByPersonalId: VerifyDocumentID get() = primaryVerification
    val searchByHousehold: VerifyHouseholdID get() = secondaryVerification
    val noIdSearch: VerifyDocumentID get() = primaryVerification
    val noNameSearch: VerifyHouseholdID get() = secondaryVerification
    val fieldsVerification: VerifyDocumentID get() = primaryVerification
    val collectorVerification: VerifyHouseholdID get() = secondaryVerification
    val nextStepAfterFieldSearch: VerifyDocumentID get() = primaryVerification
    val nextStepAfterAlternativeSearch: VerifyHouseholdID get() = secondaryVerification
    val householdVerification: VerifyHouseholdID get() = secondaryVerification

    val searchByFields: SearchByFields get() = collector.searchByFields
    val hideHouseholdNameDuplicates: Boolean
        get() = collector.searchByFields.searchByBeneficiaryName?.hideHouseholdNameDuplicates ?: false
    /** Whether a name search lists one beneficiary per name, as hideHouseholdNameDuplicates says (DR Congo reads it under this name). */
    val primaryBeneficiaryName: Boolean
        get() = hideHouseholdNameDuplicates
    val primaryBeneficiaryPhoneNumber: NameSearchDisplayHouseholdType get() = nameFormat

    val beneficiaryIdentification: BeneficiaryIdentification get() = collector.beneficiaryIdentification
    val personalId: BeneficiaryIdentification get() = beneficiaryIdentification
    val eligibility: CompoundFieldSearch get() = collector.compoundFieldSearch
    val idCardScan: CompoundFieldSearch get() = eligibility
    /** The unique identifiers asked for after identification: the compound search's fields. */
    val documentTypes: CompoundFieldSearch get() = eligibility
    val pendingValidation: Boolean get() = verifyPendingBeneficiaries

    val witness: WitnessSettingsView get() = WitnessSettingsView(model)
    val witnessSettings: WitnessSettingsView get() = witness
    val witnesses: WitnessSettingsView get() = witness
    val witnessRules: WitnessSettingsView get() = witness
    val witnessConfig: WitnessSettingsView get() = witness
    val witnessConfiguration: WitnessSettingsView get() = witness
    val witnessesSettings: WitnessSettingsView get() = witness

    val beneficiary: DistributionSettingsView get() = this
    val card: VerifyPreAssignedPI get() = model.verifyPreAssignedPI
    val camera: BarcodeSettingsView get() = BarcodeSettingsView(model, model.nfcScanAvailable.distributeNfcScanAvailable)
    /** Name search keeps the lists of unique and matching beneficiaries when duplicates are hidden. */
    val isManual: Boolean get() = hideHouseholdNameDuplicates
    /** Without the pre-assigned check, any card found in the database is taken. */
    val canScanDifferentBarcode: Boolean get() = model.verifyPreAssignedPI.verifyPreAssignedPI
    val idNumberField: BeneficiaryIdentification get() = beneficiaryIdentification
    val idSearch: DistributionSettingsView get() = this
    val country: DistributionSettingsView get() = this
    val detailedItems: Boolean get() = model.srfSinglePIActionsEnabled
    val isPit2: Boolean get() = model.useNewSendAndReceiveEndpoints
}

/** What follows a search by fields: the two verification steps and the pending-beneficiary check. */
class SearchSettingsView(private val model: ConfigurationModel) {
    val pendingVerification: VerifyDocumentID get() = model.identifyPICollector.verifyDocumentID
    val householdVerification: VerifyHouseholdID get() = model.identifyPICollector.verifyHouseholdID
    val skipCollectorSearch: Boolean get() = model.identifyPICollector.allowPendingBeneficiaryValidation
}

/** Whether the additional collector information is shown. */
class CollectorInfoView(private val model: ConfigurationModel) {
    val enabled: Boolean get() = model.identifyPICollector.showAdditionalCollectorInfo
    val isVisible: Boolean get() = enabled
}

/** The card information lines: which fields are shown, and whether the number is shown in full. */
class CardInfoView(private val settings: VerifyPreAssignedPI) {
    val cardLabels: List<CardInformation>? get() = settings.cardInformationTemplate
    val primary: List<CardInformation>? get() = cardLabels
    val showCardNumber: Boolean get() = settings.cardInformationShowFullNumber
    val secondary: Boolean get() = showCardNumber
}

/** A setting that is read as an on/off switch. */
class EnabledSetting(val enabled: Boolean)

/** The witness settings: IdentifyPICollector.witness and the witness document lists. */
class WitnessSettingsView(private val model: ConfigurationModel) {
    private val witnessConfiguration get() = model.identifyPICollector.witness

    val count: Int? get() = witnessConfiguration.numberOfWitnessesNeeded
    val options: Int? get() = count
    val types: Int? get() = count
    val maxWitnesses: Int? get() = count
    val requiredCount: Int? get() = count
    val witnessCount: Int? get() = count
    val witnessesNumber: Int? get() = count
    val minimumCount: Int? get() = count
    val requiredWitnessCount: Int? get() = count
    val witnessDocumentTypes: Int? get() = count

    val enabled: Boolean get() = witnessConfiguration.witness
    val witnessEnabled: Boolean get() = enabled
    val required: Boolean get() = enabled
    val isWitnessRequired: Boolean get() = enabled
    val manualEntryAllowed: Boolean get() = enabled

    val allowedWithId: Boolean get() = witnessConfiguration.addWitnessIfDocumentAvailable
    val alwaysAvailable: Boolean get() = allowedWithId
    val alwaysRequired: Boolean get() = allowedWithId

    /** Witnesses share the beneficiaries' document list unless the configuration keeps them apart. */
    val merged: Boolean get() = !model.beneficiaryData.differentBeneficiaryAndWitnessDocumentsList
}

/**
 * Scanner settings: the default view and the distribution NFC switch from nfcScanAvailable, the
 * barcode pattern; nfcEnabled is the NFC flag of the flow the group is read for.
 */
class BarcodeSettingsView(private val model: ConfigurationModel, val nfcEnabled: Boolean) {
    val defaultViewType get() = model.nfcScanAvailable.defaultScannerViewType
    val defaultScannerViewType get() = defaultViewType
    val switchEnabled: Boolean get() = model.nfcScanAvailable.distributeNfcScanAvailable
    val showScannerSwitch: Boolean get() = switchEnabled
    val isScanningMethodSwitchEnabled: Boolean get() = switchEnabled

    val regex: String? get() = model.identifyPICollector.beneficiaryIdentification.additionalBarcodeValidationRegexp
    val barcodeRegex: String? get() = regex
    val format: String? get() = regex
    val barcodeFormat: String? get() = regex
    val scannerMode: String? get() = regex
    val mode: String? get() = regex
    val scanMode: String? get() = regex
    val cameraOption: String? get() = regex
    val codeType: String? get() = regex

    val barcode: BarcodeSettingsView get() = this
    val qr: BarcodeSettingsView get() = this
    val camera: BarcodeSettingsView get() = this
    val settings: BarcodeSettingsView get() = this
    val barcodeSettings: BarcodeSettingsView get() = this
    val scanner: BarcodeSettingsView get() = this
}

/** The collector shown on the confirmation screen: Confirmation and the household-name label. */
class CollectorSettingsView(private val model: ConfigurationModel) {
    val type: CollectorTemplate get() = model.confirmation.collectorTemplate
    val template: CollectorTemplate get() = type
    val showScopecardNumber: Boolean get() = model.confirmation.showScopecardNumber
    val showCardNumber: Boolean get() = showScopecardNumber
    val enabled: Boolean get() = showScopecardNumber
    val showSerialNumber: Boolean get() = model.confirmation.showSerialNumber

    val isVisible: Boolean get() = model.identifyPICollector.showAdditionalCollectorInfo
    val firstCollector: VerifyDocumentID get() = model.identifyPICollector.verifyDocumentID
    val secondCollector: VerifyHouseholdID get() = model.identifyPICollector.verifyHouseholdID
    val isHouseholdSearchEnabled: Boolean get() = model.identifyPICollector.allowHouseholdBeneficiariesGroup
    val idNumberCheckEnabled: Boolean get() = model.identifyPICollector.allowPendingBeneficiaryValidation

    val labelRes: Int? get() = model.identifyPICollector.verifyHouseholdName.householdNameLabel
    val labelResId: Int? get() = labelRes
    val nameResId: Int? get() = labelRes
    val householdName: CollectorSettingsView get() = this
    val nameField: CollectorSettingsView get() = this
    val nameSettings: CollectorSettingsView get() = this
    val nameLabel: CollectorSettingsView get() = this
    val nameFormat: NameSearchDisplayHouseholdType get() = model.identifyPICollector.nameSearchDisplayHouseholdType
}

/** The labels of the search fields: the compound-field labels and the document-id label. */
class FieldLabelsView(private val model: ConfigurationModel) {
    val compoundField: CompoundFieldSearch get() = model.identifyPICollector.compoundFieldSearch
    val labelResId: Int? get() = model.identifyPICollector.verifyDocumentID.documentIDLabel
    val documentId: FieldLabelsView get() = this
}

/** The name-search parameters: the search-by-fields settings, how households are shown and whether duplicate names are hidden. */
class SearchParamsView(private val model: ConfigurationModel) {
    val fields: SearchByFields get() = model.identifyPICollector.searchByFields
    val displayType: NameSearchDisplayHouseholdType get() = model.identifyPICollector.nameSearchDisplayHouseholdType
    val useUniqueBeneficiaries: Boolean
        get() = model.identifyPICollector.searchByFields.searchByBeneficiaryName?.hideHouseholdNameDuplicates ?: false
    val witnessesConfig: WitnessSettingsView get() = WitnessSettingsView(model)
}
