/*
 * Spring service for Usuario, keyed by String rather than a number, taking all operations from
 * GenericServiceImpl and supplying UsuarioRepository through getDao.
 */
package com.zenbemex.harper.services.impl

import com.zenbemex.harper.commons.GenericServiceImpl
import com.zenbemex.harper.models.entity.Usuario
import com.zenbemex.harper.repositories.UsuarioRepository
import com.zenbemex.harper.services.api.UsuarioServiceAPI
import org.springframework.beans.factory.annotation.Autowired
import org.springframework.data.repository.CrudRepository
import org.springframework.lang.NonNull
import org.springframework.stereotype.Service

@Service
class UsuarioServiceImpl : GenericServiceImpl<Usuario, String>(), UsuarioServiceAPI {

    @Autowired
    private lateinit var repository: UsuarioRepository

    @NonNull
    override fun getDao(): CrudRepository<Usuario, String> {
        return repository
    }
}
