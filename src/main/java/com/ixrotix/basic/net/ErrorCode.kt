/*
 * The kinds of failure a network request can be reported as.
 */
package com.ixrotix.basic.net

enum class ErrorCode {
    UNKNOWN,
    HTTP_ERROR,
    PARSE_ERROR,
    NETWORK_ERROR,
    SSL_ERROR,
    HOST_ERROR,
    INNER_ERROR,
    API_ERROR
}
