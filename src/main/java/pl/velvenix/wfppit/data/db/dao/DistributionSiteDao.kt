package pl.velvenix.wfppit.data.db.dao

/**
 * The distribution_site DAO under the name its repository and providers use; PITDatabase hands it
 * out as recordDao2, and DistributionSiteDaoImpl implements it.
 */
interface DistributionSiteDao : DistributionSiteEntityDao
