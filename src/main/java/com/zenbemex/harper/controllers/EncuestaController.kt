/*
 * Serves survey (Encuesta) records over REST under /api/requests/encuesta, passing each request to
 * EncuestaServiceAPI and shaping the reply through HandleHelper or the private handleResult
 * overloads. Every handler wraps its work in try, and any Exception raised inside becomes
 * HandleHelper.handleErrorConnection's response instead of propagating. The created and updated
 * epoch-second stamps are set here rather than taken from the body: insert and replace stamp both
 * with the current instant, while update keeps the stored created value and renews only updated.
 * Existence checks come before writes in insert (through the repository), update and delete
 * (through service.getModel).
 */
package com.zenbemex.harper.controllers

import com.zenbemex.harper.helpers.HandleHelper
import com.zenbemex.harper.models.entity.Encuesta
import com.zenbemex.harper.repositories.EncuestaRepository
import com.zenbemex.harper.retrofit.models.Result
import com.zenbemex.harper.retrofit.models.entity.EncuestaListResponse
import com.zenbemex.harper.retrofit.models.entity.EncuestaResponse
import com.zenbemex.harper.services.api.EncuestaServiceAPI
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
@RequestMapping("/api/requests/encuesta")
@CrossOrigin("*")
class EncuestaController {

    /**
     * Spring injects this after construction, so it must not be read from a constructor or init
     * block.
     */
    @Autowired
    private lateinit var service: EncuestaServiceAPI

    /**
     * Used only by insert, for the duplicate-id check.
     */
    @Autowired
    private lateinit var repository: EncuestaRepository

    @GetMapping("/all")
    fun getAll(@RequestHeader headers: Map<String, String>): ResponseEntity<Result> {
        return try {
            HandleHelper.printHeaders(headers)
            // A null from service.getAll is answered with handleError, not with an empty list.
            service.getAll()?.let { handleResult(it) } ?: HandleHelper.handleError()
        } catch (ex: Exception) {
            HandleHelper.handleErrorConnection(ex)
        }
    }

    @GetMapping("/{id}")
    fun getModel(@RequestHeader headers: Map<String, String>,
                 @PathVariable id: Int): ResponseEntity<Result> {
        return try {
            // A null lookup means the id is unknown and yields handleNotExists.
            service.getModel(id)?.let { handleResult(it) } ?: HandleHelper.handleNotExists()
        } catch (ex: Exception) {
            HandleHelper.handleErrorConnection(ex)
        }
    }

    @PostMapping("/")
    fun insert(@RequestHeader headers: Map<String, String>,
               @RequestBody encuesta: Encuesta): ResponseEntity<Result> {
        return try {
            HandleHelper.printHeaders(headers)
            // The early return leaves the try with handleExists, so nothing is written when the
            // body's id is already stored.
            if (repository.existsById(encuesta.encuestaId)) return HandleHelper.handleExists()
            val instant = Instant.now()
            val created = instant.epochSecond
            val updated = instant.epochSecond
            // The body's encuestaId is not passed, so the stored id comes from however Encuesta's
            // shorter constructor fills it; both stamps share one instant, e.g. created = updated
            // = 1700000000.
            val timeModel = Encuesta(encuesta.encuesta, encuesta.areaId, encuesta.institucionId, encuesta.objetivo, encuesta.instrucciones, encuesta.notas, encuesta.autor, encuesta.version, encuesta.publicado, created, updated)
            val result = service.insert(timeModel)
            handleResult(result)
        } catch (ex: Exception) {
            HandleHelper.handleErrorConnection(ex)
        }
    }

    @PostMapping("/replace")
    fun replace(@RequestHeader headers: Map<String, String>,
                @RequestBody encuesta: Encuesta): ResponseEntity<Result> {
        return try {
            HandleHelper.printHeaders(headers)
            val instant = Instant.now()
            val created = instant.epochSecond
            val updated = instant.epochSecond
            // Unlike insert, the body's id is kept and there is no existence check; created is
            // reset to now even when the record existed before.
            val timeModel = Encuesta(encuesta.encuestaId, encuesta.encuesta, encuesta.areaId, encuesta.institucionId, encuesta.objetivo, encuesta.instrucciones, encuesta.notas, encuesta.autor, encuesta.version, encuesta.publicado, created, updated)
            val result = service.replace(timeModel)
            handleResult(result)
        } catch (ex: Exception) {
            HandleHelper.handleErrorConnection(ex)
        }
    }

    @PutMapping("/")
    fun update(@RequestHeader headers: Map<String, String>,
               @RequestBody encuesta: Encuesta): ResponseEntity<Result> {
        return try {
            HandleHelper.printHeaders(headers)
            // Reading the stored record first supplies its created stamp and turns an unknown id
            // into handleNotExists instead of an update.
            service.getModel(encuesta.encuestaId)?.let {
                val updated = Instant.now().epochSecond
                // Example: stored created 1000, request at epoch second 2000, so the saved model
                // has created 1000 and updated 2000.
                val timeModel = Encuesta(encuesta.encuestaId, encuesta.encuesta, encuesta.areaId, encuesta.institucionId, encuesta.objetivo, encuesta.instrucciones, encuesta.notas, encuesta.autor, encuesta.version, encuesta.publicado, it.created, updated)
                val result = service.update(timeModel)
                handleResult(result)
            } ?: HandleHelper.handleNotExists()
        } catch (ex: Exception) {
            HandleHelper.handleErrorConnection(ex)
        }
    }

    @DeleteMapping("/{id}")
    fun delete(@RequestHeader headers: Map<String, String>,
               @PathVariable id: Int): ResponseEntity<Result> {
        return try {
            HandleHelper.printHeaders(headers)
            // The lookup gates the delete, so an unknown id reports handleNotExists; whatever
            // service.delete returns is not inspected.
            service.getModel(id)?.let {
                service.delete(id)
                HandleHelper.handleSuccess()
            } ?: HandleHelper.handleNotExists()
        } catch (ex: Exception) {
            HandleHelper.handleErrorConnection(ex)
        }
    }

    // Deletes nothing; only reports success.
    @DeleteMapping("/all")
    fun delete(@RequestHeader headers: Map<String, String>): ResponseEntity<Result> {
        return try {
            HandleHelper.handleSuccess()
        } catch (ex: Exception) {
            HandleHelper.handleErrorConnection(ex)
        }
    }

    @GetMapping("/exists/{id}")
    fun exists(@RequestHeader headers: Map<String, String>,
               @PathVariable id: Int): ResponseEntity<Result> {
        return try {
            HandleHelper.printHeaders(headers)
            // The service's answer is passed straight to handleBoolResult for the response shape.
            HandleHelper.handleBoolResult(service.exists(id))
        } catch (ex: Exception) {
            HandleHelper.handleErrorConnection(ex)
        }
    }

    /**
     * Kotlin picks this overload or the list one by the argument's static type; both always answer
     * with status 200.
     */
    private fun handleResult(model: Encuesta): ResponseEntity<Result> {
        val content =  EncuestaResponse(model)
        val result = Result(content)
        return ResponseEntity(result, HttpStatus.OK)
    }

    private fun handleResult(list: List<Encuesta>): ResponseEntity<Result> {
        val content =  EncuestaListResponse(list)
        val result = Result(content)
        return ResponseEntity(result, HttpStatus.OK)
    }
}
