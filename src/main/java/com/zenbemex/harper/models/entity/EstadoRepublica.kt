/*
 * Maps a row of tableEstadosRepublica, a named state with its country and two Long time values,
 * which Encuestado links to through EstadoRepublicaId. The id comes from the database IDENTITY
 * column, and equality follows only the id and the Hibernate class.
 */
package com.zenbemex.harper.models.entity

import javax.persistence.Column
import javax.persistence.Entity
import javax.persistence.GeneratedValue
import javax.persistence.GenerationType
import javax.persistence.Id

import org.hibernate.Hibernate
import org.springframework.lang.NonNull

@Entity(name = "tableEstadosRepublica")
data class EstadoRepublica(
    @NonNull
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column(name = "EstadoRepublicaId")
    val estadoRepublicaId: Int,
    @NonNull
    @Column(name = "EstadoRepublica")
    val estadoRepublica: String,
    @NonNull
    @Column(name = "Pais")
    val pais: String,
    @NonNull
    @Column(name = "Created")
    val created: Long,
    @NonNull
    @Column(name = "Updated")
    val updated: Long
) {

    /**
     * Hibernate.getClass unwraps proxies, so a lazy proxy and a loaded instance with the same
     * estadoRepublicaId compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other)
            return true
        if (other == null || Hibernate.getClass(this) != Hibernate.getClass(other))
            return false

        other as EstadoRepublica

        return estadoRepublicaId == other.estadoRepublicaId
    }

    override fun hashCode() = javaClass.hashCode()

    override fun toString(): String {
        return "${this::class.simpleName}: (estadoRepublicaId = $estadoRepublicaId, " +
                "estadoRepublica = $estadoRepublica, pais = $pais, " +
                "created = $created, updated = $updated)"
    }

    /**
     * Passes 0 as the id for a new row; the IDENTITY strategy replaces it with the database key on
     * insert.
     */
    constructor(
        @NonNull estadoRepublica: String,
        @NonNull pais: String,
        @NonNull created: Long,
        @NonNull updated: Long
    ) : this(0, estadoRepublica, pais, created, updated)
}
