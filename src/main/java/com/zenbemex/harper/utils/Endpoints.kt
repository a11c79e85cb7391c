/*
 * Holds the server API request paths as compile-time constants: one per entity, plus an
 * authentication path and a main path.
 */
package com.zenbemex.harper.utils

class Endpoints {
    companion object {

        const val areaUrl = "/api/requests/area"
        const val encuestaUrl = "/api/requests/encuesta"
        const val encuestadoUrl = "/api/requests/encuestado"
        const val estadoRepublicaUrl = "/api/requests/estadoRepublica"
        const val institucionUrl = "/api/requests/institucion"
        const val opcionUrl = "/api/requests/opcion"
        const val preguntaUrl = "/api/requests/pregunta"
        const val respuestaUrl = "/api/requests/respuesta"
        const val rolUrl = "/api/requests/rol"
        const val seccionUrl = "/api/requests/seccion"
        const val tipoOpcionUrl = "/api/requests/tipoOpcion"
        const val tipoPreguntaUrl = "/api/requests/tipoPregunta"
        const val usuarioUrl = "/api/requests/usuario"

        const val authUrl = "/api/requests/auth"
        /**
         * Unlike every other path here, this one ends in a slash, so anything appended to it forms
         * a further path segment.
         */
        const val mainUrl = "/api/requests/main/"

    }
}
