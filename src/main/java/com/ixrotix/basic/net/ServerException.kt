/*
 * A NetException for a server-reported failure, always given API_ERROR. Its message resource id
 * stays 0 unless it is set.
 */
package com.ixrotix.basic.net

class ServerException(
    private val code: String,
    val errorMessageCode: String,
    message: String
) : NetException(message) {

    init {
        setErrorCode(ErrorCode.API_ERROR)
    }
}
