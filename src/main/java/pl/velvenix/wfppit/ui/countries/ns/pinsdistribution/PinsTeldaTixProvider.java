/*
 * Creates a new NSPinsTeldaTixViewModel on every get() call from twelve stored provider slots,
 * calling each slot's get() once. Ten slots declare their element type, so their results go
 * straight into the view model call. The holder and PI-status slots are raw, and their results are
 * cast to PaymentInstrumentsHolderD and GetPIStatus. The constructor only copies references, so
 * each argument's position alone decides its role.
 */
package pl.velvenix.wfppit.ui.countries.ns.pinsdistribution;

import pl.velvenix.data.common.analytics.SwitchingProvider;
import pl.velvenix.data.common.dailycounters.UseCaseProvider;
import pl.velvenix.wfppit.domain.interactors.distribution.Distribute;
import pl.velvenix.wfppit.domain.interactors.distribution.DistributionSwitchingProvider;
import pl.velvenix.wfppit.domain.interactors.paymentinstrument.GetForDistributionPIByBarcode;
import pl.velvenix.wfppit.domain.interactors.paymentinstrument.GetPIStatus;
import pl.velvenix.wfppit.domain.interactors.paymentinstrument.PaymentInstrumentFinder;
import pl.velvenix.wfppit.domain.interactors.paymentinstrument.PaymentInstrumentUseCaseProvider;
import pl.velvenix.wfppit.domain.interactors.paymentinstrument.PaymentInstrumentsHolderD;
import pl.velvenix.wfppit.domain.interactors.beneficiary.BeneficiaryRepositoryHolderC;
import pl.velvenix.wfppit.session.CountrySessionConfig;
import pl.velvenix.wfppit.session.UserSessionReader;
import pl.velvenix.wfppit.ui.teldatix.distribute.DocumentHelper;
import pl.velvenix.wfppit.utils.FeedbackPlayer;
import pl.velvenix.wfppit.utils.StringProvider;

/**
 * Builds NSPinsTeldaTixViewModel from twelve typed slots. There is a single target and no
 * id to select it.
 */
public final class PinsTeldaTixProvider implements dagger.internal.Factory {
  /**
   * Declared raw, so get() must cast its result to PaymentInstrumentsHolderD before handing it to
   * the view model.
   */
  public final javax.inject.Provider paymentInstrumentsHolderProvider;

  /**
   * This slot and paymentSubTypeProvider take the same SwitchingProvider class, so their declared
   * element types are not checked against the argument. A mix-up surfaces only as a
   * ClassCastException in get().
   */
  public final javax.inject.Provider<GetForDistributionPIByBarcode> barcodeUseCaseProvider;

  public final javax.inject.Provider<app.session.PaymentSubTypeProvider> paymentSubTypeProvider;

  /**
   * Filled from the common SwitchingProvider parameter. Its result is the view model's fourth
   * argument, between the sub-type and distribute values.
   */
  public final javax.inject.Provider<PaymentInstrumentFinder> paymentInstrumentFinderProvider;

  public final javax.inject.Provider<Distribute> distributeProvider;

  public final javax.inject.Provider<BeneficiaryRepositoryHolderC> beneficiaryRepositoryHolderProvider;

  public final javax.inject.Provider<UserSessionReader> sessionReaderProvider;

  public final javax.inject.Provider<DocumentHelper> documentHelperProvider;

  public final javax.inject.Provider<CountrySessionConfig> countrySessionConfigProvider;

  /**
   * Raw like the holder slot. get() casts its result to GetPIStatus, so an object of any other
   * type here throws ClassCastException when the view model is built.
   */
  public final javax.inject.Provider getPIStatusProvider;

  public final javax.inject.Provider<FeedbackPlayer> feedbackPlayerProvider;

  public final javax.inject.Provider<StringProvider> stringsProvider;

  /**
   * Each parameter's class must be assignable to its field's type. The bf SwitchingProvider is passed
   * twice, for barcode and sub-type, and PaymentInstrumentUseCaseProvider twice, for holder and PI
   * status. For these, only the argument order decides which field each one feeds.
   */
  public PinsTeldaTixProvider(PaymentInstrumentUseCaseProvider paymentInstrumentsHolderProvider,
      pl.velvenix.data.countries.bf.SwitchingProvider barcodeUseCaseProvider, pl.velvenix.data.countries.bf.SwitchingProvider paymentSubTypeProvider,
      SwitchingProvider paymentInstrumentFinderProvider,
      DistributionSwitchingProvider distributeProvider,
      UseCaseProvider beneficiaryRepositoryHolderProvider,
      dagger.internal.Provider sessionReaderProvider, dagger.internal.Provider documentHelperProvider,
      dagger.internal.Provider countrySessionConfigProvider,
      PaymentInstrumentUseCaseProvider getPIStatusProvider, dagger.internal.Provider feedbackPlayerProvider,
      dagger.internal.Provider stringsProvider) {
    // Plain reference copies with no null checks; a null slot fails only when get() reaches it.
    this.paymentInstrumentsHolderProvider = paymentInstrumentsHolderProvider;
    this.barcodeUseCaseProvider = barcodeUseCaseProvider;
    this.paymentSubTypeProvider = paymentSubTypeProvider;
    this.paymentInstrumentFinderProvider = paymentInstrumentFinderProvider;
    this.distributeProvider = distributeProvider;
    this.beneficiaryRepositoryHolderProvider = beneficiaryRepositoryHolderProvider;
    this.sessionReaderProvider = sessionReaderProvider;
    this.documentHelperProvider = documentHelperProvider;
    this.countrySessionConfigProvider = countrySessionConfigProvider;
    this.getPIStatusProvider = getPIStatusProvider;
    this.feedbackPlayerProvider = feedbackPlayerProvider;
    this.stringsProvider = stringsProvider;
  }

  @Override
  public final Object get() {
    // Arguments are evaluated left to right, so the slots are queried in field order, once per
    // call, and every call returns a fresh view model.
    return new NSPinsTeldaTixViewModel((PaymentInstrumentsHolderD) paymentInstrumentsHolderProvider.get(), barcodeUseCaseProvider.get(), paymentSubTypeProvider.get(), paymentInstrumentFinderProvider.get(), distributeProvider.get(), beneficiaryRepositoryHolderProvider.get(), sessionReaderProvider.get(), documentHelperProvider.get(), countrySessionConfigProvider.get(), (GetPIStatus) getPIStatusProvider.get(), feedbackPlayerProvider.get(), stringsProvider.get());
  }
}
