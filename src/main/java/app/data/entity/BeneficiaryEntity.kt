/*
 * Maps a domain Beneficiary onto one Room row per beneficiary id, copying every field unchanged
 * through a secondary constructor. The personalDocuments list is kept in a single column, and Room
 * can store that only through a type converter for that list type.
 */
package app.data.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import pl.velvenix.wfppit.domain.model.Beneficiary
import pl.velvenix.wfppit.domain.model.PersonalDocument

/**
 * Rows are keyed by id alone, so two beneficiaries with the same id compete for one row. Each
 * column is named after its property, except isMainBeneficiary, which is stored as
 * mainBeneficiary.
 */
@Entity(tableName = "beneficiaries")
data class BeneficiaryEntity(

    @PrimaryKey
    @ColumnInfo(name = "id")
    val id: String,

    @ColumnInfo(name = "name")
    val name: String?,

    @ColumnInfo(name = "firstName")
    val firstName: String?,

    @ColumnInfo(name = "lastName")
    val lastName: String?,

    @ColumnInfo(name = "birthDate")
    val birthDate: String?,

    @ColumnInfo(name = "phoneNumber")
    val phoneNumber: String?,

    @ColumnInfo(name ="gender")
    val gender: String?,

    @ColumnInfo(name = "idType")
    val idType: String?,

    @ColumnInfo(name = "idNumber")
    val idNumber: String?,

    @ColumnInfo(name = "personalDocuments")
    val personalDocuments: List<PersonalDocument>,

    @ColumnInfo(name = "lastDistributionDate")
    val lastDistributionDate: String?,

    @ColumnInfo(name = "mainBeneficiary")
    val isMainBeneficiary: Boolean

) {

    /**
     * Every field is copied one-to-one from the domain model, with no conversion, defaulting or
     * null handling. The entity therefore holds the same personalDocuments list object as the
     * Beneficiary it was built from.
     */
    constructor(beneficiary: Beneficiary) : this(
        id = beneficiary.id,
        name = beneficiary.name,
        firstName = beneficiary.firstName,
        lastName = beneficiary.lastName,
        birthDate = beneficiary.birthDate,
        phoneNumber = beneficiary.phoneNumber,
        gender = beneficiary.gender,
        idType = beneficiary.idType,
        idNumber = beneficiary.idNumber,
        personalDocuments = beneficiary.personalDocuments,
        lastDistributionDate= beneficiary.lastDistributionDate,
        isMainBeneficiary = beneficiary.isMainBeneficiary
    )

}
