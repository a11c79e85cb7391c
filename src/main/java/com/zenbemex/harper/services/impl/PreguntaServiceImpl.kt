/*
 * Spring service for Pregunta that inherits everything from GenericServiceImpl and contributes
 * only the PreguntaRepository, keyed by Int, through getDao.
 */
package com.zenbemex.harper.services.impl

import com.zenbemex.harper.commons.GenericServiceImpl
import com.zenbemex.harper.models.entity.Pregunta
import com.zenbemex.harper.repositories.PreguntaRepository
import com.zenbemex.harper.services.api.PreguntaServiceAPI
import org.springframework.beans.factory.annotation.Autowired
import org.springframework.data.repository.CrudRepository
import org.springframework.lang.NonNull
import org.springframework.stereotype.Service

@Service
class PreguntaServiceImpl : GenericServiceImpl<Pregunta, Int>(), PreguntaServiceAPI {

    @Autowired
    private lateinit var repository: PreguntaRepository

    @NonNull
    override fun getDao(): CrudRepository<Pregunta, Int> {
        return repository
    }
}
