/*
 * Maps a survey section row with its ordering data and the id of the survey it belongs to. The
 * encuestaId column is written directly, while the encuesta association shares that EncuestaId
 * column read-only and is populated only when Hibernate loads the row. Equality rests on seccionId
 * alone, and the hash is constant per class.
 */
package com.zenbemex.harper.models.entity

import org.hibernate.Hibernate
import javax.persistence.Column
import javax.persistence.Entity
import javax.persistence.GeneratedValue
import javax.persistence.GenerationType
import javax.persistence.Id
import javax.persistence.JoinColumn
import javax.persistence.OneToOne

/**
 * The entity name doubles as the table name and is the name JPQL queries must use.
 */
@Entity(name = "tableSecciones")
data class Seccion(
    @Id @GeneratedValue(strategy = GenerationType.IDENTITY) @Column(name = "SeccionId") val seccionId: Int,
    @Column(name = "Seccion") val seccion: String,
    @Column(name = "EncuestaId") val encuestaId: Int,
    @OneToOne
    @JoinColumn(name = "EncuestaId", updatable = false, insertable = false)
    val encuesta: Encuesta?,
    @Column(name = "Orden") val orden: Int,
    @Column(name = "NumeroSeccion") val numeroSeccion: String,
    @Column(name = "Descripcion") val descripcion: String,
    @Column(name = "Created") val created: Long,
    @Column(name = "Updated") val updated: Long
) {
    /**
     * For new sections: id 0 lets the IDENTITY column assign the key, and encuesta stays null
     * until a load fills it.
     */
    constructor(
        seccion: String,
        encuestaId: Int,
        orden: Int,
        numeroSeccion: String,
        descripcion: String,
        created: Long,
        updated: Long
    ): this(0, seccion, encuestaId, null, orden, numeroSeccion, descripcion, created, updated)

    /**
     * Keeps a known seccionId, for rebuilding an existing section, but still leaves encuesta null.
     */
    constructor(
        seccionId: Int,
        seccion: String,
        encuestaId: Int,
        orden: Int,
        numeroSeccion: String,
        descripcion: String,
        created: Long,
        updated: Long
    ): this(seccionId, seccion, encuestaId, null, orden, numeroSeccion, descripcion, created, updated)

    // Compares the real entity classes, looking through Hibernate proxies
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || Hibernate.getClass(this) != Hibernate.getClass(other)) return false
        other as Seccion

        // Only the id is compared, so sections with the same seccionId are equal even if their
        // orden or descripcion differ.
        return seccionId == other.seccionId
    }

    // Constant per class so the hash stays stable across entity state changes
    override fun hashCode(): Int = javaClass.hashCode()

    override fun toString(): String {
        return "${this::class.simpleName}: (seccionId = $seccionId, seccion = $seccion, encuestaId = $encuestaId, encuesta = $encuesta, orden = $orden, numeroSeccion = $numeroSeccion, descripcion = $descripcion, created = $created, updated = $updated)"
    }
}
