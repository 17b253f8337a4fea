/*
 * Supplies UpdateSimCards objects, each built from eight dependencies. Seven of them arrive as
 * providers through the constructor, while the phone-number util holder always comes from the
 * single shared UpdateSimCardsUseCaseFactory instance. Every get() asks all eight providers for a
 * value, in the order the fields are declared, and passes the results positionally to a new
 * UpdateSimCards, so nothing built here is cached by this class.
 */
package pl.velvenix.wfppit.domain.interactors.updatesimcards;

import androidx.work.WorkManager;

import coroutines.CoroutinesScopes;
import javax.inject.Provider;
import pl.velvenix.wfppit.data.PaymentInstrumentsRepository;
import pl.velvenix.wfppit.data.SimCardUpdatesRepository;
import pl.velvenix.wfppit.domain.interactors.sync.SetForceSyncWorker;
import pl.velvenix.wfppit.session.UserSessionReader;

public final class UpdateSimCardsProvider implements dagger.internal.Factory {
  public final Provider<SimCardUpdatesRepository> simCardUpdatesRepositoryProvider;

  public final Provider<PaymentInstrumentsRepository> paymentInstrumentsRepositoryProvider;

  /**
   * Not a constructor parameter; the constructor always fills it with the shared factory, which
   * hands out a new holder per call.
   */
  public final Provider<PhoneNumberUtilHolder> phoneNumberUtilHolderProvider;

  public final Provider<ValidateDuplicatePhoneNumber> validateDuplicatePhoneNumberProvider;

  public final Provider<UserSessionReader> sessionProvider;

  public final Provider<SetForceSyncWorker> setForceSyncWorkerProvider;

  public final Provider<WorkManager> workProvider;

  public final Provider<CoroutinesScopes> coroutinesScopesProvider;

  /**
   * Seven parameters for eight fields; the phone-number util holder has no parameter because it is
   * fixed inside the constructor.
   */
  public UpdateSimCardsProvider(Provider simCardUpdatesRepositoryProvider,
                                Provider paymentInstrumentsRepositoryProvider,
                                Provider validateDuplicatePhoneNumberProvider,
                                Provider sessionProvider, Provider setForceSyncWorkerProvider,
                                Provider workProvider, Provider coroutinesScopesProvider) {
    // Every UpdateSimCardsProvider shares this one factory object, but since that factory returns
    // a new PhoneNumberUtilHolder per get(), each UpdateSimCards still gets its own holder.
    UpdateSimCardsUseCaseFactory phoneNumberUtilHolderFactory = UpdateSimCardsUseCaseFactory.InstanceHolder.INSTANCE;
    this.simCardUpdatesRepositoryProvider = simCardUpdatesRepositoryProvider;
    this.paymentInstrumentsRepositoryProvider = paymentInstrumentsRepositoryProvider;
    // Assignable without a cast because the factory is a Factory<PhoneNumberUtilHolder>, which is
    // a provider of that type.
    this.phoneNumberUtilHolderProvider = phoneNumberUtilHolderFactory;
    this.validateDuplicatePhoneNumberProvider = validateDuplicatePhoneNumberProvider;
    this.sessionProvider = sessionProvider;
    this.setForceSyncWorkerProvider = setForceSyncWorkerProvider;
    this.workProvider = workProvider;
    this.coroutinesScopesProvider = coroutinesScopesProvider;
  }

  @Override
  public final Object get() {
    SimCardUpdatesRepository simCardUpdatesRepository = simCardUpdatesRepositoryProvider.get();
    PaymentInstrumentsRepository paymentInstrumentsRepository = paymentInstrumentsRepositoryProvider.get();
    PhoneNumberUtilHolder phoneNumberUtilHolder = phoneNumberUtilHolderProvider.get();
    ValidateDuplicatePhoneNumber validateDuplicatePhoneNumber = validateDuplicatePhoneNumberProvider.get();
    UserSessionReader session = sessionProvider.get();
    SetForceSyncWorker setForceSyncWorker = setForceSyncWorkerProvider.get();
    WorkManager work = workProvider.get();
    CoroutinesScopes coroutinesScopes = coroutinesScopesProvider.get();
    // Arguments are positional and must keep this order to match the UpdateSimCards constructor.
    return new UpdateSimCards(simCardUpdatesRepository, paymentInstrumentsRepository, phoneNumberUtilHolder,
        validateDuplicatePhoneNumber, session, setForceSyncWorker, work, coroutinesScopes);
  }
}
