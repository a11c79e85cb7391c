/*
 * Serves CRUD endpoints for Institucion records. Each handler catches any exception and returns
 * HandleHelper.handleErrorConnection's response in its place. Lookups, replace, update, delete and
 * exists call the service, while insert checks the repository for an existing id before building a
 * new model. Timestamps come from the server clock and not from the body: insert and replace set
 * created and updated to the same epoch second, and update carries the stored created value
 * forward. The private handleResult overloads wrap a single Institucion or a list in Result with
 * status 200.
 */
package com.zenbemex.harper.controllers

import com.zenbemex.harper.helpers.HandleHelper
import com.zenbemex.harper.models.entity.Institucion
import com.zenbemex.harper.repositories.InstitucionRepository
import com.zenbemex.harper.retrofit.models.Result
import com.zenbemex.harper.retrofit.models.entity.InstitucionListResponse
import com.zenbemex.harper.retrofit.models.entity.InstitucionResponse
import com.zenbemex.harper.services.api.InstitucionServiceAPI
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
@RequestMapping(value = ["/api/requests/institucion"])
@CrossOrigin(origins = ["*"])
class InstitucionController {
    /**
     * Both fields are lateinit and injected by Spring, so using either before injection throws
     * UninitializedPropertyAccessException.
     */
    @Autowired lateinit var service: InstitucionServiceAPI
    @Autowired lateinit var repository: InstitucionRepository

    @GetMapping(value = ["/all"])
    fun getAll(@RequestHeader headers: @JvmSuppressWildcards Map<String, String>): ResponseEntity<Result> {
        // The value of the whole try/catch expression is the handler's response.
        return try {
            HandleHelper.printHeaders(headers)
            val result = service.getAll()
            if (result !== null) {
                // The call resolves to the List overload of handleResult by the static argument
                // type.
                handleResult(result)
            } else {
                // Only a null list reaches the general error response; an empty list is still
                // returned with status 200.
                HandleHelper.handleError()
            }
        } catch (ex: Exception) {
            HandleHelper.handleErrorConnection(ex)
        }
    }

    @GetMapping(value = ["/{id}"])
    fun getModel(@RequestHeader headers: @JvmSuppressWildcards Map<String, String>, @PathVariable id: Int): ResponseEntity<Result> {
        return try {
            // Headers are not printed in this handler, unlike most others here. A null result is
            // reported through handleNotExists.
            val result = service.getModel(id)
            if (result !== null) {
                handleResult(result)
            } else {
                HandleHelper.handleNotExists()
            }
        } catch (ex: Exception) {
            HandleHelper.handleErrorConnection(ex)
        }
    }

    @PostMapping(value = ["/"])
    fun insert(@RequestHeader headers: @JvmSuppressWildcards Map<String, String>, @RequestBody institucion: Institucion): ResponseEntity<Result> {
        return try {
            HandleHelper.printHeaders(headers)

            // The body's institucionId is used only for this duplicate check and is not passed to
            // the new model.
            val exists = repository.existsById(institucion.institucionId)
            if (exists) {
                // Returning here skips the insert, so a duplicate id never reaches the service.
                return HandleHelper.handleExists()
            }

            // Instant is read once so created and updated hold the same epoch second, for example
            // both 1700000000.
            val now = Instant.now()
            // The constructor without an id is used; institucion, siglas and habilitado are copied
            // from the body.
            val timeModel = Institucion(
                institucion.institucion,
                institucion.siglas,
                institucion.habilitado,
                now.epochSecond,
                now.epochSecond)

            val result = service.insert(timeModel)
            handleResult(result)
        } catch (ex: Exception) {
            HandleHelper.handleErrorConnection(ex)
        }
    }

    @PostMapping(value = ["/replace"])
    fun replace(@RequestHeader headers: @JvmSuppressWildcards Map<String, String>, @RequestBody institucion: Institucion): ResponseEntity<Result> {
        return try {
            HandleHelper.printHeaders(headers)

            // The record is neither looked up nor required to exist first, and its created value
            // is overwritten: both fields get the same current second, for example 1700000500.
            val now = Instant.now()
            val timeModel = Institucion(
                institucion.institucionId,
                institucion.institucion,
                institucion.siglas,
                institucion.habilitado,
                now.epochSecond,
                now.epochSecond)

            val result = service.replace(timeModel)
            handleResult(result)
        } catch (ex: Exception) {
            HandleHelper.handleErrorConnection(ex)
        }
    }

    @PutMapping(value = ["/"])
    fun update(@RequestHeader headers: @JvmSuppressWildcards Map<String, String>, @RequestBody institucion: Institucion): ResponseEntity<Result> {
        return try {
            HandleHelper.printHeaders(headers)

            // The stored record is read first so its created value is kept. Only updated moves to
            // now: created 1600000000 stays, and updated becomes the current epoch second.
            val foundModel = service.getModel(institucion.institucionId)
            // A null lookup sends the not-exists response without calling service.update.
            if (foundModel !== null) {
                val now = Instant.now()
                val timeModel = Institucion(
                    institucion.institucionId,
                    institucion.institucion,
                    institucion.siglas,
                    institucion.habilitado,
                    foundModel.created,
                    now.epochSecond)

                val result = service.update(timeModel)
                handleResult(result)
            } else {
                HandleHelper.handleNotExists()
            }
        } catch (ex: Exception) {
            HandleHelper.handleErrorConnection(ex)
        }
    }

    @DeleteMapping(value = ["/{id}"])
    fun delete(@RequestHeader headers: @JvmSuppressWildcards Map<String, String>, @PathVariable id: Int): ResponseEntity<Result> {
        return try {
            HandleHelper.printHeaders(headers)
            // The existence check comes before the delete, so an unknown id ends in
            // handleNotExists and service.delete is not called.
            val foundModel = service.getModel(id)
            if (foundModel !== null) {
                service.delete(id)
                // The reply does not depend on anything returned by service.delete.
                HandleHelper.handleSuccess()
            } else {
                HandleHelper.handleNotExists()
            }
        } catch (ex: Exception) {
            HandleHelper.handleErrorConnection(ex)
        }
    }

    // Only reports success; no records are removed.
    @DeleteMapping(value = ["/all"])
    fun delete(@RequestHeader headers: @JvmSuppressWildcards Map<String, String>): ResponseEntity<Result> {
        return try {
            HandleHelper.handleSuccess()
        } catch (ex: Exception) {
            HandleHelper.handleErrorConnection(ex)
        }
    }

    @GetMapping(value = ["/exists/{id}"])
    fun exists(@RequestHeader headers: @JvmSuppressWildcards Map<String, String>, @PathVariable id: Int): ResponseEntity<Result> {
        return try {
            HandleHelper.printHeaders(headers)
            val result = service.exists(id)
            // The boolean goes straight to handleBoolResult, so a missing id does not produce the
            // not-exists response here.
            HandleHelper.handleBoolResult(result)
        } catch (ex: Exception) {
            HandleHelper.handleErrorConnection(ex)
        }
    }

    /**
     * Wraps one model in InstitucionResponse and then in Result, always with HttpStatus.OK.
     */
    private fun handleResult(@NonNull model: Institucion): ResponseEntity<Result> {
        val content = InstitucionResponse(model)
        val result = Result(content)
        return ResponseEntity(result, HttpStatus.OK)
    }

    /**
     * Wraps a list in InstitucionListResponse and Result, so an empty list is also sent with
     * status 200.
     */
    private fun handleResult(@NonNull list: List<Institucion>): ResponseEntity<Result> {
        val content = InstitucionListResponse(list)
        val result = Result(content)
        return ResponseEntity(result, HttpStatus.OK)
    }
}
