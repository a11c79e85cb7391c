/*
 * Wraps a list of Usuario entities as a Response subclass; equality compares the list.
 */
package com.zenbemex.harper.retrofit.models.entity

import com.zenbemex.harper.models.entity.Usuario
import com.zenbemex.harper.retrofit.models.Response
import org.springframework.lang.NonNull

data class UsuarioListResponse(@NonNull val usuarios: List<Usuario>): Response()
