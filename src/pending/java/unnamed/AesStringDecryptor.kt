/*
 * Turns hex text into bytes, AES-decrypts them with one of four fixed 16-byte keys and returns the
 * result as a String. The four companion methods are identical apart from which key array they
 * read. All are static and stateless.
 */
package unnamed

import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

abstract class AesStringDecryptor : CipherBase() {
    companion object {
        @JvmField
        val firstKey = byteArrayOf(
            0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00,
            0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00
        )
        @JvmField
        val secondKey = byteArrayOf(
            0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00,
            0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00
        )
        @JvmField
        val thirdKey = byteArrayOf(
            0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00,
            0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00
        )
        @JvmField
        val fourthKey = byteArrayOf(
            0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00,
            0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00
        )

        // Each decryptor parses its hex input into bytes and AES-decrypts them with its own key.
        @JvmStatic
        fun decryptWithFirstKey(hexEncrypted: String): String {
            // Every two hex characters become one byte, e.g. "0aff" gives 2 bytes, 10 and -1 (255
            // wrapped by toByte). An odd trailing character is dropped, and a non-hex pair throws
            // NumberFormatException.
            val data = ByteArray(hexEncrypted.length / 2)
            for (i in data.indices) {
                data[i] =
                    Integer.parseInt(hexEncrypted.substring(i * 2, i * 2 + 2), 16).toByte()
            }
            val secretKey = SecretKeySpec(firstKey, "AES")
            // With no mode or padding named, the provider's default AES transformation is used, so
            // the ciphertext must match it.
            val cipher = Cipher.getInstance("AES")
            cipher.init(Cipher.DECRYPT_MODE, secretKey)
            // doFinal throws if the data length or padding does not fit the cipher or key, e.g. an
            // empty or 15-byte input.
            val clearBytes = cipher.doFinal(data)

            // Kotlin's String(ByteArray) decodes the clear bytes as UTF-8.
            return String(clearBytes)
        }

        @JvmStatic
        fun decryptWithSecondKey(hexEncrypted: String): String {
            // Same hex parsing as the first method; the two methods differ only in the key.
            val data = ByteArray(hexEncrypted.length / 2)
            for (i in data.indices) {
                data[i] =
                    Integer.parseInt(hexEncrypted.substring(i * 2, i * 2 + 2), 16).toByte()
            }

            // Only this key array separates this method from the others.
            val secretKey = SecretKeySpec(secondKey, "AES")
            val cipher = Cipher.getInstance("AES")
            cipher.init(Cipher.DECRYPT_MODE, secretKey)
            val clearBytes = cipher.doFinal(data)

            return String(clearBytes)
        }

        @JvmStatic
        fun decryptWithThirdKey(hexEncrypted: String): String {
            val data = ByteArray(hexEncrypted.length / 2)
            for (i in data.indices) {
                data[i] =
                    Integer.parseInt(hexEncrypted.substring(i * 2, i * 2 + 2), 16).toByte()
            }
            val secretKey = SecretKeySpec(thirdKey, "AES")
            val cipher = Cipher.getInstance("AES")
            cipher.init(Cipher.DECRYPT_MODE, secretKey)
            val clearBytes = cipher.doFinal(data)

            return String(clearBytes)
        }

        @JvmStatic
        fun decryptWithFourthKey(hexEncrypted: String): String {
            val data = ByteArray(hexEncrypted.length / 2)
            for (i in data.indices) {
                data[i] =
                    Integer.parseInt(hexEncrypted.substring(i * 2, i * 2 + 2), 16).toByte()
            }

            val secretKey = SecretKeySpec(fourthKey, "AES")
            val cipher = Cipher.getInstance("AES")
            cipher.init(Cipher.DECRYPT_MODE, secretKey)
            val clearBytes = cipher.doFinal(data)

            return String(clearBytes)
        }
    }
}
