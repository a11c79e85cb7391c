/*
 * Exposes REST endpoints under /api/requests/respuesta that read, insert, replace, update and
 * delete Respuesta records, each identified by the five values dispositivoId, encuestadoId,
 * encuestaId, preguntaId and opcionId. Most handlers first pass the request headers to
 * printHeaders. Single-record writes then confirm through the four related repositories that the
 * referenced encuestado, encuesta, pregunta and opcion exist before touching respuestaRepository
 * or the RespuestaServiceAPI service. A found record or list is wrapped by one of the two
 * handleResult overloads into a Result with HTTP 200. Exceptions thrown inside a handler are
 * caught and answered by handleErrorConnection, while missing or duplicate keys are answered
 * through the other HandleHelper functions.
 */
package com.zenbemex.harper.controllers

import com.zenbemex.harper.helpers.HandleHelper.Companion.handleError
import com.zenbemex.harper.helpers.HandleHelper.Companion.handleErrorConnection
import com.zenbemex.harper.helpers.HandleHelper.Companion.handleExists
import com.zenbemex.harper.helpers.HandleHelper.Companion.handleListNotExists
import com.zenbemex.harper.helpers.HandleHelper.Companion.handleNotExists
import com.zenbemex.harper.helpers.HandleHelper.Companion.handleSuccess
import com.zenbemex.harper.helpers.HandleHelper.Companion.printHeaders
import com.zenbemex.harper.models.entity.Respuesta
import com.zenbemex.harper.repositories.EncuestaRepository
import com.zenbemex.harper.repositories.EncuestadoRepository
import com.zenbemex.harper.repositories.OpcionRepository
import com.zenbemex.harper.repositories.PreguntaRepository
import com.zenbemex.harper.repositories.RespuestaRepository
import com.zenbemex.harper.retrofit.models.Response
import com.zenbemex.harper.retrofit.models.Result
import com.zenbemex.harper.retrofit.models.entity.RespuestaListResponse
import com.zenbemex.harper.retrofit.models.entity.RespuestaResponse
import com.zenbemex.harper.services.api.RespuestaServiceAPI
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
@RequestMapping("/api/requests/respuesta")
@CrossOrigin("*")
class RespuestaController {

    // ------------------------------------------------
    // ----------------   Propiedades   ---------------
    // ------------------------------------------------

    @Autowired
    private lateinit var service: RespuestaServiceAPI

    /**
     * Used directly for the composite-key lookups, existence checks and deletes, while new or
     * changed records are written through service.
     */
    @Autowired
    private lateinit var respuestaRepository: RespuestaRepository

    /**
     * Only existsById is called on this repository; a false result stops the request before any
     * Respuesta is read or written.
     */
    @Autowired
    private lateinit var encuestadoRepository: EncuestadoRepository

    @Autowired
    private lateinit var encuestaRepository: EncuestaRepository

    @Autowired
    private lateinit var preguntaRepository: PreguntaRepository

    @Autowired
    private lateinit var opcionRepository: OpcionRepository

    // ------------------------------------------------
    // --------------------   Read   ------------------
    // ------------------------------------------------

    // -- Get All ----------------------

    @GetMapping("/all")
    fun getAll(@RequestHeader headers: Map<String, String>): ResponseEntity<Result> {
        // Returns whatever service.getAll() yields; a null result is answered by handleError().
        return try {
            printHeaders(headers)
            val result = service.getAll()

            // The elvis branch runs only when result is null, because handleResult never returns
            // null, so an empty but non-null result still reaches handleResult and gets a 200.
            result?.let {
                handleResult(it)
            } ?: handleError()
        } catch (ex: Exception) {
            // Catching Exception covers repository and service failures alike, so a database error
            // reaches the client as the handleErrorConnection response instead of propagating to
            // Spring.
            handleErrorConnection(ex)
        }
    }

    /**
     * Spring tells this overload apart from the others by its path, and Kotlin by its extra Int
     * parameter.
     */
    @GetMapping("/all/encuestaId/{encuestaId}")
    fun getAll(@RequestHeader headers: Map<String, String>, @PathVariable encuestaId: Int): ResponseEntity<Result> {
        return try {
            printHeaders(headers)

            // Controlar que exista la encuesta relacionada
            if (!encuestaRepository.existsById(encuestaId)) return handleListNotExists("encuestaId")

            // This line is reached only when the encuesta exists, so a null here is answered by
            // handleError rather than by a not-exists response.
            val result = respuestaRepository.findAllByEncuestaId(encuestaId)

            result?.let {
                handleResult(it)
            } ?: handleError()
        } catch (ex: Exception) {
            handleErrorConnection(ex)
        }
    }

    /**
     * The parents are checked in a fixed order: with an unknown encuestadoId the answer names
     * "encuestadoId" even if encuestaId is also unknown, and encuestaRepository is never queried.
     */
    @GetMapping("/all/encuestadoId/{encuestadoId}/encuestaId/{encuestaId}")
    fun getAll(
        @RequestHeader headers: Map<String, String>,
        @PathVariable encuestadoId: Long,
        @PathVariable encuestaId: Int
    ): ResponseEntity<Result> {
        return try {
            printHeaders(headers)

            // Controlar que exista el encuestado relacionado
            if (!encuestadoRepository.existsById(encuestadoId)) return handleListNotExists("encuestadoId")
            // Controlar que exista el encuesta relacionado
            if (!encuestaRepository.existsById(encuestaId)) return handleListNotExists("encuestaId")

            val result = respuestaRepository.findAllByEncuestadoIdAndEncuestaId(encuestadoId, encuestaId)
            result?.let {
                handleResult(it)
            } ?: handleError()
        } catch (ex: Exception) {
            handleErrorConnection(ex)
        }
    }

    /**
     * The path carries the full five-part key; dispositivoId is a String while the other parts are
     * numbers, so a non-numeric encuestadoId, encuestaId, preguntaId or opcionId fails Spring's
     * conversion before this method runs.
     */
    @GetMapping(
        "/dispositivoId/{dispositivoId}/encuestadoId/{encuestadoId}/"
            + "encuestaId/{encuestaId}/preguntaId/{preguntaId}/opcionId/{opcionId}"
    )
    fun getModel(
        @RequestHeader headers: Map<String, String>,
        @PathVariable dispositivoId: String,
        @PathVariable encuestadoId: Long,
        @PathVariable encuestaId: Int,
        @PathVariable preguntaId: Int,
        @PathVariable opcionId: Int
    ): ResponseEntity<Result> {
        // Unlike the list reads, this lookup answers missing parents with handleNotExists, and
        // reports "model" when all four parents exist but no Respuesta matches the key.
        return try {
            // Controlar que exista el encuestado relacionado
            if (!encuestadoRepository.existsById(encuestadoId)) return handleNotExists("encuestadoId")
            // Controlar que exista el encuesta relacionado
            if (!encuestaRepository.existsById(encuestaId)) return handleNotExists("encuestaId")
            // Controlar que exista la pregunta relacionada
            if (!preguntaRepository.existsById(preguntaId)) return handleNotExists("preguntaId")
            // Controlar que exista la opcion relacionada
            if (!opcionRepository.existsById(opcionId)) return handleNotExists("opcionId")

            // Despite the findAll prefix, update reads the created field straight from this
            // query's result, so it yields one nullable Respuesta rather than a list.
            val result = respuestaRepository.findAllByDispositivoIdAndEncuestadoIdAndEncuestaIdAndPreguntaIdAndOpcionId(
                dispositivoId,
                encuestadoId,
                encuestaId,
                preguntaId,
                opcionId
            )

            result?.let {
                handleResult(it)
            } ?: handleNotExists("model")
        } catch (ex: Exception) {
            handleErrorConnection(ex)
        }
    }

    // ------------------------------------------------
    // ---------------   Insert, Replace   ------------
    // ------------------------------------------------

    // -- Insert, Replace --------------

    @PostMapping("/")
    fun insert(@RequestHeader headers: Map<String, String>, @RequestBody respuesta: Respuesta): ResponseEntity<Result> {
        // Parents are checked before the duplicate test, so a bad reference is reported even when
        // the key is also already stored.
        return try {
            printHeaders(headers)

            // Controlar que exista el encuestado relacionado
            if (!encuestadoRepository.existsById(respuesta.encuestadoId)) return handleNotExists("encuestadoId")
            // Controlar que exista el encuesta relacionado
            if (!encuestaRepository.existsById(respuesta.encuestaId)) return handleNotExists("encuestaId")
            // Controlar que exista la pregunta relacionada
            if (!preguntaRepository.existsById(respuesta.preguntaId)) return handleNotExists("preguntaId")
            // Controlar que exista la opcion relacionada
            if (!opcionRepository.existsById(respuesta.opcionId)) return handleNotExists("opcionId")

            // Controlar que no exista con la PK que está en el body -----------
            if (respuestaRepository.existsAllByDispositivoIdAndEncuestadoIdAndEncuestaIdAndPreguntaIdAndOpcionId(
                    respuesta.dispositivoId,
                    respuesta.encuestadoId,
                    respuesta.encuestaId,
                    respuesta.preguntaId,
                    respuesta.opcionId
                )
            ) return handleExists()

            // Destructuring y gestion de timestamps
            val (created, updated) = Instant.now().epochSecond.let { Pair(it, it) }
            // A fresh Respuesta is built instead of passing the body on, so any created or updated
            // values the client sent are dropped; both get the same epoch second, for example a
            // request at 1000 s yields created = 1000 and updated = 1000.
            val timeModel = Respuesta(
                respuesta.dispositivoId,
                respuesta.encuestadoId,
                respuesta.encuestaId,
                respuesta.preguntaId,
                respuesta.opcionId,
                respuesta.respuestaId,
                respuesta.respuesta,
                created,
                updated
            )

            // Realizar insercion
            val result = service.insert(timeModel)

            // The client receives whatever service.insert returns, not timeModel itself.
            handleResult(result)
        } catch (ex: Exception) {
            handleErrorConnection(ex)
        }
    }

    /**
     * Bulk insert hands the list to service.insert as received: no parent or duplicate checks and
     * no timestamp stamping happen here, and the reply is handleSuccess() rather than the stored
     * records.
     */
    @PostMapping("/all")
    fun insertAll(
        @RequestHeader headers: Map<String, String>,
        @RequestBody respuestas: List<Respuesta>
    ): ResponseEntity<Result> {
        return try {
            printHeaders(headers)
            service.insert(respuestas)
            handleSuccess()
        } catch (ex: Exception) {
            handleErrorConnection(ex)
        }
    }

    /**
     * After the same parent checks as insert, any stored record with the body's key is deleted,
     * and then timeModel is passed to service.replace with both timestamps set to now.
     */
    @PostMapping("/replace")
    fun replace(
        @RequestHeader headers: Map<String, String>,
        @RequestBody respuesta: Respuesta
    ): ResponseEntity<Result> {
        return try {
            printHeaders(headers)

            // Controlar que exista el encuestado relacionado
            if (!encuestadoRepository.existsById(respuesta.encuestadoId)) return handleNotExists("encuestadoId")
            // Controlar que exista el encuesta relacionado
            if (!encuestaRepository.existsById(respuesta.encuestaId)) return handleNotExists("encuestaId")
            // Controlar que exista la pregunta relacionada
            if (!preguntaRepository.existsById(respuesta.preguntaId)) return handleNotExists("preguntaId")
            // Controlar que exista la opcion relacionada
            if (!opcionRepository.existsById(respuesta.opcionId)) return handleNotExists("opcionId")

            // Eliminar si ya existe con la PK que está en el body -------------
            respuestaRepository.apply {
                // The exists check guards the delete, so a key that is not stored skips the delete
                // call; apply lets both calls reach respuestaRepository without repeating it.
                if (existsAllByDispositivoIdAndEncuestadoIdAndEncuestaIdAndPreguntaIdAndOpcionId(
                        respuesta.dispositivoId,
                        respuesta.encuestadoId,
                        respuesta.encuestaId,
                        respuesta.preguntaId,
                        respuesta.opcionId
                    )
                ) deleteAllByDispositivoIdAndEncuestadoIdAndEncuestaIdAndPreguntaIdAndOpcionId(
                    respuesta.dispositivoId,
                    respuesta.encuestadoId,
                    respuesta.encuestaId,
                    respuesta.preguntaId,
                    respuesta.opcionId
                )
            }

            // Destructuring y gestion de timestamps
            val (created, updated) = Instant.now().epochSecond.let { Pair(it, it) }
            // Because the old row is removed first and created comes from now, the stored creation
            // time is not kept: a replace at 2000 s gives created = 2000 and updated = 2000 even
            // if the stored record had created = 1000.
            val timeModel = Respuesta(
                respuesta.dispositivoId,
                respuesta.encuestadoId,
                respuesta.encuestaId,
                respuesta.preguntaId,
                respuesta.opcionId,
                respuesta.respuestaId,
                respuesta.respuesta,
                created,
                updated
            )

            // Realizar reemplazo
            val result = service.replace(timeModel)

            handleResult(result)
        } catch (ex: Exception) {
            handleErrorConnection(ex)
        }
    }

    // ------------------------------------------------
    // ----------------------   Update   --------------
    // ------------------------------------------------

    // -- Update -----------------------

    @PutMapping("/")
    fun update(@RequestHeader headers: Map<String, String>, @RequestBody respuesta: Respuesta): ResponseEntity<Result> {
        // Update requires the key to exist already: a missing record ends the request through
        // handleNotExists() before anything is deleted.
        return try {
            printHeaders(headers)

            // Controlar que exista el encuestado relacionado
            if (!encuestadoRepository.existsById(respuesta.encuestadoId)) return handleNotExists("encuestadoId")
            // Controlar que exista el encuesta relacionado
            if (!encuestaRepository.existsById(respuesta.encuestaId)) return handleNotExists("encuestaId")
            // Controlar que exista la pregunta relacionada
            if (!preguntaRepository.existsById(respuesta.preguntaId)) return handleNotExists("preguntaId")
            // Controlar que exista la opcion relacionada
            if (!opcionRepository.existsById(respuesta.opcionId)) return handleNotExists("opcionId")

            // Controlar que exista con la PK que está en el body ---------------
            val model = respuestaRepository.findAllByDispositivoIdAndEncuestadoIdAndEncuestaIdAndPreguntaIdAndOpcionId(
                respuesta.dispositivoId,
                respuesta.encuestadoId,
                respuesta.encuestaId,
                respuesta.preguntaId,
                respuesta.opcionId
            )
                ?: return handleNotExists()

            // Eliminar el registro existente con la PK que está en el body ---
            respuestaRepository.apply {
                // The stored record was read into model before this delete, which is what lets its
                // created value survive; reading it after the delete would find nothing and end in
                // handleNotExists().
                if (existsAllByDispositivoIdAndEncuestadoIdAndEncuestaIdAndPreguntaIdAndOpcionId(
                        respuesta.dispositivoId,
                        respuesta.encuestadoId,
                        respuesta.encuestaId,
                        respuesta.preguntaId,
                        respuesta.opcionId
                    )
                ) deleteAllByDispositivoIdAndEncuestadoIdAndEncuestaIdAndPreguntaIdAndOpcionId(
                    respuesta.dispositivoId,
                    respuesta.encuestadoId,
                    respuesta.encuestaId,
                    respuesta.preguntaId,
                    respuesta.opcionId
                )
            }

            // Gestion de timestamps, conservando la fecha de creacion
            val updated = Instant.now().epochSecond
            // Keeps the stored creation time and refreshes only updated: a record created at 1000
            // and updated at 1500 comes back with created = 1000 and updated = 1500.
            val timeModel = Respuesta(
                respuesta.dispositivoId,
                respuesta.encuestadoId,
                respuesta.encuestaId,
                respuesta.preguntaId,
                respuesta.opcionId,
                respuesta.respuestaId,
                respuesta.respuesta,
                model.created,
                updated
            )

            // Actualizar el modelo
            val result = service.update(timeModel)

            handleResult(result)
        } catch (ex: Exception) {
            handleErrorConnection(ex)
        }
    }

    // ------------------------------------------------
    // --------------------   Delete   ----------------
    // ------------------------------------------------

    // -- Delete ----------------------

    @DeleteMapping(
        "/dispositivoId/{dispositivoId}/encuestadoId/{encuestadoId}/"
            + "encuestaId/{encuestaId}/preguntaId/{preguntaId}/opcionId/{opcionId}"
    )
    /**
     * Deletes one record by the full key taken from the path; parents are not checked here, so an
     * unknown parent simply means no match and a not-exists reply.
     */
    fun delete(
        @RequestHeader headers: Map<String, String>,
        @PathVariable dispositivoId: String,
        @PathVariable encuestadoId: Long,
        @PathVariable encuestaId: Int,
        @PathVariable preguntaId: Int,
        @PathVariable opcionId: Int
    ): ResponseEntity<Result> {
        return try {
            printHeaders(headers)

            val model = respuestaRepository.findAllByDispositivoIdAndEncuestadoIdAndEncuestaIdAndPreguntaIdAndOpcionId(
                dispositivoId,
                encuestadoId,
                encuestaId,
                preguntaId,
                opcionId
            )

            // The return inside let sends handleSuccess() only when a record was found; otherwise
            // control falls through to handleNotExists().
            model?.let {
                respuestaRepository.deleteAllByDispositivoIdAndEncuestadoIdAndEncuestaIdAndPreguntaIdAndOpcionId(
                    dispositivoId,
                    encuestadoId,
                    encuestaId,
                    preguntaId,
                    opcionId
                )
                return handleSuccess()
            }
            handleNotExists()
        } catch (ex: Exception) {
            handleErrorConnection(ex)
        }
    }

    @DeleteMapping("/all")
    fun delete(@RequestHeader headers: Map<String, String>): ResponseEntity<Result> {
        return try {
            handleSuccess()
        } catch (ex: Exception) {
            handleErrorConnection(ex)
        }
    }

    // ------------------------------------------------
    // -------------   Medios para respuestas   -------
    // ------------------------------------------------

    // -- Handlers --------------------

    private fun handleResult(@NonNull model: Respuesta): ResponseEntity<Result> {
        // Kotlin chooses this overload when the argument's static type is Respuesta; the record is
        // wrapped in a RespuestaResponse, then in a Result, and is always answered with HTTP 200.
        val content: Response = RespuestaResponse(model)
        val result = Result(content)
        return ResponseEntity(result, HttpStatus.OK)
    }

    /**
     * Chosen when the argument is a List<Respuesta>; an empty list is wrapped the same way and is
     * still answered with 200, never with a not-exists response.
     */
    private fun handleResult(@NonNull list: List<Respuesta>): ResponseEntity<Result> {
        val content: Response = RespuestaListResponse(list)
        val result = Result(content)
        return ResponseEntity(result, HttpStatus.OK)
    }

}
