/*
 * Spring service for TipoPregunta whose behavior comes entirely from GenericServiceImpl, with
 * getDao supplying the injected TipoPreguntaRepository keyed by Int.
 */
package com.zenbemex.harper.services.impl

import com.zenbemex.harper.commons.GenericServiceImpl
import com.zenbemex.harper.models.entity.TipoPregunta
import com.zenbemex.harper.repositories.TipoPreguntaRepository
import com.zenbemex.harper.services.api.TipoPreguntaServiceAPI
import org.springframework.beans.factory.annotation.Autowired
import org.springframework.data.repository.CrudRepository
import org.springframework.lang.NonNull
import org.springframework.stereotype.Service

@Service
class TipoPreguntaServiceImpl : GenericServiceImpl<TipoPregunta, Int>(), TipoPreguntaServiceAPI {

    @Autowired
    private lateinit var repository: TipoPreguntaRepository

    @NonNull
    override fun getDao(): CrudRepository<TipoPregunta, Int> {
        return repository
    }
}
