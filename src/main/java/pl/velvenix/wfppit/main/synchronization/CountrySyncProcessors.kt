package pl.velvenix.wfppit.main.synchronization

import dagger.Lazy as a_2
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
 * Holds one a_2 per country processor plus a default one, next to the session reader. This class
 * only stores them and picks none of them, so adding a country processor means adding its field
 * here and wherever this class is built.
 */
internal class CountrySyncProcessors(
  val sessionReader: UserSessionReader,
  val defaultSyncAll: a_2<DefaultSyncProcessorImpl>,
  val bfSyncAll: a_2<BFSyncProcessorImpl>,
  val tdSyncAll: a_2<TDSyncProcessorImpl>,
  val cfSyncAll: a_2<CFSyncProcessorImpl>,
  val etSyncAll: a_2<ETSyncProcessorImpl>,
  val mzSyncAll: a_2<MZSyncProcessorImpl>,
  val nsSyncAll: a_2<NSSyncProcessorImpl>,
  val psSyncAll: a_2<PSSyncProcessorImpl>,
  val sySyncAll: a_2<SYSyncProcessorImpl>,
  val zwSyncAll: a_2<ZWSyncProcessorImpl>,
)
