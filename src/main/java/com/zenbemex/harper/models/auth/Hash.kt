/*
 * Holds a single hash string as an immutable value with data-class equality.
 */
package com.zenbemex.harper.models.auth

import org.springframework.lang.NonNull

data class Hash(
    @NonNull val hash: String
)
