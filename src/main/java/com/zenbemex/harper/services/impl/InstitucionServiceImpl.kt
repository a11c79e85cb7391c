/*
 * Spring service for Institucion that delegates to GenericServiceImpl, with the single local
 * override returning InstitucionRepository as the Int-keyed data access object.
 */
package com.zenbemex.harper.services.impl

import com.zenbemex.harper.commons.GenericServiceImpl
import com.zenbemex.harper.models.entity.Institucion
import com.zenbemex.harper.repositories.InstitucionRepository
import com.zenbemex.harper.services.api.InstitucionServiceAPI
import org.springframework.beans.factory.annotation.Autowired
import org.springframework.data.repository.CrudRepository
import org.springframework.lang.NonNull
import org.springframework.stereotype.Service

@Service
class InstitucionServiceImpl : GenericServiceImpl<Institucion, Int>(), InstitucionServiceAPI {

    @Autowired
    private lateinit var repository: InstitucionRepository

    @NonNull
    override fun getDao(): CrudRepository<Institucion, Int> {
        return repository
    }
}
