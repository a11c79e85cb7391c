CREATE TABLE IF NOT EXISTS tableInstituciones (
    InstitucionId INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
    Institucion VARCHAR(255) NOT NULL,
    Siglas VARCHAR(255) NOT NULL,
    Habilitado BOOLEAN NOT NULL,
    Created BIGINT NOT NULL,
    Updated BIGINT NOT NULL
);

CREATE TABLE IF NOT EXISTS tableAreas (
    AreaId INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
    Area VARCHAR(255) NOT NULL,
    InstitucionId INT NOT NULL,
    Habilitado BOOLEAN NOT NULL,
    Created BIGINT NOT NULL,
    Updated BIGINT NOT NULL
);

CREATE TABLE IF NOT EXISTS tableEncuestas (
    EncuestaId INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
    Encuesta VARCHAR(255) NOT NULL,
    AreaId INT NOT NULL,
    InstitucionId INT NOT NULL,
    Objetivo VARCHAR(255) NOT NULL,
    Instrucciones VARCHAR(255) NOT NULL,
    Notas VARCHAR(255) NOT NULL,
    Autor VARCHAR(255) NOT NULL,
    Version INT NOT NULL,
    Publicado BOOLEAN NOT NULL,
    Created BIGINT NOT NULL,
    Updated BIGINT NOT NULL
);

CREATE TABLE IF NOT EXISTS tableEstadosRepublica (
    EstadoRepublicaId INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
    EstadoRepublica VARCHAR(255) NOT NULL,
    Pais VARCHAR(255) NOT NULL,
    Created BIGINT NOT NULL,
    Updated BIGINT NOT NULL
);

CREATE TABLE IF NOT EXISTS tableRoles (
    RolId INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
    Rol VARCHAR(255) NOT NULL,
    Privilegio INT NOT NULL,
    Habilitado BOOLEAN NOT NULL,
    Created BIGINT NOT NULL,
    Updated BIGINT NOT NULL
);

CREATE TABLE IF NOT EXISTS tableUsuarios (
    UsuarioId VARCHAR(255) NOT NULL PRIMARY KEY,
    NombresUsuario VARCHAR(255) NOT NULL,
    ApellidosUsuario VARCHAR(255) NOT NULL,
    CorreoElectronico VARCHAR(255) NOT NULL,
    Password VARCHAR(255) NOT NULL,
    RolId INT NOT NULL,
    Created BIGINT NOT NULL,
    Updated BIGINT NOT NULL
);

CREATE TABLE IF NOT EXISTS tableEncuestados (
    EncuestadoId BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
    NombresEncuestado VARCHAR(255) NOT NULL,
    ApellidosEncuestado VARCHAR(255) NOT NULL,
    CorreoElectronico VARCHAR(255) NOT NULL,
    Direccion VARCHAR(255) NOT NULL,
    Municipio VARCHAR(255) NOT NULL,
    EstadoRepublicaId INT NOT NULL,
    Telefono VARCHAR(255) NOT NULL,
    EncuestaId INT NOT NULL,
    UsuarioId VARCHAR(255) NOT NULL,
    FechaInicio BIGINT NOT NULL,
    FechaFin BIGINT NOT NULL,
    Created BIGINT NOT NULL,
    Updated BIGINT NOT NULL
);

CREATE TABLE IF NOT EXISTS tableSecciones (
    SeccionId INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
    Seccion VARCHAR(255) NOT NULL,
    EncuestaId INT NOT NULL,
    Orden INT NOT NULL,
    NumeroSeccion VARCHAR(255) NOT NULL,
    Descripcion VARCHAR(255) NOT NULL,
    Created BIGINT NOT NULL,
    Updated BIGINT NOT NULL
);

CREATE TABLE IF NOT EXISTS tableTipoPreguntas (
    TipoPreguntaId INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
    TipoPregunta VARCHAR(255) NOT NULL,
    Control VARCHAR(255) NOT NULL,
    Created BIGINT NOT NULL,
    Updated BIGINT NOT NULL
);

CREATE TABLE IF NOT EXISTS tablePreguntas (
    PreguntaId INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
    Pregunta VARCHAR(255) NOT NULL,
    EncuestaId INT NOT NULL,
    SeccionId INT NOT NULL,
    NumeroPregunta VARCHAR(255) NOT NULL,
    Orden INT NOT NULL,
    Descripcion VARCHAR(255) NOT NULL,
    TipoPreguntaId INT NOT NULL,
    Obligatorio BOOLEAN NOT NULL,
    Habilitado BOOLEAN NOT NULL,
    Created BIGINT NOT NULL,
    Updated BIGINT NOT NULL
);

CREATE TABLE IF NOT EXISTS tableTipoOpciones (
    TipoOpcionId INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
    TipoOpcion VARCHAR(255) NOT NULL,
    Created BIGINT NOT NULL,
    Updated BIGINT NOT NULL
);

CREATE TABLE IF NOT EXISTS tableOpciones (
    OpcionId INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
    Opcion VARCHAR(255) NOT NULL,
    Descripcion VARCHAR(255) NOT NULL,
    NumeroOpcion VARCHAR(255) NOT NULL,
    Orden INT NOT NULL,
    EncuestaId INT NOT NULL,
    PreguntaId INT NOT NULL,
    TipoOpcionId INT NOT NULL,
    Habilitado BOOLEAN NOT NULL,
    Created BIGINT NOT NULL,
    Updated BIGINT NOT NULL
);

CREATE TABLE IF NOT EXISTS tableRespuestas (
    DispositivoId VARCHAR(255) NOT NULL,
    EncuestadoId BIGINT NOT NULL,
    EncuestaId INT NOT NULL,
    PreguntaId INT NOT NULL,
    OpcionId INT NOT NULL,
    RespuestaId INT NOT NULL,
    Respuesta VARCHAR(255) NOT NULL,
    Created BIGINT NOT NULL,
    Updated BIGINT NOT NULL,
    PRIMARY KEY (DispositivoId, EncuestadoId, EncuestaId, PreguntaId, OpcionId, RespuestaId)
);
