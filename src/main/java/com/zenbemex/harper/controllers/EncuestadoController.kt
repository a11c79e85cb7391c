/*
 * Serves respondent (Encuestado) records over REST under /api/requests/encuestado, passing each
 * request to EncuestadoServiceAPI and wrapping results with HandleHelper or the private
 * handleResult overloads. Ids here are Long. Each handler catches any Exception and answers with
 * HandleHelper.handleErrorConnection. Single-record writes set created and updated as epoch
 * seconds: insert and replace stamp both with now, and update keeps the stored created while
 * renewing updated. Bulk insert is the exception, passing the received list to the service
 * untouched. Existence is checked before writing in insert (repository), update and delete
 * (service.getModel).
 */
package com.zenbemex.harper.controllers

import com.zenbemex.harper.helpers.HandleHelper
import com.zenbemex.harper.models.entity.Encuestado
import com.zenbemex.harper.repositories.EncuestadoRepository
import com.zenbemex.harper.retrofit.models.Result
import com.zenbemex.harper.retrofit.models.entity.EncuestadoListResponse
import com.zenbemex.harper.retrofit.models.entity.EncuestadoResponse
import com.zenbemex.harper.services.api.EncuestadoServiceAPI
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
@RequestMapping("/api/requests/encuestado")
@CrossOrigin("*")
class EncuestadoController {

    /**
     * Field injection: the value exists only after Spring has built the controller.
     */
    @Autowired
    private lateinit var service: EncuestadoServiceAPI

    /**
     * Only insert reads this, to refuse an id that is already stored.
     */
    @Autowired
    private lateinit var repository: EncuestadoRepository

    @GetMapping("/all")
    fun getAll(@RequestHeader headers: Map<String, String>): ResponseEntity<Result> {
        return try {
            HandleHelper.printHeaders(headers)
            // If service.getAll returns null, the client gets handleError rather than an empty
            // list.
            service.getAll()?.let { handleResult(it) } ?: HandleHelper.handleError()
        } catch (ex: Exception) {
            HandleHelper.handleErrorConnection(ex)
        }
    }

    @GetMapping("/{id}")
    fun getModel(@RequestHeader headers: Map<String, String>,
                 @PathVariable id: Long): ResponseEntity<Result> {
        return try {
            // Null from the service means no record with this id, reported with handleNotExists.
            service.getModel(id)?.let { handleResult(it) } ?: HandleHelper.handleNotExists()
        } catch (ex: Exception) {
            HandleHelper.handleErrorConnection(ex)
        }
    }

    @PostMapping("/")
    fun insert(@RequestHeader headers: Map<String, String>,
               @RequestBody encuestado: Encuestado): ResponseEntity<Result> {
        return try {
            HandleHelper.printHeaders(headers)
            // Returning here skips the write entirely and answers handleExists for a duplicate id.
            if (repository.existsById(encuestado.encuestadoId)) return HandleHelper.handleExists()
            val instant = Instant.now()
            val created = instant.epochSecond
            val updated = instant.epochSecond
            // The body's encuestadoId is not passed on, so the stored id comes from however
            // Encuestado's shorter constructor fills it; created and updated share one instant,
            // e.g. both 1700000000.
            val timeModel = Encuestado(encuestado.nombresEncuestado, encuestado.apellidosEncuestado, encuestado.correoElectronico, encuestado.direccion, encuestado.municipio, encuestado.estadoRepublicaId, encuestado.telefono, encuestado.encuestaId, encuestado.usuarioId, encuestado.fechaInicio, encuestado.fechaFin, created, updated)
            val result = service.insert(timeModel)
            handleResult(result)
        } catch (ex: Exception) {
            HandleHelper.handleErrorConnection(ex)
        }
    }

    @PostMapping("/all")
    fun insertAll(@RequestHeader headers: Map<String, String>,
                  @RequestBody encuestados: MutableList<Encuestado>): ResponseEntity<Result> {
        return try {
            HandleHelper.printHeaders(headers)
            // The list reaches the service as received: no duplicate check and no timestamps set
            // here, and the service's return value is ignored, so the reply carries only
            // handleSuccess.
            service.insert(encuestados)
            HandleHelper.handleSuccess()
        } catch (ex: Exception) {
            HandleHelper.handleErrorConnection(ex)
        }
    }

    @PostMapping("/replace")
    fun replace(@RequestHeader headers: Map<String, String>,
                @RequestBody encuestado: Encuestado): ResponseEntity<Result> {
        return try {
            HandleHelper.printHeaders(headers)
            val instant = Instant.now()
            val created = instant.epochSecond
            val updated = instant.epochSecond
            // The body's id is kept and no lookup is made; created is overwritten with now even
            // for a record that already existed.
            val timeModel = Encuestado(encuestado.encuestadoId, encuestado.nombresEncuestado, encuestado.apellidosEncuestado, encuestado.correoElectronico, encuestado.direccion, encuestado.municipio, encuestado.estadoRepublicaId, encuestado.telefono, encuestado.encuestaId, encuestado.usuarioId, encuestado.fechaInicio, encuestado.fechaFin, created, updated)
            val result = service.replace(timeModel)
            handleResult(result)
        } catch (ex: Exception) {
            HandleHelper.handleErrorConnection(ex)
        }
    }

    @PutMapping("/")
    fun update(@RequestHeader headers: Map<String, String>,
               @RequestBody encuestado: Encuestado): ResponseEntity<Result> {
        return try {
            HandleHelper.printHeaders(headers)
            // Fetching the stored record provides its created value and sends unknown ids to
            // handleNotExists.
            service.getModel(encuestado.encuestadoId)?.let {
                val updated = Instant.now().epochSecond
                // Example: stored created 500, request at epoch second 900, so the model saved has
                // created 500 and updated 900.
                val timeModel = Encuestado(encuestado.encuestadoId, encuestado.nombresEncuestado, encuestado.apellidosEncuestado, encuestado.correoElectronico, encuestado.direccion, encuestado.municipio, encuestado.estadoRepublicaId, encuestado.telefono, encuestado.encuestaId, encuestado.usuarioId, encuestado.fechaInicio, encuestado.fechaFin, it.created, updated)
                val result = service.update(timeModel)
                handleResult(result)
            } ?: HandleHelper.handleNotExists()
        } catch (ex: Exception) {
            HandleHelper.handleErrorConnection(ex)
        }
    }

    @DeleteMapping("/{id}")
    fun delete(@RequestHeader headers: Map<String, String>,
               @PathVariable id: Long): ResponseEntity<Result> {
        return try {
            HandleHelper.printHeaders(headers)
            // Delete runs only after a successful lookup; the result of service.delete is not
            // checked before reporting success.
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
               @PathVariable id: Long): ResponseEntity<Result> {
        return try {
            HandleHelper.printHeaders(headers)
            // handleBoolResult turns the service's answer into the response.
            HandleHelper.handleBoolResult(service.exists(id))
        } catch (ex: Exception) {
            HandleHelper.handleErrorConnection(ex)
        }
    }

    /**
     * Overload chosen for a single record, wrapping it in EncuestadoResponse inside Result with
     * status 200.
     */
    private fun handleResult(model: Encuestado): ResponseEntity<Result> {
        val content =  EncuestadoResponse(model)
        val result = Result(content)
        return ResponseEntity(result, HttpStatus.OK)
    }

    /**
     * Overload chosen for a list; the list goes into EncuestadoListResponse, and the status is
     * always 200 even when the list is empty.
     */
    private fun handleResult(list: List<Encuestado>): ResponseEntity<Result> {
        val content =  EncuestadoListResponse(list)
        val result = Result(content)
        return ResponseEntity(result, HttpStatus.OK)
    }
}
