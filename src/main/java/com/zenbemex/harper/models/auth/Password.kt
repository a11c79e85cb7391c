/*
 * Holds a single password string as an immutable value with data-class equality.
 */
package com.zenbemex.harper.models.auth

import org.springframework.lang.NonNull

data class Password(
    @NonNull val password: String
)
