/*
 * Spring service for TipoOpcion that relies on GenericServiceImpl for its operations and only
 * exposes TipoOpcionRepository, keyed by Int, through getDao.
 */
package com.zenbemex.harper.services.impl

import com.zenbemex.harper.commons.GenericServiceImpl
import com.zenbemex.harper.models.entity.TipoOpcion
import com.zenbemex.harper.repositories.TipoOpcionRepository
import com.zenbemex.harper.services.api.TipoOpcionServiceAPI
import org.springframework.beans.factory.annotation.Autowired
import org.springframework.data.repository.CrudRepository
import org.springframework.lang.NonNull
import org.springframework.stereotype.Service

@Service
class TipoOpcionServiceImpl : GenericServiceImpl<TipoOpcion, Int>(), TipoOpcionServiceAPI {

    /**
     * Injected by Spring after construction; because it is lateinit, any read before injection
     * throws UninitializedPropertyAccessException.
     */
    @Autowired
    private lateinit var repository: TipoOpcionRepository

    @NonNull
    override fun getDao(): CrudRepository<TipoOpcion, Int> {
        return repository
    }
}
