/*
 * Checks the main endpoints that bundle several lists in one reply: the catalogs, the inicio
 * detail and one encuesta's detail. Each test inserts its own rows first, then looks for them by
 * id in the lists returned.
 */
package com.zenbemex.harper

import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class MainTest : ApiTest() {

    @Test
    fun catalogos() {
        val rolId = rol()
        val estadoRepublicaId = estadoRepublica()
        val result = get("main/inicio/catalogos")
        // The catalogs may hold other rows, so only the presence of the new ones is checked.
        assertTrue(result.content("roles").any { it["rolId"].asInt() == rolId })
        assertTrue(result.content("estadosRepublica").any { it["estadoRepublicaId"].asInt() == estadoRepublicaId })
    }

    @Test
    fun detalleInicio() {
        val encuesta = insert("encuesta", encuestaBody())
        val result = get("main/inicio/detalle")
        assertTrue(result.content("encuestas").any { it["encuestaId"] == encuesta["encuestaId"] })
        assertTrue(result.content("areas").any { it["areaId"] == encuesta["areaId"] })
        assertTrue(result.content("instituciones").any { it["institucionId"] == encuesta["institucionId"] })
    }

    @Test
    fun detalleEncuesta() {
        // A fresh encuesta with one opcion has exactly one opcion, one pregunta and one seccion,
        // so whole lists are compared.
        val encuestaId = encuesta()
        val opcion = insert("opcion", opcionBody(encuestaId))
        val result = get("main/encuesta/detalle/encuestaId/$encuestaId")
        assertEquals(listOf(opcion["opcionId"]), result.content("opciones").map { it["opcionId"] })
        assertEquals(listOf(opcion["preguntaId"]), result.content("preguntas").map { it["preguntaId"] })
        assertEquals(listOf(encuestaId), result.content("secciones").map { it["encuestaId"].asInt() })
    }
}
