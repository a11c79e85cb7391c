/*
 * Exposes REST endpoints under /api/requests/area, open to any origin, for reading, creating,
 * replacing, updating, deleting and checking Area records. Most handlers pass the headers to
 * HandleHelper.printHeaders, call AreaServiceAPI, and wrap the outcome in a Result inside a
 * ResponseEntity; getModel skips the header call. Any exception becomes the HandleHelper
 * connection-error response. The controller sets the created and updated stamps itself in epoch
 * seconds, so the service only persists what it receives.
 */
package com.zenbemex.harper.controllers

import com.zenbemex.harper.helpers.HandleHelper
import com.zenbemex.harper.models.entity.Area
import com.zenbemex.harper.repositories.AreaRepository
import com.zenbemex.harper.retrofit.models.Result
import com.zenbemex.harper.retrofit.models.entity.AreaListResponse
import com.zenbemex.harper.retrofit.models.entity.AreaResponse
import com.zenbemex.harper.services.api.AreaServiceAPI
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
@RequestMapping(value = ["/api/requests/area"])
@CrossOrigin(value = ["*"])
class AreaController {

    /**
     * Field-injected by Spring; because it is lateinit, any access before injection throws.
     */
    @Autowired
    private lateinit var service: AreaServiceAPI

    /**
     * Used only by insert for its existence check, which goes around the service.
     */
    @Autowired
    private lateinit var repository: AreaRepository

    @GetMapping(value = ["/all"])
    fun getAll(@RequestHeader headers: Map<String, String>) : ResponseEntity<Result> {
        return try {
            HandleHelper.printHeaders(headers)
            val result = service.getAll()
            // A null list from the service becomes the generic error response, while an empty list
            // still goes through handleResult as a success.
            if (result != null) handleResult(result) else HandleHelper.handleError()
        } catch (ex: Exception) {
            HandleHelper.handleErrorConnection(ex)
        }
    }

    @GetMapping(value = ["/{id}"])
    fun getModel(@RequestHeader headers: Map<String, String>, @PathVariable id: Int) : ResponseEntity<Result> {
        return try {
            val result = service.getModel(id)
            // A missing id yields the not-exists response rather than an error.
            if (result != null) handleResult(result) else HandleHelper.handleNotExists()
        } catch (ex: Exception) {
            HandleHelper.handleErrorConnection(ex)
        }
    }

    @PostMapping(value = ["/"])
    fun insert(@RequestHeader headers: Map<String, String>, @RequestBody area: Area) : ResponseEntity<Result> {
        return try {
            HandleHelper.printHeaders(headers)
            // The return inside the try exits with the exists response at once when the body's
            // areaId already has a row.
            if (repository.existsById(area.areaId)) {
                return HandleHelper.handleExists()
            }
            val now = Instant.now()
            // created and updated come from the same Instant, so a new row starts with equal
            // stamps; an Instant 90.7 seconds past the epoch gives 90 for both, because the
            // fraction is dropped.
            val created = now.epochSecond
            val updated = now.epochSecond
            // The five-argument constructor leaves out areaId, so the id the client sent is not
            // passed on to the saved entity.
            val timeModel = Area(area.area, area.institucionId, area.habilitado, created, updated)
            val result = service.insert(timeModel)
            handleResult(result)
        } catch(ex: Exception) {
            HandleHelper.handleErrorConnection(ex)
        }
    }

    @PostMapping(value = ["/replace"])
    fun replace(@RequestHeader headers: Map<String, String>, @RequestBody area: Area) : ResponseEntity<Result> {
        return try {
            HandleHelper.printHeaders(headers)
            val now = Instant.now()
            val created = now.epochSecond
            val updated = now.epochSecond
            // Unlike update, replace does not read the stored row, so created is reset to now
            // along with updated and the whole row follows the request body.
            val timeModel = Area(area.areaId, area.area, area.institucionId, area.habilitado, created, updated)
            val result = service.replace(timeModel)
            handleResult(result)
        } catch(ex: Exception) {
            HandleHelper.handleErrorConnection(ex)
        }
    }

    @PutMapping(value = ["/"])
    fun update(@RequestHeader headers: Map<String, String>, @RequestBody area: Area) : ResponseEntity<Result> {
        return try {
            HandleHelper.printHeaders(headers)
            // Reading the stored row first confirms that it exists and supplies the original
            // created stamp to keep.
            val model = service.getModel(area.areaId)
            if (model != null) {
                val now = Instant.now()
                val updated = now.epochSecond
                // Only updated moves forward; created is copied from the stored model, so any
                // created value the client sends is ignored.
                val timeModel = Area(area.areaId, area.area, area.institucionId, area.habilitado, model.created, updated)
                val result = service.update(timeModel)
                handleResult(result)
            } else {
                HandleHelper.handleNotExists()
            }
        } catch(ex: Exception) {
            HandleHelper.handleErrorConnection(ex)
        }
    }

    @DeleteMapping(value = ["/{id}"])
    fun delete(@RequestHeader headers: Map<String, String>, @PathVariable id: Int) : ResponseEntity<Result> {
        return try {
            HandleHelper.printHeaders(headers)
            // The lookup before deleting means a missing id reports not-exists instead of reaching
            // deleteById.
            val model = service.getModel(id)
            if (model != null) {
                service.delete(id)
                HandleHelper.handleSuccess()
            } else {
                HandleHelper.handleNotExists()
            }
        } catch(ex: Exception) {
            HandleHelper.handleErrorConnection(ex)
        }
    }

    @DeleteMapping(value = ["/all"])
    fun delete(@RequestHeader headers: Map<String, String>) : ResponseEntity<Result> {
        return try {
            // Deleting all areas is disabled; this only reports success
            HandleHelper.handleSuccess()
        } catch(ex: Exception) {
            HandleHelper.handleErrorConnection(ex)
        }
    }

    @GetMapping(value = ["/exists/{id}"])
    fun exists(@RequestHeader headers: Map<String, String>, @PathVariable id: Int) : ResponseEntity<Result> {
        return try {
            HandleHelper.printHeaders(headers)
            // The boolean goes back through HandleHelper whether or not the id exists; only an
            // exception changes the response.
            val exists = service.exists(id)
            HandleHelper.handleBoolResult(exists)
        } catch (ex: Exception) {
            HandleHelper.handleErrorConnection(ex)
        }
    }

    /**
     * Wraps a single Area in AreaResponse and always returns status 200.
     */
    private fun handleResult(model: Area) : ResponseEntity<Result> {
        val content = AreaResponse(model)
        val result = Result(content)
        return ResponseEntity(result, HttpStatus.OK)
    }

    /**
     * List variant used by getAll; Kotlin picks between the two overloads by the argument type.
     */
    private fun handleResult(list : List<Area>) : ResponseEntity<Result> {
        val content = AreaListResponse(list)
        val result = Result(content)
        return ResponseEntity(result, HttpStatus.OK)
    }

}
