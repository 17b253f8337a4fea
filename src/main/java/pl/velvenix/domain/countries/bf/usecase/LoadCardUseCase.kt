package pl.velvenix.domain.countries.bf.usecase

import beneficiary.Beneficiary

interface LoadCardUseCase{

   /**
    * The result is nullable, and callers must handle a null beneficiary.
    */
   suspend fun loadCard(id: String): Beneficiary?
}
