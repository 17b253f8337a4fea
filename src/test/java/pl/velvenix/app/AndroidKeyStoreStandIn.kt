/*
 * Registers an in-memory JCA provider under the name AndroidKeyStore. It offers only a KeyStore
 * type and an AES KeyGenerator. Both share one key map, so a key made by the generator can be read
 * back through the store by its alias. Keys are never written anywhere: load and store do nothing.
 */
package pl.velvenix.app

import java.io.InputStream
import java.io.OutputStream
import java.security.Key
import java.security.KeyStoreSpi
import java.security.Provider
import java.security.SecureRandom
import java.security.Security
import java.security.cert.Certificate
import java.security.spec.AlgorithmParameterSpec
import java.util.Collections
import java.util.Date
import java.util.Enumeration
import javax.crypto.KeyGenerator
import javax.crypto.KeyGeneratorSpi
import javax.crypto.SecretKey

/**
 * Stand-in for the device's AndroidKeyStore, which the JVM under Robolectric lacks: the app's
 * encrypted preferences ask it for their master key. Keys are made by the JVM's own AES key
 * generator and held in memory for the test run.
 */
object AndroidKeyStoreStandIn {
    /**
     * Shared by every Store and Generator. It lives as long as the object, so keys stay across
     * tests in the same JVM.
     */
    private val keys = HashMap<String, Key>()

    fun install() {
        // Removes any earlier provider first. addProvider ignores a provider whose name is already
        // installed, so calling install again still puts this one in place.
        Security.removeProvider("AndroidKeyStore")
        Security.addProvider(object : Provider("AndroidKeyStore", "1.0", "AndroidKeyStore stand-in") {
            init {
                // newInstance is overridden, so the JCA gets a new Store from it instead of
                // instantiating by class name.
                putService(object : Service(this, "KeyStore", "AndroidKeyStore", KeyStoreSpi::class.java.name, null, null) {
                    override fun newInstance(constructorParameter: Any?): Any = Store()
                })
                putService(object : Service(this, "KeyGenerator", "AES", KeyGeneratorSpi::class.java.name, null, null) {
                    override fun newInstance(constructorParameter: Any?): Any = Generator()
                })
            }
        })
    }

    private class Store : KeyStoreSpi() {
        /**
         * Passwords are ignored, and no certificates are kept, so all the certificate calls below
         * return null or false.
         */
        override fun engineGetKey(alias: String, password: CharArray?): Key? = keys[alias]
        override fun engineGetCertificateChain(alias: String): Array<Certificate>? = null
        override fun engineGetCertificate(alias: String): Certificate? = null
        /**
         * There is no stored creation time: any known alias reports the moment of the call.
         */
        override fun engineGetCreationDate(alias: String): Date? = if (alias in keys) Date() else null
        override fun engineSetKeyEntry(alias: String, key: Key, password: CharArray?, chain: Array<out Certificate>?) { keys[alias] = key }
        override fun engineSetKeyEntry(alias: String, key: ByteArray, chain: Array<out Certificate>?) = throw UnsupportedOperationException()
        override fun engineSetCertificateEntry(alias: String, cert: Certificate) = throw UnsupportedOperationException()
        override fun engineDeleteEntry(alias: String) { keys.remove(alias) }
        /**
         * Enumerates a copied list, so deleting entries while iterating does not disturb it.
         */
        override fun engineAliases(): Enumeration<String> = Collections.enumeration(keys.keys.toList())
        override fun engineContainsAlias(alias: String): Boolean = alias in keys
        override fun engineSize(): Int = keys.size
        override fun engineIsKeyEntry(alias: String): Boolean = alias in keys
        override fun engineIsCertificateEntry(alias: String): Boolean = false
        override fun engineGetCertificateAlias(cert: Certificate): String? = null
        override fun engineStore(stream: OutputStream?, password: CharArray?) {}
        override fun engineLoad(stream: InputStream?, password: CharArray?) {}
    }

    /** Takes the alias from the KeyGenParameterSpec it is given, and stores the key under it. */
    private class Generator : KeyGeneratorSpi() {
        private var alias: String? = null
        override fun engineInit(random: SecureRandom?) {}
        override fun engineInit(keysize: Int, random: SecureRandom?) {}
        override fun engineInit(params: AlgorithmParameterSpec, random: SecureRandom?) {
            // Reads the alias by reflection, so any spec with a getKeystoreAlias method works. A
            // spec without one throws NoSuchMethodException.
            alias = params.javaClass.getMethod("getKeystoreAlias").invoke(params) as String
        }
        override fun engineGenerateKey(): SecretKey {
            // addProvider placed this provider after the JVM's own ones, so this lookup finds the
            // JVM's AES generator and does not come back here.
            val key = KeyGenerator.getInstance("AES").apply { init(256) }.generateKey()
            // If init with a spec was never called, alias is null and the key is returned without
            // being stored.
            alias?.let { keys[it] = key }
            return key
        }
    }
}
