/*
 * Implements the generic CRUD contract by forwarding every call to the CrudRepository that a
 * subclass supplies through getDao. Insert, replace and update all call save or saveAll, so they
 * behave the same here; whether a save creates or overwrites a row depends on the repository and
 * the entity's id. getAll never returns null, although the interface allows it to.
 */
package com.zenbemex.harper.commons

import java.io.Serializable
import org.springframework.data.repository.CrudRepository
import org.springframework.lang.NonNull
import org.springframework.lang.Nullable
import org.springframework.stereotype.Service

@Service
abstract class GenericServiceImpl<Model, ID: Serializable> : GenericServiceAPI<Model, ID> {

    /**
     * Called afresh on every operation and no other state is held here, so subclasses must return
     * a usable repository each time.
     */
    abstract fun getDao(): CrudRepository<Model, ID>

    @Override
    @NonNull
    override fun getAll(): List<Model>  {
        val returnList = ArrayList<Model>()
        // Copies the Iterable returned by findAll into a list, so an empty table yields an empty
        // list rather than null.
        getDao().findAll().mapTo(returnList) { it }
        return returnList
    }

    @Override
    @Nullable
    override fun getModel(id: ID): Model? {
        val optional = getDao().findById(id)
        // Unwraps the Optional so that a missing id becomes null, which callers test for.
        return if (optional.isPresent) optional.get() else null
    }

    @Override
    @NonNull
    override fun insert(@NonNull entity: Model): Model {
        return getDao().save(entity)
    }

    @Override
    override fun insert(list: List<Model>) {
        getDao().saveAll(list)
    }

    @Override
    @NonNull
    override fun replace(entity: Model): Model {
        return getDao().save(entity)
    }

    @Override
    override fun replace(list: List<Model>) {
        getDao().saveAll(list)
    }

    @Override
    @NonNull
    override fun update(entity: Model): Model {
        return getDao().save(entity)
    }

    @Override
    override fun update(list: List<Model>) {
        getDao().saveAll(list)
    }

    @Override
    override fun delete(id: ID) {
        getDao().deleteById(id)
    }

    @Override
    override fun deleteAll() {
        getDao().deleteAll()
    }

    @Override
    override fun exists(id: ID): Boolean {
        return getDao().existsById(id)
    }

}
