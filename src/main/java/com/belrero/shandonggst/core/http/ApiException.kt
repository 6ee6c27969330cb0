/*
 * Unchecked exception that carries a server error code along with its message.
 */
package com.belrero.shandonggst.core.http

data class ApiException(
    val code: String,
    override val message: String?
) : RuntimeException()
