/*
 * Spring service for Opcion whose operations come from GenericServiceImpl; getDao supplies the
 * injected OpcionRepository keyed by Int.
 */
package com.zenbemex.harper.services.impl

import com.zenbemex.harper.commons.GenericServiceImpl
import com.zenbemex.harper.models.entity.Opcion
import com.zenbemex.harper.repositories.OpcionRepository
import com.zenbemex.harper.services.api.OpcionServiceAPI
import org.springframework.beans.factory.annotation.Autowired
import org.springframework.data.repository.CrudRepository
import org.springframework.lang.NonNull
import org.springframework.stereotype.Service

@Service
class OpcionServiceImpl : GenericServiceImpl<Opcion, Int>(), OpcionServiceAPI {

    /**
     * Injected by field after construction; reading it earlier throws
     * UninitializedPropertyAccessException because it is lateinit.
     */
    @Autowired
    private lateinit var repository: OpcionRepository

    @NonNull
    override fun getDao(): CrudRepository<Opcion, Int> {
        return repository
    }
}
