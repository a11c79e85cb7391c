/*
 * Maps a role row holding a name, an integer privilege, an enabled flag and two Long timestamps,
 * with identity based only on the database-generated rolId.
 */
package com.zenbemex.harper.models.entity

import org.hibernate.Hibernate
import javax.persistence.Column
import javax.persistence.Entity
import javax.persistence.GeneratedValue
import javax.persistence.GenerationType
import javax.persistence.Id

@Entity(name = "tableRoles")
data class Rol(
    @Id @GeneratedValue(strategy = GenerationType.IDENTITY) @Column(name = "RolId") val rolId: Int,
    @Column(name = "Rol") val rol: String,
    @Column(name = "Privilegio") val privilegio: Int,
    @Column(name = "Habilitado") val habilitado: Boolean,
    @Column(name = "Created") val created: Long,
    @Column(name = "Updated") val updated: Long
) {
    /**
     * Passes 0 as rolId so the IDENTITY strategy lets the database assign the real id on insert.
     */
    constructor(
        rol: String,
        privilegio: Int,
        habilitado: Boolean,
        created: Long,
        updated: Long
    ) : this(0, rol, privilegio, habilitado, created, updated)

    // Compares the real entity classes, looking through Hibernate proxies
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || Hibernate.getClass(this) != Hibernate.getClass(other)) return false
        other as Rol

        // Only the id counts: two instances with rolId 3 are equal even if rol or privilegio
        // differ.
        return rolId == other.rolId
    }

    // Constant per class so the hash stays stable across entity state changes
    override fun hashCode(): Int = javaClass.hashCode()

    override fun toString(): String {
        return "${this::class.simpleName}: (rolId = $rolId, rol = $rol, privilegio = $privilegio, habilitado = $habilitado, created = $created, updated = $updated)"
    }
}
