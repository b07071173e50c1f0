package app.repository

/** The plants, their care and tasks (PlantsRepositoryImpl); the same repository as CareRepository. */
typealias PlantsRepository = CareRepository
