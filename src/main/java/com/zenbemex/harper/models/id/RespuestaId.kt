/*
 * Composite key for Respuesta rows, embedded in the owning entity and mapped field by field onto
 * six columns. Equality checks all six values and the unproxied class, while the hash depends only
 * on the class.
 */
package com.zenbemex.harper.models.id

import java.io.Serializable
import javax.persistence.Column
import javax.persistence.Embeddable
import org.hibernate.Hibernate
import org.springframework.lang.NonNull

@Embeddable
data class RespuestaId(
    @Column(name = "DispositivoId")
    @NonNull
    val dispositivoId: String,
    @Column(name = "EncuestadoId")
    @NonNull
    val encuestadoId: Long,
    @Column(name = "EncuestaId")
    @NonNull
    val encuestaId: Int,
    @Column(name = "PreguntaId")
    @NonNull
    val preguntaId: Int,
    @Column(name = "OpcionId")
    @NonNull
    val opcionId: Int,
    @Column(name = "RespuestaId")
    @NonNull
    val respuestaId: Int
) : Serializable {
    /**
     * Hibernate.getClass unwraps lazy proxies, so a proxy and a plain key with the same six values
     * compare equal; && short-circuits before the cast when classes differ.
     */
    override fun equals(other: Any?): Boolean =
        this === other || other != null && Hibernate.getClass(this) == Hibernate.getClass(other) && dispositivoId == (other as RespuestaId).dispositivoId && encuestadoId == other.encuestadoId && encuestaId == other.encuestaId && preguntaId == other.preguntaId && opcionId == other.opcionId && respuestaId == other.respuestaId

    /**
     * Every instance returns the same hash, which stays consistent with equals whatever the field
     * values.
     */
    override fun hashCode(): Int = javaClass.hashCode()

    override fun toString(): String {
        return "${javaClass.kotlin.simpleName}: (dispositivoId = $dispositivoId, encuestadoId = $encuestadoId, encuestaId = $encuestaId, preguntaId = $preguntaId, opcionId = $opcionId, respuestaId = $respuestaId)"
    }
}
