/*
 * Exposes create, read, update, delete and existence checks for Opcion records. The service
 * handles single-record operations, while the repository handles per-survey lists and the
 * duplicate check on insert. Insert and replace stamp created and updated with the current epoch
 * second; update keeps the stored created value and refreshes only updated. Results reach the
 * client through the two handleResult overloads or HandleHelper, and exceptions become a
 * connection-error response.
 */
package com.zenbemex.harper.controllers

import com.zenbemex.harper.helpers.HandleHelper
import com.zenbemex.harper.models.entity.Opcion
import com.zenbemex.harper.repositories.OpcionRepository
import com.zenbemex.harper.retrofit.models.Result
import com.zenbemex.harper.retrofit.models.entity.OpcionListResponse
import com.zenbemex.harper.retrofit.models.entity.OpcionResponse
import com.zenbemex.harper.services.api.OpcionServiceAPI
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
@RequestMapping("/api/requests/opcion")
@CrossOrigin(origins = ["*"])
class OpcionController {

    /**
     * The service handles single records by id, while the repository supplies the survey-wide list
     * and the existsById check.
     */
    @Autowired
    private lateinit var service: OpcionServiceAPI

    @Autowired
    private lateinit var repository: OpcionRepository

	@GetMapping("/all/encuestaId/{id}")
	fun getAll(@RequestHeader headers: Map<String, String>, @PathVariable id: Int): ResponseEntity<Result> {
		return try {
			HandleHelper.printHeaders(headers)
			// Returns every option of one survey. A null from the repository gives a generic
			// error, while an empty list still replies with success.
			val result = repository.findAllByEncuestaId(id)
			if (result != null)
				handleResult(result)
			else
				HandleHelper.handleError()
		} catch (ex: Exception) {
			HandleHelper.handleErrorConnection(ex)
		}
	}

    @GetMapping("/{id}")
    fun getModel(@RequestHeader headers: Map<String, String>, @PathVariable id: Int): ResponseEntity<Result> {
        // Unlike the other handlers, this one does not print the headers. An unknown id gives
        // not-exists rather than a generic error.
        return try {
            val result = service.getModel(id)
            if (result != null)
                handleResult(result)
            else
                HandleHelper.handleNotExists()
        } catch (ex: Exception) {
            HandleHelper.handleErrorConnection(ex)
        }
    }

    @PostMapping("/")
    fun insert(@RequestHeader headers: Map<String, String>, @RequestBody opcion: Opcion): ResponseEntity<Result> {
        return try {
            HandleHelper.printHeaders(headers)
            // An insert whose id already exists is refused with handleExists before any timestamps
            // are built or the service is called.
            val exists = repository.existsById(opcion.opcionId)
            if (exists)
                return HandleHelper.handleExists()

            // One Instant supplies both timestamps, so a new option always starts with created
            // equal to updated, both in whole seconds.
            val instant = Instant.now()
            val created = instant.epochSecond
            val updated = instant.epochSecond

            // The request's opcionId is not passed to this constructor, unlike in replace and
            // update, so the id stored for the new option does not come from the request body.
            val timeModel = Opcion(
                opcion.opcion,
                opcion.descripcion,
                opcion.numeroOpcion,
                opcion.orden,
                opcion.encuestaId,
                opcion.preguntaId,
                opcion.tipoOpcionId,
                opcion.habilitado,
                created,
                updated
            )
            // The response is built from what the service returns, not from timeModel, so any
            // values the service fills in reach the client.
            val result = service.insert(timeModel)
            handleResult(result)
        } catch (ex: Exception) {
            HandleHelper.handleErrorConnection(ex)
        }
    }

    @PostMapping("/replace")
    fun replace(@RequestHeader headers: Map<String, String>, @RequestBody opcion: Opcion): ResponseEntity<Result> {
        return try {
            HandleHelper.printHeaders(headers)
            // replace keeps the client's id but resets both timestamps to now. Any earlier created
            // value is not read or carried over here, unlike in update.
            val instant = Instant.now()
            val created = instant.epochSecond
            val updated = instant.epochSecond

            val timeModel = Opcion(
                opcion.opcionId,
                opcion.opcion,
                opcion.descripcion,
                opcion.numeroOpcion,
                opcion.orden,
                opcion.encuestaId,
                opcion.preguntaId,
                opcion.tipoOpcionId,
                opcion.habilitado,
                created,
                updated
            )
            val result = service.replace(timeModel)
            handleResult(result)
        } catch (ex: Exception) {
            HandleHelper.handleErrorConnection(ex)
        }
    }

    @PutMapping("/")
    fun update(@RequestHeader headers: Map<String, String>, @RequestBody opcion: Opcion): ResponseEntity<Result> {
        return try {
            HandleHelper.printHeaders(headers)
            // Reading the stored record first rejects unknown ids with not-exists and supplies the
            // created time that must survive the update.
            val model = service.getModel(opcion.opcionId)
            if (model != null) {
                val instant = Instant.now()
                val updated = instant.epochSecond

                // created comes from the stored model and updated from now. For example, if the
                // record was created at 1000 and updated at 5000, the saved values are 1000 and
                // 5000, while every other field comes from the request.
                val timeModel = Opcion(
                    opcion.opcionId,
                    opcion.opcion,
                    opcion.descripcion,
                    opcion.numeroOpcion,
                    opcion.orden,
                    opcion.encuestaId,
                    opcion.preguntaId,
                    opcion.tipoOpcionId,
                    opcion.habilitado,
                    model.created,
                    updated
                )
                val result = service.update(timeModel)
                handleResult(result)
            } else
                HandleHelper.handleNotExists()
        } catch (ex: Exception) {
            HandleHelper.handleErrorConnection(ex)
        }
    }

    @DeleteMapping("/{id}")
    fun delete(@RequestHeader headers: Map<String, String>, @PathVariable id: Int): ResponseEntity<Result> {
        return try {
            HandleHelper.printHeaders(headers)
            // Existence is checked with getModel before deleting, so an unknown id gives
            // not-exists and never reaches service.delete.
            val model = service.getModel(id)
            if (model != null) {
                service.delete(id)
                HandleHelper.handleSuccess()
            } else
                HandleHelper.handleNotExists()
        } catch (ex: Exception) {
            HandleHelper.handleErrorConnection(ex)
        }
    }

    @DeleteMapping("/all")
    fun delete(@RequestHeader headers: Map<String, String>): ResponseEntity<Result> {
        return try {
            HandleHelper.handleSuccess()
        } catch (ex: Exception) {
            HandleHelper.handleErrorConnection(ex)
        }
    }

    @GetMapping("/exists/{id}")
    fun exists(@RequestHeader headers: Map<String, String>, @PathVariable id: Int): ResponseEntity<Result> {
        return try {
            HandleHelper.printHeaders(headers)
            // Either boolean is returned through handleBoolResult as a normal reply. A false
            // result is not treated as an error.
            val exists = service.exists(id)
            HandleHelper.handleBoolResult(exists)
        } catch (ex: Exception) {
            HandleHelper.handleErrorConnection(ex)
        }
    }

    /**
     * The overloads choose the wrapper by argument type: a single Opcion becomes OpcionResponse,
     * and a list becomes OpcionListResponse. Both reply with status 200.
     */
    private fun handleResult(model: Opcion): ResponseEntity<Result> {
        val content = OpcionResponse(model)
        val result = Result(content)
        return ResponseEntity(result, HttpStatus.OK)
    }

    private fun handleResult(list: List<Opcion>): ResponseEntity<Result> {
        val content = OpcionListResponse(list)
        val result = Result(content)
        return ResponseEntity(result, HttpStatus.OK)
    }
}
