/*
 * Spring service for Seccion that inherits its operations from GenericServiceImpl and supplies
 * only SeccionRepository, keyed by Int, via getDao.
 */
package com.zenbemex.harper.services.impl

import com.zenbemex.harper.commons.GenericServiceImpl
import com.zenbemex.harper.models.entity.Seccion
import com.zenbemex.harper.repositories.SeccionRepository
import com.zenbemex.harper.services.api.SeccionServiceAPI
import org.springframework.beans.factory.annotation.Autowired
import org.springframework.data.repository.CrudRepository
import org.springframework.lang.NonNull
import org.springframework.stereotype.Service

@Service
class SeccionServiceImpl : GenericServiceImpl<Seccion, Int>(), SeccionServiceAPI {

    @Autowired
    private lateinit var repository: SeccionRepository

    @NonNull
    override fun getDao(): CrudRepository<Seccion, Int> {
        return repository
    }
}
