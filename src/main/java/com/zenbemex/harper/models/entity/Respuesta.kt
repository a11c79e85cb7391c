/*
 * Maps one answer row to a JPA entity whose identity is the six columns marked @Id, grouped by the
 * RespuestaId id class. The scalar opcionId is the value that gets written, while the opcion
 * association reads the same OpcionId column and is filled only when Hibernate loads the row.
 * Equality looks through Hibernate proxies and compares the key columns, and the hash is fixed per
 * class.
 */
package com.zenbemex.harper.models.entity

import com.zenbemex.harper.models.id.RespuestaId
import org.hibernate.Hibernate
import java.io.Serializable
import javax.persistence.Column
import javax.persistence.Entity
import javax.persistence.Id
import javax.persistence.IdClass
import javax.persistence.JoinColumn
import javax.persistence.OneToOne
import javax.persistence.Table

@Entity
@Table(name = "tableRespuestas")
@IdClass(RespuestaId::class)
data class Respuesta(
    @Id @Column(name = "DispositivoId") val dispositivoId: String,
    @Id @Column(name = "EncuestadoId") val encuestadoId: Long,
    @Id @Column(name = "EncuestaId") val encuestaId: Int,
    @Id @Column(name = "PreguntaId") val preguntaId: Int,
    @Id @Column(name = "OpcionId") val opcionId: Int,
    @OneToOne
    @JoinColumn(name = "OpcionId", updatable = false, insertable = false)
    val opcion: Opcion?,
    @Id @Column(name = "RespuestaId") val respuestaId: Int,
    @Column(name = "Respuesta") val respuesta: String,
    @Column(name = "Created") val created: Long,
    @Column(name = "Updated") val updated: Long
): Serializable {
    /**
     * Builds an instance with opcion left null, for when only the option id is known, such as
     * before saving a new answer.
     */
    constructor(
        dispositivoId: String,
        encuestadoId: Long,
        encuestaId: Int,
        preguntaId: Int,
        opcionId: Int,
        respuestaId: Int,
        respuesta: String,
        created: Long,
        updated: Long
    ): this(dispositivoId, encuestadoId, encuestaId, preguntaId, opcionId, null, respuestaId, respuesta, created, updated)

    // Compares the real entity classes, looking through Hibernate proxies
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || Hibernate.getClass(this) != Hibernate.getClass(other)) return false
        // The class check above guarantees other is a Respuesta or one of its proxies, so this
        // cast cannot fail.
        other as Respuesta

        // Equality uses all six key columns.
        return dispositivoId == other.dispositivoId
                && encuestadoId == other.encuestadoId
                && encuestaId == other.encuestaId
                && preguntaId == other.preguntaId
                && opcionId == other.opcionId
                && respuestaId == other.respuestaId
    }

    // Constant per class so the hash stays stable across entity state changes
    override fun hashCode(): Int = javaClass.hashCode()

    override fun toString(): String {
        // Interpolating opcion embeds that entity's own toString, or the text null when it was not
        // loaded.
        return "${this::class.simpleName}: (dispositivoId = $dispositivoId, encuestadoId = $encuestadoId, encuestaId = $encuestaId, preguntaId = $preguntaId, opcionId = $opcionId, opcion = $opcion, respuesta = $respuesta, created = $created, updated = $updated)"
    }
}
