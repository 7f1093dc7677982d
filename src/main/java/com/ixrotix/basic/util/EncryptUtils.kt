/*
 * Hashes text with MD5 and returns the digest as a 32-character lowercase hex string. The public
 * method turns the text into bytes and hands them to the private byte-array overload, which chains
 * md5Digest into bytesToHex. Null or empty input, or a missing MD5 provider, produces null inside
 * that chain, which the public method turns into "".
 */
package com.ixrotix.basic.util

import com.ixrotix.basic.extensions.logError
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

object EncryptUtils {

    private val HEX_DIGITS = charArrayOf('0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f')

    /**
     * 返回MD5加密的16进制表示字符串.
     */
    fun md5Hex(inputStr: String?): String {
        return md5Hex(inputStr?.toByteArray()) ?: ""
    }

    /**
     * Returns null for a null or empty array. Each byte becomes two characters, high nibble first,
     * so the buffer is twice the input length.
     */
    private fun bytesToHex(input: ByteArray?): String? {
        if (input == null) return null
        val length = input.size
        if (length <= 0) return null
        var charIdx = 0
        val charBuffer = CharArray(length shl 1)
        for (index in input.indices) {
            // ushr 4 followed by the 0xf mask drops the sign bits of negative bytes. For example,
            // byte -1 becomes int -1, shifts to 0x0FFFFFFF, masks to 15 and gives 'f', so the byte
            // reads "ff".
            charBuffer[charIdx++] = HEX_DIGITS[input[index].toInt() ushr 4 and 0xf]
            charBuffer[charIdx++] = HEX_DIGITS[input[index].toInt() and 0xf]
        }
        return String(charBuffer)
    }


    /**
     * 返回MD5加密的字节序列.
     */
    private fun md5Digest(input: ByteArray?): ByteArray? {
        // Empty input is treated like null and is never hashed.
        return if (input == null || input.isEmpty()) null else try {
            val digest = MessageDigest.getInstance("MD5")
            digest.update(input)
            digest.digest()
        } catch (e: NoSuchAlgorithmException) {
            logError("Can't find MD5 algorithm.")
            null
        }
    }


    /**
     * 返回32位小写MD5加密的16进制表示字符串.
     */
    private fun md5Hex(input: ByteArray?): String? {
        return bytesToHex(md5Digest(input))
    }
}
