/*
 * Spring Data repository giving CRUD access to Usuario entities keyed by String.
 */
package com.zenbemex.harper.repositories

import com.zenbemex.harper.models.entity.Usuario
import org.springframework.data.repository.CrudRepository
import org.springframework.stereotype.Repository

@Repository
interface UsuarioRepository : CrudRepository<Usuario, String>
