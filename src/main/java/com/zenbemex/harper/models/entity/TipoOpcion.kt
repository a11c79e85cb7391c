package com.zenbemex.harper.models.entity

import org.hibernate.Hibernate
import javax.persistence.Column
import javax.persistence.Entity
import javax.persistence.GeneratedValue
import javax.persistence.GenerationType
import javax.persistence.Id

/**
 * The entity name doubles as the table name and as the name used in JPQL.
 */
@Entity(name = "tableTipoOpciones")
data class TipoOpcion(
    @Id @GeneratedValue(strategy = GenerationType.IDENTITY) @Column(name = "TipoOpcionId") val tipoOpcionId: Int,
    @Column(name = "TipoOpcion") val tipoOpcion: String,
    @Column(name = "Created") val created: Long,
    @Column(name = "Updated") val updated: Long
) {
    /**
     * Id 0 marks a new row, and the IDENTITY column supplies the key when Hibernate inserts it.
     */
    constructor(
        tipoOpcion: String,
        created: Long,
        updated: Long,
    ) : this(0, tipoOpcion, created, updated)

    // Compares the real entity classes, looking through Hibernate proxies
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || Hibernate.getClass(this) != Hibernate.getClass(other)) return false
        other as TipoOpcion

        // Unsaved instances (id 0) equal only themselves.
        return tipoOpcionId != 0 && tipoOpcionId == other.tipoOpcionId
    }

    // Constant per class so the hash stays stable across entity state changes
    override fun hashCode(): Int = javaClass.hashCode()

    override fun toString(): String {
        return "${this::class.simpleName}: (tipoOpcionId = $tipoOpcionId, tipoOpcion = $tipoOpcion, created = $created, updated = $updated)"
    }
}
