/*
 * Runs checkCrud for each resource with a body and one changed field, and checks encuestado
 * inserts one by one and in bulk. Resources listed per encuesta take a fresh encuesta and list
 * through all/encuestaId/<id>; the others use the default all path.
 */
package com.zenbemex.harper

import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNotEquals
import org.junit.jupiter.api.Test

class CrudTest : ApiTest() {

    /**
     * Each case names the field to change, its new value and the plural key its list comes under.
     */
    @Test
    fun institucionCrud() = checkCrud(
        "institucion", mapOf("institucion" to "UNAM", "siglas" to "UN", "habilitado" to true),
        "siglas" to "UNAM", listKey = "instituciones"
    )

    @Test
    fun areaCrud() = checkCrud(
        "area", mapOf("area" to "Salud", "institucionId" to institucion(), "habilitado" to true),
        "area" to "Finanzas", listKey = "areas"
    )

    @Test
    fun encuestaCrud() = checkCrud("encuesta", encuestaBody(), "objetivo" to "nuevo", listKey = "encuestas")

    @Test
    fun estadoRepublicaCrud() = checkCrud(
        "estadoRepublica", mapOf("estadoRepublica" to "Puebla", "pais" to "MX"),
        "estadoRepublica" to "Tlaxcala", listKey = "estadosRepublica"
    )

    /**
     * privilegio changes from 2 to 3, a number, so checkCrud compares it as the text 3.
     */
    @Test
    fun rolCrud() = checkCrud(
        "rol", mapOf("rol" to "Editor", "privilegio" to 2, "habilitado" to true),
        "privilegio" to 3, listKey = "roles"
    )

    @Test
    fun tipoOpcionCrud() = checkCrud("tipoOpcion", mapOf("tipoOpcion" to "Multiple"), "tipoOpcion" to "Abierta", listKey = "tipoOpciones")

    @Test
    fun tipoPreguntaCrud() = checkCrud(
        "tipoPregunta", mapOf("tipoPregunta" to "Abierta", "control" to "text"),
        "control" to "textarea", listKey = "tipoPreguntas"
    )

    @Test
    fun seccionCrud() {
        // Secciones, preguntas and opciones are listed per encuesta, so the list path names this
        // fresh encuesta.
        val encuestaId = encuesta()
        checkCrud("seccion", seccionBody(encuestaId), "orden" to 2, "all/encuestaId/$encuestaId", "secciones")
    }

    @Test
    fun preguntaCrud() {
        val encuestaId = encuesta()
        checkCrud("pregunta", preguntaBody(encuestaId), "pregunta" to "Otra", "all/encuestaId/$encuestaId", "preguntas")
    }

    @Test
    fun opcionCrud() {
        val encuestaId = encuesta()
        checkCrud("opcion", opcionBody(encuestaId), "opcion" to "No", "all/encuestaId/$encuestaId", "opciones")
    }

    @Test
    fun usuarioCrud() = checkCrud("usuario", usuarioBody(), "nombresUsuario" to "Luis", listKey = "usuarios")

    /**
     * encuesta() runs first to supply the encuestaId inside the body.
     */
    @Test
    fun encuestadoCrud() = checkCrud("encuestado", encuestadoBody(encuesta()), "telefono" to "556", listKey = "encuestados")

    @Test
    fun encuestadoInsertsInARowAndInBulkAreAllStored() {
        val encuestaId = encuesta()
        // Two single inserts in a row must get distinct, nonzero ids, and each must read back
        // under its own id.
        val first = insert("encuestado", encuestadoBody(encuestaId))
        val second = insert("encuestado", encuestadoBody(encuestaId))
        assertNotEquals(0, first["encuestadoId"].asLong())
        assertNotEquals(first["encuestadoId"], second["encuestadoId"])
        for (stored in listOf(first, second))
            assertEquals(stored["nombresEncuestado"], get("encuestado/${stored["encuestadoId"]}").content("encuestado")["nombresEncuestado"])

        // A bulk row that brings its own id, above every stored one, is stored under it.
        val ownId = second["encuestadoId"].asLong() + 1000
        // Worked case: if the second id is 42, this row goes in with 1042.
        val withId = encuestadoBody(encuestaId) + ("encuestadoId" to ownId)
        val bulk = listOf(encuestadoBody(encuestaId), encuestadoBody(encuestaId))
        // Two rows without an id and the one with ownId all go in a single post to encuestado/all.
        assertEquals(0, post("encuestado/all", bulk + withId).code())
        val names = get("encuestado/all").content("encuestados").map { it["nombresEncuestado"].asText() }
        // Each bulk row's random name must appear exactly once among all encuestados, so none was
        // stored twice or skipped.
        bulk.forEach { assertEquals(1, names.count { name -> name == it["nombresEncuestado"] }) }
        assertEquals(withId["nombresEncuestado"], get("encuestado/$ownId").content("encuestado")["nombresEncuestado"].asText())
    }
}
