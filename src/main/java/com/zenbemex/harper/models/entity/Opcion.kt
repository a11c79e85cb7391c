/*
 * Maps one option row to a JPA entity that holds its option type twice: as the plain tipoOpcionId
 * column and as a read-only joined TipoOpcion. The secondary constructors leave the joined object
 * null, and Hibernate fills it when it loads a row. Identity rests on opcionId alone: equals
 * compares only that key, and hashCode stays fixed per class.
 */
package com.zenbemex.harper.models.entity

import org.hibernate.Hibernate
import org.springframework.lang.NonNull
import org.springframework.lang.Nullable
import javax.persistence.Column
import javax.persistence.Entity
import javax.persistence.GeneratedValue
import javax.persistence.GenerationType
import javax.persistence.Id
import javax.persistence.JoinColumn
import javax.persistence.OneToOne

/**
 * The database's identity column generates opcionId on insert, so whatever value an object holds
 * before saving is not the stored key.
 */
@Entity(name = "tableOpciones")
data class Opcion(
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column(name = "OpcionId")
    @NonNull
    val opcionId: Int,

    @Column(name = "Opcion")
    @NonNull
    val opcion: String,

    @Column(name = "Descripcion")
    @NonNull
    val descripcion: String,

    @Column(name = "NumeroOpcion")
    @NonNull
    val numeroOpcion: String,

    @Column(name = "Orden")
    @NonNull
    val orden: Int,

    @Column(name = "EncuestaId")
    @NonNull
    val encuestaId: Int,

    @Column(name = "PreguntaId")
    @NonNull
    val preguntaId: Int,

    @Column(name = "TipoOpcionId")
    @NonNull
    val tipoOpcionId: Int,

    @OneToOne
    @JoinColumn(name = "TipoOpcionId", insertable = false, updatable = false)
    @Nullable
    val tipoOpcion : TipoOpcion?,

    @Column(name = "Habilitado")
    @NonNull
    val habilitado: Boolean,

    @Column(name = "Created")
    @NonNull
    val created: Long,

    @Column(name = "Updated")
    @NonNull
    val updated: Long

) {

    /**
     * Builds an unsaved option with id 0 for the database to replace on insert; only tipoOpcionId
     * carries the type link until the entity is reloaded.
     */
    constructor(
        @NonNull opcion: String,
        @NonNull descripcion: String,
        @NonNull numeroOpcion: String,
        @NonNull orden: Int,
        @NonNull encuestaId: Int,
        @NonNull preguntaId: Int,
        @NonNull tipoOpcionId: Int,
        @NonNull habilitado: Boolean,
        @NonNull created: Long,
        @NonNull updated: Long
    ) : this(
        0,
        opcion,
        descripcion,
        numeroOpcion,
        orden,
        encuestaId,
        preguntaId,
        tipoOpcionId,
        null,
        habilitado,
        created,
        updated
    )

    /**
     * Keeps a known opcionId, for example 42 for an existing row, so saving the object targets
     * that row instead of inserting a new one.
     */
    constructor(
        @NonNull opcionId: Int,
        @NonNull opcion: String,
        @NonNull descripcion: String,
        @NonNull numeroOpcion: String,
        @NonNull orden: Int,
        @NonNull encuestaId: Int,
        @NonNull preguntaId: Int,
        @NonNull tipoOpcionId: Int,
        @NonNull habilitado: Boolean,
        @NonNull created: Long,
        @NonNull updated: Long
    ) : this(
        opcionId,
        opcion,
        descripcion,
        numeroOpcion,
        orden,
        encuestaId,
        preguntaId,
        tipoOpcionId,
        null,
        habilitado,
        created,
        updated
    )

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Hibernate.getClass unwraps a lazy proxy, so a proxy and a loaded Opcion for the same row
        // are not rejected for having different runtime classes.
        if (other == null || Hibernate.getClass(this) != Hibernate.getClass(other)) return false
        other as Opcion
        // Two instances with opcionId 7 are equal even if their text, order or flags differ.
        return opcionId == (other as Opcion).opcionId
    }

    /**
     * Every Opcion returns the same hash, so one held in a HashSet is still found after its id
     * changes from 0 to the generated value.
     */
    override fun hashCode(): Int = javaClass.hashCode()

    @Override
    override fun toString(): String {
        return this::class.simpleName + ": (" +
                "opcionId = ${this.opcionId}" +
                ", opcion = ${this.opcion}" +
                ", descripcion = ${this.descripcion}" +
                ", numeroOpcion = ${this.numeroOpcion}" +
                ", orden = ${this.orden}" +
                ", encuestaId = ${this.encuestaId}" +
                ", preguntaId = ${this.preguntaId}" +
                ", tipoOpcionId = ${this.tipoOpcionId}" +
                ", tipoOpcion = ${this.tipoOpcion}" +
                ", habilitado = ${this.habilitado}" +
                ", created = ${this.created}" +
                ", updated = ${this.updated}" +
                ")";
    }
}
