/*
 * Serves HTTP endpoints under /api/requests/tipoOpcion to list, read, create, replace, update,
 * delete and check TipoOpcion records. Each handler wraps its work in try/catch and sends any
 * exception to handleErrorConnection. All reads and writes go through TipoOpcionServiceAPI, and
 * TipoOpcionRepository is consulted only to reject duplicate ids on insert. Write handlers build a
 * new TipoOpcion from the body's tipoOpcion text plus epoch-second timestamps, and the two
 * handleResult overloads turn entities into Result responses with status OK.
 */
package com.zenbemex.harper.controllers

import com.zenbemex.harper.helpers.HandleHelper.Companion.handleBoolResult
import com.zenbemex.harper.helpers.HandleHelper.Companion.handleError
import com.zenbemex.harper.helpers.HandleHelper.Companion.handleErrorConnection
import com.zenbemex.harper.helpers.HandleHelper.Companion.handleExists
import com.zenbemex.harper.helpers.HandleHelper.Companion.handleNotExists
import com.zenbemex.harper.helpers.HandleHelper.Companion.handleSuccess
import com.zenbemex.harper.helpers.HandleHelper.Companion.printHeaders
import com.zenbemex.harper.models.entity.TipoOpcion
import com.zenbemex.harper.repositories.TipoOpcionRepository
import com.zenbemex.harper.retrofit.models.Result
import com.zenbemex.harper.retrofit.models.entity.TipoOpcionListResponse
import com.zenbemex.harper.retrofit.models.entity.TipoOpcionResponse
import com.zenbemex.harper.services.api.TipoOpcionServiceAPI
import java.time.Instant
import org.springframework.beans.factory.annotation.Autowired
import org.springframework.http.HttpStatus
import org.springframework.http.ResponseEntity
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
@RequestMapping("/api/requests/tipoOpcion")
@CrossOrigin("*")
class TipoOpcionController {

    /**
     * Injected by Spring; lateinit defers initialization until injection, and access before that
     * throws.
     */
    @Autowired private lateinit var service: TipoOpcionServiceAPI

    @Autowired private lateinit var repository: TipoOpcionRepository

    @GetMapping("/all")
    fun getAll(@RequestHeader headers: Map<String, String>): ResponseEntity<Result> {
        return try {
            printHeaders(headers)

            // Unlike the Seccion listing, this one goes through the service. A null yields
            // handleError, and a non-null list, even an empty one, is returned with OK.
            service.getAll()?.let {
                handleResult(it)
            } ?: handleError()
        } catch (ex: Exception) {
            handleErrorConnection(ex)
        }
    }

    @GetMapping("/{id}")
    fun getModel(@RequestHeader headers: Map<String, String>, @PathVariable("id") id: Int): ResponseEntity<Result> {
        return try {
            // A null from the service maps to handleNotExists.
            service.getModel(id)?.let {
                handleResult(it)
            } ?: handleNotExists()
        } catch (ex: Exception) {
            handleErrorConnection(ex)
        }
    }

    @PostMapping("/")
    fun insert(@RequestHeader headers: Map<String, String>, @RequestBody tipoOpcion: TipoOpcion): ResponseEntity<Result> {
        return try {
            printHeaders(headers)

            // When the id is already stored, the method returns handleExists at once and no insert
            // happens.
            val exists = repository.existsById(tipoOpcion.tipoOpcionId)

            if (exists) return handleExists()

            // Created and updated come from one Instant, so both carry the same second, for
            // example 800 and 800.
            val instant = Instant.now()
            val created = instant.epochSecond
            val updated = instant.epochSecond

            // Only the tipoOpcion text and the timestamps are copied. tipoOpcionId falls back to
            // the constructor's default rather than the body's id.
            val timeModel = TipoOpcion(
                tipoOpcion = tipoOpcion.tipoOpcion, created = created, updated = updated
            )

            val modelDb = service.insert(timeModel)

            handleResult(modelDb)
        } catch (ex: Exception) {
            handleErrorConnection(ex)
        }
    }

    @PostMapping("/replace")
    fun replace(@RequestHeader headers: Map<String, String>, @RequestBody tipoOpcion: TipoOpcion): ResponseEntity<Result> {
        return try {
            printHeaders(headers)

            // No stored row is read, so replace always writes created as the current second,
            // overwriting any earlier creation time.
            val instant = Instant.now()
            val created = instant.epochSecond
            val updated = instant.epochSecond

            // The body's id is kept so the service's replace acts on that record.
            val timeModel = TipoOpcion(
                tipoOpcionId = tipoOpcion.tipoOpcionId,
                tipoOpcion = tipoOpcion.tipoOpcion,
                created = created,
                updated = updated
            )

            val modelDb = service.replace(timeModel)

            handleResult(modelDb)
        } catch (ex: Exception) {
            handleErrorConnection(ex)
        }
    }

    @PutMapping("/")
    fun update(@RequestHeader headers: Map<String, String>, @RequestBody tipoOpcion: TipoOpcion): ResponseEntity<Result> {
        return try {
            printHeaders(headers)

            // The existing row supplies the created value to preserve. An id the service cannot
            // find ends in handleNotExists without calling update.
            service.getModel(tipoOpcion.tipoOpcionId)?.let {
                val updated = Instant.now().epochSecond

                // For example, a stored created of 40 updated at second 90 is saved with created
                // 40 and updated 90, and the text from the body.
                val timeModel = TipoOpcion(
                    tipoOpcionId = tipoOpcion.tipoOpcionId,
                    tipoOpcion = tipoOpcion.tipoOpcion,
                    created = it.created,
                    updated = updated
                )

                val modelDb = service.update(timeModel)

                handleResult(modelDb)
            } ?: handleNotExists()
        } catch (ex: Exception) {
            handleErrorConnection(ex)
        }
    }

    @DeleteMapping("/{id}")
    fun delete(@RequestHeader headers: Map<String, String>, @PathVariable("id") id: Int): ResponseEntity<Result> {
        return try {
            printHeaders(headers)

            // Delete is reached only after getModel returns non-null; otherwise the response is
            // handleNotExists.
            service.getModel(id)?.let {
                service.delete(id)
                handleSuccess()
            } ?: handleNotExists()
        } catch (ex: Exception) {
            handleErrorConnection(ex)
        }
    }

    @DeleteMapping("/all")
    fun delete(@RequestHeader headers: Map<String, String>): ResponseEntity<Result> {
        return try {
            // Answers with handleSuccess and touches neither the service nor the repository.
            handleSuccess()
        } catch (ex: Exception) {
            handleErrorConnection(ex)
        }
    }

    @GetMapping("/exists/{id}")
    fun exists(@RequestHeader headers: Map<String, String>, @PathVariable id: Int): ResponseEntity<Result> {
        return try {
            printHeaders(headers)
            // The service's boolean is passed straight to handleBoolResult for both outcomes.
            val exists = service.exists(id)

            handleBoolResult(exists)
        } catch (ex: Exception) {
            handleErrorConnection(ex)
        }
    }

    /**
     * Single-entity overload: wraps the model in TipoOpcionResponse and then Result.
     */
    private fun handleResult(model: TipoOpcion): ResponseEntity<Result> {
        val content = TipoOpcionResponse(model)

        val result = Result(content)

        return ResponseEntity(result, HttpStatus.OK)
    }

    /**
     * List overload used by getAll; the list is wrapped in TipoOpcionListResponse.
     */
    private fun handleResult(list: List<TipoOpcion>): ResponseEntity<Result> {
        val content = TipoOpcionListResponse(list)

        val result = Result(content)

        return ResponseEntity(result, HttpStatus.OK)
    }
}
