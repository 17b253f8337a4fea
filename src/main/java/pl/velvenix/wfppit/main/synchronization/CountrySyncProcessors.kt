package pl.velvenix.wfppit.main.synchronization

import dagger.Lazy
import pl.velvenix.wfppit.main.synchronization.countries.BFSyncProcessorImpl
import pl.velvenix.wfppit.main.synchronization.countries.CFSyncProcessorImpl
import pl.velvenix.wfppit.main.synchronization.countries.DefaultSyncProcessorImpl
import pl.velvenix.wfppit.main.synchronization.countries.ETSyncProcessorImpl
import pl.velvenix.wfppit.main.synchronization.countries.MZSyncProcessorImpl
import pl.velvenix.wfppit.main.synchronization.countries.NSSyncProcessorImpl
import pl.velvenix.wfppit.main.synchronization.countries.PSSyncProcessorImpl
import pl.velvenix.wfppit.main.synchronization.countries.SYSyncProcessorImpl
import pl.velvenix.wfppit.main.synchronization.countries.TDSyncProcessorImpl
import pl.velvenix.wfppit.main.synchronization.countries.ZWSyncProcessorImpl
import pl.velvenix.wfppit.session.UserSessionReader

/**
 * Holds one Lazy per country processor plus a default one, next to the session reader. This class
 * only stores them and picks none of them, so adding a country processor means adding its field
 * here and wherever this class is built.
 */
internal class CountrySyncProcessors(
  val sessionReader: UserSessionReader,
  val defaultSyncAll: Lazy<DefaultSyncProcessorImpl>,
  val bfSyncAll: Lazy<BFSyncProcessorImpl>,
  val tdSyncAll: Lazy<TDSyncProcessorImpl>,
  val cfSyncAll: Lazy<CFSyncProcessorImpl>,
  val etSyncAll: Lazy<ETSyncProcessorImpl>,
  val mzSyncAll: Lazy<MZSyncProcessorImpl>,
  val nsSyncAll: Lazy<NSSyncProcessorImpl>,
  val psSyncAll: Lazy<PSSyncProcessorImpl>,
  val sySyncAll: Lazy<SYSyncProcessorImpl>,
  val zwSyncAll: Lazy<ZWSyncProcessorImpl>,
)
