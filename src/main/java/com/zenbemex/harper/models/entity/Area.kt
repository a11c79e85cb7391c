/*
 * Maps one row of the entity named tableAreas through JPA, with an identity-generated key. The
 * InstitucionId column is mapped twice: institucionId is the writable value, and institucion is a
 * read-only association joined on the same column. The secondary constructors build instances
 * without the association, and the first passes 0 as the key for rows not yet saved. Equality and
 * hashing compare by key across Hibernate proxies.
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

@Entity(name = "tableAreas")
data class Area(
    @Id @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column(name = "AreaId")
    @NonNull val areaId: Int,
    @Column(name = "Area")
    @NonNull val area: String,
    @Column(name = "InstitucionId")
    @NonNull val institucionId: Int,
    @OneToOne
    @JoinColumn(name = "InstitucionId", insertable = false, updatable = false)
    @Nullable val institucion: Institucion?,
    @Column(name = "Habilitado")
    @NonNull val habilitado: Boolean,
    @Column(name = "Created")
    @NonNull val created: Long,
    @Column(name = "Updated")
    @NonNull val updated: Long,
) {
    constructor(@NonNull area: String, @NonNull institucionId: Int, @NonNull habilitado: Boolean, @NonNull created: Long, @NonNull updated: Long) : this(0, area, institucionId, null, habilitado, created, updated)
    constructor(@NonNull areaId: Int, @NonNull area: String, @NonNull institucionId: Int, @NonNull habilitado: Boolean, @NonNull created: Long, @NonNull updated: Long) : this(areaId, area, institucionId, null, habilitado, created, updated)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Hibernate.getClass unwraps lazy proxies, so a proxy and a loaded Area with the same
        // areaId compare equal.
        if (other == null || Hibernate.getClass(this) != Hibernate.getClass(other)) return false
        other as Area
        return areaId == other.areaId
    }

    /**
     * A per-class constant does not change when the generated key is assigned, so the hash stays
     * consistent with key-based equals inside a set.
     */
    override fun hashCode(): Int = javaClass.hashCode()

    @Override
    override fun toString(): String {
        return this::class.simpleName + ": " +
                "(areaId = $areaId, " +
                "area = $area, " +
                "institucionId = $institucionId, " +
                "institucion = $institucion, " +
                "habilitado = $habilitado, " +
                "created = $created, " +
                "updated = $updated)"
    }
}
