/*
 * Moves disbursement distribution records between a local DAO and a remote API, converting among a
 * generic shape, PS and TD shapes, one entity type and the network models. Every read calls the
 * same disbursementDistributionDao.getAll(), so getAll, getAllPending and getAllUploaded each
 * return all stored rows, only shaped differently. The PS and TD reads throw when a row lacks a
 * distribution site id. Each single insert builds an entity from the domain object and returns a
 * copy carrying the id the DAO reports. Each upload wraps a mapped list in one
 * DisbursementDistributeRequest and returns the Retrofit Response as it comes back, leaving status
 * checks to the caller.
 */
package pl.velvenix.wfppit.data

import app.data.entity.DisbursementDistributionEntity
import app.enums.EnumLookup
import enums.lookup
import enums.enumOrNull
import extensions.toKnownCodified
import pl.velvenix.wfppit.data.db.dao.DisbursementDistributionDao
import pl.velvenix.wfppit.data.network.DisbursementApi
import pl.velvenix.wfppit.data.network.DisbursementDistributeRequest
import pl.velvenix.wfppit.data.network.model.DisbursementAllowanceModel
import pl.velvenix.wfppit.data.network.model.DisbursementDistributionModel
import pl.velvenix.wfppit.data.network.model.MetadataModel
import pl.velvenix.wfppit.data.network.model.countries.ps.DisbursementNewBeneficiaryModel
import pl.velvenix.wfppit.data.network.model.countries.ps.LNSNewBeneficiaryModel
import pl.velvenix.wfppit.domain.model.DisbursementDistribution
import pl.velvenix.wfppit.domain.model.DisbursementNewBeneficiary
import pl.velvenix.wfppit.domain.model.Gender
import pl.velvenix.wfppit.domain.model.LNSNewBeneficiary
import pl.velvenix.wfppit.domain.model.Metadata
import pl.velvenix.wfppit.domain.model.Status
import pl.velvenix.wfppit.domain.model.countries.ps.PSDisbursementDistribution
import pl.velvenix.wfppit.domain.model.countries.td.TDDisbursementDistribution
import retrofit2.Response

/**
 * Keeps no state beyond the DAO and the API client, and every method is a suspend call that
 * delegates to one of them, so thread and dispatcher choice belong to the caller and to those
 * collaborators.
 */
class DisbursementDistributionRepository(
    private val disbursementDistributionDao: DisbursementDistributionDao,
    private val disbursementApi: DisbursementApi
) : DisbursementDistributionDataSource {

    /**
     * Maps each stored row to the generic shape, rebuilding metadata from only its inMesh flag and
     * using distributionId as the id; PS-only and TD-only columns such as distributionSiteId are
     * dropped, and an empty table gives an empty list.
     */
    override suspend fun getAll(): List<DisbursementDistribution> {
        return disbursementDistributionDao.getAll().map {
            DisbursementDistribution(
                it.date,
                it.beneficiaryId,
                it.transactionId,
                it.userId,
                it.variant,
                it.distributedItems,
                Metadata(it.metadata.inMesh),
                it.distributionId
            )
        }
    }

    /**
     * Converts each item through the DisbursementDistributionEntity constructor and hands all of
     * them to addAll in one call; no ids come back, so a caller that needs them uses insert
     * instead.
     */
    override suspend fun insertAll(disbursementDistribution: List<DisbursementDistribution>) {
        disbursementDistributionDao.addAll(disbursementDistribution.map(::DisbursementDistributionEntity))
    }

    /**
     * Returns a copy of the input whose fields all come from the argument except id, which is the
     * Long from insertAndGetId narrowed with toInt(); for example, a new row id of 42 yields id =
     * 42, while an id above Int.MAX_VALUE would keep only its low 32 bits.
     */
    override suspend fun insert(disbursementDistribution: DisbursementDistribution): DisbursementDistribution {
        return DisbursementDistributionEntity(disbursementDistribution)
            .let {
                // The DAO write happens while this constructor's id argument is evaluated, so a
                // failed insert throws before any object is returned.
                DisbursementDistribution(
                    date = disbursementDistribution.date,
                    beneficiaryId = disbursementDistribution.beneficiaryId,
                    transactionId = disbursementDistribution.transactionId,
                    userId = disbursementDistribution.userId,
                    variant = disbursementDistribution.variant,
                    distributedItems = disbursementDistribution.distributedItems,
                    metadata = disbursementDistribution.metadata,
                    id = disbursementDistributionDao.insertAndGetId(it).toInt()
                )
            }
    }

    /**
     * Reads every row, not a filtered subset, and builds the PS shape from it; a single row with a
     * null distributionSiteId throws NullPointerException and the whole list is lost.
     */
    override suspend fun getAllPending(): List<PSDisbursementDistribution> {
        return disbursementDistributionDao.getAll().map {
            PSDisbursementDistribution(
                date = it.date,
                beneficiaryId = it.beneficiaryId,
                distributionSiteId = it.distributionSiteId ?: throw NullPointerException("distributionSiteId type is null"),
                transactionId = it.transactionId,
                userId = it.userId,
                variant = it.variant,
                distributedItems = it.distributedItems,
                metadata = Metadata(it.metadata.inMesh),
                id = it.distributionId,
                newBeneficiaryData = it.newBeneficiaryData?.let {
                    // Rebuilds the food new-beneficiary data only when the row has it; a null
                    // stored gender stays null without any lookup, and otherwise the stored value
                    // is resolved against Gender through EnumLookup and cast to Gender?.
                    DisbursementNewBeneficiary(
                        name = it.name,
                        gender = it.gender?.let { gender -> EnumLookup.lookup(Gender::class.java, gender).getEnumOrNull() as Gender? },
                        alternateName = it.alternateName,
                        phone = it.phone,
                        householdName = it.householdName,
                        householdSize = it.householdSize
                    )
                },
                lnsNewBeneficiaryData = it.lnsNewBeneficiaryData?.let {
                    // A stored status that does not resolve to a Status value falls back to
                    // NOT_SELECTED, so this field is never null in the result.
                    LNSNewBeneficiary(
                        name = it.name,
                        status = it.status.lookup<Status>().enumOrNull ?: Status.NOT_SELECTED,
                        childrenUnder5 = it.childrenUnder5,
                        phone = it.phone,
                        householdName = it.householdName,
                        headOfHouseholdOrAlternatesID = it.headOfHouseholdOrAlternatesID
                    )
                }
            )
        }
    }

    /**
     * Same batch path as insertAll but starts from the TD shape, so its distributionSiteId reaches
     * the entity; no ids are returned.
     */
    override suspend fun insertAllTd(disbursementDistribution: List<TDDisbursementDistribution>) {
        disbursementDistributionDao.addAll(disbursementDistribution.map(::DisbursementDistributionEntity))
    }

    /**
     * Works like insert, and also carries both new-beneficiary blocks from the input into the
     * returned copy unchanged.
     */
    override suspend fun insertPs(disbursementDistribution: PSDisbursementDistribution): PSDisbursementDistribution {
        return DisbursementDistributionEntity(disbursementDistribution)
            .let {
                PSDisbursementDistribution(
                    date = disbursementDistribution.date,
                    beneficiaryId = disbursementDistribution.beneficiaryId,
                    distributionSiteId = disbursementDistribution.distributionSiteId,
                    transactionId = disbursementDistribution.transactionId,
                    userId = disbursementDistribution.userId,
                    variant = disbursementDistribution.variant,
                    distributedItems = disbursementDistribution.distributedItems,
                    metadata = disbursementDistribution.metadata,
                    id = disbursementDistributionDao.insertAndGetId(it).toInt(),
                    newBeneficiaryData = disbursementDistribution.newBeneficiaryData,
                    lnsNewBeneficiaryData = disbursementDistribution.lnsNewBeneficiaryData
                )
            }
    }

    /**
     * Batch variant of insertPs with no ids returned; the whole list is converted before addAll is
     * called, so a failing conversion stores nothing.
     */
    override suspend fun insertAllPs(disbursementDistribution: List<PSDisbursementDistribution>) {
        disbursementDistributionDao.addAll(disbursementDistribution.map(::DisbursementDistributionEntity))
    }

    /**
     * Sends TD records to distributeTd; variant is always sent as null whatever the record holds,
     * a null distributedItems list stays null, and no new-beneficiary data is attached.
     */
    override suspend fun uploadTd(disbursementDistribution: List<TDDisbursementDistribution>): Response<Void> {
        return disbursementApi.distributeTd(DisbursementDistributeRequest(
            disbursementDistribution.map {
                DisbursementDistributionModel(
                    date = it.date,
                    beneficiaryId = it.beneficiaryId,
                    distributionSiteId = it.distributionSiteId,
                    transactionId = it.transactionId,
                    userId = it.userId,
                    variant = null,
                    metadata = MetadataModel(it.metadata),
                    distributedItems = it.distributedItems?.map {
                        // Copies name, amount and unit one-to-one into the network model, keeping
                        // the list order.
                        DisbursementAllowanceModel(
                            name = it.name,
                            amount = it.amount,
                            unit = it.unit
                        )
                    }
                )
            }
        ))
    }

    /**
     * Single TD insert on the same pattern as insert, keeping distributionSiteId in the returned
     * copy.
     */
    override suspend fun insertTd(disbursementDistribution: TDDisbursementDistribution): TDDisbursementDistribution {
        return DisbursementDistributionEntity(disbursementDistribution)
            .let {
                TDDisbursementDistribution(
                    date = disbursementDistribution.date,
                    distributedItems = disbursementDistribution.distributedItems,
                    beneficiaryId = disbursementDistribution.beneficiaryId,
                    distributionSiteId = disbursementDistribution.distributionSiteId,
                    transactionId = disbursementDistribution.transactionId,
                    userId = disbursementDistribution.userId,
                    variant = disbursementDistribution.variant,
                    metadata = disbursementDistribution.metadata,
                    id = disbursementDistributionDao.insertAndGetId(it).toInt()
                )
            }
    }


    /**
     * Sends PS records to distributePsDisbursement, keeping variant and attaching both
     * new-beneficiary blocks. Example for beneficiaryId: "B7" with an LNS children count of ""
     * sends null; "" sends null; "B7" with a count of "3" or with no LNS data sends "B7". All
     * records are mapped before the request starts, so one bad record stops the whole upload.
     */
    override suspend fun uploadPs(disbursementDistribution: List<PSDisbursementDistribution>): Response<Void> {
        return disbursementApi.distributePsDisbursement(
            DisbursementDistributeRequest(disbursementDistribution.map {
                DisbursementDistributionModel(
                    date = it.date,
                    // No beneficiary id is sent when it is empty or the LNS beneficiary has a blank children count
                    beneficiaryId = if (
                        it.lnsNewBeneficiaryData?.childrenUnder5?.isBlank() == true || it.beneficiaryId.isNullOrEmpty()
                    ) null else it.beneficiaryId,
                    distributionSiteId = it.distributionSiteId,
                    transactionId = it.transactionId,
                    userId = it.userId,
                    variant = it.variant,
                    metadata = MetadataModel(it.metadata),
                    distributedItems = it.distributedItems?.map {
                        DisbursementAllowanceModel(
                            name = it.name,
                            amount = it.amount,
                            unit = it.unit
                        )
                    },
                    newBeneficiaryDataForFoodDistribution = it.newBeneficiaryData?.run {
                        // Sends gender as its code, or null when no gender is set; the other
                        // fields pass through as they are.
                        DisbursementNewBeneficiaryModel(
                            name = name, gender = gender?.code, alternateName = alternateName,
                            phone = phone, householdSize = householdSize, householdName = householdName
                        )
                    },
                    newBeneficiaryDataForLnsDistribution = it.lnsNewBeneficiaryData?.let { lns ->
                        if (lns.childrenUnder5.isBlank()) {
                            // With a blank children count, the real name and status are not sent.
                            // The name becomes "Beneficiary " plus the beneficiary id, or the
                            // literal text "beneficiaryId" when that id is null. Children is sent
                            // as -1 and status as FATHER_OTHER. A blank
                            // headOfHouseholdOrAlternatesID becomes a null alternate id, and any
                            // other non-numeric value makes toInt() throw.
                            LNSNewBeneficiaryModel(name = "Beneficiary ${it.beneficiaryId ?: "beneficiaryId"}",
                                phone = lns.phone, householdName = lns.householdName, householdChildren = -1,
                                lnsStatus = Status.FATHER_OTHER.toKnownCodified(),
                                alternateId = lns.headOfHouseholdOrAlternatesID?.takeUnless { it.isBlank() }
                                    ?.toInt())
                        } else {
                            // A non-blank children count is parsed with toInt(), so "3" sends 3,
                            // while a value such as "three" throws NumberFormatException before
                            // any request is made; the alternate id follows the same rule, with
                            // "15" becoming 15 and a blank value becoming null.
                            LNSNewBeneficiaryModel(
                                name = lns.name,
                                lnsStatus = lns.status.toKnownCodified(),
                                phone = lns.phone, householdName = lns.householdName,
                                householdChildren = lns.childrenUnder5.toInt(),
                                alternateId = lns.headOfHouseholdOrAlternatesID?.takeUnless { it.isBlank() }
                                    ?.toInt()
                            )
                        }
                    }
                )
            })
        )
    }

    /**
     * Generic upload to distributeDisbursement; no distributionSiteId is passed and variant is
     * always null, so only the fields the generic shape holds are sent.
     */
    override suspend fun uploadAll(disbursementDistribution: List<DisbursementDistribution>): Response<Void> {
        return disbursementApi.distributeDisbursement(
            DisbursementDistributeRequest(disbursementDistribution.map {
                DisbursementDistributionModel(
                    date = it.date,
                    beneficiaryId = it.beneficiaryId,
                    transactionId = it.transactionId,
                    userId = it.userId,
                    variant = null,
                    metadata = MetadataModel(it.metadata),
                    distributedItems = it.distributedItems?.map {
                        DisbursementAllowanceModel(
                            name = it.name,
                            amount = it.amount,
                            unit = it.unit
                        )
                    }
                )
            })
        )
    }

    /**
     * Reads every row, not a filtered subset, as the TD shape; as in getAllPending, one row with a
     * null distributionSiteId throws NullPointerException for the whole call.
     */
    override suspend fun getAllUploaded(): List<TDDisbursementDistribution> {
        return disbursementDistributionDao.getAll().map {
            TDDisbursementDistribution(
                date = it.date,
                distributedItems = it.distributedItems,
                beneficiaryId = it.beneficiaryId,
                distributionSiteId = it.distributionSiteId ?: throw NullPointerException("distributionSiteId type is null"),
                userId = it.userId,
                metadata = Metadata(it.metadata.inMesh),
                id = it.distributionId,
                transactionId = it.transactionId,
                variant = it.variant
            )
        }
    }

}
