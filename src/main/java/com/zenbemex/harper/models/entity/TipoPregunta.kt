/*
 * Maps question types to the tableTipoPreguntas entity, with a database-generated integer key, a
 * label, a control string and created/updated times held as Long values. Equality goes by key
 * only, and only between objects whose Hibernate-resolved classes match, so a lazy proxy equals
 * the loaded entity for the same row.
 */
package com.zenbemex.harper.models.entity

import javax.persistence.Column
import javax.persistence.Entity
import javax.persistence.GeneratedValue
import javax.persistence.GenerationType
import javax.persistence.Id

import org.hibernate.Hibernate
import org.springframework.lang.NonNull

@Entity(name = "tableTipoPreguntas")
data class TipoPregunta(
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column(name = "TipoPreguntaId")
    @NonNull
    val tipoPreguntaId: Int,
    @Column(name = "TipoPregunta")
    @NonNull
    val tipoPregunta: String,
    @Column(name = "Control")
    @NonNull
    val control: String,
    @Column(name = "Created")
    @NonNull
    val created: Long,
    @Column(name = "Updated")
    @NonNull
    val updated: Long
) {
    /**
     * Builds an unsaved instance; the 0 passed as id lets the IDENTITY strategy have the database
     * assign the real key on insert.
     */
    constructor(@NonNull tipoPregunta: String, @NonNull control: String, @NonNull created: Long, @NonNull updated: Long): this(
        0,
        tipoPregunta,
        control,
        created,
        updated
    )

    /**
     * Two unsaved instances built with id 0 compare equal here, because only tipoPreguntaId is
     * checked.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || Hibernate.getClass(this) != Hibernate.getClass(other)) return false

        other as TipoPregunta

        return tipoPreguntaId == other.tipoPreguntaId
    }

    /**
     * Returns one value for every instance of the class, independent of the id, so it always
     * agrees with equals.
     */
    override fun hashCode(): Int {
        return javaClass.hashCode()
    }

    override fun toString(): String {
        return "${this::class.simpleName}: (tipoPreguntaId = $tipoPreguntaId, tipoPregunta = $tipoPregunta, control = $control, created = $created, updated = $updated)"
    }
}
