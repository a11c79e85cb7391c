/*
 * Maps a row of tableEncuestados to an immutable data class holding names, email, address,
 * municipio, phone, the survey, user and state ids, and four Long time values. The
 * EstadoRepublicaId and UsuarioId columns are mapped twice. They are plain ids that are written on
 * insert and update, and also read-only one-to-one links (insertable and updatable false) that
 * Hibernate fills when it loads a row. Keys come from the nested IdGenerator: callers pass 0
 * through the short constructor to let the database assign the key, or pass their own id through
 * the long one. The data-class equals, hashCode and toString are replaced so that comparisons
 * depend only on the id and the Hibernate class.
 */
package com.zenbemex.harper.models.entity

import javax.persistence.Column
import javax.persistence.Entity
import javax.persistence.GeneratedValue
import javax.persistence.Id
import javax.persistence.JoinColumn
import javax.persistence.OneToOne

import org.hibernate.Hibernate
import org.hibernate.annotations.GenericGenerator
import org.hibernate.engine.spi.SharedSessionContractImplementor
import org.hibernate.id.IdentityGenerator
import org.springframework.lang.NonNull
import org.springframework.lang.Nullable

@Entity(name = "tableEncuestados")
data class Encuestado constructor(
    @NonNull
    @Id
    @GeneratedValue(generator = "encuestadoId")
    @GenericGenerator(name = "encuestadoId", strategy = "com.zenbemex.harper.models.entity.Encuestado\$IdGenerator")
    @Column(name = "EncuestadoId")
    val encuestadoId: Long,
    @NonNull
    @Column(name = "NombresEncuestado")
    val nombresEncuestado: String,
    @NonNull
    @Column(name = "ApellidosEncuestado")
    val apellidosEncuestado: String,
    @NonNull
    @Column(name = "CorreoElectronico")
    val correoElectronico: String,
    @NonNull
    @Column(name = "Direccion")
    val direccion: String,
    @NonNull
    @Column(name = "Municipio")
    val municipio: String,
    @NonNull
    @Column(name = "EstadoRepublicaId")
    val estadoRepublicaId: Int,
    @Nullable
    @OneToOne
    @JoinColumn(name = "EstadoRepublicaId", insertable = false, updatable = false)
    val estadoRepublica: EstadoRepublica?,
    @NonNull
    @Column(name = "Telefono")
    val telefono: String,
    @NonNull
    @Column(name = "EncuestaId")
    val encuestaId: Int,
    @NonNull
    @Column(name = "UsuarioId")
    val usuarioId: String,
    @Nullable
    @OneToOne
    @JoinColumn(name = "UsuarioId", insertable = false, updatable = false)
    val usuario: Usuario?,
    @NonNull
    @Column(name = "FechaInicio")
    val fechaInicio: Long,
    @NonNull
    @Column(name = "FechaFin")
    val fechaFin: Long,
    @NonNull
    @Column(name = "Created")
    val created: Long,
    @NonNull
    @Column(name = "Updated")
    val updated: Long
) {

    // Only encuestadoId is compared, so two instances with id 42 but different names are equal.
    // Hibernate.getClass unwraps proxies, so a proxy and a loaded instance of the same row match.
    override fun equals(other: Any?): Boolean {
        if (this === other)
            return true
        if (other == null || Hibernate.getClass(this) != Hibernate.getClass(other))
            return false

        other as Encuestado

        return encuestadoId == other.encuestadoId
    }

    // Returns the same value for every Encuestado and reads no field. The hash therefore stays
    // fixed when an insert replaces id 0 with the generated key, and a hash set holding the entity
    // still finds it.
    override fun hashCode() = javaClass.hashCode()

    // Lists every property, including the two linked entities through their own toString, so the
    // output also carries the email, address and phone values.
    override fun toString(): String {
        return "${this::class.simpleName}: (encuestadoId = $encuestadoId, nombresEncuestado = $nombresEncuestado, " +
                "apellidosEncuestado = $apellidosEncuestado, correoElectronico = $correoElectronico, " +
                "direccion = $direccion, municipio = $municipio, estadoRepublicaId = $estadoRepublicaId, " +
                "estadoRepublica = $estadoRepublica, telefono = $telefono, encuestaId = $encuestaId, " +
                "usuarioId = $usuarioId, usuario = $usuario, fechaInicio = $fechaInicio, fechaFin = $fechaFin, " +
                "created = $created, updated = $updated)"
    }

    /**
     * Keeps an encuestadoId other than 0 on insert; with 0 the IDENTITY column supplies the key.
     */
    class IdGenerator : IdentityGenerator() {
        /**
         * takeIf yields the id when it is non-zero and null otherwise, and the elvis operator then
         * falls back to IdentityGenerator. For example, id 42 is returned as the key, while id 0
         * goes to super.generate. The cast throws ClassCastException if any other entity used this
         * generator.
         */
        override fun generate(s: SharedSessionContractImplementor, obj: Any): java.io.Serializable =
            (obj as Encuestado).encuestadoId.takeIf { it != 0L } ?: super.generate(s, obj)
    }

    /**
     * Sets the id to 0, so the IDENTITY column supplies the key on insert, and both relations to
     * null.
     */
    constructor(
        @NonNull nombresEncuestado: String,
        @NonNull apellidosEncuestado: String,
        @NonNull correoElectronico: String,
        @NonNull direccion: String,
        @NonNull municipio: String,
        @NonNull estadoRepublicaId: Int,
        @NonNull telefono: String,
        @NonNull encuestaId: Int,
        @NonNull usuarioId: String,
        @NonNull fechaInicio: Long,
        @NonNull fechaFin: Long,
        @NonNull created: Long,
        @NonNull updated: Long
    ) : this(
        0, nombresEncuestado, apellidosEncuestado, correoElectronico, direccion, municipio, estadoRepublicaId, null,
        telefono, encuestaId, usuarioId, null, fechaInicio, fechaFin, created, updated
    )

    /**
     * Same as above, but keeps the caller's encuestadoId, which an insert stores as given.
     */
    constructor(
        @NonNull encuestadoId: Long,
        @NonNull nombresEncuestado: String,
        @NonNull apellidosEncuestado: String,
        @NonNull correoElectronico: String,
        @NonNull direccion: String,
        @NonNull municipio: String,
        @NonNull estadoRepublicaId: Int,
        @NonNull telefono: String,
        @NonNull encuestaId: Int,
        @NonNull usuarioId: String,
        @NonNull fechaInicio: Long,
        @NonNull fechaFin: Long,
        @NonNull created: Long,
        @NonNull updated: Long
    ) : this(
        encuestadoId, nombresEncuestado, apellidosEncuestado, correoElectronico, direccion, municipio,
        estadoRepublicaId, null, telefono, encuestaId, usuarioId, null, fechaInicio, fechaFin, created, updated
    )
}
