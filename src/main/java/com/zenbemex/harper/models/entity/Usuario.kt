/*
 * Maps users to the tableUsuarios entity, keyed by a String usuarioId that is not generated, with
 * names, email, password, a role reference and created/updated times as Long values. Both
 * secondary constructors delegate to the primary one with rol set to null. Equality follows the
 * same pattern as the question-type entity: Hibernate-resolved class first, then the key alone.
 */
package com.zenbemex.harper.models.entity

import javax.persistence.Column
import javax.persistence.Entity
import javax.persistence.Id
import javax.persistence.JoinColumn
import javax.persistence.OneToOne

import org.hibernate.Hibernate
import org.springframework.lang.NonNull
import org.springframework.lang.Nullable

/**
 * RolId is mapped twice: rolId is the writable column, while rol is a one-to-one association
 * joined on that same column with insertable and updatable off, so a role change on save takes
 * effect only through rolId.
 */
@Entity(name = "tableUsuarios")
data class Usuario(
    @Id
    @Column(name = "UsuarioId")
    @NonNull
    val usuarioId: String,
    @Column(name = "NombresUsuario")
    @NonNull
    val nombresUsuario: String,
    @Column(name = "ApellidosUsuario")
    @NonNull
    val apellidosUsuario: String,
    @Column(name = "CorreoElectronico")
    @NonNull
    val correoElectronico: String,
    @Column(name = "Password")
    @NonNull
    val password: String,
    @Column(name = "RolId")
    @NonNull
    val rolId: Int,
    @OneToOne
    @JoinColumn(
        name = "RolId",
        insertable = false,
        updatable = false,
    )
    @Nullable
    val rol: Rol?,
    @Column(name = "Created")
    @NonNull
    val created: Long,
    @Column(name = "Updated")
    @NonNull
    val updated: Long
) {
    /**
     * Constructor without a caller-supplied id; it passes rol as null, which costs nothing on save
     * since that column is written only through rolId.
     */
    constructor(
        @NonNull nombresUsuario: String,
        @NonNull apellidosUsuario: String,
        @NonNull correoElectronico: String,
        @NonNull password: String,
        @NonNull rolId: Int,
        @NonNull created: Long,
        @NonNull updated: Long,
    ): this(
        "",
        nombresUsuario,
        apellidosUsuario,
        correoElectronico,
        password,
        rolId,
        null,
        created,
        updated,
    )

    /**
     * Same as the constructor above but takes usuarioId explicitly, for callers that already hold
     * the key.
     */
    constructor(
        @NonNull usuarioId: String,
        @NonNull nombresUsuario: String,
        @NonNull apellidosUsuario: String,
        @NonNull correoElectronico: String,
        @NonNull password: String,
        @NonNull rolId: Int,
        @NonNull created: Long,
        @NonNull updated: Long,
    ): this(
        usuarioId,
        nombresUsuario,
        apellidosUsuario,
        correoElectronico,
        password,
        rolId,
        null,
        created,
        updated,
    )

    /**
     * A proxy and a loaded entity for the same usuarioId compare equal, because Hibernate.getClass
     * resolves the proxy to the entity class.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || Hibernate.getClass(this) != Hibernate.getClass(other)) return false

        other as Usuario

        return usuarioId == other.usuarioId
    }

    /**
     * Constant per class and independent of usuarioId, so it never contradicts equals.
     */
    override fun hashCode(): Int {
        return javaClass.hashCode()
    }

    /**
     * Fields are listed one by one, and rol is printed through its own toString.
     */
    override fun toString(): String {
        return "${this::class.simpleName}: (usuarioId = $usuarioId, nombresUsuario = $nombresUsuario, apellidosUsuario = $apellidosUsuario, correoElectronico = $correoElectronico, password = $password, rolId = $rolId, rol = $rol, created = $created, updated = $updated)"
    }
}
