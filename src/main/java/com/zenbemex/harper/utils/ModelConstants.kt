/*
 * Names the storage tables and their columns as string constants, grouped by entity, so code can
 * refer to them without repeating literals. Each value is a const val, so it is inlined wherever
 * it is used, and a changed value only takes effect in code compiled after the change.
 */
package com.zenbemex.harper.utils

class ModelConstants {

    companion object {

        /**
         * Table names carry a "table" prefix and a plural form, so they differ from the singular
         * column names below, such as "tableAreas" beside "Area".
         */
        const val tableAreas = "tableAreas"
        const val tableEncuestas = "tableEncuestas"
        const val tableEncuestados = "tableEncuestados"
        const val tableEstadosRepublica = "tableEstadosRepublica"
        const val tableInstituciones = "tableInstituciones"
        const val tableOpciones = "tableOpciones"
        const val tablePreguntas = "tablePreguntas"
        const val tableRespuestas = "tableRespuestas"
        const val tableRoles = "tableRoles"
        const val tableSecciones = "tableSecciones"
        const val tableTipoOpciones = "tableTipoOpciones"
        const val tableTipoPreguntas = "tableTipoPreguntas"
        const val tableUsuarios = "tableUsuarios"

        // Columns
        const val columnHabilitado = "Habilitado"
        /**
         * These values have no entity prefix, unlike the Id columns, so the same name appears in
         * any table that uses them.
         */
        const val columnCreated = "Created"
        const val columnUpdated = "Updated"

        // Area
        const val columnAreaId = "AreaId"
        const val columnArea = "Area"

        // Encuesta
        const val columnEncuestaId = "EncuestaId"
        const val columnEncuesta = "Encuesta"
        const val columnObjetivo = "Objetivo"
        const val columnInstrucciones = "Instrucciones"
        const val columnNotas = "Notas"
        const val columnAutor = "Autor"
        const val columnVersion = "Version"
        const val columnPublicado = "Publicado"

        // Encuestado
        const val columnEncuestadoId = "EncuestadoId"
        const val columnNombresEncuestado = "NombresEncuestado"
        const val columnApellidosEncuestado = "ApellidosEncuestado"
        const val columnCorreoElectronico = "CorreoElectronico"
        const val columnDireccion = "Direccion"
        const val columnMunicipio = "Municipio"
        const val columnTelefono = "Telefono"
        const val columnFechaInicio = "FechaInicio"
        const val columnFechaFin = "FechaFin"

        // EstadoRepublica
        const val columnEstadoRepublicaId = "EstadoRepublicaId"
        const val columnEstadoRepublica = "EstadoRepublica"
        const val columnPais = "Pais"

        // Institucion
        const val columnInstitucionId = "InstitucionId"
        const val columnInstitucion = "Institucion"
        const val columnSiglas = "Siglas"

        // Opcion
        const val columnOpcionId = "OpcionId"
        const val columnOpcion = "Opcion"
        const val columnNumeroOpcion = "NumeroOpcion"

        // Pregunta
        const val columnPreguntaId = "PreguntaId"
        const val columnNumeroPregunta = "NumeroPregunta"
        const val columnOrden = "Orden"
        const val columnPregunta = "Pregunta"
        const val columnDescripcion = "Descripcion"
        /**
         * The question-type column on a question is named TipoPregunta, while the TipoPregunta
         * group below names its own key TipoPreguntaId.
         */
        const val columnTipoPregunta = "TipoPregunta"
        const val columnObligatorio = "Obligatorio"

        // Respuesta
        const val columnDispositivoId = "DispositivoId"
        const val columnRespuestaId = "RespuestaId"
        const val columnRespuesta = "Respuesta"

        // Rol
        const val columnRolId = "RolId"
        const val columnRol = "Rol"

        /**
         * Privilegio is listed under the Rol group but carries no Rol prefix in its value.
         */
        const val columnPrivilegio = "Privilegio"

        // Seccion
        const val columnSeccionId = "SeccionId"
        const val columnSeccion = "Seccion"
        const val columnNumeroSeccion = "NumeroSeccion"

        // TipoOpcion
        const val columnTipoOpcionId = "TipoOpcionId"
        const val columnTipoOpcion = "TipoOpcion"

        // TipoPregunta
        const val columnTipoPreguntaId = "TipoPreguntaId"
        /**
         * The TipoPregunta group has no plain TipoPregunta constant of its own, because that name
         * is already columnTipoPregunta above.
         */
        const val columnControl = "Control"

        // Usuario
        const val columnUsuarioId = "UsuarioId"
        const val columnNombresUsuario = "NombresUsuario"
        const val columnApellidosUsuario = "ApellidosUsuario"

        /**
         * Password is listed under the Usuario group with no entity prefix in its value.
         */
        const val columnPassword = "Password"

    }
}
