/*
 * Spring service for Encuesta whose operations all come from GenericServiceImpl; the only local
 * code hands EncuestaRepository, keyed by Int, to the base class through getDao.
 */
package com.zenbemex.harper.services.impl

import com.zenbemex.harper.commons.GenericServiceImpl
import com.zenbemex.harper.models.entity.Encuesta
import com.zenbemex.harper.repositories.EncuestaRepository
import com.zenbemex.harper.services.api.EncuestaServiceAPI
import org.springframework.beans.factory.annotation.Autowired
import org.springframework.data.repository.CrudRepository
import org.springframework.lang.NonNull
import org.springframework.stereotype.Service

@Service
class EncuestaServiceImpl : GenericServiceImpl<Encuesta, Int>(), EncuestaServiceAPI {

    @Autowired
    private lateinit var repository: EncuestaRepository

    @NonNull
    override fun getDao(): CrudRepository<Encuesta, Int> {
        return repository
    }
}
