/*
 * Serves read-only data for the client's start screens, with each GET gathering several lists into
 * one combined response. getCatalogo pairs roles with states of the republic. getDetalleEncuesta
 * gathers the questions, options and sections of one survey by id through repositories.
 * getDetalleInicio gathers institutions, areas and surveys through services. Each handler builds
 * its response only when every list is non-null, returns a generic error when any list is null,
 * and returns a connection error when any call throws.
 */
package com.zenbemex.harper.controllers

import com.zenbemex.harper.helpers.HandleHelper
import com.zenbemex.harper.repositories.OpcionRepository
import com.zenbemex.harper.repositories.PreguntaRepository
import com.zenbemex.harper.repositories.SeccionRepository
import com.zenbemex.harper.retrofit.models.Result
import com.zenbemex.harper.retrofit.models.custom.CatalogoResponse
import com.zenbemex.harper.retrofit.models.custom.DetalleEncuestaResponse
import com.zenbemex.harper.retrofit.models.custom.DetalleInicioResponse
import com.zenbemex.harper.services.api.AreaServiceAPI
import com.zenbemex.harper.services.api.EncuestaServiceAPI
import com.zenbemex.harper.services.api.EstadoRepublicaServiceAPI
import com.zenbemex.harper.services.api.InstitucionServiceAPI
import com.zenbemex.harper.services.api.RolServiceAPI
import org.springframework.beans.factory.annotation.Autowired
import org.springframework.http.HttpStatus
import org.springframework.http.ResponseEntity
import org.springframework.web.bind.annotation.CrossOrigin
import org.springframework.web.bind.annotation.GetMapping
import org.springframework.web.bind.annotation.PathVariable
import org.springframework.web.bind.annotation.RequestHeader
import org.springframework.web.bind.annotation.RequestMapping
import org.springframework.web.bind.annotation.RestController

@RestController
@RequestMapping("/api/requests/main/")
@CrossOrigin(origins = ["*"])
class MainController {

    /**
     * All eight dependencies are injected by Spring after construction. The handlers assume every
     * one of them is populated.
     */
    @Autowired
    private lateinit var estadoRepublicaService: EstadoRepublicaServiceAPI

    @Autowired
    private lateinit var rolService: RolServiceAPI

    @Autowired
    private lateinit var preguntaRepository: PreguntaRepository

    @Autowired
    private lateinit var opcionRepository: OpcionRepository

    @Autowired
    private lateinit var seccionRepository: SeccionRepository

    @Autowired
    private lateinit var institucionService: InstitucionServiceAPI

    @Autowired
    private lateinit var areaService: AreaServiceAPI

    @Autowired
    private lateinit var encuestaService: EncuestaServiceAPI

    @GetMapping("/inicio/catalogos")
    fun getCatalogo(@RequestHeader headers: Map<String, String>): ResponseEntity<Result> {
        return try {
            HandleHelper.printHeaders(headers)
            // Both lists are fetched before the null check, so a null from either still costs both
            // calls. An empty list is non-null and is returned as a success.
            val roles = rolService.getAll()
            val estadosRepublica = estadoRepublicaService.getAll()
            if (roles != null && estadosRepublica != null) {
                val content = CatalogoResponse(roles, estadosRepublica)
                val result = Result(content)
                ResponseEntity(result, HttpStatus.OK)
            } else
                HandleHelper.handleError()
        } catch (ex: Exception) {
            // An exception from either service turns the whole response into a connection error,
            // so no partial catalog is ever sent.
            HandleHelper.handleErrorConnection(ex)
        }
    }

    @GetMapping("/encuesta/detalle/encuestaId/{id}")
    fun getDetalleEncuesta(@RequestHeader headers: Map<String, String>, @PathVariable id: Int): ResponseEntity<Result> {
        return try {
            HandleHelper.printHeaders(headers)
            // All three queries share the same survey id. Only a null, not an empty list, selects
            // the error branch, so a survey with no sections still succeeds.
            val preguntas = preguntaRepository.findAllByEncuestaId(id)
            val opciones = opcionRepository.findAllByEncuestaId(id)
            val secciones = seccionRepository.findAllByEncuestaId(id)
            if (preguntas != null && opciones != null && secciones != null) {
                // The three lists are passed in this order and are not joined or filtered here.
                // Matching options to questions and sections is left to whoever reads the
                // response.
                val content = DetalleEncuestaResponse(preguntas, opciones, secciones)
                val result = Result(content)
                ResponseEntity(result, HttpStatus.OK)
            } else {
                HandleHelper.handleError()
            }
        } catch (ex: Exception) {
            // A failure in any of the three queries discards the lists already fetched and returns
            // a connection error.
            HandleHelper.handleErrorConnection(ex)
        }
    }

    @GetMapping("/inicio/detalle")
    fun getDetalleInicio(@RequestHeader headers: Map<String, String>): ResponseEntity<Result> {
        return try {
            HandleHelper.printHeaders(headers)
            // These lists come from services, whereas survey details come from repositories. The
            // rule is the same: all three must be non-null.
            val instituciones = institucionService.getAll()
            val areas = areaService.getAll()
            val encuestas = encuestaService.getAll()

            if (instituciones != null && areas != null && encuestas != null) {
                val content = DetalleInicioResponse(instituciones, areas, encuestas)
                val result = Result(content)
                ResponseEntity(result, HttpStatus.OK)
            } else {
                HandleHelper.handleError()
            }
        } catch (ex: Exception) {
            HandleHelper.handleErrorConnection(ex)
        }
    }
}
