/*
 * Spring service for Encuestado, the one service here keyed by Long, whose operations come from
 * GenericServiceImpl once getDao supplies EncuestadoRepository.
 */
package com.zenbemex.harper.services.impl

import com.zenbemex.harper.commons.GenericServiceImpl
import com.zenbemex.harper.models.entity.Encuestado
import com.zenbemex.harper.repositories.EncuestadoRepository
import com.zenbemex.harper.services.api.EncuestadoServiceAPI
import org.springframework.beans.factory.annotation.Autowired
import org.springframework.data.repository.CrudRepository
import org.springframework.lang.NonNull
import org.springframework.stereotype.Service

@Service
class EncuestadoServiceImpl : GenericServiceImpl<Encuestado, Long>(), EncuestadoServiceAPI {

    @Autowired
    private lateinit var repository: EncuestadoRepository

    @NonNull
    override fun getDao(): CrudRepository<Encuestado, Long> {
        return repository
    }
}
