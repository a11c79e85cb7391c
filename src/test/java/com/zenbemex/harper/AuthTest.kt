/*
 * Checks the auth endpoints end to end: session login and logout, password encryption and
 * decryption, and that credential headers stay out of the log. One MockHttpSession is passed to
 * every call of a test so the login persists across requests.
 */
package com.zenbemex.harper

import com.zenbemex.harper.repositories.LoginRepository
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertNotEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.extension.ExtendWith
import org.springframework.beans.factory.annotation.Autowired
import org.springframework.boot.test.system.CapturedOutput
import org.springframework.boot.test.system.OutputCaptureExtension
import org.springframework.mock.web.MockHttpSession
import org.springframework.test.web.servlet.request.MockMvcRequestBuilders

class AuthTest : ApiTest() {

    @Autowired
    lateinit var loginRepository: LoginRepository

    /**
     * Posts the credentials with the session so a successful login is kept in it for later calls.
     */
    private fun login(usuarioId: String, password: String, session: MockHttpSession) =
        post("auth/login", mapOf("usuarioId" to usuarioId, "password" to password), session)

    @Test
    fun loginNeedsThePasswordAndKeepsTheUsuarioInTheSessionUntilLogout() {
        val usuarioId = usuario()
        val session = MockHttpSession()
        // With no login yet, reading the session and logging out both give -4; an unknown usuario
        // gives -51 and a wrong password -4, leaving the session empty.
        assertEquals(-4, post("auth/login/get", session = session).code())
        assertEquals(-4, post("auth/logout", session = session).code())
        assertEquals(-51, login("nadie", "secreto", session).code())
        assertEquals(-4, login(usuarioId, "otro", session).code())
        assertEquals(-4, post("auth/login/get", session = session).code())

        // The right password returns the usuario and keeps it in the session until logout clears
        // it.
        assertEquals(usuarioId, login(usuarioId, "secreto", session).content("usuario")["usuarioId"].asText())
        assertEquals(usuarioId, post("auth/login/get", session = session).content("usuario")["usuarioId"].asText())
        assertEquals(0, post("auth/logout", session = session).code())
        assertEquals(-4, post("auth/login/get", session = session).code())
    }

    @Test
    fun passwordIsStoredEncryptedAndOnlyItsOwnerDecryptsIt() {
        val usuarioId = usuario()
        // Reading the usuario back shows its stored password, which must not be the plain text.
        val stored = get("usuario/$usuarioId").content("usuario")["password"].asText()
        assertNotEquals("secreto", stored)
        // A hash from auth/encrypt must decrypt through the repository to the same text.
        val other = post("auth/encrypt", mapOf("password" to "abc123")).content("hash").asText()
        assertEquals("abc123", loginRepository.decryptPassword(other))

        val session = MockHttpSession()
        // Decrypting needs a login, and then works only on the logged-in usuario's own hash; any
        // other hash gives -4.
        assertEquals(-4, post("auth/decrypt", mapOf("hash" to stored), session).code())
        login(usuarioId, "secreto", session)
        assertEquals("secreto", post("auth/decrypt", mapOf("hash" to stored), session).content("password").asText())
        assertEquals(-4, post("auth/decrypt", mapOf("hash" to other), session).code())
    }

    @Test
    @ExtendWith(OutputCaptureExtension::class)
    fun credentialHeadersAreNotLogged(output: CapturedOutput) {
        // Sent straight through mockMvc, skipping call's status check, since only the log output
        // matters here.
        mockMvc.perform(MockMvcRequestBuilders.get("/api/requests/usuario/all")
            .header("Authorization", "Basic c2VjcmV0bw==").header("Cookie", "JSESSIONID=galleta"))
        // The log must mark Authorization as hidden and print neither header's value.
        assertTrue(output.out.contains("Header Authorization: (hidden)"))
        assertFalse(output.out.contains("c2VjcmV0bw==") || output.out.contains("galleta"))
    }
}
