/*
 * Serves REST endpoints under /api/requests/tipoPregunta that list, read, create, replace, update,
 * delete and check TipoPregunta records, keyed by an Int id. Storage work goes to
 * TipoPreguntaServiceAPI, and TipoPreguntaRepository is used only for the duplicate check on
 * insert. Writes stamp created and updated as epoch seconds taken from a single Instant; update
 * keeps the stored created value instead. The overloaded handleResult wraps one entity or a list
 * in a Result with HTTP 200, and any exception inside a handler becomes HandleHelper's
 * connection-error response.
 */
package com.zenbemex.harper.controllers

import com.zenbemex.harper.helpers.HandleHelper
import com.zenbemex.harper.models.entity.TipoPregunta
import com.zenbemex.harper.repositories.TipoPreguntaRepository
import com.zenbemex.harper.retrofit.models.Result
import com.zenbemex.harper.retrofit.models.entity.TipoPreguntaListResponse
import com.zenbemex.harper.retrofit.models.entity.TipoPreguntaResponse
import com.zenbemex.harper.services.api.TipoPreguntaServiceAPI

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
@RequestMapping("/api/requests/tipoPregunta")
@CrossOrigin("*")
class TipoPreguntaController {

    /**
     * Spring sets both collaborators by field injection after construction; lateinit throws if
     * either is read before the bean is initialised.
     */
    @Autowired
    private lateinit var service: TipoPreguntaServiceAPI

    @Autowired
    private lateinit var repository: TipoPreguntaRepository

    @GetMapping("/all")
    fun getAll(@RequestHeader headers: Map<String, String>): ResponseEntity<Result> {
        return try {
            HandleHelper.printHeaders(headers)

            // A null list from the service maps to the generic error response, while a non-null
            // list returns 200 even when it is empty.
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
        @PathVariable id: Int
    ): ResponseEntity<Result> = try {

        // A null from the service means no row has this id, so the not-exists response is
        // returned; this route does not print the headers.
        service.getModel(id)?.let { result ->
            handleResult(result)
        } ?: HandleHelper.handleNotExists()
    } catch (ex: Exception) {
        HandleHelper.handleErrorConnection(ex)
    }

    @PostMapping("/")
    fun insert(
        @RequestHeader headers: Map<String, String>,
        @RequestBody tipoPregunta: TipoPregunta
    ): ResponseEntity<Result> {
        return try {
            HandleHelper.printHeaders(headers)

            // The duplicate check goes straight to the repository, and the early return inside try
            // stops the request before anything is written.
            if (repository.existsById(tipoPregunta.tipoPreguntaId)) {
                return HandleHelper.handleExists()
            }

            // One Instant feeds both timestamps, so a record inserted at second 1000 starts with
            // created and updated both equal to 1000.
            val instant = Instant.now()
            val created = instant.epochSecond
            val updated = instant.epochSecond

            // Only tipoPregunta and control are copied from the body; tipoPreguntaId is not
            // passed, so the constructor's default applies, and any timestamps the client sent are
            // discarded.
            val timeModel = TipoPregunta(
                tipoPregunta = tipoPregunta.tipoPregunta,
                control = tipoPregunta.control,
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
     * Unlike update, replace does no existence check and resets created to now: a record created
     * at 1000 and replaced at 2000 ends with created and updated both 2000.
     */
    @PostMapping("/replace")
    fun replace(
        @RequestHeader headers: Map<String, String>,
        @RequestBody tipoPregunta: TipoPregunta
    ): ResponseEntity<Result> {
        return try {
            HandleHelper.printHeaders(headers)
            val instant = Instant.now()
            val created = instant.epochSecond
            val updated = instant.epochSecond

            val timeModel = TipoPregunta(
                tipoPreguntaId = tipoPregunta.tipoPreguntaId,
                tipoPregunta = tipoPregunta.tipoPregunta,
                control = tipoPregunta.control,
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
        @RequestBody tipoPregunta: TipoPregunta
    ): ResponseEntity<Result> {

        return try {
            HandleHelper.printHeaders(headers)
            // The stored record is loaded first so that its created value survives the write:
            // created at 1000 and updated at 2000 gives created 1000 and updated 2000.
            val model = service.getModel(tipoPregunta.tipoPreguntaId)

            if (model != null) {
                val updated = Instant.now().epochSecond

                val timeModel = TipoPregunta(
                    tipoPreguntaId = tipoPregunta.tipoPreguntaId,
                    tipoPregunta = tipoPregunta.tipoPregunta,
                    control = tipoPregunta.control,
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
        @PathVariable id: Int
    ): ResponseEntity<Result> {
        return try {
            HandleHelper.printHeaders(headers)
            // Existence is checked through the service first, so a missing id gets the not-exists
            // response and never reaches service.delete.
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
     * Spring prefers the literal /all pattern over /{id}, so DELETE /all lands in this overload
     * rather than the Int-keyed delete.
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
        @PathVariable id: Int
    ): ResponseEntity<Result> = try {
        HandleHelper.printHeaders(headers)
        val exists: Boolean = service.exists(id)
        // The boolean is wrapped by HandleHelper rather than passed through handleResult, which
        // only accepts entities.
        HandleHelper.handleBoolResult(exists)
    } catch (ex: Exception) {
        HandleHelper.handleErrorConnection(ex)
    }

    /**
     * Kotlin picks the overload by argument type: a single entity becomes TipoPreguntaResponse,
     * and a list goes to the overload below.
     */
    private fun handleResult(@NonNull model: TipoPregunta): ResponseEntity<Result> {
        val content = TipoPreguntaResponse(model)
        val result = Result(content)

        return ResponseEntity(result, HttpStatus.OK)
    }

    /**
     * Lists are wrapped in TipoPreguntaListResponse and returned with HTTP 200, the same status as
     * the single-entity case.
     */
    private fun handleResult(@NonNull list: List<TipoPregunta>): ResponseEntity<Result> {
        val content = TipoPreguntaListResponse(list)
        val result = Result(content)

        return ResponseEntity(result, HttpStatus.OK)
    }

}
