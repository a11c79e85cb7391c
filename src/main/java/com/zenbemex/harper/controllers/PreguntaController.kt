/*
 * Serves HTTP CRUD endpoints for Pregunta records under /api/requests/pregunta by calling the
 * injected PreguntaServiceAPI or PreguntaRepository and wrapping the outcome in a Result inside a
 * ResponseEntity. Every handler runs its work inside try/catch, so any exception becomes whatever
 * HandleHelper.handleErrorConnection builds. Write paths stamp epoch-second timestamps: insert and
 * replace set created and updated from one instant, while update keeps the stored created value
 * and refreshes only updated. Successful payloads go through the two private handleResult
 * overloads, one for a single record and one for a list, both answering with HTTP 200.
 */
package com.zenbemex.harper.controllers

import com.zenbemex.harper.helpers.HandleHelper
import com.zenbemex.harper.models.entity.Pregunta
import com.zenbemex.harper.repositories.PreguntaRepository
import com.zenbemex.harper.retrofit.models.Result
import com.zenbemex.harper.retrofit.models.entity.PreguntaListResponse
import com.zenbemex.harper.retrofit.models.entity.PreguntaResponse
import com.zenbemex.harper.services.api.PreguntaServiceAPI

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
@RequestMapping("/api/requests/pregunta")
@CrossOrigin("*")
class PreguntaController {

    /**
     * Field-injected by Spring; serves single-record lookups, the existence query and every write.
     */
    @Autowired
    private lateinit var service: PreguntaServiceAPI

    /**
     * Used directly only for the per-survey listing and for the duplicate check in insert.
     */
    @Autowired
    private lateinit var repository: PreguntaRepository

    @GetMapping(value = ["/all/encuestaId/{id}"])
    fun getAll(@RequestHeader headers: Map<String, String>, @PathVariable id: Int): ResponseEntity<Result> {
        return try {
            HandleHelper.printHeaders(headers)
            val result = repository.findAllByEncuestaId(id)
            // A null result goes to HandleHelper.handleError, while any non-null list, including
            // an empty one, is returned with 200 through the list overload of handleResult.
            if (result != null) handleResult(result) else HandleHelper.handleError()
        } catch (ex: Exception) {
            HandleHelper.handleErrorConnection(ex)
        }
    }

    @GetMapping(value = ["/{id}"])
    fun getModel(@RequestHeader headers: Map<String, String>, @PathVariable id: Int): ResponseEntity<Result> {
        return try {
            val result = service.getModel(id)
            // A missing record is reported through HandleHelper.handleNotExists rather than as an
            // error.
            if (result != null) handleResult(result) else HandleHelper.handleNotExists()
        } catch (ex: Exception) {
            HandleHelper.handleErrorConnection(ex)
        }
    }

    @PostMapping(value = ["/"])
    fun insert(
        @RequestHeader headers: Map<String, String>,
        @RequestBody pregunta: Pregunta
    ): ResponseEntity<Result> {
        return try {
            HandleHelper.printHeaders(headers)
            val exists = repository.existsById(pregunta.preguntaId)
            // The early return leaves the try block before the service is called, so a duplicate
            // preguntaId never reaches service.insert.
            if (exists) return HandleHelper.handleExists()
            // Both timestamps come from the same Instant, so a freshly inserted record always has
            // created equal to updated.
            val instant = Instant.now()
            val created = instant.epochSecond
            val updated = instant.epochSecond
            // preguntaId is not among the constructor arguments, so the id sent in the body serves
            // only the existence check above.
            val timeModel = Pregunta(
                pregunta.pregunta, pregunta.encuestaId, pregunta.seccionId, pregunta.numeroPregunta, pregunta.orden,
                pregunta.descripcion, pregunta.tipoPreguntaId, pregunta.obligatorio, pregunta.habilitado, created, updated
            )
            val result = service.insert(timeModel)
            handleResult(result)
        } catch (ex: Exception) {
            HandleHelper.handleErrorConnection(ex)
        }
    }

    @PostMapping(value = ["/replace"])
    fun replace(
        @RequestHeader headers: Map<String, String>,
        @RequestBody pregunta: Pregunta
    ): ResponseEntity<Result> {
        return try {
            HandleHelper.printHeaders(headers)
            val instant = Instant.now()
            val created = instant.epochSecond
            val updated = instant.epochSecond
            // Unlike insert, the body's preguntaId is passed on, and created is taken from the
            // current instant rather than from any stored record, so the replaced record carries
            // the request time as both created and updated.
            val timeModel = Pregunta(
                pregunta.preguntaId, pregunta.pregunta, pregunta.encuestaId, pregunta.seccionId, pregunta.numeroPregunta,
                pregunta.orden, pregunta.descripcion, pregunta.tipoPreguntaId, pregunta.obligatorio, pregunta.habilitado,
                created, updated
            )
            val result = service.replace(timeModel)
            handleResult(result)
        } catch (ex: Exception) {
            HandleHelper.handleErrorConnection(ex)
        }
    }

    @PutMapping(value = ["/"])
    fun update(
        @RequestHeader headers: Map<String, String>,
        @RequestBody pregunta: Pregunta
    ): ResponseEntity<Result> {
        return try {
            HandleHelper.printHeaders(headers)
            // The stored record is loaded first both to confirm it exists and to carry its created
            // value over; for example stored created 100 and a request at second 500 gives created
            // 100, updated 500.
            val model = service.getModel(pregunta.preguntaId)
            if (model != null) {
                val updated = Instant.now().epochSecond
                val timeModel = Pregunta(
                    pregunta.preguntaId, pregunta.pregunta, pregunta.encuestaId, pregunta.seccionId, pregunta.numeroPregunta,
                    pregunta.orden, pregunta.descripcion, pregunta.tipoPreguntaId, pregunta.obligatorio, pregunta.habilitado,
                    model.created, updated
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

    @DeleteMapping(value = ["/{id}"])
    fun delete(@RequestHeader headers: Map<String, String>, @PathVariable id: Int): ResponseEntity<Result> {
        return try {
            HandleHelper.printHeaders(headers)
            // Looking the record up before deleting means an unknown id yields handleNotExists and
            // service.delete is only reached for an existing record.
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

    @DeleteMapping(value = ["/all"])
    fun delete(@RequestHeader headers: Map<String, String>): ResponseEntity<Result> {
        return try {
            HandleHelper.handleSuccess()
        } catch (ex: Exception) {
            HandleHelper.handleErrorConnection(ex)
        }
    }

    @GetMapping(value = ["/exists/{id}"])
    fun exists(@RequestHeader headers: Map<String, String>, @PathVariable id: Int): ResponseEntity<Result> {
        return try {
            HandleHelper.printHeaders(headers)
            val exists = service.exists(id)
            // The boolean from the service is handed to HandleHelper.handleBoolResult, so this
            // endpoint answers for a missing id as well, not with a not-exists response.
            HandleHelper.handleBoolResult(exists)
        } catch (ex: Exception) {
            HandleHelper.handleErrorConnection(ex)
        }
    }

    // Handler
    private fun handleResult(@NonNull model: Pregunta): ResponseEntity<Result> {
        // Wraps one record in PreguntaResponse and then in Result; used by getModel, insert,
        // replace and update.
        val content = PreguntaResponse(model)
        val result = Result(content)
        return ResponseEntity(result, HttpStatus.OK)
    }

    private fun handleResult(@NonNull list: List<Pregunta>): ResponseEntity<Result> {
        // List counterpart used by getAll; Kotlin picks this overload by the static type
        // List<Pregunta>.
        val content = PreguntaListResponse(list)
        val result = Result(content)
        return ResponseEntity(result, HttpStatus.OK)
    }
}
