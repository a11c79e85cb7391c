/*
 * Binds the generic service contract to Usuario entities keyed by String.
 */
package com.zenbemex.harper.services.api

import com.zenbemex.harper.commons.GenericServiceAPI
import com.zenbemex.harper.models.entity.Usuario

interface UsuarioServiceAPI : GenericServiceAPI<Usuario, String>
