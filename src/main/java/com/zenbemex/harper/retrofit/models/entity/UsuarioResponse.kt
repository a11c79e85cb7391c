/*
 * Wraps one Usuario as a Response subclass; data class equality and copy use only that field.
 */
package com.zenbemex.harper.retrofit.models.entity

import com.zenbemex.harper.models.entity.Usuario
import com.zenbemex.harper.retrofit.models.Response
import org.springframework.lang.NonNull

data class UsuarioResponse(@NonNull val usuario: Usuario): Response()
