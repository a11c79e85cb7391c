/*
 * Encrypts and decrypts password text with Jasypt's AES-256 text encryptor. Each call builds a
 * fresh encryptor with the same literal passphrase, so decryptPassword can reverse what
 * encryptPassword produced. Failures return null instead of throwing.
 */
package com.zenbemex.harper.repositories

import org.jasypt.exceptions.EncryptionOperationNotPossibleException
import org.jasypt.util.text.AES256TextEncryptor
import org.springframework.lang.NonNull
import org.springframework.stereotype.Repository

@Repository
class LoginRepository {
    /**
     * A null result means encryption failed, and callers must check for it.
     */
    fun encryptPassword(@NonNull password: String): String? {
        return try {
            val aesEncryptor = AES256TextEncryptor()
            aesEncryptor.setPassword("<encryption-password>")
            aesEncryptor.encrypt(password)
        } catch (ex: EncryptionOperationNotPossibleException) {
            null
        }
    }

    fun decryptPassword(@NonNull hash: String): String? {
        return try {
            val aesEncryptor = AES256TextEncryptor()
            aesEncryptor.setPassword("<encryption-password>")
            aesEncryptor.decrypt(hash)
        } catch (ex: EncryptionOperationNotPossibleException) {
            // Reached when hash is not valid ciphertext for this passphrase.
            null
        }
    }
}
