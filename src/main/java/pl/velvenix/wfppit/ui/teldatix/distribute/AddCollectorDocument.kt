/*
 * Lists the identity documents a collector can be added with, pairing each constant with a string
 * resource for its displayed name and a text code. Both describe() and codeText return that code,
 * so anything that describes or looks up a document works with the code, which is usually but not
 * always the constant's own name.
 */
package pl.velvenix.wfppit.ui.teldatix.distribute

import androidx.annotation.StringRes
import app.describe.Describable
import pl.velvenix.wfppit.cbt.R

/**
 * docNameStringRes is only a resource id and must be resolved through a Context to show text,
 * while code is the value that is compared and passed on. Ordinals follow declaration order, so
 * inserting a constant shifts the ordinal of every constant after it.
 */
enum class AddCollectorDocument(@StringRes val docNameStringRes: Int, val code: String) : Describable<String> {
    BIRTH_CERTIFICATE(R.string.birth_certificate, "BIRTH_CERTIFICATE"),
    NATIONAL_ID(R.string.national_id, "NATIONAL_ID"),
    NATIONAL_ID_NINA(R.string.national_id_nina, "NATIONAL_ID_NINA"),
    DRIVING_LICENSE(R.string.driving_license, "DRIVING_LICENSE"),
    VOTE_CARD(R.string.vote_card, "VOTE_CARD"),
    ELECTOR_CARD(R.string.elector_card, "ELECTOR_CARD"),
    MILITARY_CENSUS_CARD(R.string.military_census_card, "MILITARY_CENSUS_CARD"),
    MILITARY_ID(R.string.military_id, "MILITARY_ID"),
    INDIVIDUAL_REGISTRATION_BOOKLET(R.string.individual_registration_booklet, "INDIVIDUAL_REGISTRATION_BOOKLET"),
    INAS_CARD(R.string.inas_card, "INAS_CARD"),
    PASSPORT(R.string.passport, "PASSPORT"),
    VULNERABILITY_CARD(R.string.vulnerability_card, "VULNERABILITY_CARD"),
    VACCINATION_BOOK(R.string.vaccination_book, "VACCINATION_BOOK"),
    FAMILY_RECORD_BOOK(R.string.family_record_book, "FAMILY_RECORD_BOOK"),
    PERSONAL_ID(R.string.personal_id, "PERSONAL_ID"),
    LOCAL_ID(R.string.local_id, "LOCAL_ID"),
    CIVIL_REG(R.string.civil_register, "CIVIL_REG"),
    MARRIAGE_CONTRACT(R.string.marriage_contract, "MARRIAGE_CONTRACT"),
    LOCAL_COUNCIL(R.string.local_council, "LOCAL_COUNCIL"),
    DISABILITY_CARD(R.string.disability_card, "DISABILITY_CARD"),
    MEDICAL_BOOK(R.string.medical_book, "MEDICAL_BOOK"),
    SCHOOL_CARD(R.string.school_card, "SCHOOL_CARD"),
    UNHCR_CARD(R.string.unhcr_card, "UNHCR_CARD"),
    UNHCR_CASE_ID(R.string.unhcr_card_case_id, "UNHCR_CASE_ID"),
    PWD_CARD(R.string.pwd_card, "PWD_CARD"),
    SSG_CIVIL_REGISTRATION_DOCUMENT(R.string.ssg_civil_registration_document, "SSG_CIVIL_REGISTRATION_DOCUMENT"),
    LOCAL_ADMINISTRATION_DOCUMENT(R.string.local_administration_document, "LOCAL_ADMINISTRATION_DOCUMENT"),
    TURKISH_KIMLIK_ID(R.string.turkish_kimlik_id, "TURKISH_KIMLIK_ID"),
    FAMILY_BOOKLET(R.string.family_booklet_document, "FAMILY_BOOKLET"),
    OLD_NATIONAL_ID(R.string.old_national_id, "OLD_NATIONAL_ID"),
    IRAQI_NATIONAL_ID(R.string.iraqi_national_id, "IRAQI_NATIONAL_ID"),
    IRAQI_PASSPORT(R.string.iraqi_passport, "IRAQI_PASSPORT"),
    COURT_MARRIAGE_CONTRACT(R.string.court_marriage_contract, "COURT_MARRIAGE_CONTRACT"),
    UNOFFICIAL_MARRIAGE_CONTRACT(R.string.unofficial_marriage_contract, "UNOFFICIAL_MARRIAGE_CONTRACT"),
    GOS_CIVIL_REGISTRATION_DOCUMENT(R.string.gos_civil_registration_document, "GOS_CIVIL_REGISTRATION_DOCUMENT"),
    /**
     * For this constant and the next two the code differs from the name:
     * PALESTINE_NATIONAL_ID.code is "PAL_NATIONAL_ID" and PALESTINIAN_TEMPORARY_ID.code is
     * "TEMPORARY_ID_PAL", so a lookup through name() or valueOf() will not match a code.
     */
    PALESTINE_NATIONAL_ID(R.string.palestine_national_id, "PAL_NATIONAL_ID"),
    JORDANIAN_NATIONAL_ID(R.string.jordanian_national_id, "JOR_NATIONAL_ID"),
    PALESTINIAN_TEMPORARY_ID(R.string.palestinian_temporary_id, "TEMPORARY_ID_PAL"),
    OTHER_ID(R.string.other_id, "OTHER_ID"),
    SCOPECARD(R.string.scopecard, "SCOPECARD"),
    BAPTISM_CERTIFICATE(R.string.baptism_certificate, "BAPTISM_CERTIFICATE"),
    ROUTING_SLIP_QR_CODE(R.string.routing_slip_qr_code, "ROUTING_SLIP_QR_CODE"),
    RATION_CARD(R.string.ration_card, "RATION_CARD"),
    REFUGEE_CARD(R.string.refugee_card, "REFUGEE_CARD"),
    COUNTRY_ISSUED_OFFICIAL_IDENTIFICATION_WITH_PHOTO(R.string.country_official_identification, "COUNTRY_ISSUED_OFFICIAL_IDENTIFICATION_WITH_PHOTO"),
    ELECTRONIC_DRIVING_LICENSE_WITH_ELECTRONIC_PHOTO(R.string.electronic_driving_license, "ELECTRONIC_DRIVING_LICENSE_WITH_ELECTRONIC_PHOTO"),
    /**
     * The code has a hyphen where the constant name has an underscore, "WFP_BARCODE-ID_CARD", so
     * neither can be turned into the other by plain text replacement.
     */
    WFP_BARCODE_ID_CARD(R.string.wfp_barcode_id_card, "WFP_BARCODE-ID_CARD"),
    WFP_SMART_CARD(R.string.wfp_smard_card, "WFP_SMART_CARD");

    /**
     * Returns code rather than name(), so JORDANIAN_NATIONAL_ID describes itself as
     * "JOR_NATIONAL_ID".
     */
    override fun describe(): String {
        return code
    }

    /** The code under the name the document lookups read it by. */
    val codeText: String get() = code
}
