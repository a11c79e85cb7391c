/*
 * Handles session-based sign-in over POST. login looks the user up through the service, has the
 * repository decrypt the stored password, compares it with the submitted one and, on a match,
 * stores the user's id in the servlet session under "usuarioId". getLogin, logout and decrypt all
 * read that same attribute, so they succeed only after a login in the same session. logout sets it
 * to an empty string rather than removing it. User payloads go through handleResult, and every
 * other outcome is a HandleHelper response.
 */
package com.zenbemex.harper.controllers

import com.zenbemex.harper.helpers.HandleHelper
import com.zenbemex.harper.models.auth.Hash
import com.zenbemex.harper.models.auth.Password
import com.zenbemex.harper.models.entity.Usuario
import com.zenbemex.harper.models.unique.UsuarioId
import com.zenbemex.harper.repositories.LoginRepository
import com.zenbemex.harper.retrofit.models.Result
import com.zenbemex.harper.retrofit.models.auth.HashResponse
import com.zenbemex.harper.retrofit.models.entity.UsuarioResponse
import com.zenbemex.harper.services.api.UsuarioServiceAPI
import javax.servlet.http.HttpServletRequest
import org.springframework.beans.factory.annotation.Autowired
import org.springframework.http.HttpStatus
import org.springframework.http.ResponseEntity
import org.springframework.web.bind.annotation.CrossOrigin
import org.springframework.web.bind.annotation.PostMapping
import org.springframework.web.bind.annotation.RequestBody
import org.springframework.web.bind.annotation.RequestHeader
import org.springframework.web.bind.annotation.RequestMapping
import org.springframework.web.bind.annotation.RestController

@RestController
@RequestMapping("/api/requests/auth")
@CrossOrigin(origins = ["*"])
class LoginController {

    /**
     * Spring injects both beans after construction; lateinit means any handler running before
     * injection would fail on first access.
     */
    @Autowired
    private lateinit var service: UsuarioServiceAPI

    @Autowired
    private lateinit var repository: LoginRepository

    @PostMapping("/login")
    fun login(request: HttpServletRequest, @RequestHeader headers: Map<String, String>, @RequestBody usuarioId: UsuarioId): ResponseEntity<Result> {
        return try {
            HandleHelper.printHeaders(headers)
            val result = service.getModel(usuarioId.usuarioId)
            if (result != null) {
                // The stored password is decrypted and compared as plain text with the submitted
                // one. A mismatch, or a null from decryption, returns not-authenticated before the
                // session is touched.
                if (repository.decryptPassword(result.password) != usuarioId.password)
                    return HandleHelper.handleNotAuthenticated()
                // Writing the id is what marks this session as logged in for getLogin, logout and
                // decrypt.
                request.session.setAttribute("usuarioId", result.usuarioId)
                handleResult(result)
            } else
                HandleHelper.handleNotExists()
        } catch (ex: Exception) {
            // Any exception from the service, the repository or the session becomes a
            // connection-error response.
            HandleHelper.handleErrorConnection(ex)
        }
    }

    @PostMapping("/login/get")
    fun getLogin(request: HttpServletRequest, @RequestHeader headers: Map<String, String>): ResponseEntity<Result> {
        return try {
            HandleHelper.printHeaders(headers)
            // The non-null cast throws when this session never logged in, and the catch below
            // turns that into not-authenticated. After logout the attribute is an empty string,
            // which the isNotEmpty check rejects.
            val usuarioId = request.session.getAttribute("usuarioId") as String
            if (usuarioId.isNotEmpty()) {
                val result = service.getModel(usuarioId)
                if (result != null)
                    handleResult(result)
                else
                    HandleHelper.handleNotAuthenticated()
            } else {
                HandleHelper.handleNotAuthenticated()
            }
        } catch (ex: Exception) {
            // Every failure here, including a failed service lookup, is reported as
            // not-authenticated rather than as a connection error.
            HandleHelper.handleNotAuthenticated()
        }
    }

    @PostMapping("/logout")
    fun logout(request: HttpServletRequest, @RequestHeader headers: Map<String, String>): ResponseEntity<Result> {
        return try {
            HandleHelper.printHeaders(headers)
            // A missing attribute is mapped to an empty string, so a session that never logged in
            // gets not-authenticated instead of an exception.
            val usuarioId = request.session.getAttribute("usuarioId") as String? ?: ""
            return if (usuarioId.isNotEmpty()) {
                // The attribute is emptied rather than removed, and the empty value is what
                // getLogin and decrypt treat as logged out.
                request.session.setAttribute("usuarioId", "")
                val result = Result(0, "success")
                ResponseEntity(result, HttpStatus.OK)
            } else
                HandleHelper.handleNotAuthenticated()
        } catch (ex: Exception) {
            HandleHelper.handleErrorConnection(ex)
        }
    }

    @PostMapping("/encrypt")
    fun encrypt(@RequestHeader headers: Map<String, String>, @RequestBody password: Password): ResponseEntity<Result> {
        // This handler has no try block, so an exception from the repository propagates out of the
        // method instead of becoming a HandleHelper response.
        HandleHelper.printHeaders(headers)
        val hash = repository.encryptPassword(password.password)
        // A null hash gives a generic error. On success the reply carries both the submitted
        // password and its hash.
        return if (hash != null) {
            val hashResponse = HashResponse(password.password, hash)
            val result = Result(0, "success", hashResponse)
            ResponseEntity(result, HttpStatus.OK)
        } else
            HandleHelper.handleError()
    }

    @PostMapping("/decrypt")
    fun decrypt(request: HttpServletRequest, @RequestHeader headers: Map<String, String>, @RequestBody hash: Hash): ResponseEntity<Result> {
        HandleHelper.printHeaders(headers)
        // Decryption is allowed only for a logged-in session whose own stored password equals the
        // submitted hash. A missing or empty id, an unknown user or a different hash all return
        // not-authenticated before the repository is called.
        val usuarioId = request.session.getAttribute("usuarioId") as String?
        if (usuarioId.isNullOrEmpty() || service.getModel(usuarioId)?.password != hash.hash)
            return HandleHelper.handleNotAuthenticated()
        val password = repository.decryptPassword(hash.hash)
        return if (password != null) {
            val response = HashResponse(password, hash.hash)
            val result = Result(0, "success", response)
            ResponseEntity(result, HttpStatus.OK)
        } else
            HandleHelper.handleError()
    }

    /**
     * Shared by login and getLogin: wraps the user in UsuarioResponse inside a Result and replies
     * with status 200.
     */
    private fun handleResult(model: Usuario): ResponseEntity<Result> {
        val content = UsuarioResponse(model)
        val result = Result(content)
        return ResponseEntity(result, HttpStatus.OK)
    }
}
