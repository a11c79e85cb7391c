/*
 * Maps one question row to a JPA entity that belongs to a survey and a section and has a question
 * type. Seccion and TipoPregunta are each kept both as a writable integer column and as a joined
 * object. The joined objects are read-only, so only seccionId and tipoPreguntaId decide what is
 * stored. Instances built in code start with both joined objects null, and Hibernate fills them
 * when it reads a row. Equality depends only on preguntaId, and the hash is the same for every
 * instance.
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
 * The database generates preguntaId on insert through its identity column.
 */
@Entity(name = "tablePreguntas")
data class Pregunta(
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column(name = "PreguntaId")
    @NonNull
    val preguntaId: Int,

    @Column(name = "Pregunta")
    @NonNull
    val pregunta: String,

    @Column(name = "EncuestaId")
    @NonNull
    val encuestaId: Int,

    @Column(name = "SeccionId")
    @NonNull
    val seccionId: Int,

    @OneToOne
    @JoinColumn(name = "SeccionId", insertable = false, updatable = false)
    @Nullable
    val seccion : Seccion?,

    @Column(name = "NumeroPregunta")
    @NonNull
    val numeroPregunta: String,

    @Column(name = "Orden")
    @NonNull
    val orden: Int,

    @Column(name = "Descripcion")
    @NonNull
    val descripcion: String,

    @Column(name = "TipoPreguntaId")
    @NonNull
    val tipoPreguntaId: Int,

    @OneToOne
    @JoinColumn(name = "TipoPreguntaId", insertable = false, updatable = false)
    @Nullable
    val tipoPregunta : TipoPregunta?,

    @Column(name = "Obligatorio")
    @NonNull
    val obligatorio: Boolean,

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
     * Creates a question not yet stored: id 0 is passed for the database to replace, and seccion
     * and tipoPregunta are null, so after saving, only the foreign-key integers are set until the
     * row is reloaded.
     */
    constructor(
        @NonNull pregunta: String,
        @NonNull encuestaId: Int,
        @NonNull seccionId: Int,
        @NonNull numeroPregunta: String,
        @NonNull orden: Int,
        @NonNull descripcion: String,
        @NonNull tipoPreguntaId: Int,
        @NonNull obligatorio: Boolean,
        @NonNull habilitado: Boolean,
        @NonNull created: Long,
        @NonNull updated: Long
    ) : this(
        0,
        pregunta,
        encuestaId,
        seccionId,
        null,
        numeroPregunta,
        orden,
        descripcion,
        tipoPreguntaId,
        null,
        obligatorio,
        habilitado,
        created,
        updated
    )

    /**
     * Same as the constructor above but keeps the given preguntaId. Saving such an object targets
     * the existing row with that key; the two joined objects are still null.
     */
    constructor(
        @NonNull preguntaId: Int,
        @NonNull pregunta: String,
        @NonNull encuestaId: Int,
        @NonNull seccionId: Int,
        @NonNull numeroPregunta: String,
        @NonNull orden: Int,
        @NonNull descripcion: String,
        @NonNull tipoPreguntaId: Int,
        @NonNull obligatorio: Boolean,
        @NonNull habilitado: Boolean,
        @NonNull created: Long,
        @NonNull updated: Long
    ) : this(
        preguntaId,
        pregunta,
        encuestaId,
        seccionId,
        null,
        numeroPregunta,
        orden,
        descripcion,
        tipoPreguntaId,
        null,
        obligatorio,
        habilitado,
        created,
        updated
    )

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing the classes Hibernate.getClass returns lets a lazy proxy of a Pregunta match
        // the loaded entity instead of failing on its generated subclass.
        if (other == null || Hibernate.getClass(this) != Hibernate.getClass(other)) return false
        other as Pregunta
        // No other field takes part, so a reloaded copy with a changed text or order still equals
        // the original.
        return preguntaId == (other as Pregunta).preguntaId
    }

    /**
     * A hash built from the class alone stays the same when preguntaId is assigned after insert,
     * which keeps hashed collections consistent.
     */
    override fun hashCode(): Int = javaClass.hashCode()

    @Override
    override fun toString(): String {
        // Prints seccion and tipoPregunta through their own toString, so the output shows null for
        // objects built in code and the joined rows for loaded ones.
        return this::class.simpleName + ": (" +
                "preguntaId = ${this.preguntaId}" +
                ", pregunta = ${this.pregunta}" +
                ", encuestaId = ${this.encuestaId}" +
                ", seccionId = ${this.seccionId}" +
                ", seccion = ${this.seccion}" +
                ", numeroPregunta = ${this.numeroPregunta}" +
                ", orden = ${this.orden}" +
                ", descripcion = ${this.descripcion}" +
                ", tipoPreguntaId = ${this.tipoPreguntaId}" +
                ", tipoPregunta = ${this.tipoPregunta}" +
                ", obligatorio = ${this.obligatorio}" +
                ", habilitado = ${this.habilitado}" +
                ", created = ${this.created}" +
                ", updated = ${this.updated}" +
                ")";
    }
}
