/*
 * Spring service for EstadoRepublica that inherits its behavior from GenericServiceImpl and only
 * exposes EstadoRepublicaRepository, keyed by Int, through getDao.
 */
package com.zenbemex.harper.services.impl

import com.zenbemex.harper.commons.GenericServiceImpl
import com.zenbemex.harper.models.entity.EstadoRepublica
import com.zenbemex.harper.repositories.EstadoRepublicaRepository
import com.zenbemex.harper.services.api.EstadoRepublicaServiceAPI
import org.springframework.beans.factory.annotation.Autowired
import org.springframework.data.repository.CrudRepository
import org.springframework.lang.NonNull
import org.springframework.stereotype.Service

@Service
class EstadoRepublicaServiceImpl : GenericServiceImpl<EstadoRepublica, Int>(), EstadoRepublicaServiceAPI {

    /**
     * Filled by Spring field injection; as a lateinit property it throws
     * UninitializedPropertyAccessException if read before that happens.
     */
    @Autowired
    private lateinit var repository: EstadoRepublicaRepository

    @NonNull
    override fun getDao(): CrudRepository<EstadoRepublica, Int> {
        return repository
    }
}
