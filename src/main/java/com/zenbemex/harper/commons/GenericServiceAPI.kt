/*
 * Declares generic CRUD operations keyed by a serializable id. Insert, replace and update each
 * come in single-entity and list forms, and getAll may return null.
 */
package com.zenbemex.harper.commons

import java.io.Serializable

interface GenericServiceAPI<T, in ID : Serializable> {

    fun getAll() : List<T>?

    fun getModel(id: ID): T?

    fun insert(entity: T): T

    fun insert(list: List<T>)

    fun replace(entity: T): T

    fun replace(list: List<T>)

    fun update(entity: T): T

    fun update(list: List<T>)

    fun delete(id: ID)

    fun deleteAll()

    fun exists(id: ID): Boolean
}
