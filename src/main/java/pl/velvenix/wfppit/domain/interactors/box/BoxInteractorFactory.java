/*
 * One Dagger Factory class serves six different bindings: the constructor fixes a caseIndex, and
 * each get() call builds a new object of the type that index selects, pulling its four constructor
 * arguments from the four stored providers in order. The providers are therefore positional, and
 * their meaning depends on caseIndex; a mismatch surfaces as a ClassCastException inside get().
 * Nothing is cached here, so repeated get() calls yield distinct instances built from whatever the
 * providers return at that time.
 */
package pl.velvenix.wfppit.domain.interactors.box;

import androidx.work.WorkManager;

import pl.velvenix.domain.common.distribution.ItemsRepository;
import app.session.PaymentSubTypeProvider;
import pl.velvenix.wfppit.data.BeneficiariesRepository;
import pl.velvenix.wfppit.data.DistributionsRepository;
import pl.velvenix.wfppit.data.NestedPIActionsRepository;
import pl.velvenix.wfppit.data.NestedPaymentInstrumentsRepository;
import pl.velvenix.wfppit.data.NetworkDataSource;
import pl.velvenix.wfppit.data.PaymentInstrumentsRepository;
import pl.velvenix.wfppit.data.network.SessionInitialLetterHolder;
import pl.velvenix.wfppit.domain.interactors.dailycounters.SaveDeviceDailyCounter;
import pl.velvenix.wfppit.domain.interactors.distribution.GetLastDistributionDate;
import pl.velvenix.wfppit.domain.interactors.login.GetAndSavePermissions;
import pl.velvenix.wfppit.domain.interactors.login.Login;
import pl.velvenix.wfppit.domain.interactors.nestedpaymentinstrument.RedeemNestedPI;
import pl.velvenix.wfppit.main.analytics.AnalyticsTracker;
import pl.velvenix.wfppit.main.mesh.LowLevelMeshApi;
import pl.velvenix.wfppit.main.mesh.PITMeshProcessorImpl;
import pl.velvenix.wfppit.session.AuthSession;
import pl.velvenix.wfppit.session.CountrySessionConfig;
import pl.velvenix.wfppit.session.UserSessionReader;
import pl.velvenix.wfppit.utils.NetworkMonitor;
import dagger.internal.Factory;
import dagger.internal.Provider;

public final class BoxInteractorFactory implements Factory {
    /**
     * Selects the built type: 0 to 4 as listed in get(), and any other value, negatives included,
     * falls to the default branch.
     */
    public final int caseIndex;
    public final javax.inject.Provider firstProvider;
    public final javax.inject.Provider fourthProvider;
    public final javax.inject.Provider secondProvider;
    public final javax.inject.Provider thirdProvider;

    /**
     * Parameter order must match the argument order of the selected case; for caseIndex 3, for
     * example, the first provider must give a NetworkDataSource and the fourth an AuthSession.
     */
    public BoxInteractorFactory(Provider delegateFactory, Provider delegateFactory2, Provider delegateFactory3, Provider delegateFactory4, int caseIndex) {
        this.caseIndex = caseIndex;
        this.firstProvider = delegateFactory;
        this.secondProvider = delegateFactory2;
        this.thirdProvider = delegateFactory3;
        this.fourthProvider = delegateFactory4;
    }

    @Override
    public final Object get() {
        int index = this.caseIndex;
        javax.inject.Provider fourthProvider = this.fourthProvider;
        javax.inject.Provider thirdProvider = this.thirdProvider;
        javax.inject.Provider secondProvider = this.secondProvider;
        javax.inject.Provider firstProvider = this.firstProvider;
        switch (index) {
            case 0:
                return new GetDistributedItems((PaymentInstrumentsRepository) firstProvider.get(), (ItemsRepository) secondProvider.get(), (PaymentSubTypeProvider) thirdProvider.get(), (CountrySessionConfig) fourthProvider.get());
            case 1:
                return new PaymentInstrumentBoxDependencies((PaymentInstrumentsRepository) firstProvider.get(), (ItemsRepository) secondProvider.get(), (PaymentSubTypeProvider) thirdProvider.get(), (CountrySessionConfig) fourthProvider.get());
            case 2:
                // The third argument is a GetDistributedItems, the type that case 0 of this class
                // builds.
                return new GetLastDistributionDate((DistributionsRepository) firstProvider.get(), (BeneficiariesRepository) secondProvider.get(), (GetDistributedItems) thirdProvider.get(), (NetworkMonitor) fourthProvider.get());
            case 3:
                return new Login((NetworkDataSource) firstProvider.get(), (GetAndSavePermissions) secondProvider.get(), (SessionInitialLetterHolder) thirdProvider.get(), (AuthSession) fourthProvider.get());
            case 4:
                return new RedeemNestedPI((NestedPaymentInstrumentsRepository) firstProvider.get(), (NestedPIActionsRepository) secondProvider.get(), (UserSessionReader) thirdProvider.get(), (SaveDeviceDailyCounter) fourthProvider.get());
            default:
                // Unlike the other branches, this one passes the fourth provider as is rather than
                // resolving it, so PITMeshProcessorImpl decides when, or whether, to call get() on
                // it.
                return new PITMeshProcessorImpl((WorkManager) firstProvider.get(), (LowLevelMeshApi) secondProvider.get(), (AnalyticsTracker) thirdProvider.get(), fourthProvider);
        }
    }
}
