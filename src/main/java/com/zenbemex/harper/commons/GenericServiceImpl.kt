package com.zenbemex.harper.commons

import java.io.Serializable
import org.springframework.data.repository.CrudRepository
import org.springframework.lang.NonNull
import org.springframework.lang.Nullable
import org.springframework.stereotype.Service

@Service
abstract class GenericServiceImpl<Model, ID: Serializable> : GenericServiceAPI<Model, ID> {

    abstract val dao: CrudRepository<Model, ID>

    @Override
    @NonNull
    override fun getAll(): List<Model>  {
        val returnList = ArrayList<Model>()
        dao.findAll().mapTo(returnList) { it }
        return returnList
    }

    @Override
    @Nullable
    override fun getModel(id: ID): Model? {
        val optional = dao.findById(id)
        return if (optional.isPresent) optional.get() else null
    }

    @Override
    @NonNull
    override fun insert(@NonNull entity: Model): Model {
        return dao.save(entity)
    }

    @Override
    override fun insert(list: List<Model>) {
        dao.saveAll(list)
    }

    @Override
    @NonNull
    override fun replace(entity: Model): Model {
        return dao.save(entity)
    }

    @Override
    override fun replace(list: List<Model>) {
        dao.saveAll(list)
    }

    @Override
    @NonNull
    override fun update(entity: Model): Model {
        return dao.save(entity)
    }

    @Override
    override fun update(list: List<Model>) {
        dao.saveAll(list)
    }

    @Override
    override fun delete(id: ID) {
        dao.deleteById(id)
    }

    @Override
    override fun deleteAll() {
        dao.deleteAll()
    }

    @Override
    override fun exists(id: ID): Boolean {
        return dao.existsById(id)
    }

}
