package com.zenbemex.harper

import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNotEquals
import org.junit.jupiter.api.Test
import org.springframework.mock.web.MockHttpSession

class AuthTest : ApiTest() {

    @Test
    fun loginKeepsTheUsuarioInTheSessionUntilLogout() {
        val usuarioId = usuario()
        val session = MockHttpSession()
        assertEquals(-4, post("auth/login/get", session = session).code())
        assertEquals(-51, post("auth/login", mapOf("usuarioId" to "nadie"), session).code())

        assertEquals(usuarioId, post("auth/login", mapOf("usuarioId" to usuarioId), session).content("usuario")["usuarioId"].asText())
        assertEquals(usuarioId, post("auth/login/get", session = session).content("usuario")["usuarioId"].asText())
        assertEquals(0, post("auth/logout", session = session).code())
        assertEquals(-4, post("auth/login/get", session = session).code())
    }

    @Test
    fun encryptAndDecrypt() {
        val hash = post("auth/encrypt", mapOf("password" to "abc123")).content("hash").asText()
        assertNotEquals("abc123", hash)
        assertEquals("abc123", post("auth/decrypt", mapOf("hash" to hash)).content("password").asText())
        assertEquals(-1, post("auth/decrypt", mapOf("hash" to "no es un hash")).code())
    }
}
