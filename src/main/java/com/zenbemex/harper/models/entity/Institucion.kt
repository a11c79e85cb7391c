/*
 * Maps a row of tableInstituciones: a name, its siglas, a Habilitado flag and two Long time
 * values, with a database IDENTITY key. Like the other entities here, it replaces the data-class
 * equals, hashCode and toString with versions keyed on the id and the Hibernate class.
 */
package com.zenbemex.harper.models.entity

import javax.persistence.Column
import javax.persistence.Entity
import javax.persistence.GeneratedValue
import javax.persistence.GenerationType
import javax.persistence.Id

import org.hibernate.Hibernate
import org.springframework.lang.NonNull

@Entity(name = "tableInstituciones")
data class Institucion(
    @NonNull
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column(name = "InstitucionId")
    val institucionId: Int,
    @NonNull
    @Column(name = "Institucion")
    val institucion: String,
    @NonNull
    @Column(name = "Siglas")
    val siglas: String,
    @NonNull
    @Column(name = "Habilitado")
    val habilitado: Boolean,
    @NonNull
    @Column(name = "Created")
    val created: Long,
    @NonNull
    @Column(name = "Updated")
    val updated: Long
) {

    /**
     * Only institucionId decides equality, so two instances with id 3 but different siglas are
     * equal; proxies are unwrapped before the classes are compared.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other)
            return true
        if (other == null || Hibernate.getClass(this) != Hibernate.getClass(other))
            return false

        other as Institucion

        return institucionId == other.institucionId
    }

    /**
     * Returns one value for every instance of the class, so the hash does not shift when an insert
     * replaces id 0 with the generated key.
     */
    override fun hashCode() = javaClass.hashCode()

    override fun toString(): String {
        return "${this::class.simpleName}: (institucionId = $institucionId, institucion = $institucion, " +
                "siglas = $siglas, habilitado = $habilitado, created = $created, updated = $updated)"
    }

    /**
     * Builds an unsaved row with id 0, which the IDENTITY column replaces on insert.
     */
    constructor(
        @NonNull institucion: String,
        @NonNull siglas: String,
        @NonNull habilitado: Boolean,
        @NonNull created: Long,
        @NonNull updated: Long
    ) : this(0, institucion, siglas, habilitado, created, updated)
}
