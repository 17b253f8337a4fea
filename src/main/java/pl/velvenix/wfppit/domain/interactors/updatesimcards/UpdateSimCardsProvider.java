package pl.velvenix.wfppit.domain.interactors.updatesimcards;

import androidx.work.p_2;

import pl.velvenix.data.common.distribution.DistributionUseCaseProvider;
import pl.velvenix.wfppit.data.DomainProvider;
import pl.velvenix.wfppit.data.PaymentInstrumentsRepository;
import pl.velvenix.wfppit.data.SimCardUpdatesRepository;
import pl.velvenix.wfppit.domain.interactors.sync.SetForceSyncWorker;
import pl.velvenix.wfppit.domain.interactors.sync.ValidateDuplicatePhoneNumberFactory;
import pl.velvenix.wfppit.session.UserSessionReader;

import q9.d_2;
import simcards.SimCardUpdatesApi;

/**
 * Builds a new UpdateSimCards on every get(). All eight providers are asked again on each call, in
 * the order of the constructor arguments.
 */
public final class UpdateSimCardsProvider implements q9.b_2 {
  public final r9.a_2<SimCardUpdatesRepository> simCardUpdatesRepositoryProvider;

  public final r9.a_2<PaymentInstrumentsRepository> paymentInstrumentsRepositoryProvider;

  public final r9.a_2<PhoneNumberUtilHolder> phoneNumberUtilHolderProvider;

  public final r9.a_2<ValidateDuplicatePhoneNumber> validateDuplicatePhoneNumberProvider;

  public final r9.a_2<UserSessionReader> sessionProvider;

  public final r9.a_2<SetForceSyncWorker> setForceSyncWorkerProvider;

  public final r9.a_2<p_2> workProvider;

  public final r9.a_2<SimCardUpdatesApi> simCardUpdatesApiProvider;

  /**
   * Only seven providers come in. The phone number holder is not a parameter and is always taken
   * from the shared factory.
   */
  public UpdateSimCardsProvider(DistributionUseCaseProvider simCardUpdatesRepositoryProvider,
                                d_2 paymentInstrumentsRepositoryProvider,
                                ValidateDuplicatePhoneNumberFactory validateDuplicatePhoneNumberProvider,
                                d_2 sessionProvider, DomainProvider setForceSyncWorkerProvider,
                                d_2 workProvider, d_2 simCardUpdatesApiProvider) {
    // The shared factory returns a new PhoneNumberUtilHolder on each call, so each UpdateSimCards
    // built here gets its own holder.
    UpdateSimCardsUseCaseFactory phoneNumberUtilHolderFactory = UpdateSimCardsUseCaseFactory.InstanceHolder.INSTANCE;
    this.simCardUpdatesRepositoryProvider = simCardUpdatesRepositoryProvider;
    this.paymentInstrumentsRepositoryProvider = paymentInstrumentsRepositoryProvider;
    this.phoneNumberUtilHolderProvider = phoneNumberUtilHolderFactory;
    this.validateDuplicatePhoneNumberProvider = validateDuplicatePhoneNumberProvider;
    this.sessionProvider = sessionProvider;
    this.setForceSyncWorkerProvider = setForceSyncWorkerProvider;
    this.workProvider = workProvider;
    this.simCardUpdatesApiProvider = simCardUpdatesApiProvider;
  }

  @Override
  public final Object get() {
    SimCardUpdatesRepository simCardUpdatesRepository = simCardUpdatesRepositoryProvider.get();
    PaymentInstrumentsRepository paymentInstrumentsRepository = paymentInstrumentsRepositoryProvider.get();
    PhoneNumberUtilHolder phoneNumberUtilHolder = phoneNumberUtilHolderProvider.get();
    ValidateDuplicatePhoneNumber validateDuplicatePhoneNumber = validateDuplicatePhoneNumberProvider.get();
    UserSessionReader session = sessionProvider.get();
    SetForceSyncWorker setForceSyncWorker = setForceSyncWorkerProvider.get();
    p_2 work = workProvider.get();
    SimCardUpdatesApi simCardUpdatesApi = simCardUpdatesApiProvider.get();
    // The argument order must match the UpdateSimCards constructor. The dependencies are resolved
    // above before any of them is passed in.
    return new UpdateSimCards(simCardUpdatesRepository, paymentInstrumentsRepository, phoneNumberUtilHolder,
        validateDuplicatePhoneNumber, session, setForceSyncWorker, work, simCardUpdatesApi);
  }
}
