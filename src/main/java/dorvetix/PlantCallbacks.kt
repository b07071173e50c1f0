package dorvetix

import identification.PlantIdentification

/** Gets the identifications of one object-detection pass. */
typealias PlantChangeCallback = (List<PlantIdentification>) -> Unit

/** Runs once a detection task has completed. */
typealias CloseAfterDetectAction = () -> Unit
