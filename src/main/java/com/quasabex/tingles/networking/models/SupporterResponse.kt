/*
 * Response model whose only content is a single result string.
 */
package com.quasabex.tingles.networking.models

data class SupporterResponse(val result: String)
