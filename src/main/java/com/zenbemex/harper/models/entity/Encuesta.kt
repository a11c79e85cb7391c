/*
 * Maps one row of the entity named tableEncuestas through JPA, with an identity-generated key and
 * text, version, publish-flag and timestamp columns. AreaId is mapped twice: areaId is written on
 * save, and area is a read-only association joined on the same column and loaded from it.
 * InstitucionId is stored only as a plain number, with no association here. The secondary
 * constructors leave area null. Equality is by encuestaId across Hibernate proxies, and the hash
 * is per class.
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

@Entity(name = "tableEncuestas")
data class Encuesta(
    @Id @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column(name = "EncuestaId")
    @NonNull val encuestaId: Int,
    @Column(name = "Encuesta")
    @NonNull val encuesta: String,
    @Column(name = "AreaId")
    @NonNull val areaId: Int,
    @OneToOne
    @JoinColumn(name = "AreaId", insertable = false, updatable = false)
    @Nullable val area: Area?,
    @Column(name = "InstitucionId")
    @NonNull val institucionId: Int,
    @Column(name = "Objetivo")
    @NonNull val objetivo: String,
    @Column(name = "Instrucciones")
    @NonNull val instrucciones: String,
    @Column(name = "Notas")
    @NonNull val notas: String,
    @Column(name = "Autor")
    @NonNull val autor: String,
    @Column(name = "Version")
    @NonNull val version: Int,
    @Column(name = "Publicado")
    @NonNull val publicado: Boolean,
    @Column(name = "Created")
    @NonNull val created: Long,
    @Column(name = "Updated")
    @NonNull val updated: Long,
) {
    /**
     * For new rows: passes 0 as encuestaId, which leaves the key to the identity column, and null
     * for area.
     */
    constructor(
        @NonNull encuesta: String, @NonNull areaId: Int, @NonNull institucionId: Int, @NonNull objetivo: String,
        @NonNull instrucciones: String, @NonNull notas: String, @NonNull autor: String, @NonNull version: Int, @NonNull publicado: Boolean,
        @NonNull created: Long, @NonNull updated: Long
    ) : this(
        0,
        encuesta, areaId, null, institucionId, objetivo,
        instrucciones, notas, autor, version, publicado,
        created, updated
    )

    /**
     * Same as the constructor above, but keeps a given encuestaId, for rebuilding a row whose key
     * is known.
     */
    constructor(
        @NonNull encuestaId: Int,
        @NonNull encuesta: String, @NonNull areaId: Int, @NonNull institucionId: Int, @NonNull objetivo: String,
        @NonNull instrucciones: String, @NonNull notas: String, @NonNull autor: String, @NonNull version: Int, @NonNull publicado: Boolean,
        @NonNull created: Long, @NonNull updated: Long
    ) : this(
        encuestaId,
        encuesta, areaId, null, institucionId, objetivo,
        instrucciones, notas, autor, version, publicado,
        created, updated
    )

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || Hibernate.getClass(this) != Hibernate.getClass(other)) return false
        other as Encuesta
        return encuestaId == other.encuestaId
    }

    /**
     * All Encuesta instances share this hash, so it does not change when the key is assigned after
     * insert.
     */
    override fun hashCode(): Int = javaClass.hashCode()

    @Override
    override fun toString(): String {
        // Includes area, so printing a loaded Encuesta also prints the nested Area and its
        // institucion field.
        return this::class.simpleName + ": " +
                "(encuestaId = $encuestaId, " +
                "encuesta = $encuesta, " +
                "areaId = $areaId, " +
                "area = $area, " +
                "institucionId = $institucionId, " +
                "objetivo = $objetivo, " +
                "instrucciones = $instrucciones, " +
                "notas = $notas, " +
                "autor = $autor, " +
                "version = $version, " +
                "publicado = $publicado, " +
                "created = $created, " +
                "updated = $updated)"
    }
}
