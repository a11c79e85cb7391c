/*
 * Serves HTTP endpoints under /api/requests/seccion to list, read, create, replace, update, delete
 * and check Seccion records. Every handler runs inside try/catch, so an exception from the
 * service, the repository or a helper becomes the handleErrorConnection response. Single-record
 * reads and all writes go through SeccionServiceAPI. SeccionRepository is used only for the
 * listing by encuesta and for the duplicate check before insert. Write handlers rebuild the
 * Seccion from the request body with fresh epoch-second timestamps, and the private handleResult
 * overloads wrap results in a Result with status OK.
 */
package com.zenbemex.harper.controllers

import com.zenbemex.harper.helpers.HandleHelper.Companion.handleBoolResult
import com.zenbemex.harper.helpers.HandleHelper.Companion.handleError
import com.zenbemex.harper.helpers.HandleHelper.Companion.handleErrorConnection
import com.zenbemex.harper.helpers.HandleHelper.Companion.handleExists
import com.zenbemex.harper.helpers.HandleHelper.Companion.handleNotExists
import com.zenbemex.harper.helpers.HandleHelper.Companion.handleSuccess
import com.zenbemex.harper.helpers.HandleHelper.Companion.printHeaders
import com.zenbemex.harper.models.entity.Seccion
import com.zenbemex.harper.repositories.SeccionRepository
import com.zenbemex.harper.retrofit.models.Result
import com.zenbemex.harper.retrofit.models.entity.SeccionListResponse
import com.zenbemex.harper.retrofit.models.entity.SeccionResponse
import com.zenbemex.harper.services.api.SeccionServiceAPI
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
@RequestMapping("/api/requests/seccion")
@CrossOrigin("*")
class SeccionController {

    /**
     * Filled in by Spring field injection; because it is lateinit, reading it before injection
     * throws instead of yielding null.
     */
    @Autowired private lateinit var service: SeccionServiceAPI

    @Autowired private lateinit var repository: SeccionRepository

    @GetMapping("/all/encuestaId/{id}")
    fun getAll(@RequestHeader headers: Map<String, String>, @PathVariable("id") id: Int): ResponseEntity<Result> {
        return try {
            printHeaders(headers)

            // A null from the repository goes to handleError, while any non-null list, including
            // an empty one, is sent as a list response with OK.
            repository.findAllByEncuestaId(id)?.let {
                handleResult(it)
            } ?: handleError()
        } catch (ex: Exception) {
            handleErrorConnection(ex)
        }
    }

    @GetMapping("/{id}")
    fun getModel(@RequestHeader headers: Map<String, String>, @PathVariable("id") id: Int): ResponseEntity<Result> {
        return try {
            // A null result means there is no record with this id and is answered by
            // handleNotExists.
            service.getModel(id)?.let {
                handleResult(it)
            } ?: handleNotExists()
        } catch (ex: Exception) {
            handleErrorConnection(ex)
        }
    }

    @PostMapping("/")
    fun insert(@RequestHeader headers: Map<String, String>, @RequestBody seccion: Seccion): ResponseEntity<Result> {
        return try {
            printHeaders(headers)

            // The duplicate check runs before any write. The early return inside try still leaves
            // through handleExists, so nothing is inserted for an id that is already taken.
            val exists = repository.existsById(seccion.seccionId)

            if (exists) return handleExists()

            // A single Instant is read, so created and updated always hold the same second; a
            // request handled at epoch second 500 stores 500 in both.
            val instant = Instant.now()
            val created = instant.epochSecond
            val updated = instant.epochSecond

            // seccionId is not passed here, so the new model takes whatever default the Seccion
            // constructor gives that parameter, not the id from the body.
            val timeModel = Seccion(
                seccion = seccion.seccion,
                encuestaId = seccion.encuestaId,
                orden = seccion.orden,
                numeroSeccion = seccion.numeroSeccion,
                descripcion = seccion.descripcion,
                created = created,
                updated = updated,
            )

            val modelDb = service.insert(timeModel)

            handleResult(modelDb)
        } catch (ex: Exception) {
            handleErrorConnection(ex)
        }
    }

    @PostMapping("/replace")
    fun replace(@RequestHeader headers: Map<String, String>, @RequestBody seccion: Seccion): ResponseEntity<Result> {
        return try {
            printHeaders(headers)

            // Replace does not read the stored row, so created is reset to the current second
            // along with updated even when the id already exists.
            val instant = Instant.now()
            val created = instant.epochSecond
            val updated = instant.epochSecond

            // The body's seccionId is kept so the service's replace can target that record.
            val timeModel = Seccion(
                seccionId = seccion.seccionId,
                seccion = seccion.seccion,
                encuestaId = seccion.encuestaId,
                orden = seccion.orden,
                numeroSeccion = seccion.numeroSeccion,
                descripcion = seccion.descripcion,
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
    fun update(@RequestHeader headers: Map<String, String>, @RequestBody seccion: Seccion): ResponseEntity<Result> {
        return try {
            printHeaders(headers)

            // The stored record is fetched first, both to turn an unknown id into handleNotExists
            // and to keep its original created value.
            service.getModel(seccion.seccionId)?.let {
                val updated = Instant.now().epochSecond

                // For a stored created of 100 and a call at second 250, the saved model has
                // created 100 and updated 250. All other fields come from the body.
                val timeModel = Seccion(
                    seccionId = seccion.seccionId,
                    seccion = seccion.seccion,
                    encuestaId = seccion.encuestaId,
                    orden = seccion.orden,
                    numeroSeccion = seccion.numeroSeccion,
                    descripcion = seccion.descripcion,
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

            // The lookup before delete makes a missing id return handleNotExists, so delete is
            // only called for an id the service reported as present.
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
            // Returns handleSuccess without calling the service or the repository.
            handleSuccess()
        } catch (ex: Exception) {
            handleErrorConnection(ex)
        }
    }

    @GetMapping("/exists/{id}")
    fun exists(@RequestHeader headers: Map<String, String>, @PathVariable id: Int): ResponseEntity<Result> {
        return try {
            printHeaders(headers)
            // Both true and false are passed to handleBoolResult; there is no separate not-found
            // branch here.
            val exists = service.exists(id)

            handleBoolResult(exists)
        } catch (ex: Exception) {
            handleErrorConnection(ex)
        }
    }

    /**
     * Wraps one entity as SeccionResponse inside Result. Kotlin chooses between this overload and
     * the list overload by the static type of the argument.
     */
    private fun handleResult(model: Seccion): ResponseEntity<Result> {
        val content = SeccionResponse(model)

        val result = Result(content)

        return ResponseEntity(result, HttpStatus.OK)
    }

    /**
     * Used for the listing by encuesta id; the whole list becomes one SeccionListResponse.
     */
    private fun handleResult(list: List<Seccion>): ResponseEntity<Result> {
        val content = SeccionListResponse(list)

        val result = Result(content)

        return ResponseEntity(result, HttpStatus.OK)
    }
}
