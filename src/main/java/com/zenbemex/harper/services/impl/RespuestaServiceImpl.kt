/*
 * Spring service for Respuesta keyed by the composite RespuestaId, taking all operations from
 * GenericServiceImpl and supplying RespuestaRepository through getDao.
 */
package com.zenbemex.harper.services.impl

import com.zenbemex.harper.commons.GenericServiceImpl
import com.zenbemex.harper.models.entity.Respuesta
import com.zenbemex.harper.models.id.RespuestaId
import com.zenbemex.harper.repositories.RespuestaRepository
import com.zenbemex.harper.services.api.RespuestaServiceAPI
import org.springframework.beans.factory.annotation.Autowired
import org.springframework.data.repository.CrudRepository
import org.springframework.lang.NonNull
import org.springframework.stereotype.Service

@Service
class RespuestaServiceImpl : GenericServiceImpl<Respuesta, RespuestaId>(), RespuestaServiceAPI {

    @Autowired
    private lateinit var repository: RespuestaRepository

    @NonNull
    override fun getDao(): CrudRepository<Respuesta, RespuestaId> {
        return repository
    }
}
