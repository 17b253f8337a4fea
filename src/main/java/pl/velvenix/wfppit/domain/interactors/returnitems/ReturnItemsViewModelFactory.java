/*
 * Builds one of three objects on demand from six injected providers, the product chosen by the
 * fixed switchingId given at construction. The constructor only stores the providers, and nothing
 * is resolved until get() runs. Each get() call asks every provider once, left to right in
 * argument order, and returns a new instance. The same six slots carry different types for each
 * product, so the field names fit only some uses: for id 1, for example, sessionProvider must
 * yield a GetAllCardsUseCase. A provider of the wrong type fails with ClassCastException inside
 * get(), not at construction.
 */
package pl.velvenix.wfppit.domain.interactors.returnitems;

import pl.velvenix.wfppit.data.BoxRepository;
import pl.velvenix.wfppit.data.ReturnItemsRepository;
import pl.velvenix.wfppit.domain.interactors.dailycounters.CancelLocalDeviceDailyCounter;
import pl.velvenix.wfppit.domain.interactors.sync.SetForceSyncWorker;
import pl.velvenix.wfppit.session.UserSessionReader;
import pl.velvenix.wfppit.ui.countries.bf.cardsdistribution.searchbyname.BFSearchByNameViewModel;
import pl.velvenix.wfppit.ui.countries.bf.cardsdistribution.selecthousehold.BFSelectHouseholdViewModel;
import pl.velvenix.wfppit.utils.FeedbackPlayer;
import pl.velvenix.wfppit.utils.StringProvider;
import pl.velvenix.domain.countries.bf.usecase.CardTypeClassifier;
import pl.velvenix.domain.countries.bf.usecase.GetAllCardsUseCase;
import pl.velvenix.domain.countries.bf.usecase.GetCardForDistributionUseCase;
import pl.velvenix.domain.countries.bf.usecase.ListCardsUseCase;

import app.mapping.BeneficiaryFlowMapper;
import app.mapping.CardFlowMapper;
import app.session.PaymentSubTypeProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ReturnItemsViewModelFactory implements Factory {
    public final javax.inject.Provider dataProvider;
    // Selects which dependency this merged provider builds.
    public final int switchingId;
    public final javax.inject.Provider repositoryProvider;
    public final javax.inject.Provider sessionProvider;
    public final javax.inject.Provider useCaseProvider;
    public final javax.inject.Provider counterProvider;
    public final javax.inject.Provider workerProvider;

    /**
     * dataProvider and workerProvider are typed Factory and the rest Provider, yet all six are
     * kept as javax.inject.Provider fields and used alike.
     */
    public ReturnItemsViewModelFactory(Provider sessionProvider, Provider repositoryProvider, Factory dataProvider, Factory workerProvider, Provider useCaseProvider, Provider counterProvider, int switchingId) {
        this.switchingId = switchingId;
        this.sessionProvider = sessionProvider;
        this.repositoryProvider = repositoryProvider;
        this.dataProvider = dataProvider;
        this.workerProvider = workerProvider;
        this.useCaseProvider = useCaseProvider;
        this.counterProvider = counterProvider;
    }

    @Override
    public final Object get() {
        // Only 0 and 1 are matched; 2, or any other value such as -1 or 7, falls to the default
        // and builds BFSelectHouseholdViewModel.
        switch (this.switchingId) {
            case 0:
                // ReturnItems takes its PaymentSubTypeProvider from useCaseProvider and its
                // CancelLocalDeviceDailyCounter from counterProvider, the last slot.
                return new ReturnItems((UserSessionReader) this.sessionProvider.get(), (ReturnItemsRepository) this.repositoryProvider.get(), (BoxRepository) this.dataProvider.get(), (SetForceSyncWorker) this.workerProvider.get(), (PaymentSubTypeProvider) this.useCaseProvider.get(), (CancelLocalDeviceDailyCounter) this.counterProvider.get());
            case 1:
                return new BFSearchByNameViewModel((GetAllCardsUseCase) this.sessionProvider.get(), (GetCardForDistributionUseCase) this.repositoryProvider.get(), (CardTypeClassifier) this.dataProvider.get(), (BeneficiaryFlowMapper) this.workerProvider.get(), (CardFlowMapper) this.useCaseProvider.get(), (FeedbackPlayer) this.counterProvider.get());
            default:
                return new BFSelectHouseholdViewModel((ListCardsUseCase) this.sessionProvider.get(), (GetCardForDistributionUseCase) this.repositoryProvider.get(), (BeneficiaryFlowMapper) this.dataProvider.get(), (CardFlowMapper) this.workerProvider.get(), (FeedbackPlayer) this.useCaseProvider.get(), (StringProvider) this.counterProvider.get());
        }
    }
}
