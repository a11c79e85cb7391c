/*
 * Holds a usuarioId and its password together as one immutable value.
 */
package com.zenbemex.harper.models.unique

import org.springframework.lang.NonNull

data class UsuarioId(
    @NonNull
    val usuarioId: String,
    @NonNull
    val password: String
)
