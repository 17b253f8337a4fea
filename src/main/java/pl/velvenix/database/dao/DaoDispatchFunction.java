/*
 * Packs a DAO receiver and one argument with a selector, so that four different suspend DAO
 * operations can be passed where a Function1 over the continuation is expected. invoke casts the
 * receiver and argument to the types the selected case needs and forwards them, with the
 * continuation, to a static or default implementation. That call's return value is passed back
 * unchanged.
 */
package pl.velvenix.database.dao;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import app.data.entity.DistributionWithWitnessesEntity;
import pl.velvenix.wfppit.data.db.dao.DisbursementTransactionDao;
import pl.velvenix.wfppit.data.db.dao.DisbursementTransactionDaoImpl;
import pl.velvenix.wfppit.data.db.dao.DistributionDao;
import pl.velvenix.wfppit.data.db.dao.DistributionDaoImpl;

public final class DaoDispatchFunction implements Function1 {
  public final int selector;
  public final Object receiver;
  public final Object argument;

  public DaoDispatchFunction(int selector, Object receiver, Object argument) {
    this.selector = selector;
    this.receiver = receiver;
    this.argument = argument;
  }

  @Override
  public final Object invoke(Object continuation) {
    int selector = this.selector;
    Object argument = this.argument;
    Object receiver = this.receiver;
    // Selector 0 adds beneficiaries with households, 1 deletes distributions and 2 adds
    // transactions. Every other value, not just 3, adds one DistributionWithWitnessesEntity. The
    // receiver and argument must match the case or the casts throw ClassCastException.
    switch (selector) {
      case 0:
        {
          BeneficiaryHouseholdDao householdDao = (BeneficiaryHouseholdDao) receiver;
          Iterable items = (Iterable) argument;
          Continuation completion = (Continuation) continuation;
          // Calling getClass forces a NullPointerException when the receiver is null, before
          // anything is forwarded.
          householdDao.getClass();
          return BeneficiaryDao.DefaultImpls.addBeneficiariesWithHouseholds(householdDao, items, completion);
        }
      case 1:
        {
          DistributionDaoImpl witnessDao = (DistributionDaoImpl) receiver;
          List items = (List) argument;
          Continuation completion = (Continuation) continuation;
          witnessDao.getClass();
          return LocalDistributionDao.DefaultImpls.delete(witnessDao, items, completion);
        }
      case 2:
        {
          DisbursementTransactionDaoImpl transactionDao = (DisbursementTransactionDaoImpl) receiver;
          Iterable items = (Iterable) argument;
          Continuation completion = (Continuation) continuation;
          transactionDao.getClass();
          return DisbursementTransactionDao.DefaultImpls.addTransactions(transactionDao, items, completion);
        }
      default:
        {
          DistributionDaoImpl distributionDao = (DistributionDaoImpl) receiver;
          DistributionWithWitnessesEntity entity = (DistributionWithWitnessesEntity) argument;
          Continuation completion = (Continuation) continuation;
          distributionDao.getClass();
          return DistributionDao.addImpl(distributionDao, entity, completion);
        }
    }
  }
}
