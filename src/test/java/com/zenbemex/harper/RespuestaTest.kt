/*
 * Checks respuesta, whose rows are addressed by a five-part key instead of one id, through every
 * endpoint and through the errors for missing related rows. respuestaBody builds a fresh encuesta,
 * opcion and encuestado, so that encuesta's lists start empty, and key turns a body into the path
 * that addresses its row.
 */
package com.zenbemex.harper

import com.zenbemex.harper.utils.Utils
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

class RespuestaTest : ApiTest() {

    /**
     * dispositivoId is random; every other key part points at rows inserted just here.
     */
    private fun respuestaBody(): Map<String, Any> {
        val encuestaId = encuesta()
        val opcion = insert("opcion", opcionBody(encuestaId))
        val encuestado = insert("encuestado", encuestadoBody(encuestaId))
        return mapOf(
            "dispositivoId" to Utils.getRandomString(), "encuestadoId" to encuestado["encuestadoId"], "encuestaId" to encuestaId,
            "preguntaId" to opcion["preguntaId"], "opcionId" to opcion["opcionId"], "respuestaId" to 1, "respuesta" to "si"
        )
    }

    /**
     * Builds name/value segments, e.g. encuestadoId/3/encuestaId/7; trim drops the quotes a text
     * JsonNode prints with.
     */
    private fun key(body: Map<String, Any>) = listOf("dispositivoId", "encuestadoId", "encuestaId", "preguntaId", "opcionId")
        .joinToString("/") { "$it/${body[it].toString().trim('"')}" }

    @Test
    fun respuesta() {
        val body = respuestaBody()
        val stored = insert("respuesta", body)
        assertEquals(-50, post("respuesta/", body).code())
        assertEquals("si", get("respuesta/${key(body)}").content("respuesta")["respuesta"].asText())
        // Lists for this fresh encuesta hold exactly the one row.
        assertEquals(1, get("respuesta/all/encuestaId/${body["encuestaId"]}").content("respuestas").size())
        assertEquals(1, get("respuesta/all/encuestadoId/${body["encuestadoId"]}/encuestaId/${body["encuestaId"]}").content("respuestas").size())
        assertEquals(true, get("respuesta/all").content("respuestas").any { it["dispositivoId"] == stored["dispositivoId"] })

        // The created sent as 5 must not replace the stored one.
        val updated = put("respuesta/", body + ("respuesta" to "no") + ("created" to 5L)).content("respuesta")
        assertEquals("no", updated["respuesta"].asText())
        assertEquals(stored["created"], updated["created"])
        assertEquals("otra", post("respuesta/replace", body + ("respuesta" to "otra")).content("respuesta")["respuesta"].asText())
        assertEquals("otra", get("respuesta/${key(body)}").content("respuesta")["respuesta"].asText())

        assertEquals(0, delete("respuesta/${key(body)}").code())
        // A missing respuesta names model in its message.
        assertEquals("error_not_exists: model", get("respuesta/${key(body)}")["message"].asText())
        assertEquals(-51, delete("respuesta/${key(body)}").code())
        assertEquals(-51, put("respuesta/", body).code())
        assertEquals(0, delete("respuesta/all").code())

        // The two bulk rows differ only in dispositivoId, so both are kept and the encuesta's list
        // counts 2 after the delete of all rows.
        val bulk = listOf(body, body + ("dispositivoId" to Utils.getRandomString()))
        assertEquals(0, post("respuesta/all", bulk).code())
        assertEquals(2, get("respuesta/all/encuestaId/${body["encuestaId"]}").content("respuestas").size())
    }

    @Test
    fun missingRelatedRecordIsNamed() {
        val body = respuestaBody()
        for (column in listOf("encuestadoId", "encuestaId", "preguntaId", "opcionId")) {
            // Setting one related id to 0 must make insert, replace, update and get each give -51
            // naming that column.
            val missing = body + (column to 0)
            for (result in listOf(post("respuesta/", missing), post("respuesta/replace", missing), put("respuesta/", missing), get("respuesta/${key(missing)}"))) {
                assertEquals(-51, result.code())
                assertEquals("error_not_exists: $column", result["message"].asText())
            }
        }
        // The list endpoints name whichever of their ids is 0.
        assertEquals("error_not_exists: encuestaId", get("respuesta/all/encuestaId/0")["message"].asText())
        assertEquals("error_not_exists: encuestadoId", get("respuesta/all/encuestadoId/0/encuestaId/${body["encuestaId"]}")["message"].asText())
        assertEquals("error_not_exists: encuestaId", get("respuesta/all/encuestadoId/${body["encuestadoId"]}/encuestaId/0")["message"].asText())
    }
}
