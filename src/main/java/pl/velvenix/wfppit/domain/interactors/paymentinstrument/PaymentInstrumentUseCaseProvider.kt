/*
 * Builds one object per call from a single shared Provider and picks the class by the integer id
 * fixed at construction. Each get() asks the provider for exactly one dependency and casts it to
 * the type the chosen class needs. So the provider paired with an id must yield that type, or the
 * cast throws ClassCastException. A new instance is created on every call and nothing is cached.
 * Ids 0 to 16 select their own branches, and every other id, including negatives, falls to the
 * last one.
 */
package pl.velvenix.wfppit.domain.interactors.paymentinstrument

import item.repository.ItemSyncSource
import pl.velvenix.wfppit.data.BeneficiariesRepository
import pl.velvenix.wfppit.data.BoxPiRepository
import pl.velvenix.wfppit.data.PaymentInstrumentsRepository
import pl.velvenix.wfppit.data.VerificationDataRepository
import pl.velvenix.wfppit.domain.interactors.sync.zw.SyncZWCanceledDistributedCardsUseCaseImpl
import pl.velvenix.wfppit.domain.interactors.updatesimcards.GetBeneficiaryNameForCard
import pl.velvenix.wfppit.domain.interactors.verification.VerificationDataWrapper
import pl.velvenix.wfppit.domain.interactors.verification.cg.CgVerificationFetchUseCaseImpl
import pl.velvenix.wfppit.domain.interactors.verification.jo.JOVerificationFetchUseCaseImpl
import pl.velvenix.wfppit.domain.interactors.verification.jo.JOVerificationVerifyCodeUseCaseImpl
import pl.velvenix.wfppit.main.mesh.MeshProcessor
import pl.velvenix.wfppit.session.UserSessionReader
import pl.velvenix.wfppit.ui.common.screens.carddetails.CardDetailsData
import pl.velvenix.wfppit.ui.common.screens.carddetails.CardDetailsViewModel
import pl.velvenix.wfppit.ui.common.screens.mesh.meshhubscreen.JalsaRoViewModel as JalsaRoScreenViewModel
import pl.velvenix.wfppit.ui.common.screens.mesh.meshsearchhubdialog.MeshSearchHubDialogViewModel
import pl.velvenix.wfppit.ui.countries.bf.cardsdistribution.addeditid.BFAddEditIdViewModel
import pl.velvenix.wfppit.ui.countries.bf.cardsdistribution.cardscanner.BFCardScannerViewModel
import pl.velvenix.wfppit.ui.countries.bf.cardsdistribution.interactors.BFSaveBeneficiaryDocumentInteractorImpl
import pl.velvenix.wfppit.ui.countries.bf.cardsdistribution.interactors.SaveBeneficiaryDocumentInteractor
import pl.velvenix.wfppit.ui.countries.zw.cardsdistribution.addeditid.ZWAddEditIdViewModel
import pl.velvenix.wfppit.ui.countries.zw.cardsdistribution.cardscanner.ZWCardScannerViewModel
import pl.velvenix.wfppit.ui.countries.zw.cardsdistribution.interactors.ZWSaveBeneficiaryDocumentInteractor
import pl.velvenix.wfppit.ui.teldatix.distribute.DocumentHelper
import pl.velvenix.wfppit.utils.FeedbackPlayer
import pl.velvenix.domain.countries.bf.usecase.SaveDistributionUseCase
import app.prinonor.BeneficiaryFlowMapperImpl

// Creates the dependency selected by id from the given provider.
class PaymentInstrumentUseCaseProvider(private val container: javax.inject.Provider<*>, val id: Int) : dagger.internal.Factory<Any> {
  /**
   * Returns Any, so the caller must cast the result to the class its id selects. For example, id 2
   * yields a PaymentInstrumentsUseCase.
   */
  override fun get(): Any {
    when(id) {
      0 -> {
         // The provider is queried only inside the chosen branch, so one get() makes exactly one
         // container.get() call.
         return PaymentInstrumentsHolderD(container.get() as PaymentInstrumentsRepository)
      }
      1 -> {
         return GetPIStatus(container.get() as BoxPiRepository)
      }
      2 -> {
         return PaymentInstrumentsUseCase(container.get() as PaymentInstrumentsRepository)
      }
      3 -> {
         return SyncZWCanceledDistributedCardsUseCaseImpl(container.get() as ItemSyncSource)
      }
      4 -> {
         return GetBeneficiaryNameForCard(container.get() as BeneficiariesRepository)
      }
      5 -> {
         return VerificationDataWrapper(container.get() as VerificationDataRepository)
      }
      6 -> {
         return CgVerificationFetchUseCaseImpl(container.get() as VerificationDataRepository)
      }
      7 -> {
         return JOVerificationFetchUseCaseImpl(container.get() as VerificationDataRepository)
      }
      8 -> {
         return JOVerificationVerifyCodeUseCaseImpl(container.get() as VerificationDataRepository)
      }
      9 -> {
         // The view model is built with a fresh CardDetailsData and receives its session
         // afterwards through a property set in apply. The session is therefore assigned only
         // after the constructor has run.
         return CardDetailsViewModel(CardDetailsData()).apply {  this.session = container.get() as UserSessionReader }
      }
      10 -> {
         return JalsaRoScreenViewModel(container.get() as MeshProcessor)
      }
      11 -> {
         return MeshSearchHubDialogViewModel(container.get() as MeshProcessor)
      }
      12 -> {
         // The BF and ZW view models take different interactor types, so ids 12 and 15 need
         // providers yielding SaveBeneficiaryDocumentInteractor and
         // ZWSaveBeneficiaryDocumentInteractor respectively.
         return BFAddEditIdViewModel(container.get() as SaveBeneficiaryDocumentInteractor)
      }
      13 -> {
         return BFCardScannerViewModel(container.get() as FeedbackPlayer)
      }
      14 -> {
         return BFSaveBeneficiaryDocumentInteractorImpl(container.get() as SaveDistributionUseCase)
      }
      15 -> {
         return ZWAddEditIdViewModel(container.get() as ZWSaveBeneficiaryDocumentInteractor)
      }
      16 -> {
         return ZWCardScannerViewModel(container.get() as FeedbackPlayer)
      }
      else -> {
         // Any id outside 0 to 16 ends here. An unexpected id therefore yields this mapper, or a
         // ClassCastException if the provider holds something other than a DocumentHelper, instead
         // of an error naming the id.
         return BeneficiaryFlowMapperImpl(container.get() as DocumentHelper)
      }
    }
  }
}
