/*
 * Builds one of eleven objects that each need exactly three dependencies, chosen by an integer
 * index fixed at construction. The three providers are stored by position, and get() passes the
 * first, second and third provider's products to the chosen constructor in that same order,
 * casting each to the parameter type that case expects. Each get() call queries all three
 * providers again and returns a new object.
 */
package pl.velvenix.wfppit.domain.interactors.sync;

import pl.velvenix.wfppit.data.BeneficiariesRepository;
import pl.velvenix.wfppit.data.FinalCheckRepository;
import pl.velvenix.wfppit.data.NestedPIActionsRepository;
import pl.velvenix.wfppit.data.NestedPaymentInstrumentsRepository;
import pl.velvenix.wfppit.data.PaymentInstrumentsRepository;
import pl.velvenix.wfppit.data.SimCardUpdatesRepository;
import pl.velvenix.wfppit.data.NetworkDataSource;
import pl.velvenix.wfppit.data.network.SyncErrorLogsRepository;
import pl.velvenix.wfppit.di.modules.http.LogoutHelper;
import pl.velvenix.wfppit.domain.interactors.updatesimcards.ValidateDuplicatePhoneNumber;
import pl.velvenix.wfppit.domain.pit2.sendandreceive.usecases.GetSendAndReceiveTabBoxesFlowUseCaseImpl;
import pl.velvenix.wfppit.domain.pit2.sendandreceive.usecases.MarkBarcodeUseCaseImpl;
import pl.velvenix.wfppit.domain.pit2.sendandreceive.usecases.SendBoxesByBarcodeUseCaseImpl;
import pl.velvenix.wfppit.domain.pit2.sendandreceive.usecases.SendMessageUseCaseImpl;
import pl.velvenix.wfppit.domain.pit2.sendandreceive.usecases.UpdateBoxesUseCaseImpl;
import pl.velvenix.wfppit.session.CountrySessionConfig;
import pl.velvenix.wfppit.session.UserSessionReader;
import repository.SendAndReceiveRepository;

public final class SyncUseCaseFactory2 implements dagger.internal.Factory {
  /**
   * Supplies the first argument of every case, so its product must match the cast for the chosen
   * index, e.g. a PaymentInstrumentsRepository for index 0 but a SendAndReceiveRepository for
   * indices 6 and up.
   */
  public final javax.inject.Provider firstProvider;

  public final javax.inject.Provider secondProvider;

  public final javax.inject.Provider thirdProvider;

  /**
   * Values 0 to 9 pick the named cases; any other value, negatives included, builds
   * GetSendAndReceiveTabBoxesFlowUseCaseImpl.
   */
  public final int index;

  /**
   * The providers are only stored here and none is called, so providers that don't fit the index
   * show up as a ClassCastException on the first get().
   */
  public  SyncUseCaseFactory2(
      javax.inject.Provider firstProvider,
      javax.inject.Provider secondProvider,
      javax.inject.Provider thirdProvider, int index) {
    this.index = index;
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;

  }

  @Override
  public Object get() {
    // Java evaluates arguments left to right, so each case calls the providers in the order first,
    // second, third; if one throws, the later ones are not called and nothing is built.
    switch (index) {
      case 0: // pl.velvenix.wfppit.domain.interactors.sync.SyncFinalChecks
      return new SyncFinalChecks((PaymentInstrumentsRepository) firstProvider.get(),(FinalCheckRepository) secondProvider.get(),(SyncErrorLogsRepository) thirdProvider.get());

      case 1: // pl.velvenix.wfppit.domain.interactors.sync.SyncNestedPIsActions
      return new SyncNestedPIsActions((NestedPIActionsRepository) firstProvider.get(),(NestedPaymentInstrumentsRepository) secondProvider.get(),(SyncErrorLogsRepository) thirdProvider.get());

      case 2: // pl.velvenix.wfppit.domain.interactors.sync.SyncPermissions
      return new SyncPermissions((UserSessionReader) firstProvider.get(),(NetworkDataSource) secondProvider.get(),(LogoutHelper) thirdProvider.get());

      case 3: // pl.velvenix.wfppit.domain.interactors.sync.SyncDependencies
      // Unlike the repository-backed cases, this one takes two other sync use cases as its first
      // two arguments, so those providers must yield SyncPIs and SyncNestedPIs.
      return new SyncDependencies((SyncPIs) firstProvider.get(),(SyncNestedPIs) secondProvider.get(),(UserSessionReader) thirdProvider.get());

      case 4: // pl.velvenix.wfppit.domain.interactors.sync.SyncSimCardUpdates
      return new SyncSimCardUpdates((SimCardUpdatesRepository) firstProvider.get(),(PaymentInstrumentsRepository) secondProvider.get(),(SyncErrorLogsRepository) thirdProvider.get());

      case 5: // pl.velvenix.wfppit.domain.interactors.updatesimcards.ValidateDuplicatePhoneNumber
      return new ValidateDuplicatePhoneNumber((BeneficiariesRepository) firstProvider.get(),(PaymentInstrumentsRepository) secondProvider.get(),(SimCardUpdatesRepository) thirdProvider.get());

      // Indices 6 and up all take the same three types in the same order, so one set of providers
      // can back any of them and only the index decides which use case comes back.
      case 6: // pl.velvenix.wfppit.domain.pit2.sendandreceive.usecases.UpdateBoxesUseCaseImpl
      return new UpdateBoxesUseCaseImpl((SendAndReceiveRepository) firstProvider.get(),(UserSessionReader) secondProvider.get(),(CountrySessionConfig) thirdProvider.get());

      case 7: // pl.velvenix.wfppit.domain.pit2.sendandreceive.usecases.SendBoxesByBarcodeUseCaseImpl
      return new SendBoxesByBarcodeUseCaseImpl((SendAndReceiveRepository) firstProvider.get(),(UserSessionReader) secondProvider.get(),(CountrySessionConfig) thirdProvider.get());

      case 8: // pl.velvenix.wfppit.domain.pit2.sendandreceive.usecases.MarkBarcodeUseCaseImpl
      return new MarkBarcodeUseCaseImpl((SendAndReceiveRepository) firstProvider.get(),(UserSessionReader) secondProvider.get(),(CountrySessionConfig) thirdProvider.get());

      case 9: // pl.velvenix.wfppit.domain.pit2.sendandreceive.usecases.SendMessageUseCaseImpl
      return new SendMessageUseCaseImpl((SendAndReceiveRepository) firstProvider.get(),(UserSessionReader) secondProvider.get(),(CountrySessionConfig) thirdProvider.get());

      default: // pl.velvenix.wfppit.domain.pit2.sendandreceive.usecases.GetSendAndReceiveTabBoxesFlowUseCaseImpl
      return new GetSendAndReceiveTabBoxesFlowUseCaseImpl((SendAndReceiveRepository) firstProvider.get(),(UserSessionReader) secondProvider.get(),(CountrySessionConfig) thirdProvider.get());
    }
  }

}
