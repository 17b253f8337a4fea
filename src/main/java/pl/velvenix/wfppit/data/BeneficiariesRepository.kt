/*
 * Stores beneficiaries through a local DAO and reads them back, or fetches household data from a
 * network API, converting each record into a domain or payment object. Local lookups turn each DAO
 * household record into one Beneficiary per member, tagged with that household's membership. The
 * network methods fetch additional info, collectors and succeeded distributions for a household
 * and keep only the fields those payment types take. Writes reach only the DAO. The class holds no
 * state beyond its two injected dependencies, so its calls need no order.
 */
package pl.velvenix.wfppit.data

import app.data.entity.BeneficiaryEntity
import app.payment.BeneficiaryAdditionalInfo
import app.payment.Collector
import app.payment.SucceededDistribution
import pl.velvenix.wfppit.data.db.dao.BeneficiaryDao
import pl.velvenix.wfppit.data.network.BeneficiaryApi
import pl.velvenix.wfppit.data.db.dao.addBeneficiaries
import pl.velvenix.wfppit.data.network.model.BeneficiaryModel
import pl.velvenix.wfppit.domain.model.Beneficiary
import pl.velvenix.wfppit.domain.model.HouseholdMembership

class BeneficiariesRepository(
    val beneficiaryDao: BeneficiaryDao,
    val beneficiaryApi: BeneficiaryApi
) {

    /**
     * The input is a Set, so models that are equal collapse into one before they reach the DAO.
     */
    suspend fun saveBeneficiaries(beneficiaries: Set<BeneficiaryModel>) {
        beneficiaryDao.addBeneficiaries(beneficiaries)
    }

    /**
     * Each beneficiary keeps its whole list of household memberships, mapped one to one. Unlike
     * the household lookups, isMainBeneficiary is not passed, so the Beneficiary constructor's
     * default applies.
     */
    suspend fun getBeneficiaries(): List<Beneficiary> =
        beneficiaryDao.getAllHouseholds()
            .asSequence()
            .map { entity ->
                Beneficiary(
                    id = entity.beneficiary.id,
                    name = entity.beneficiary.name,
                    householdMembership = entity.householdMembership.map { x ->
                                HouseholdMembership(x.householdId, x.householdName)
                            },
                    birthDate = entity.beneficiary.birthDate,
                    phoneNumber = entity.beneficiary.phoneNumber,
                    gender = entity.beneficiary.gender,
                    firstName = entity.beneficiary.firstName,
                    lastName = entity.beneficiary.lastName,
                    idType = entity.beneficiary.idType,
                    idNumber = entity.beneficiary.idNumber,
                    personalDocuments = entity.beneficiary.personalDocuments,
                    lastDistributionDate = entity.beneficiary.lastDistributionDate
                )
            }
            .toList()

    suspend fun getBeneficiariesByHouseholdId(householdId: String): List<Beneficiary> {
        val household = beneficiaryDao.getBeneficiaryById(householdId)
        // A missing household and a household with a null beneficiary list both give an empty list
        // rather than an error.
        if (household == null || household.beneficiaries == null)
            return emptyList()

        val res = mutableListOf<Beneficiary>()
        val beneficiaries = household.beneficiaries
        // Every member gets a one-element membership list built from the same household. For
        // example, a household with 3 members gives 3 Beneficiary objects that share one
        // householdId and householdName.
        beneficiaries.forEach { next ->
            res.add(
                Beneficiary(
                    id = next.id,
                    name = next.name,
                    householdMembership = listOf(
                        HouseholdMembership(
                            household.householdMembership.householdId,
                            household.householdMembership.householdName
                        )
                    ),
                    birthDate = next.birthDate,
                    phoneNumber = next.phoneNumber,
                    gender = next.gender,
                    isMainBeneficiary = next.isMainBeneficiary,
                    firstName = next.firstName,
                    lastName = next.lastName,
                    idType = next.idType,
                    idNumber = next.idNumber,
                    personalDocuments = next.personalDocuments,
                    lastDistributionDate = next.lastDistributionDate
                )
            )
        }
        return res
    }

    /**
     * The name is handed straight to the DAO, which does all the matching. This method only
     * reshapes whatever records come back.
     */
    suspend fun getBeneficiariesByHouseholdName(householdName: String): List<Beneficiary> =
        beneficiaryDao.getMembershipsByBeneficiaryId(householdName)
            .asSequence()
            .map { entity ->
                entity.beneficiaries.map {
                    // Each member is tagged with the household of the record it came from, not
                    // with all of its memberships.
                    Beneficiary(
                        id = it.id,
                        name = it.name,
                        householdMembership = listOf(
                            HouseholdMembership(
                                entity.householdMembership.householdId,
                                entity.householdMembership.householdName
                            )
                        ),
                        birthDate = it.birthDate,
                        phoneNumber = it.phoneNumber,
                        gender = it.gender,
                        isMainBeneficiary = it.isMainBeneficiary,
                        firstName = it.firstName,
                        lastName = it.lastName,
                        idType = it.idType,
                        idNumber = it.idNumber,
                        personalDocuments = it.personalDocuments,
                        lastDistributionDate = it.lastDistributionDate
                    )
                }
            }.flatten()
            .toList()

    /**
     * The argument passes to the DAO unchanged, and any matching on part of the name happens
     * there. The mapping matches getBeneficiariesByHouseholdName, so a change to one mapping
     * usually needs the same change in the other.
     */
    suspend fun getBeneficiariesByLast3DigitsOfHouseholdName(householdName: String): List<Beneficiary> =
        beneficiaryDao.getHouseholdsByBeneficiaryId(householdName)
            .asSequence()
            .map { entity ->
                entity.beneficiaries.map {
                    Beneficiary(
                        id = it.id,
                        name = it.name,
                        householdMembership = listOf(
                            HouseholdMembership(
                                entity.householdMembership.householdId,
                                entity.householdMembership.householdName
                            )
                        ),
                        birthDate = it.birthDate,
                        phoneNumber = it.phoneNumber,
                        gender = it.gender,
                        isMainBeneficiary = it.isMainBeneficiary,
                        firstName = it.firstName,
                        lastName = it.lastName,
                        idType = it.idType,
                        idNumber = it.idNumber,
                        personalDocuments = it.personalDocuments,
                        lastDistributionDate = it.lastDistributionDate
                    )
                }
            }.flatten()
            .toList()

    suspend fun getBeneficiaryAdditionalInfo(beneficiaryId: String, beneficiaryHouseholdId: String): List<BeneficiaryAdditionalInfo> =
        beneficiaryApi.getBeneficiaryAdditionalInfo(beneficiaryId, beneficiaryHouseholdId)
            .map {
                // Of each API record, only the payment instrument type, office name and
                // distribution site id are kept.
                BeneficiaryAdditionalInfo(it.paymentInstrumentType, it.officeName, it.distributionSiteId)
            }

    /**
     * This data comes from beneficiaryApi on every call. No DAO read or write happens here.
     */
    suspend fun getCachedCollectors(beneficiaryHouseholdId: String): List<Collector> =
        beneficiaryApi.getCollectorsByHousehold(beneficiaryHouseholdId)
            .map {
                // The Collector is built field by field from the API record, so a field the record
                // lacks will not compile here.
                Collector(
                    birthDate = it.birthDate,
                    idType = it.idType,
                    gender = it.gender,
                    householdId = it.householdId,
                    name = it.name,
                    idNumber = it.idNumber,
                    phoneNumber = it.phoneNumber
                )
            }

    suspend fun getSucceededDistributions(beneficiaryHouseholdId: String): List<SucceededDistribution> =
        beneficiaryApi.getSucceededDistributions(beneficiaryHouseholdId)
            .map {
                // Only the last distribution date of each record is kept, one
                // SucceededDistribution per record, in API order.
                SucceededDistribution(it.lastDistributionDate)
            }

    suspend fun saveBeneficiary(beneficiary: Beneficiary) {
        // The domain object is wrapped in a BeneficiaryEntity, and the DAO's update method writes
        // it. saveBeneficiaries, by contrast, uses the addBeneficiaries path.
        val beneficiaryEntity = BeneficiaryEntity(beneficiary)
        beneficiaryDao.updateBeneficiary(beneficiaryEntity)
    }

    // The names the view models read these lookups under.
    suspend fun getAll(): List<Beneficiary> = getBeneficiaries()
    /**
     * Each alias only delegates, so a change to lookup behaviour belongs in the
     * getBeneficiaries... methods, not here.
     */
    suspend fun getByHouseholdId(householdId: String): List<Beneficiary> = getBeneficiariesByHouseholdId(householdId)
    /**
     * This overload differs from the no-argument getBeneficiaries only by its parameter. With an
     * id it returns one household's members; without one it returns everyone.
     */
    suspend fun getBeneficiaries(householdId: String): List<Beneficiary> = getBeneficiariesByHouseholdId(householdId)
    suspend fun beneficiariesByHouseholdId(householdId: String): List<Beneficiary> = getBeneficiariesByHouseholdId(householdId)
    /**
     * The four name aliases below all reach the same DAO call, so they always return identical
     * results for the same argument.
     */
    suspend fun getByHouseholdName(householdName: String): List<Beneficiary> = getBeneficiariesByHouseholdName(householdName)
    suspend fun getByName(householdName: String): List<Beneficiary> = getBeneficiariesByHouseholdName(householdName)
    suspend fun findByHouseholdName(householdName: String): List<Beneficiary> = getBeneficiariesByHouseholdName(householdName)
    suspend fun findBeneficiaries(householdName: String): List<Beneficiary> = getBeneficiariesByHouseholdName(householdName)
}
