/*
 * Serves REST endpoints under /api/requests/usuario that list, read, create, replace, update,
 * delete and check Usuario records, keyed by a String id, with storage delegated to
 * UsuarioServiceAPI. UsuarioRepository is used only for the duplicate check on insert, and
 * LoginRepository encrypts the password on insert, replace and update. A null from encryption ends
 * the request with HandleHelper's generic error. Insert and replace stamp created and updated from
 * one Instant, while update carries the stored created forward. handleResult wraps results in a
 * Result with HTTP 200, and any exception becomes HandleHelper's connection-error response.
 */
package com.zenbemex.harper.controllers

import com.zenbemex.harper.helpers.HandleHelper
import com.zenbemex.harper.models.entity.Usuario
import com.zenbemex.harper.repositories.LoginRepository
import com.zenbemex.harper.repositories.UsuarioRepository
import com.zenbemex.harper.retrofit.models.Result
import com.zenbemex.harper.retrofit.models.entity.UsuarioListResponse
import com.zenbemex.harper.retrofit.models.entity.UsuarioResponse
import com.zenbemex.harper.services.api.UsuarioServiceAPI

import java.time.Instant

import org.springframework.beans.factory.annotation.Autowired
import org.springframework.http.HttpStatus
import org.springframework.http.ResponseEntity
import org.springframework.lang.NonNull
import org.springframework.web.bind.annotation.CrossOrigin
import org.springframework.web.bind.annotation.DeleteMapping
import org.springframework.web.bind.annotation.GetMapping
import org.springframework.web.bind.annotation.PathVariable
import org.springframework.web.bind.annotation.PostMapping
import org.springframework.web.bind.annotation.PutMapping
import org.springframework.web.bind.annotation.RequestBody
import org.springframework.web.bind.annotation.RequestHeader
import org.springframework.web.bind.annotation.RequestMapping
import org.springframework.web.bind.annotation.RestController

@RestController
@RequestMapping("/api/requests/usuario")
@CrossOrigin("*")
class UsuarioController {

    /**
     * All three collaborators are field-injected lateinit properties, so they are usable only
     * after Spring has built the bean.
     */
    @Autowired
    private lateinit var service: UsuarioServiceAPI

    @Autowired
    private lateinit var usuarioRepository: UsuarioRepository

    @Autowired
    private lateinit var loginRepository: LoginRepository

    @GetMapping("/all")
    fun getAll(@RequestHeader headers: Map<String, String>): ResponseEntity<Result> {
        return try {
            HandleHelper.printHeaders(headers)

            // A null list from the service yields the generic error response; an empty but
            // non-null list still returns 200.
            service.getAll()?.let { result ->
                handleResult(result)
            } ?: HandleHelper.handleError()
        } catch (ex: Exception) {
            HandleHelper.handleErrorConnection(ex)
        }
    }

    @GetMapping("/{id}")
    fun getModel(
        @RequestHeader headers: Map<String, String>,
        @PathVariable id: String
    ): ResponseEntity<Result> = try {

        // The String id is passed to the service as it is; a null result becomes not-exists, and
        // this route skips printing the headers.
        service.getModel(id)?.let { result ->
            handleResult(result)
        } ?: HandleHelper.handleNotExists()

    } catch (ex: Exception) {
        HandleHelper.handleErrorConnection(ex)
    }

    @PostMapping("/")
    fun insert(
        @RequestHeader headers: Map<String, String>,
        @RequestBody usuario: Usuario
    ): ResponseEntity<Result> {
        return try {
            HandleHelper.printHeaders(headers)

            // The duplicate check uses the repository directly, and returning from inside try ends
            // the request before any encryption or write happens.
            if (usuarioRepository.existsById(usuario.usuarioId)) {
                return HandleHelper.handleExists()
            }

            // Both timestamps come from one Instant, so a user inserted at second 1000 has created
            // and updated both equal to 1000.
            val instant = Instant.now()
            val created = instant.epochSecond
            val updated = instant.epochSecond

            // The elvis return makes a failed encryption end the request with the generic error,
            // so a user is never stored without an encrypted password.
            val passwordEncrypted = loginRepository.encryptPassword(usuario.password)
                ?: return HandleHelper.handleError()

            // Unlike the TipoPregunta insert, the client's usuarioId is kept, because the
            // duplicate check above is made against that same id.
            val timeModel = Usuario(
                usuarioId = usuario.usuarioId,
                nombresUsuario = usuario.nombresUsuario,
                apellidosUsuario = usuario.apellidosUsuario,
                correoElectronico = usuario.correoElectronico,
                password = passwordEncrypted,
                rolId = usuario.rolId,
                created = created,
                updated = updated
            )

            val result = service.insert(timeModel)
            handleResult(result)

        } catch (ex: Exception) {
            HandleHelper.handleErrorConnection(ex)
        }
    }

    /**
     * Replace makes no existence check and sets created to now, so a user created at 1000 and
     * replaced at 2000 ends with both timestamps at 2000.
     */
    @PostMapping("/replace")
    fun replace(
        @RequestHeader headers: Map<String, String>,
        @RequestBody usuario: Usuario
    ): ResponseEntity<Result> {
        return try {
            HandleHelper.printHeaders(headers)

            val instant = Instant.now()
            val created = instant.epochSecond
            val updated = instant.epochSecond

            // Encryption runs before the entity is built, so a null result leaves the stored
            // record untouched.
            val passwordEncrypted = loginRepository.encryptPassword(usuario.password)
                ?: return HandleHelper.handleError()

            val timeModel = Usuario(
                usuarioId = usuario.usuarioId,
                nombresUsuario = usuario.nombresUsuario,
                apellidosUsuario = usuario.apellidosUsuario,
                correoElectronico = usuario.correoElectronico,
                password = passwordEncrypted,
                rolId = usuario.rolId,
                created = created,
                updated = updated
            )

            val result = service.replace(timeModel)
            handleResult(result)
        } catch (ex: Exception) {
            HandleHelper.handleErrorConnection(ex)
        }
    }

    @PutMapping("/")
    fun update(
        @RequestHeader headers: Map<String, String>,
        @RequestBody usuario: Usuario
    ): ResponseEntity<Result> {

        return try {
            HandleHelper.printHeaders(headers)
            // The current record is read first, both to reject unknown ids with not-exists and to
            // keep its created timestamp.
            val model = service.getModel(usuario.usuarioId)

            if (model != null) {
                val updated = Instant.now().epochSecond

                // The password in the request body is encrypted on every update, so the stored
                // value is always derived from what the client sends in this call.
                val passwordEncrypted = loginRepository.encryptPassword(usuario.password)
                    ?: return HandleHelper.handleError()

                // created comes from the stored model and updated from now: created 1000 and
                // updated at 2000 gives 1000 and 2000.
                val timeModel = Usuario(
                    usuarioId = usuario.usuarioId,
                    nombresUsuario = usuario.nombresUsuario,
                    apellidosUsuario = usuario.apellidosUsuario,
                    correoElectronico = usuario.correoElectronico,
                    password = passwordEncrypted,
                    rolId = usuario.rolId,
                    created = model.created,
                    updated = updated
                )

                val result = service.update(timeModel)
                handleResult(result)
            } else {
                HandleHelper.handleNotExists()
            }
        } catch (ex: Exception) {
            HandleHelper.handleErrorConnection(ex)
        }

    }

    @DeleteMapping("/{id}")
    fun delete(
        @RequestHeader headers: Map<String, String>,
        @PathVariable id: String
    ): ResponseEntity<Result> {
        return try {
            HandleHelper.printHeaders(headers)
            // The lookup before deleting means a missing id returns not-exists instead of calling
            // service.delete.
            val model = service.getModel(id)

            if (model != null) {
                service.delete(id)
                HandleHelper.handleSuccess()
            } else {
                HandleHelper.handleNotExists()
            }
        } catch (ex: Exception) {
            HandleHelper.handleErrorConnection(ex)
        }
    }

    /**
     * Spring matches the literal /all before /{id}, so DELETE /all reaches this overload and is
     * not treated as a user id.
     */
    @DeleteMapping("/all")
    fun delete(
        @RequestHeader headers: Map<String, String>
    ): ResponseEntity<Result> = try {
        // No borra ningún registro; solo responde éxito
        HandleHelper.handleSuccess()
    } catch (ex: Exception) {
        HandleHelper.handleErrorConnection(ex)
    }

    @GetMapping("/exists/{id}")
    fun exists(
        @RequestHeader headers: Map<String, String>,
        @PathVariable id: String
    ): ResponseEntity<Result> = try {
        HandleHelper.printHeaders(headers)
        // The service's boolean goes to HandleHelper.handleBoolResult, because handleResult only
        // wraps Usuario values.
        val exists: Boolean = service.exists(id)
        HandleHelper.handleBoolResult(exists)
    } catch (ex: Exception) {
        HandleHelper.handleErrorConnection(ex)
    }

    /**
     * Kotlin resolves the overload by argument type; a single user is wrapped in UsuarioResponse
     * inside Result with HTTP 200.
     */
    private fun handleResult(@NonNull model: Usuario): ResponseEntity<Result> {
        val content = UsuarioResponse(model)
        val result = Result(content)

        return ResponseEntity(result, HttpStatus.OK)
    }

    /**
     * Lists go into UsuarioListResponse and come back with HTTP 200, matching the single-entity
     * overload.
     */
    private fun handleResult(@NonNull list: List<Usuario>): ResponseEntity<Result> {
        val content = UsuarioListResponse(list)
        val result = Result(content)

        return ResponseEntity(result, HttpStatus.OK)
    }

}
