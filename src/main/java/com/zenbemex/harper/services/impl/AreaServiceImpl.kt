/*
 * Spring service for Area that takes all its operations from GenericServiceImpl and only supplies
 * AreaRepository as its data access object.
 */
package com.zenbemex.harper.services.impl

import com.zenbemex.harper.commons.GenericServiceImpl
import com.zenbemex.harper.models.entity.Area
import com.zenbemex.harper.repositories.AreaRepository
import com.zenbemex.harper.services.api.AreaServiceAPI
import org.springframework.beans.factory.annotation.Autowired
import org.springframework.data.repository.CrudRepository
import org.springframework.lang.NonNull
import org.springframework.stereotype.Service

@Service
class AreaServiceImpl : GenericServiceImpl<Area, Int>(), AreaServiceAPI {

    /**
     * Set by field injection after construction, so getDao throws
     * UninitializedPropertyAccessException if reached before Spring injects it.
     */
    @Autowired
    private lateinit var repository: AreaRepository

    @NonNull
    override fun getDao(): CrudRepository<Area, Int> {
        return repository
    }
}
