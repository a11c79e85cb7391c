/*
 * Gives every API test one way to send JSON requests through MockMvc and read the reply as a tree,
 * plus builders that insert the rows a test depends on. Each request goes through call, which
 * demands HTTP 200, so failures show up only in the reply's code field, read by code() and
 * content(). Builders chain: every row they need is inserted fresh on each call, so two calls
 * never share parent rows. checkCrud then drives one resource through its endpoints in a fixed
 * order, each step relying on the state the one before left.
 */
package com.zenbemex.harper

import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.ObjectMapper
import com.zenbemex.harper.utils.Utils
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertNotEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.springframework.beans.factory.annotation.Autowired
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc
import org.springframework.boot.test.context.SpringBootTest
import org.springframework.http.HttpMethod
import org.springframework.http.MediaType
import org.springframework.mock.web.MockHttpSession
import org.springframework.test.web.servlet.MockMvc
import org.springframework.test.web.servlet.request.MockMvcRequestBuilders
import org.springframework.test.web.servlet.result.MockMvcResultMatchers.status

/**
 * Runs requests through the whole application against the MariaDB of application.properties.
 * Each test makes the rows it needs.
 */
@SpringBootTest
@AutoConfigureMockMvc
abstract class ApiTest {

    @Autowired
    lateinit var mockMvc: MockMvc

    @Autowired
    lateinit var mapper: ObjectMapper

    /**
     * Prefixes the path with /api/requests/ and sends JSON; the body, when given, is written by
     * the same mapper that later reads the reply.
     */
    fun call(method: HttpMethod, path: String, body: Any? = null, session: MockHttpSession? = null): JsonNode {
        val request = MockMvcRequestBuilders.request(method, "/api/requests/$path").contentType(MediaType.APPLICATION_JSON)
        body?.let { request.content(mapper.writeValueAsString(it)) }
        session?.let { request.session(it) }
        // Any status but 200 fails the test here, because the tests read errors such as -51 from
        // the body's code, not from the HTTP status.
        val response = mockMvc.perform(request).andExpect(status().isOk).andReturn().response
        return mapper.readTree(response.contentAsString)
    }

    /**
     * Only post can carry a session; get, put and delete always go without one.
     */
    fun get(path: String) = call(HttpMethod.GET, path)
    fun post(path: String, body: Any? = null, session: MockHttpSession? = null) = call(HttpMethod.POST, path, body, session)
    fun put(path: String, body: Any) = call(HttpMethod.PUT, path, body)
    fun delete(path: String) = call(HttpMethod.DELETE, path)

    /**
     * The model or list sits inside content under a key named after the resource, e.g.
     * content.institucion or content.instituciones.
     */
    fun JsonNode.code() = this["code"].asInt()
    fun JsonNode.content(key: String): JsonNode = this["content"][key]

    /** Inserts through POST / and returns the stored model. */
    fun insert(resource: String, body: Map<String, Any>): JsonNode {
        val result = post("$resource/", body)
        // The whole reply is the failure message, so a non-zero code shows its text.
        assertEquals(0, result.code(), result.toString())
        return result.content(resource)
    }

    /**
     * Each builder inserts a fresh row and returns only its generated id, which later bodies use
     * as a foreign key.
     */
    fun institucion() = insert("institucion", mapOf("institucion" to "Instituto", "siglas" to "IN", "habilitado" to true))["institucionId"].asInt()
    fun area() = insert("area", mapOf("area" to "Area", "institucionId" to institucion(), "habilitado" to true))["areaId"].asInt()
    /**
     * area() and institucion() each insert their own institucion, so the body's institucionId is a
     * different row from the one the area points to.
     */
    fun encuestaBody() = mapOf(
        "encuesta" to "Encuesta", "areaId" to area(), "institucionId" to institucion(), "objetivo" to "o",
        "instrucciones" to "i", "notas" to "n", "autor" to "a", "version" to 1, "publicado" to true
    )
    fun encuesta() = insert("encuesta", encuestaBody())["encuestaId"].asInt()
    fun rol() = insert("rol", mapOf("rol" to "Admin", "privilegio" to 1, "habilitado" to true))["rolId"].asInt()
    fun estadoRepublica() = insert("estadoRepublica", mapOf("estadoRepublica" to "Oaxaca", "pais" to "MX"))["estadoRepublicaId"].asInt()
    /**
     * The usuarioId is random so each call gets its own key, and the password secreto is the one
     * AuthTest logs in with.
     */
    fun usuarioBody() = mapOf(
        "usuarioId" to Utils.getRandomString(), "nombresUsuario" to "Ana", "apellidosUsuario" to "Ruiz",
        "correoElectronico" to "ana@example.com", "password" to "secreto", "rolId" to rol()
    )
    fun usuario() = insert("usuario", usuarioBody())["usuarioId"].asText()
    /**
     * The random nombresEncuestado lets CrudTest find each row by name; every call also inserts
     * its own estadoRepublica and usuario.
     */
    fun encuestadoBody(encuestaId: Int) = mapOf(
        "nombresEncuestado" to Utils.getRandomString(), "apellidosEncuestado" to "Lopez", "correoElectronico" to "e@example.com",
        "direccion" to "Calle 1", "municipio" to "Centro", "estadoRepublicaId" to estadoRepublica(), "telefono" to "555",
        "encuestaId" to encuestaId, "usuarioId" to usuario(), "fechaInicio" to 1L, "fechaFin" to 2L
    )

    fun seccionBody(encuestaId: Int) = mapOf(
        "seccion" to "Seccion", "encuestaId" to encuestaId, "orden" to 1, "numeroSeccion" to "1", "descripcion" to "d"
    )
    /**
     * Building this body inserts a seccion and a tipoPregunta under the given encuesta, so one
     * call adds two rows before the pregunta itself.
     */
    fun preguntaBody(encuestaId: Int) = mapOf(
        "pregunta" to "Pregunta", "encuestaId" to encuestaId, "seccionId" to insert("seccion", seccionBody(encuestaId))["seccionId"].asInt(),
        "numeroPregunta" to "1", "orden" to 1, "descripcion" to "d",
        "tipoPreguntaId" to insert("tipoPregunta", mapOf("tipoPregunta" to "Cerrada", "control" to "radio"))["tipoPreguntaId"].asInt(),
        "obligatorio" to true, "habilitado" to true
    )
    /**
     * Building this body inserts a whole pregunta with its seccion and tipoPregunta, plus a
     * tipoOpcion.
     */
    fun opcionBody(encuestaId: Int) = mapOf(
        "opcion" to "Si", "descripcion" to "d", "numeroOpcion" to "1", "orden" to 1, "encuestaId" to encuestaId,
        "preguntaId" to insert("pregunta", preguntaBody(encuestaId))["preguntaId"].asInt(),
        "tipoOpcionId" to insert("tipoOpcion", mapOf("tipoOpcion" to "Unica"))["tipoOpcionId"].asInt(), "habilitado" to true
    )

    /**
     * One resource's whole CRUD job: insert (-50 on an existing id), get, list, exists, update
     * keeping created (-51 when missing), replace, delete (-51 when missing) and delete all.
     */
    fun checkCrud(
        resource: String,
        body: Map<String, Any>,
        change: Pair<String, Any>,
        listPath: String = "all",
        listKey: String
    ) {
        // The id field is named after the resource, e.g. institucion gives institucionId; id stays
        // a JsonNode so the list search compares it as JSON.
        val idField = "${resource}Id"
        val stored = insert(resource, body)
        val id = stored[idField]
        val withId = body + (idField to id)
        val modelPath = "$resource/${id.asText()}"
        // Posting the same body again with its new id must be refused with -50.
        assertEquals(-50, post("$resource/", withId).code())

        // listKey names the plural key the list comes under, and both the list and exists must see
        // the new row.
        assertEquals(stored[change.first], get(modelPath).content(resource)[change.first])
        assertTrue(get("$resource/$listPath").content(listKey).any { it[idField] == id })
        assertTrue(get("$resource/exists/${id.asText()}").content("exists").asBoolean())

        // The update sends created as 5, yet the reply must keep the stored created; values
        // compare as text, e.g. privilegio 3 against "3".
        val updated = put("$resource/", withId + change + ("created" to 5L)).content(resource)
        assertEquals(change.second.toString(), updated[change.first].asText())
        assertEquals(stored["created"], updated["created"])
        assertEquals(change.second.toString(), get(modelPath).content(resource)[change.first].asText())

        // Replacing with the first body puts the changed field back, and created must not be the 5
        // sent earlier.
        val replaced = post("$resource/replace", withId).content(resource)
        assertEquals(stored[change.first], replaced[change.first])
        assertNotEquals(5L, replaced["created"].asLong())

        // After a delete, get, put and a second delete must each give -51 and exists false;
        // deleting all rows then still gives 0.
        assertEquals(0, delete(modelPath).code())
        assertEquals(-51, get(modelPath).code())
        assertFalse(get("$resource/exists/${id.asText()}").content("exists").asBoolean())
        assertEquals(-51, put("$resource/", withId).code())
        assertEquals(-51, delete(modelPath).code())
        assertEquals(0, delete("$resource/all").code())
    }
}
