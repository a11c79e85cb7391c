/*
 * Spring service for Rol whose operations come from GenericServiceImpl, with getDao exposing the
 * injected RolRepository keyed by Int.
 */
package com.zenbemex.harper.services.impl

import com.zenbemex.harper.commons.GenericServiceImpl
import com.zenbemex.harper.models.entity.Rol
import com.zenbemex.harper.repositories.RolRepository
import com.zenbemex.harper.services.api.RolServiceAPI
import org.springframework.beans.factory.annotation.Autowired
import org.springframework.data.repository.CrudRepository
import org.springframework.lang.NonNull
import org.springframework.stereotype.Service

@Service
class RolServiceImpl : GenericServiceImpl<Rol, Int>(), RolServiceAPI {

    /**
     * Set by field injection after construction; as lateinit it throws
     * UninitializedPropertyAccessException if read before then.
     */
    @Autowired
    private lateinit var repository: RolRepository

    @NonNull
    override fun getDao(): CrudRepository<Rol, Int> {
        return repository
    }
}
